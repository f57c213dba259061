/*
 * Displays one asset's details and runs its edit, verification, safe-repository and undoable
 * delete flows through an AssetDetailsPresenter, which answers through the AssetDetailsMvpView
 * callbacks. onViewCreated reads the asset and startup mode from the arguments, attaches the
 * presenter, and requests fresh details and a catalog check. Those answers arrive in
 * showAssetDetails, fillVerificationUrl and onProductExistsInCatalog, which fill the layout. A
 * delete is confirmed in a separate activity and then held for UNDO_DURATION behind an undo
 * snackbar before the presenter is asked to delete. The flags isNeedToDelete and isAssetUpdate,
 * together with startupMode, decide where the back action leads.
 */
package com.welvibex.torvaTro.assets.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.analytics.A55Event.AssetDelete
import com.welvibex.torvaTro.analytics.A55Event.AssetEdit
import com.welvibex.torvaTro.analytics.A55Event.AssetSafeRepository
import com.welvibex.torvaTro.analytics.A55Event.AssetVerification
import com.welvibex.torvaTro.analytics.A55Event.SelectItem
import com.welvibex.torvaTro.analytics.A55Event.ViewItem
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DELETE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.EDIT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.UNDO
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ASSET
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ASSET_VERIFICATION
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PRODUCT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.SAFE_REPOSITORY
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode.ASSET_CREATE
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode.ASSET_EDIT
import com.welvibex.torvaTro.assets.delete.AssetDeleteActivity
import com.welvibex.torvaTro.assets.detail.verification.AssetVerificationCodeActivity
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.customTab.CustomTabStarterFragment
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.OnBackPressedListener
import com.welvibex.torvaTro.utils.OnUpdateDataListener
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setEnabledState
import com.welvibex.torvaTro.utils.setLeftDrawable
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetDetailsBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssetDetailsFragment : CustomTabStarterFragment(), AssetDetailsMvpView,
    OnBackPressedListener, OnUpdateDataListener<Asset> {

    override val screenName get() = Page.PAGE_ASSET_DETAILS
    override val screenCategory1 get() = PageCategory1.UNDEFINED
    override val screenCategory2 get() = PageCategory2.UNDEFINED

    //MVP
    @Inject lateinit var presenter: AssetDetailsPresenter

    /**
     * True from the delete screen's OK result until undo, the delayed deletion or a back press
     * clears it; removeAsset acts only while it is set, so it also keeps a second delete request
     * from going out.
     */
    private var isNeedToDelete = false
    /**
     * Set after an update or a sent delete; in ASSET_EDIT mode it makes back return to the catalog
     * instead of just finishing.
     */
    private var isAssetUpdate = false

    private var asset: Asset? = null
    private var verificationUrl: String? = null
    private var undoSnackbar: Snackbar? = null
    /**
     * Pending delayed deletion; disposing it runs its doOnDispose callback, which deletes at once
     * only if isNeedToDelete is still set.
     */
    private var deleteDisp: Disposable? = null

    private val clickBus = ClickBus()

    lateinit var fragmentBinding: FragmentAssetDetailsBinding
    /**
     * Defaults to ASSET_EDIT and is overwritten from the arguments in onViewCreated.
     */
    private var startupMode = ASSET_EDIT

    /**
     * Read by onCreateOptionsMenu to enable the edit item; cleared while a delete is pending.
     */
    private var editIsEnabled = true
    /**
     * Set only by onProductExistsInCatalog; it is one of the three conditions
     * checkSafeRepositoryAvailability needs to show the safe repository section.
     */
    private var isProductExistInCatalog = false


    override fun keyBucket(): String? = null

    override fun getContentViewId() = R.layout.fragment_asset_details

    //Fragment Callback Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated into the base layout's content container with attachToRoot true, so this
        // binding's views become part of that container.
        fragmentBinding = FragmentAssetDetailsBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )

        //back button listener
        (activity as AssetDetailsActivity).onBackPressedListener = this
        (activity as AssetDetailsActivity).onOnUpdateDataListener = this

        fragmentBinding.assetStatus.setLeftDrawable(R.drawable.icon_asset_status_installed)

        setTitle(R.string.asset_details)
        setDisplayHomeAsUpEnabled {
            trackEvent(ASSET, Action.BACK)
            activity?.onBackPressed()
        }

        arguments?.let { args ->
            asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_ASSET, Asset::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_ASSET) as? Asset
            }
            // The final cast throws if the mode is missing or of another type; newInstance always
            // stores one, so fragments built there pass.
            startupMode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode::class.java)
            } else {
                args.getSerializable(ARG_ASSET_REGISTER_STARTUP_MODE) as? AssetRegisterStartupMode
            }) as AssetRegisterStartupMode
        }

        //MVP
        presenter.attachView(this)
        // Asks for fresh details only when the asset has an _id; fillView meanwhile shows the data
        // passed in the arguments.
        getAssetDetails(asset)
        asset?.let { fillView(it) }


        fragmentBinding.deleteAsset.setOnClickListener {
            trackEvent(ASSET, DELETE, "${asset?.nameRefName} - ${asset?.assetDetails?.serialNumber}")
            Analytics55.logEvent(
                AssetDelete(
                    asset?.commercialReference ?: "",
                    asset?.assetDetails?.serialNumber ?: ""
                ))
            // The outcome is handled in onActivityResult under REQUEST_ASSET_DELETE.
            startActivityForResult(AssetDeleteActivity.newIntent(requireActivity(), asset), REQUEST_ASSET_DELETE)
        }
        fragmentBinding.btnVerfCode.setOnClickListener {
            trackEvent(ASSET_VERIFICATION, VIEW, "${asset?.nameRefName} - ${asset?.assetDetails?.serialNumber}")
            Analytics55.logEvent(AssetVerification())
            openAssetVerification()
        }

        // Starts hidden; when the checklist is complete, fillVerificationUrl shows the
        // verification code view and link.
        fragmentBinding.btnVerfCode.setVisible(false)

        fragmentBinding.btnSafeRepository.setOnClickListener {
            val assetRef = asset?.commercialReference ?: ""
            val serialNumber: String = asset?.assetDetails?.serialNumber ?: ""
            // An empty string is passed when the user has no safe repository URL.
            presenter.onSafeRepositoryClicked(asset, user.userSafeRepositoryUrl ?: "")

            trackEvent(SAFE_REPOSITORY, VIEW, "${asset?.commercialReference} - ${asset?.assetDetails?.serialNumber}")
            Analytics55.logEvent(AssetSafeRepository(assetRef, serialNumber))
        }

        // A positive answer arrives in onProductExistsInCatalog.
        presenter.checkProductInCatalog(asset)

        fragmentBinding.regCodeRef.setOnClickListener { openAssetVerification() }

        // Built once here, so the snackbar shows the name of the asset that was known when the
        // view was created.
        val snackbarText =
            Sydalio.getString(R.string.asset_delete_undo_title, "", hashMapOf("comRef" to asset?.nameRefName))
        // UNDO_DURATION serves as a custom duration in milliseconds, matching the delay of
        // deleteDisp so the undo action lasts as long as the pending deletion.
        undoSnackbar = Snackbar.make(
            fragmentBinding.detailsContainer,
            snackbarText,
            UNDO_DURATION
        )
            .setAction(getString(R.string.undo)) {
                trackEvent(ASSET, UNDO)
                //Returning back product props for display in UI and remove from it list for delete
                setAssetAppearance(false)
                deleteDisp?.dispose()
            }.setActionTextColor(Color.WHITE)

        setHasOptionsMenu(true)
        invalidateOptionsMenu()
    }

    override fun onCustomTabFinished() {
        presenter.onCustomTabFinished()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Both creation modes always return to the catalog, and edit mode does so only after an
     * update. Otherwise a pending delete is disposed, which through doOnDispose deletes at once
     * instead of waiting out the undo window. With nothing pending, the activity finishes.
     */
    override fun doBack() {
        if (startupMode == ASSET_EDIT && isAssetUpdate) {
            returnAndUpdateAssetList()
            return
        }
        if (startupMode == AssetRegisterStartupMode.ASSET_CREATE_FROM_EXTENDED_CATALOG) {
            returnAndUpdateAssetList()
            return
        }
        if (startupMode == ASSET_CREATE) {
            returnAndUpdateAssetList()
            return
        }
        // This branch only triggers the immediate delete; it neither finishes nor navigates by
        // itself.
        if (isNeedToDelete) {
            if (asset?._id != null)
                deleteDisp?.dispose()
        } else {
            activity?.finish()
        }
    }

    /**
     * Callback for fragment that asset details fragment are covering
     * when asset details are updated
     */
    override fun onUpdate(newData: Asset) {
        // Marks the screen as updated so back returns to the catalog, then reloads details for the
        // new data.
        isAssetUpdate = true
        getAssetDetails(newData)
    }

    override fun returnPreviousScreen(isNeedToUpdate: Boolean) {
        // Clears isNeedToDelete first so doBack takes the navigation or finish path instead of
        // disposing a pending delete.
        isNeedToDelete = false
        isAssetUpdate = isNeedToUpdate
        doBack()
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_asset_details, menu)

        // The edit item follows editIsEnabled and is disabled while a delete waits for undo.
        menu.findItem(R.id.edit)?.let {
            it.setEnabledState(editIsEnabled)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                trackEvent(ASSET, EDIT, "${asset?.nameRefName} - ${asset?.assetDetails?.serialNumber}")
                Analytics55.logEvent(
                    AssetEdit(
                        asset?.commercialReference ?: "",
                        asset?.assetDetails?.serialNumber ?: ""
                    )
                )
                // Opens the register screen in ASSET_EDIT mode; without an asset nothing is
                // started, though the events above are still logged.
                asset?.let { AssetRegisterActivity.startProductInfo(requireActivity(), it, ASSET_EDIT) }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results are handled, so a cancelled delete or verification leaves the asset as
        // it was.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_ASSET_DELETE -> {
                    //Setting up undo asset
                    setAssetAppearance(true)

                    // Example: an OK result at 0 ms marks the asset scrapped and shows the
                    // snackbar. If nothing happens by 5000 ms, the subscriber calls
                    // removeAsset(id) on the main thread and the presenter deletes. Undo before
                    // then disposes and sends nothing. Back before then disposes and deletes at
                    // once with isDisposed true. Without an _id the asset still looks scrapped,
                    // but nothing is scheduled.
                    asset?._id?.let { id ->
                        undoSnackbar?.show()
                        deleteDisp = Observable.just(id)
                            .delay(UNDO_DURATION.toLong(), TimeUnit.MILLISECONDS)
                            .doOnDispose { removeAsset(id, true) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                removeAsset(id)
                            }
                    }
                }
                REQUEST_CODE_ASSET_VERIFIED -> {
                    // Marks the checklist done locally and hands the changed asset to the
                    // presenter to save.
                    asset?.isCheckListCompleted = true
                    asset?.let {
                        presenter.updateAsset(it)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.assetFullscreenProgress.root.setVisible(show)
    }

    override fun showUnblockingProgress(show: Boolean) {
        if (show) showProgressBar() else hideProgressBar()
    }

    //MVP Callback methods
    override fun showAssetDetails(assetDetails: Asset?) {
        // Requests the verification code for the asset already held, not the incoming one; on
        // first load that is the asset from the arguments.
        if (this.asset != null && this.asset?.commercialReference != null) {
            presenter.getAssetVerificationCode(this.asset?.commercialReference, this.asset?.assetDetails?.serialNumber)
        }
        assetDetails?.let { asset ->
            this.asset = asset
            fillView(asset)
        }
    }

    /**
     * Passing null refreshes only the verification code and keeps the asset currently shown.
     */
    override fun assetVerified() {
        showAssetDetails(null)
    }

    override fun fillVerificationUrl(url: String) {
        verificationUrl = url
        // The code view and link appear only for an asset with a completed checklist; otherwise
        // the URL is just kept for openAssetVerification.
        if (asset != null && asset?.isCheckListCompleted == true) {
            fragmentBinding.viewVerfCode.setVisible(true)
            fragmentBinding.regCodeRef.setVisible(true)
            fragmentBinding.btnVerfCode.setVisible(false)
        }
    }

    override fun openProductScreen(productId: String?) {
        productId?.let { id ->
            trackEvent(PRODUCT, VIEW, id)
            Analytics55.logEvent(SelectItem(id))
            Analytics55.logEvent(ViewItem(Product(id)))
            startActivity(ProductActivity.newIntentForProduct(requireActivity(), id))
        }
    }



    //Other methods
    private fun getAssetDetails(asset: Asset?) {
        // No request is made without an _id; an asset without site details sends an empty site id.
        asset?._id?.let { id ->
            presenter.getAssetDetails(
                id,
                asset.siteDetails?.siteId ?: ""
            )
        }
    }

    override fun showDeleteError() {
        toast("Delete error!")
    }

    override fun showGeneralError() {
        toast(R.string.smth_went_wrong_try_again)
    }

    override fun dismissUndoDeleteSnackbar() {
        undoSnackbar?.dismiss()
    }

    /**
     * isDisposed is true on the dispose path from undo or back, and false when the delay ends
     * normally. Clearing the flag first makes any later call a no-op.
     */
    private fun removeAsset(assetId: String, isDisposed: Boolean = false) {
        if (isNeedToDelete) {
            isNeedToDelete = false
            isAssetUpdate = true
            presenter.deleteAsset(assetId, isDisposed)
        }
    }

    private fun returnAndUpdateAssetList() {
        // CLEAR_TOP brings an existing catalog activity forward and closes the activities above it
        // instead of stacking a new one.
        startActivity(Intent(activity, CatalogActivity::class.java).setFlags(FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Does nothing until fillVerificationUrl has supplied a URL.
     */
    private fun openAssetVerification() = verificationUrl?.let {
        startActivityForResult(
            AssetVerificationCodeActivity.newIntent(requireActivity(), it),
            REQUEST_CODE_ASSET_VERIFIED
        )
    }

    /**
     * True shows the asset as scrapped, disables edit and hides delete, verification and safe
     * repository. False restores IN_USE and re-checks safe repository availability instead of
     * showing it unconditionally.
     */
    private fun setAssetAppearance(isDelete: Boolean) {
        isNeedToDelete = isDelete
        editIsEnabled = !isDelete

        invalidateOptionsMenu()

        fragmentBinding.deleteAsset.setVisible(!isDelete)
        fragmentBinding.containerVerify.setVisible(!isDelete)
        fragmentBinding.rootSafeRepository.setVisible(!isDelete)

        if (isDelete){
            fragmentBinding.rootSafeRepository.gone()
        } else checkSafeRepositoryAvailability()

        val assetStatus = if (isDelete) AssetStatus.SCRAPPED else AssetStatus.IN_USE
        fragmentBinding.assetStatus.setText(assetStatus.nameId)
        assetStatus.iconId?.let {
            fragmentBinding.assetStatus.setStartDrawable(it)
        }
    }

    private fun fillView(it: Asset) {
        fragmentBinding.assetImage.loadImage(it.imageUrl, true)
        fragmentBinding.assetName.text = it.nameRefName

        fragmentBinding.assetSerialNumber.text = it.assetDetails?.serialNumber

        it.assetDetails?.installationDate?.let { date ->
            val installDate = DateTimeUtils.parseAssetsDate(date)
            // Shows the localized "today" text when the parsed date falls on the current day,
            // otherwise the raw date string.
            fragmentBinding.installDateView.text =
                if (DateUtils.isToday(installDate.time)) getString(R.string.today) else date
        }
        it.siteFullName?.let { site -> fragmentBinding.installAtView.text = site }

        // The status icon is set only when the mapped status has one; otherwise the previous
        // drawable stays.
        val status = AssetStatus.createStatus(it.status)
        fragmentBinding.assetStatus.setText(status.nameId)
        status.iconId?.let {
            fragmentBinding.assetStatus.setStartDrawable(it)
        }
    }

    companion object {
        private const val ARG_ASSET = "ARG_ASSET_ID"
        private const val REQUEST_CODE_ASSET_VERIFIED = 1
        private const val REQUEST_ASSET_DELETE = 2
        /**
         * Milliseconds, used both as the snackbar duration and as the deletion delay.
         */
        private const val UNDO_DURATION = 5000
        private const val ARG_ASSET_REGISTER_STARTUP_MODE =
            "ARG_ASSET_REGISTER_STARTUP_MODE"

        /**
         * The mode is always stored, the asset only when non-null. A fragment without an asset
         * fills no fields and requests no details.
         */
        fun newInstance(asset: Asset?, startupMode: AssetRegisterStartupMode =
            ASSET_EDIT): AssetDetailsFragment {
            val fragment =
                AssetDetailsFragment()
            fragment.arguments = Bundle()

            asset?.let { fragment.arguments?.putParcelable(ARG_ASSET, asset) }

            fragment.arguments
                ?.putSerializable(ARG_ASSET_REGISTER_STARTUP_MODE, startupMode)

            return fragment
        }
    }

    private fun checkSafeRepositoryAvailability(){
        // Example: a user URL and a commercialReference are present but the catalog check has not
        // answered yet, so the section stays hidden until onProductExistsInCatalog re-runs this
        // check.
        val isVisible = !user.userSafeRepositoryUrl.isNullOrEmpty() &&
                !asset?.commercialReference.isNullOrEmpty() && isProductExistInCatalog
        fragmentBinding.rootSafeRepository.setVisible(isVisible)
    }

    override fun onProductExistsInCatalog() {
        isProductExistInCatalog = true
        checkSafeRepositoryAvailability()

        // The product container becomes clickable only once the product is confirmed in the
        // catalog.
        fragmentBinding.containerProduct.setOnClickListener {
            clickBus.proposeClick {
                asset?.let { presenter.onProductClicked(it) }
            }
        }
    }

    override fun refreshSafeRepoSSOToken(
        authManager: AuthenticationManager,
        asset: Asset?,
        url: String) {
        // Hands the token, or null when the token result failed, back to the presenter along with
        // the same asset and URL so it can continue.
        authManager.getToken(baseActivity) {
            presenter.onSaveRepositoryTokenRefreshed(it.getOrNull(), asset, url)
        }
    }

    override fun setSafeRepoButtonEnabled(enabled: Boolean) {
        fragmentBinding.btnSafeRepository.isEnabled = enabled
    }
}
