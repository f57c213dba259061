/*
 * Shows the asset statuses for one launch mode, marks the row whose name matches the passed status
 * with a check icon, and hands the tapped status back to the host activity as an OK result before
 * finishing it. newInstance stores the status and mode as arguments. onViewCreated reads them,
 * gets the array from AssetStatus.getStatusesByMode and binds it through StatusesAdapter, which
 * reuses row views through a ViewHolder kept in each view's tag. Back navigation and selection are
 * each recorded as analytics events.
 */
package com.welvibex.torvaTro.assets.status

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_STATUS_SELECTION
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.model.AssetStatus.LaunchMode
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetStatusesBinding
import com.welvibex.qrcode.tocase.databinding.ItemDropdownAssetStatusBinding

class AssetStatusesFragment : BaseToolbarFragment() {

    private lateinit var fragmentBinding: FragmentAssetStatusesBinding

    /**
     * This default is overwritten in onViewCreated by the mode read from the arguments.
     */
    private var launchMode: AssetStatus.LaunchMode = AssetStatus.LaunchMode.STATUSES_FOR_ASSETS_LIST


    override val screenName: Page
        get() = PAGE_STATUS_SELECTION
    override val screenCategory1: PageCategory1
        get() = PageCategory1.UNDEFINED
    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    companion object {

        private const val ARG_STATUS = "ARG_STATUS"
        private const val ARG_START_TYPE = "ARG_START_TYPE"

        /**
         * Null values are left out of the bundle, so a null status later reads back as null, but
         * onViewCreated expects the launch mode to be present.
         */
        fun newInstance(status: String?, launchMode: LaunchMode?): AssetStatusesFragment {
            val fragment = AssetStatusesFragment()
            fragment.arguments = Bundle()
            launchMode?.let { fragment.arguments?.putSerializable(ARG_START_TYPE, it) }
            status?.let { fragment.arguments?.putString(ARG_STATUS, it) }
            return fragment
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_asset_statuses

    override fun keyBucket(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the status layout into the base class's content container with attachToParent
        // set to true, so it sits inside the toolbar layout from getContentViewId.
        fragmentBinding = FragmentAssetStatusesBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.asset_select_status)
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.STATUS, Action.BACK)
            activity?.onBackPressed()
        }

        val status = arguments?.getString(ARG_STATUS)
        launchMode = arguments?.getSerializable(ARG_START_TYPE) as LaunchMode

        val statuses = AssetStatus.getStatusesByMode(launchMode)
        fragmentBinding.statusesView.adapter = StatusesAdapter(requireActivity(), statuses, status)
        // Each list item is the AssetStatus itself, so the tapped position maps directly to the
        // value returned to the caller.
        fragmentBinding.statusesView.onItemClickListener = AdapterView.OnItemClickListener { parent, _view, position, _id ->
            val intent = Intent()
            val status = parent.getItemAtPosition(position) as AssetStatus
            intent.putExtra(AssetStatusesActivity.EXTRA_ASSETS_STATUSES, status)
            // The status id is used as the analytics label for the selection.
            trackEvent(Category.STATUS, Action.SELECT, status.id)

            // The result is set before finish so that the launching screen receives it once this
            // activity closes.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()

        }
    }

    /**
     * The resource id is 0 because getView inflates its own row binding and never uses the
     * ArrayAdapter default layout. statusName is the name to mark as currently selected.
     */
    private class StatusesAdapter(val contextR: Context, statuses: Array<AssetStatus>, val statusName: String?)
        : ArrayAdapter<AssetStatus>(contextR, 0, statuses) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            // A new row is inflated only when there is no view to recycle, and its holder is
            // stored in the tag so recycled rows skip the binding lookups.
            if (convertView == null) {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemDropdownAssetStatusBinding.inflate(inflater, parent, false)
                view = binding.root
                holder = ViewHolder(binding)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            getItem(position)?.let {
                holder.name.setText(it.nameId)
                // Both branches set a start drawable, so a recycled row never keeps the icon of
                // the status it showed before.
                if (it.iconId != null) {
                    holder.name.setStartDrawable(it.iconId)
                } else {
                    holder.name.setStartDrawable(R.color.transparent)
                }
                // Visibility is set in both branches for the same reason, so a recycled row never
                // shows a stale description.
                if (it.descriptionId != null) {
                    holder.description.setVisible(true)
                    holder.description.setText(it.descriptionId)
                } else {
                    holder.description.setVisible(false)
                }

                // The check icon matches by name rather than id. For example, with statusName
                // equal to one item's name, only that row shows the check.
                holder.checkIcon.setVisible(it.name == statusName)
            }
            return view
        }

        inner class ViewHolder(binding: ItemDropdownAssetStatusBinding) {
            val name: TextView = binding.assetStatusName
            val description: TextView = binding.assetStatusDesc
            val checkIcon : ImageView = binding.checkIcon
        }
    }
}
