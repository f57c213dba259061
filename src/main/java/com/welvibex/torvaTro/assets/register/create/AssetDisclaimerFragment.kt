/*
 * Shows a disclaimer screen that the user must accept before an asset is registered. Ticking the
 * checkbox turns on the toolbar's done action. Choosing done asks the presenter to record the
 * accepted terms and then create the asset that was passed in the arguments. The presenter answers
 * through the view callbacks: progress, a completion that opens the asset details screen according
 * to the startup mode, or an error that is mapped to a dialog. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so its callbacks arrive only while the view exists.
 */
package com.welvibex.torvaTro.assets.register.create

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CANCEL
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DONE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ASSET_DISCLAIMER
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode.ASSET_CREATE_FROM_CATALOG
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.utils.setEnabledState
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetDisclaimerBinding
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException

class AssetDisclaimerFragment : BaseToolbarFragment(), AssetCreateMVPView {

    private lateinit var fragmentBinding: FragmentAssetDisclaimerBinding

    @Inject
    lateinit var presenter: AssetCreatePresenter

    /**
     * Holds the asset to register. It starts empty and is replaced from the arguments, falling
     * back to an empty Asset when none was stored.
     */
    private var asset: Asset = Asset()

    /**
     * Decides which details-screen launch completeRegistartion uses. It stays ASSET_CREATE when
     * the fragment has no arguments.
     */
    private var startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_CREATE

    /**
     * Holds the done item's enabled state so that onCreateOptionsMenu can apply it each time the
     * menu is rebuilt.
     */
    private var doneIsEnabled = false

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_ASSET_DISCLAIMER
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onViewCreated uses presenter. Without it, the lateinit
        // presenter would throw when first read.
        appComponent()?.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates this screen's layout into the base toolbar layout's content container rather
        // than replacing it.
        fragmentBinding = FragmentAssetDisclaimerBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.disclaimer_title)


        // The up arrow records a cancel event before going back, so leaving this way is tracked
        // apart from done.
        setDisplayHomeAsUpEnabled{
            trackEvent(ASSET_DISCLAIMER, CANCEL)
            activity?.onBackPressed()
        }

        // The view is attached before init so the presenter can report back while it starts up.
        presenter.attachView(this)
        arguments?.let {
            // Uses the type-checked getters on API 33 and later, and the deprecated ones with a
            // safe cast below that. The outer cast throws if arguments exist but hold no startup
            // mode, so arguments are expected to come from newInstance.
            startupMode = (if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_STARTUP_MODE, AssetRegisterStartupMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_STARTUP_MODE) as? AssetRegisterStartupMode
            }) as AssetRegisterStartupMode
            asset = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_ASSET, Asset::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_ASSET) as? Asset
            } ?: Asset()
            presenter.init(asset)
        }

        // Unticking the box turns done off again, so acceptance has to stay ticked at the moment
        // done is chosen.
        fragmentBinding.checkAccept.setOnCheckedChangeListener { _, isChecked ->
            setAssetDoneBtn(isChecked)
        }

        setHasOptionsMenu(true)
        // Done starts disabled until the user ticks the checkbox.
        setAssetDoneBtn(false)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun getContentViewId() = R.layout.fragment_asset_disclaimer

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from being added twice each time invalidateOptionsMenu
        // rebuilds the menu.
        menu.clear()
        inflater.inflate(R.menu.menu_asset_disclaimer, menu)
        menu.findItem(com.welvibex.materialui.R.id.done)?.setEnabledState(doneIsEnabled)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.welvibex.materialui.R.id.done -> {
                // The terms are set to accepted before creation is requested, and both tracking
                // calls happen only when the block runs. The item counts as handled either way.
                doIfConnected {

                    presenter.updateAssetTerms(true)
                    presenter.createAsset(asset)

                    trackEvent(ASSET_DISCLAIMER, DONE)
                    Analytics55.logEvent(A55Event.AssetDisclaimerDone())
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.viewProgressFullScreenShadow.progress.setVisible(show)
    }

    override fun applyNextAsset(asset: Asset, current: Int, amount: Int) {}



    /**
     * first() throws when the list is empty, so at least one asset is expected. Both catalog modes
     * open details in a new task with ASSET_EDIT_FROM_CATALOG and close this activity. Other modes
     * reuse the existing stack with the current mode.
     */
    override fun completeRegistartion(assets: ArrayList<Asset>) {
        when (startupMode) {
            ASSET_EDIT_FROM_CATALOG -> {
                AssetDetailsActivity.startNewTask(requireActivity(), assets.first(), ASSET_EDIT_FROM_CATALOG)
                activity?.finish()
            }
            ASSET_CREATE_FROM_CATALOG -> {
                AssetDetailsActivity.startNewTask(requireActivity(), assets.first(), ASSET_EDIT_FROM_CATALOG)
                activity?.finish()
            }
            else -> {
                AssetDetailsActivity.startClearTop(requireActivity(), assets.first(), startupMode)
            }
        }
    }

    override fun showRegisterSuccess(sn:String) {

    }

    /**
     * Network failures get the no-internet dialog. An HTTP 403 is shown as a wrong serial number.
     * For ApiException, 400 means a wrong serial number and 409 means the asset already exists.
     * Everything else gets the generic server error dialog.
     */
    override fun assetGetError(throwable: Throwable) {
        when (throwable) {
            is UnknownHostException, is SocketTimeoutException -> showNoInternetConnectionDialog(getString(R.string.err_no_internet_save_asset))
            is HttpException -> {
                if (throwable.code() == 403) {
                    showCancelDialog(message = getSydalioString(R.string.code_scanner_wrong_serial_number))
                } else {
                    showServerErrorDialog()
                }
            }
            is AmplifyCoreException.ApiException ->
                when (throwable.code.hashCode()){
                    400 -> showCancelDialog(message = getSydalioString(R.string.code_scanner_wrong_serial_number))
                    409 -> showCancelDialog(message = getSydalioString(R.string.asset_already_exists))
                    else -> showServerErrorDialog()
                }
                else -> showServerErrorDialog()
        }
    }

    /**
     * Stores the state and invalidates the menu. onCreateOptionsMenu then runs again and enables
     * or disables the done item.
     */
    private fun setAssetDoneBtn(isActive: Boolean) {
        doneIsEnabled = isActive
        invalidateOptionsMenu()
    }

    companion object {

        private const val ARG_ASSET = "ARG_ASSET"
        private const val ARG_STARTUP_MODE = "ARG_STARTUP_MODE"

        /**
         * The asset and mode stored here are read back in onViewCreated under the same keys.
         */
        fun newInstance(asset: Asset, startupMode: AssetRegisterStartupMode) = AssetDisclaimerFragment().apply {
            arguments = Bundle()
            arguments?.apply {
                putParcelable(ARG_ASSET, asset)
                putSerializable(ARG_STARTUP_MODE, startupMode)
            }
        }
    }
}
