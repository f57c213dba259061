/*
 * Shows a dialog that lets the user pick an email address, or type a new one, and hands the chosen
 * address to `sendListener`. `show` builds the adapter, view and dialog, then wires their
 * listeners together. The local flag `newWasSelectedBefore` is shared by those listeners and
 * switches the analytics category once the free-text input has been opened. The adapter lists the
 * user's own email first, then the saved addresses, then one trailing "another email" row. Tapping
 * that row hides the list and shows the input, and `getChosenEmail` reads whichever of the two is
 * visible.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemObsolescenceCustomEmailBinding
import com.welvibex.qrcode.tocase.databinding.ItemObsolescenceEmailBinding
import com.welvibex.qrcode.tocase.databinding.ObsolescenceEmailChooseBinding

class ObsolescenceEmailDialog(private val sendListener: (email: String) -> Unit) {

    fun show(context: Context, userManager: UserManager) {
        // Read once per dialog; `saveEmail` checks new input against this snapshot so the same
        // address is not stored twice.
        val emailsList = PreferenceHelpers.getObsolescenceEmailsList(context)
        val adapter = ObsolescenceEmailsAdapter(context, userManager)
        val chooseBinding = createView(context, adapter)
        val chooseEmailDialog = createDialog(context, chooseBinding, adapter)
        var newWasSelectedBefore = false

        chooseEmailDialog.show()
        // The buttons exist only after `show()`, so the click handlers are attached here.
        // Replacing the default handler keeps the dialog open when `getChosenEmail` returns null
        // (invalid input or no selection); only a non-null result dismisses it.
        chooseEmailDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val chosenEmail = getChosenEmail(context, chooseBinding, userManager, emailsList, adapter)
            if (chosenEmail != null) {
                // Stored so the next dialog preselects this address through `getChoosedItemIndex`.
                PreferenceHelpers.setObsolescenceLastUsedEmail(context, chosenEmail)

                val category = when {
                    !newWasSelectedBefore -> AnalyticConstants.Category.EMAIL_SELECTION
                    else -> AnalyticConstants.Category.NEW_EMAIL_SELECTION
                }
                trackEvent(category, AnalyticConstants.Action.SEND)

                sendListener.invoke(chosenEmail)
                chooseEmailDialog.dismiss()
            }
        }
        chooseEmailDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            val category = when {
                !newWasSelectedBefore -> AnalyticConstants.Category.EMAIL_SELECTION
                else -> AnalyticConstants.Category.NEW_EMAIL_SELECTION
            }
            trackEvent(category, AnalyticConstants.Action.CANCEL)

            chooseEmailDialog.dismiss()
        }
        // Switches the dialog into input mode. The list and its dividers are hidden, so
        // `getChosenEmail` takes its input branch from now on.
        adapter.anotherEmailClickListener = {
            trackEvent(AnalyticConstants.Category.EMAIL_SELECTION, AnalyticConstants.Action.ADD)
            newWasSelectedBefore = true
            chooseEmailDialog.setTitle(getSydalioString(R.string.obsolescence_dialog_send_to_another_email_title).toBoldSpanned("#000000"))

            chooseBinding.obsolescenceEmailsRw.gone()
            chooseBinding.emailsContainerDividerTop.gone()
            chooseBinding.emailsContainerDividerBottom.gone()
            chooseBinding.obsolescenceEmailsInput.visible()
        }
        adapter.emailCheckedListener = { isUserEmailSelected ->
            trackEvent(AnalyticConstants.Category.EMAIL_SELECTION, AnalyticConstants.Action.SELECT, if (isUserEmailSelected) "registered email" else "different email")
        }
        // Called last, after both listeners are attached, so the rows bound from this data get the
        // listeners.
        adapter.setItems(emailsList)
    }

    /**
     * Every event is logged under the obsolescence-report page; `label` is optional extra detail,
     * such as which kind of address was picked.
     */
    fun trackEvent(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String? = null){
        GoogleAnalyticsTracker.setEventTracking(AnalyticConstants.Page.PAGE_OBSOLESCENCE_REPORT, category.category, action.action, label)
    }

    private fun createView(context: Context, adapter: ObsolescenceEmailsAdapter): ObsolescenceEmailChooseBinding {
        val chooseBinding = ObsolescenceEmailChooseBinding.inflate(LayoutInflater.from(context), null, false)
        chooseBinding.obsolescenceEmailsRw.adapter = adapter
        return chooseBinding
    }

    private fun createDialog(context: Context, chooseBinding: ObsolescenceEmailChooseBinding, adapter: ObsolescenceEmailsAdapter): AlertDialog {
        val chooseEmailDialog = AlertDialog.Builder(context, R.style.ObsolescenceDialogTheme)
            .setCancelable(true)
            .setView(chooseBinding.root)
            .setTitle(getSydalioString(R.string.obsolescence_dialog_select_email_title).toBoldSpanned("#000000"))
            .setPositiveButton(R.string.send, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Runs after layout, when visible positions are known. If the last row does not fit fully,
        // the list scrolls and the dividers mark its edges. Otherwise the list shrinks to its
        // content height. Example: with 4 rows and only rows 0 to 2 fully visible, 2 < 3, so the
        // dividers are shown.
        chooseEmailDialog.setOnShowListener {
            val layoutManager = chooseBinding.obsolescenceEmailsRw.layoutManager as LinearLayoutManager
            if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
                chooseBinding.emailsContainerDividerTop.visible()
                chooseBinding.emailsContainerDividerBottom.visible()
            } else {
                val lp = chooseBinding.obsolescenceEmailsRw.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                chooseBinding.obsolescenceEmailsRw.layoutParams = lp
            }
        }
        return chooseEmailDialog
    }

    private fun getChosenEmail(context: Context, dialogBinding: ObsolescenceEmailChooseBinding, userManager: UserManager, emailsList: List<String>, adapter: ObsolescenceEmailsAdapter): String? {
        return when {
            // The input wins over the list because it only becomes visible after the "another
            // email" row was tapped.
            dialogBinding.obsolescenceEmailsInput.isVisible() -> {
                val chosenEmail = dialogBinding.obsolescenceEmailsInput.text
                val isInputValid = Patterns.EMAIL_ADDRESS.matcher(chosenEmail).matches()
                when {
                    isInputValid -> {
                        saveEmail(context, userManager, emailsList, chosenEmail)
                        chosenEmail
                    }
                    else -> {
                        dialogBinding.obsolescenceEmailsInput.showWarning(true)
                        dialogBinding.obsolescenceEmailsInput.setWarning(R.string.please_enter_valid_email)
                        null
                    }
                }
            }
            // Returns null when nothing is checked, which leaves the dialog open.
            dialogBinding.obsolescenceEmailsRw.isVisible() -> adapter.getCheckedItem()
            else -> null
        }
    }

    private fun saveEmail(context: Context, userManager: UserManager, emailsList: List<String>, chosenEmail: String) {
        // Skips the registered user email and addresses already saved, so the stored list never
        // gains a duplicate from here.
        if (userManager.userEmail != chosenEmail && !emailsList.contains(chosenEmail)) {
            PreferenceHelpers.addObsolescenceEmail(context, chosenEmail)
        }
    }


    /**
     * Row layout: `emails` holds the user email at index 0 when it exists, then the saved
     * addresses. One extra custom row sits at index `emails.size`. Example: user email "u" and
     * saved ["x","y"] give 3 emails, 4 items, and the custom row at position 3.
     */
    class ObsolescenceEmailsAdapter(context: Context, userManager: UserManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val emails = ArrayList<String>()
        private val userEmail = userManager.userEmail
        private val lastUsedEmail = PreferenceHelpers.getObsolescenceLastUsedEmail(context)
        /**
         * -1 means nothing is checked. The setter drops any value outside `0 until emails.size`,
         * so 0 on an empty list leaves -1 in place.
         */
        var choosedItem: Int = -1
            set(value) {
                if (value < emails.size && value > -1) {
                    field = value
                }
            }

        var anotherEmailClickListener: (() -> Unit)? = null
        var emailCheckedListener: ((Boolean) -> Unit)? = null

        fun setItems(items: List<String>) {
            emails.clear()
            if (userEmail != null) {
                emails.add(userEmail) // first item is user email
            }
            emails.addAll(items)
            // Preselects the last used address if it is in the list, otherwise index 0, which is
            // the user email when one exists.
            choosedItem = getChoosedItemIndex()
            notifyDataSetChanged()
        }

        fun getCheckedItem(): String? {
            return when {
                choosedItem > -1 -> emails[choosedItem]
                else ->  null
            }
        }

        override fun getItemCount(): Int {
            return emails.size + 1 // for add another email
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                position == emails.size -> TYPE_OBSOLESCENCE_CUSTOM_EMAIL
                else -> TYPE_OBSOLESCENCE_EMAIL
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return when (type) {
                TYPE_OBSOLESCENCE_EMAIL -> {
                    val binding = ItemObsolescenceEmailBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    EmailViewHolder(binding)
                }
                TYPE_OBSOLESCENCE_CUSTOM_EMAIL -> {
                    val binding = ItemObsolescenceCustomEmailBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    CustomEmailViewHolder(binding)
                }
                else -> throw RuntimeException("Unknown holder")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only email rows read `emails[position]`; the trailing custom row gets the click
            // listener instead, so indexing never goes past the list.
            when (holder) {
                is EmailViewHolder -> holder.bind(position, emails[position], this::checkEmail, choosedItem == position)
                is CustomEmailViewHolder -> holder.bind(anotherEmailClickListener)
                else -> throw RuntimeException("Unknown holder")
            }
        }

        /**
         * Refreshes both the old and new rows so exactly one radio button shows as checked.
         */
        private fun checkEmail(newPosition: Int) {
            val oldPosition = choosedItem
            choosedItem = newPosition

            when {
                // The selection event only fires when something was already checked. Its argument
                // is true if the new row holds the registered user email.
                oldPosition != -1 -> {
                    notifyItemChanged(oldPosition)
                    emailCheckedListener?.invoke(emails[newPosition] == userEmail)
                }
            }

            notifyItemChanged(choosedItem)
        }

        private fun getChoosedItemIndex(): Int {
            return when {
                // `indexOf` returns the first match, so an address that appears twice resolves to
                // its earlier row.
                emails.contains(lastUsedEmail) -> emails.indexOf(lastUsedEmail)
                else -> 0
            }
        }

        class EmailViewHolder(val binding: ItemObsolescenceEmailBinding) : RecyclerView.ViewHolder(binding.root) {

            val emailText: TextView = binding.emailText
            val radioEmailChoose: RadioButton = binding.radioEmailChoose

            /**
             * `position` is captured at bind time; the click reports that index back through
             * `listener` (`checkEmail`).
             */
            fun bind(position: Int, email: String, listener: ((position: Int) -> Unit), isChecked: Boolean) {
                emailText.text = email
                radioEmailChoose.isChecked = isChecked
                binding.root.setOnClickListener {
                    listener.invoke(position)
                }
            }
        }

        class CustomEmailViewHolder(val binding: ItemObsolescenceCustomEmailBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(anotherEmailClickListener: (() -> Unit)?) {
                binding.root.setOnClickListener {
                    anotherEmailClickListener?.invoke()
                }
            }
        }

        companion object {
            private const val TYPE_OBSOLESCENCE_EMAIL = 1
            private const val TYPE_OBSOLESCENCE_CUSTOM_EMAIL = 2
        }
    }
}
