/*
 * Shows the asset about to be deleted (image, name and serial number) with a close action and a
 * delete button. The asset arrives in fragment arguments built by newInstance and is read lazily.
 * The delete button only logs two analytics events and finishes the host activity with RESULT_OK,
 * leaving the launching screen to act on that result; the close action logs back and cancel events
 * and then goes back. The presenter is injected in onCreate, attached once the view exists and
 * detached in onDestroyView.
 */
package com.welvibex.torvaTro.assets.delete

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetDeleteBinding

import javax.inject.Inject

class AssetDeleteFragment : BaseToolbarFragment(), AssetDeletesMvpView {

    companion object {
         private const val ARG_ASSET = "ARG_ASSET"

        fun newInstance(asset: Asset?) =
            AssetDeleteFragment().apply {
                arguments = Bundle().apply {
                    // With no asset the Bundle stays empty, so the lazy asset property resolves to
                    // null.
                    asset?.let { putParcelable(ARG_ASSET, it) }
                }
            }
    }

    @Inject
    lateinit var presenter: AssetDeletePresenter
    private lateinit var fragmentBinding: FragmentAssetDeleteBinding

    /**
     * This is read on first use rather than at construction. It is null when there are no
     * arguments, the key is missing, or the stored value is not an Asset.
     */
    private val asset by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_ASSET, Asset::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_ASSET) as? Asset
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_asset_delete
    }

    override val screenName: Page get() {
        return Page.PAGE_DELETE_ASSET
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.UNDEFINED
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // Injection must happen here, before onViewCreated reads the lateinit presenter.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Inflates into the base class's content container with attach set to true, so the layout
        // is already part of the hierarchy when the binding is returned.
        fragmentBinding = FragmentAssetDeleteBinding.inflate(
            layoutInflater, binding.content, true
        )

        setTitle(R.string.delete_asset)
        // The up/close action logs BACK and then CANCEL before going back.
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.ASSET, Action.BACK)
            trackEvent(Category.ASSET, Action.CANCEL)
            activity?.onBackPressed()
        }
        setNavigationIcon(com.welvibex.qrcode.tocase.R.drawable.icon_close)

        // Attaching creates the presenter's coroutine scope; detachView in onDestroyView undoes
        // it.
        presenter.attachView(this)
        initProductView(asset)

        fragmentBinding.btnDelete.setOnClickListener {
            // A null part is concatenated as text, so a name of "Pump" with no serial number gives
            // "Pump - null".
            trackEvent(Category.ASSET, Action.DELETE, asset?.nameRefName + " - " + asset?.assetDetails?.serialNumber)
            // orEmpty turns missing fields into "", so the event always receives non-null strings.
            A55Event.AssetDelete(
                asset?.commercialReference.orEmpty(),
                asset?.assetDetails?.serialNumber.orEmpty()
            ).let {
                Analytics55.logEvent(it)
            }
            // When the fragment is detached, activity is null and no result is set.
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching before super cancels the presenter's job and drops its view reference while
        // this view still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Each field is set only when it is non-null; missing values keep whatever the layout defines.
     */
    private fun initProductView(asset: Asset?) {
        asset?.imageUrl?.also { fragmentBinding.assetItem.image.loadImage(it, true) }
        asset?.nameRefName?.also { fragmentBinding.assetItem.title.text = it }
        asset?.assetDetails?.serialNumber?.also { fragmentBinding.assetItem.description.text = it }

    }

    /**
     * Position 0 holds the hint and every other position holds the list items. For example, hint
     * "Select" with list ["A","B"] gives ["Select","A","B"], where "Select" is shown as a grey
     * hint and cannot be chosen.
     */
    private fun createSpinnerAdapter(list: List<String>?, hintItem: String?): ArrayAdapter<String> {
        val spinnerAdapter: ArrayAdapter<String> = object :
            ArrayAdapter<String>(requireActivity(), R.layout.item_prm_spinner) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                // For the collapsed view, the hint row clears its text and sets the item as the
                // hint, so it appears in hint styling.
                if (position == 0) {
                    (view.findViewById<View>(R.id.text) as TextView).text = ""
                    (view.findViewById<View>(R.id.text) as TextView).hint = getItem(0)
                }
                return view
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?,
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                // In the drop-down, the hint row is grey and real items are black.
                val colorId = if (position == 0) R.color.medium_grey else R.color.black
                (view as TextView).setTextColor(
                    ContextCompat.getColor(
                        view.getContext(),
                        colorId
                    )
                )
                return view
            }

            // Because row 0 is disabled, it cannot be picked from the drop-down.
            override fun isEnabled(position: Int): Boolean {
                return if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    false
                } else {
                    true
                }
            }
        }
        spinnerAdapter.add(hintItem)
        // With a null list the adapter holds only the hint.
        list?.also { spinnerAdapter.addAll(it) }
        // The root of this platform layout is a TextView, which the cast in getDropDownView relies
        // on.
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return spinnerAdapter
    }
}
