package com.welvibex.torvaTro.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.GuestLockedFeature
import com.welvibex.torvaTro.prm.reward.rewardCode.ApplyRewardConstants
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.LoginPromoDialogBinding
import com.welvibex.qrcode.tocase.databinding.LoginPromoDialogItemBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Full-screen dialog that lists the features a guest cannot use and offers login or registration.
 * Its coroutines run on the main thread and end when the dialog is dismissed.
 */
class LoginPromoDialog(
    context: Context,
    private val userManager: UserManager,
    private val onLoginClickListener: () -> Unit,
    private val onRegisterClickListener: () -> Unit = {}
) : Dialog(context, R.style.CustomerCareTheme), AnalyticsUtil {

    companion object {
        fun show(
            context: Context,
            userManager: UserManager,
            onLoginClickListener: () -> Unit,
            onRegisterClickListener: () -> Unit = {}
        ) {
            LoginPromoDialog(
                context,
                userManager,
                onLoginClickListener,
                onRegisterClickListener
            ).show()
        }
    }

    private lateinit var binding: LoginPromoDialogBinding
    private val job = Job()
    private var promoted = false
    // Failures inside the scope are logged instead of crashing. Cancelling the job also stops any
    // later launch, so loadFeatures does nothing after dismiss.
    private val scope =
        CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, t ->
            Log.e(
                LoginPromoDialog::class.java.simpleName,
                null,
                t
            )
        } + job)

    private val adapter = ItemAdapter()

    override val screenName: AnalyticConstants.Page?
        get() = AnalyticConstants.Page.PAGE_LOGIN_PROMOTION

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LoginPromoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.setWindowAnimations(R.style.FadingAnimation)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.loginPromoDialogItems.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.loginPromoDialogItems.adapter = adapter

        binding.loginPromoDialogLoginBtn.setOnClickListener {
            // Set before dismiss() so that dismiss() does not also send the CLOSE event.
            promoted = true
            trackEvent(
                AnalyticConstants.Category.LOGIN_PROMOTION,
                AnalyticConstants.Action.LOGIN
            )
            onLoginClickListener()
            dismiss()
        }
        binding.loginPromoDialogRegisterBtn.setOnClickListener {
            promoted = true
            onRegisterClickListener()
            dismiss()
        }
        binding.closeBtnLoginPromoDialog.setOnClickListener {
            // The close button and the back key both clear the pending event QR data before the
            // dialog closes.
            ApplyRewardConstants.eventQRData = null
            onBackPressed()
        }

        loadFeatures()

        // Apply edge-to-edge insets after super.onCreate()
        binding.closeBtnLoginPromoDialog.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(
            applyTop = false,
            applyBottom = true
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ApplyRewardConstants.eventQRData = null
        super.onBackPressed()
    }

    fun loadFeatures() {
        scope.launch {
            binding.loginPromoDialogProgress.visible()
            binding.loginPromoDialogItems.gone()
            binding.retryView.gone()

            // runCatching also catches cancellation, so a dismiss during the fetch would otherwise
            // reach onFailure.
            val result = runCatching { userManager.getGuestLockedFeatures() }

            // Throws if the job was cancelled during the fetch, so a dismissed dialog never
            // updates its views or shows the retry view.
            yield()

            binding.loginPromoDialogProgress.gone()
            result.onSuccess { items ->
                binding.loginPromoDialogItems.visible()
                // Lower priority values are listed first.
                adapter.data = items.orEmpty().sortedBy { it.priority }
                adapter.notifyDataSetChanged()
            }.onFailure { error ->
                binding.retryView.visible()
                binding.retryView.setError(error) {
                    // Retry runs the whole load again, which shows the progress view and hides the
                    // list and retry view first.
                    loadFeatures()
                }
            }
        }
    }

    override fun show() {
        // The screen is tracked every time show() is called, before the window appears.
        trackScreen(context, AnalyticConstants.Page.PAGE_LOGIN_PROMOTION)
        super.show()
    }

    override fun dismiss() {
        // Only closing without the login or register button counts as CLOSE. This covers the close
        // button, the back key and outside dismissals.
        if (!promoted) {
            trackEvent(AnalyticConstants.Category.LOGIN_PROMOTION, AnalyticConstants.Action.CLOSE)
        }
        // Stops an in-flight feature load so it cannot touch views after the dialog is gone.
        job.cancel()
        super.dismiss()
    }

    private inner class ItemAdapter :
        BaseRecyclerViewAdapter<GuestLockedFeature, ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LoginPromoDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class ItemViewHolder(val viewHolderBinding: LoginPromoDialogItemBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<GuestLockedFeature>(viewHolderBinding) {

        override fun bind(item: GuestLockedFeature) {
            super.bind(item)
            item.iconUrl?.let {
                viewHolderBinding.loginPromoDialogIcon.loadImage(
                    it,
                    R.drawable.icon_promo_locked_tele
                )
            }
            item.title?.let {
                viewHolderBinding.loginPromoDialogTitle.text = getSydalioString(it)
            }
            item.description?.let {
                viewHolderBinding.loginPromoDialogSubtitle.text = getSydalioString(it)
            }
            // The divider is hidden on the last row only. With 3 items, rows 0 and 1 show it and
            // row 2 does not.
            viewHolderBinding.loginPromoDialogDivider.setVisible(adapterPosition != adapter.itemCount - 1)
        }
    }
}
