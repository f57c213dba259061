package com.welvibex.torvaTro.projects.cartdetails

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Data
import com.dynatrace.android.callback.Callback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.PromoCodeResponse
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import javax.inject.Inject

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {
    private lateinit var cart: Cart

    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter
    var dg: Dialog? = null
    private var userFiles: List<CartUserFile> = emptyList()
    private var customerList = ArrayList<SPIMClientDetails>()

    companion object {
        fun newInstance(
            item: Cart, customerList: ArrayList<SPIMClientDetails>?,
            projectType: String? = ""
        ): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val args = Bundle()
            args.putParcelable("item", item)
            args.putParcelableArrayList("customer_list", customerList)
            args.putString("key_project_type", projectType)
            fragment.arguments = args
            return fragment
        }

        // Click on the apply promo code button: opens the cart editor when the brick data is
        // incomplete, otherwise checks the promo code state before asking for a code.
        private fun onApplyPromocodeButtonClick(thisRef: CartDetailsFragment, view: View) {
            // Any status other than "Closed", including a missing map or status, lets the tap
            // through; on a closed cart the button does nothing.
            if (!thisRef.cart.customFieldsMap?.status.equals("Closed")) {
                if (!thisRef.validateDataForBrick(thisRef.cart)) {
                    val intent = CartEditActivity.newInstance(
                        thisRef.requireContext(), thisRef.cart,
                        ArrayList(thisRef.userFiles),
                        ArrayList(thisRef.customerList)
                    )
                    // The editor's result comes back through onActivityResult with request code
                    // 654.
                    thisRef.startActivityForResult(intent, 654)
                } else if (thisRef.cart.customFieldsMap?.qrCodeCount != null && thisRef.cart.customFieldsMap?.qrCodeCount == 0) {
                    // The limit text gets "1" substituted for its qr_count placeholder.
                    val message = Html.fromHtml(
                        "<font color=#db4537>" + thisRef.getString(R.string.mysa_promocode_cannot_apply_text) + "</font><br><br><font color=#db4537> " + thisRef.getSydalioString(
                            R.string.mysa_promocode_qualifying_limit_text,
                            "qr_count", "1"
                        ) + "</font>"
                    )
                    val title: String =
                        thisRef.getString(R.string.mysa_apply_promocode)
                    val negativeBtn: String = thisRef.getString(R.string.close)
                    val positiveBtn: String =
                        thisRef.getString(R.string.my_rewards_upload_invoice)
                    val alert = thisRef.getDialog(
                        title,
                        message,
                        positiveBtn,
                        { thisRef.uploadInvoices() },
                        negativeBtn
                    )
                    alert?.show()
                } else if (!thisRef.cart.customFieldsMap?.promoCodeStatus.isNullOrEmpty()) {
                    // Only "Earned" reopens the entry dialog; any other non-empty status counts as
                    // already used.
                    if (thisRef.cart.customFieldsMap?.promoCodeStatus.toString() == "Earned") {
                        thisRef.applyPromoCode(
                            title = thisRef.getString(R.string.mysa_apply_promocode),
                            hint = thisRef.getString(R.string.mysa_enter_promocode),
                            negative = getSydalioBoldString(R.string.cancel).toString(),
                            positive = thisRef.getString(R.string.apply)
                        )
                    } else {
                        thisRef.requireActivity().toastLong(
                            thisRef.getString(R.string.mysa_promocode_already_used_text)
                        )
                    }
                } else {
                    // No recorded status yet, so a code may be entered.
                    thisRef.applyPromoCode(
                        title = thisRef.getString(R.string.mysa_apply_promocode),
                        hint = thisRef.getString(R.string.mysa_enter_promocode),
                        negative = getSydalioBoldString(R.string.cancel).toString(),
                        positive = thisRef.getString(R.string.apply)
                    )
                }
            }
        }

        // Pull to refresh: syncs the cart tasks unless the user is in the brick flow.
        private fun onCartRefresh(thisRef: CartDetailsFragment) {
            // In the brick flow no sync starts, so the spinner must be stopped here or it keeps
            // spinning.
            if (!thisRef.user.isBrickFlow) {
                // The flag limits the forced sync to cart tasks.
                val data = Data.Builder().putBoolean("sync_cart_tasks_only", true).build()
                SyncCatalogWorkManager.startForceSync(thisRef.requireActivity(), data)
                thisRef.trackEvent(
                    AnalyticConstants.Category.PROJECT,
                    AnalyticConstants.Action.PULL_TO_REFRESH,
                    thisRef.cart._id
                )
                Analytics55.logEvent(A55Event.ProjectRefresh(thisRef.cart._id))
            } else {
                thisRef.binding.carDetailContentSwipeRefresh.isRefreshing = false
            }
        }

        private fun onPromoCodeDialogCancelClick(thisRef: CartDetailsFragment, view: View) {
            thisRef.dg?.dismiss()
        }

        // Sends the entered promo code, or shows an error when the field is empty.
        private fun onPromoCodeDialogApplyClick(thisRef: CartDetailsFragment, view: View) {
            // Only an empty field is rejected; whitespace-only text is still sent.
            if (!thisRef.txtInputEditText.text.isNullOrEmpty()) {
                thisRef.showBlockingLoader()
                thisRef.cartDetailsPresenter.applyPromoCode(
                    thisRef.txtInputEditText.text.toString(),
                    thisRef.cart.feId,
                    thisRef.cart._id,
                    thisRef.cart.name ?: ""
                )
            } else {
                thisRef.edtTextField.error = thisRef.getString(R.string.mysa_invalid_promocode_text)
            }
        }
    }

    /**
     * A null response only hides the loader; the entry dialog stays open with no message.
     */
    override fun promoCodeResponse(promoCodeResponse: PromoCodeResponse?) {
        hideBlockingLoader()
        if (promoCodeResponse != null) {
            if (!promoCodeResponse.error.isNullOrEmpty()) {
                // Without an error code the error is shown inline and as a toast; the hint is
                // cleared so it does not sit over the error text. With a code, a separate dialog
                // offers an invoice upload while the entry dialog stays open beneath it.
                if (promoCodeResponse.errorCode.isNullOrEmpty()) {
                    edtTextField.hint = ""
                    edtTextField.error = promoCodeResponse.error
                    requireActivity().toastLong((promoCodeResponse.error))
                } else {
                    val message = Html.fromHtml(
                        "<font color=#db4537>" + getString(R.string.mysa_promocode_cannot_apply_text) + "</font><br><br><font color=#db4537> " + (promoCodeResponse.error) + "</font>"
                    )
                    val title: String = getString(R.string.mysa_apply_promocode)
                    val negativeBtn: String = getString(R.string.close)
                    val positiveBtn: String =
                        getString(R.string.my_rewards_upload_invoice)
                    val alert = getDialog(
                        title,
                        message,
                        positiveBtn,
                        { uploadInvoices() },
                        negativeBtn
                    )
                    alert?.show()
                }
            } else {
                // Recorded on the in-memory cart only; nothing here reloads or saves it.
                cart.customFieldsMap?.promoCodeStatus = "Earned"
                showSuccess()
            }
        }
    }

    /**
     * The entry dialog is closed first so only the success dialog remains.
     */
    private fun showSuccess() {
        dg?.dismiss()
        // Makes sure back is pressed once: the OK button sets this before navigating, so the
        // dismiss listener skips it, while any other dismissal (outside tap, back key) still
        // navigates back.
        var dismiss = false
        val alert = getDialog(getString(R.string.mysa_successful_text),
            getString(R.string.mysa_promocode_success_text) + "!!",
            getString(R.string.okButton),
            {
                dismiss = true
                requireActivity().onBackPressed()
            })
        alert?.show()
        alert?.setOnDismissListener {
            if (!dismiss) {
                requireActivity().onBackPressed()
            }
        }

    }

    fun showPromocodeButton(isEnable: Boolean) {
        if (isEnable)
            binding.applyPromocodeButton.visibility = View.VISIBLE
        else
            binding.applyPromocodeButton.visibility = View.GONE
    }

    private fun applyPromoCode(
        title: String? = null,
        message: String? = null,
        hint: String? = null,
        negative: String? = null,
        positive: String? = null
    ) {
        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.DefaultDialogTheme
        )
        val inflater = layoutInflater
        // Each call replaces dialogView, txtInputEditText and edtTextField, so the apply and
        // response handlers always act on the most recently opened dialog.
        dialogView = inflater.inflate(R.layout.dialog_inputbox, null)
        builder.setView(dialogView)
        txtInputEditText = dialogView.findViewById<View>(R.id.inputBox) as TextInputEditText
        edtTextField =
            dialogView.findViewById<View>(R.id.inputBoxTextField) as TextInputLayout
        // With no hint the input is hidden, and apply would then always hit the empty-field error.
        if (hint.isNullOrEmpty()) {
            txtInputEditText.visibility = View.GONE
        } else {
            edtTextField.hint = hint
        }
        val txtTitle = dialogView.findViewById<View>(coil.base.R.id.title) as TextView
        if (title.isNullOrEmpty()) {
            txtTitle.visibility = View.GONE
        } else {
            txtTitle.text = title
        }
        val txtMessage = dialogView.findViewById<View>(R.id.messageText) as TextView
        if (message.isNullOrEmpty()) {
            txtMessage.visibility = View.GONE
        } else {
            txtMessage.text = message
        }
        val btn_cancel = dialogView.findViewById<View>(R.id.cancelButton) as TextView
        btn_cancel.text = negative
        btn_cancel.setOnClickListener { view ->
            Callback.onClick_enter(view)
            // The finally makes sure the exit callback pairs with the enter call even when the
            // handler throws.
            try {
                onPromoCodeDialogCancelClick(thisRef = this, view = view)
            } finally {
                Callback.onClick_exit()
            }
        }
        val btn_apply = dialogView.findViewById<View>(R.id.applyButton) as TextView
        btn_apply.text = positive
        // dg keeps this dialog so cancel and success can dismiss it.
        dg = builder.create()
        dg?.show()
        // The listener is set after show(); this works because it is attached to the button view
        // held directly.
        btn_apply.setOnClickListener { view ->
            Callback.onClick_enter(view)
            try {
                onPromoCodeDialogApplyClick(thisRef = this, view = view)
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
