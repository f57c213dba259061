package com.welvibex.torvaTro

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.qrcode.tocase.R

/**
 * A toolbar screen with the catalogue search panel: typed or scanned references go to [doSearch],
 * and the answer opens the product, the range or the search results.
 */
abstract class BaseSearchFragment : BaseToolbarFragment() {

    /** Drops double taps on the search panel. */
    protected val clickBus = ClickBus()

    abstract fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?)

    /** Opens the code scanner once the camera may be used; its result comes to [doSearch]. */
    fun scanQrCode() {
        checkPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) {
                IntentIntegrator.forSupportFragment(this)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .setBeepEnabled(true)
                    .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    .initiateScan()
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            val scanningResults: CodeScanningResults? = data?.getParcelableExtra(ScannerActivity.EXTRA_CODE_SCANNING_RESULTS)
            data?.getStringExtra(ScannerActivity.EXTRA_COM_REF)?.let { doSearch(it, scanningResults) }
        }
    }

    /** A product opens its page, a range its details; anything else the search results. */
    fun displaySearchResults(result: SearchProductResponse, queryString: String?, codeScanningResults: CodeScanningResults?,
                             isFromScan: Boolean = false, activityType: OnboardingGameActivityType? = null, isFromOnBoardingJourney: Boolean = false) {
        val context = requireContext()
        when {
            result.type == SearchProductResponse.SEARCH_RESULT_PRODUCT && result.productId != null ->
                startActivity(ProductActivity.newIntentForProduct(context, result.productId, codeScanningResults = codeScanningResults,
                    isFromOnBoardingGames = isFromOnBoardingJourney, onboardingActivity = activityType, isFromScan = isFromScan))
            result.type == SearchProductResponse.SEARCH_RESULT_RANGE && result.id != null && codeScanningResults == null ->
                startActivity(RangeActivity.onNewIntentToRangeDetails(context, result.id))
            else -> startActivity(Intent(context, SearchResultsActivity::class.java)
                .putExtra(SearchResultsActivity.EXTRA_SEARCH_QUERY, queryString))
        }
    }
}
