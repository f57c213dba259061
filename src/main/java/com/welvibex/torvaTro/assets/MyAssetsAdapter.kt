/*
 * Shows a filterable list of assets as a flat sequence of typed rows. Row 0 is a header. After it
 * come, for each run of consecutive assets sharing a site id, a section title, the asset rows and
 * an obsolescence report row, or a single nothing-found row when no asset passes. The rows live in
 * listAssetItemView, which only updateAssetsList rebuilds, and that runs only from the filter's
 * publishResults, so the screen reflects assets only after a filter pass. Each row wraps its
 * payload in AssetItemView, whose viewType picks the holder and whose typed getters hand that
 * holder its data.
 */
package com.welvibex.torvaTro.assets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.extensions.setMarginBottom
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemAssetCiteHeaderBinding
import com.welvibex.qrcode.tocase.databinding.ItemAssetListBinding
import com.welvibex.qrcode.tocase.databinding.ItemAssetObsReportBinding
import com.welvibex.qrcode.tocase.databinding.ItemPriceCompanyBinding
import com.welvibex.qrcode.tocase.databinding.ViewNothingFoundBinding

class MyAssetsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Callbacks are optional; a click is ignored while its listener is null.
     */
    var companyClickListener: (() -> Unit)? = null
    var statusClickListener: ((AssetStatus?) -> Unit)? = null
    var assetItemClickListener: ((Asset?)->Unit)? = null
    var obsolescenceReportClickListener: ((String) -> Unit)? = null

   /**
    * Replaces row 0 with a fresh account row and redraws it, but only when rows exist; before the
    * first filter pass the value is just stored and is picked up when updateAssetsList adds the
    * header.
    */
   var account: Account? = null
       set(value) {
           field = value
           if (listAssetItemView.isNotEmpty()) {
               listAssetItemView[0] = AssetItemView(TYPE_ACCOUNT, value)
               notifyItemChanged(0)
          }
       }

    /**
     * Turns row 0 into a status row in place of the account row. Unlike account there is no
     * emptiness check, so it must be set only after a filter pass has built the rows; the next
     * rebuild puts an account row back at index 0.
     */
    var status: AssetStatus = AssetStatus.ALL
        set(value) {
            field = value
            listAssetItemView[0] = AssetItemView(TYPE_STATUS, value)
            notifyItemChanged(0)
        }

    /**
     * Source list the filter reads; assigning it changes nothing on screen until a filter pass
     * runs again.
     */
    var assets: List<Asset> = listOf()
    /**
     * Flattened rows backing every position the RecyclerView asks for.
     */
    private val listAssetItemView: ArrayList<AssetItemView> = arrayListOf()

    /**
     * Codes stored in AssetItemView.viewType and returned by getItemViewType.
     */
    companion object {
        const val TYPE_ACCOUNT = 0
        const val TYPE_STATUS = 1
        const val TYPE_SECTION_NAME = 2
        const val TYPE_ASSET_ITEM = 3
        const val TYPE_NOTHING_FOUND = 4
        const val TYPE_OBSOLESCENCE_REPORT = 5
    }

    /**
     * Finds the first report row whose state has this site id, sets its loading flag in place and
     * redraws only that position. The state object is the one the row holds, so bind sees the new
     * flag. An unknown site id does nothing, and a rebuild by the filter replaces every state with
     * loading false.
     */
    fun setReportLoading(siteId: String, loading: Boolean) {
        listAssetItemView
            .withIndex()
            .firstOrNull {
                it.value.obsolescenceReportState != null
                        && it.value.obsolescenceReportState?.siteId == siteId
            }?.let {
                it.value.obsolescenceReportState?.let { state ->
                    state.loading = loading
                }
                notifyItemChanged(it.index)
            }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty constraint keeps every asset. Otherwise the first two &-separated parts are
             * a site id and a status, and a constraint without an & throws because the second part
             * does not exist. For example "s1&ALL" keeps assets of site s1 with any status, and
             * "null&active" keeps assets of any site whose status equals active, ignoring case.
             */
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                FilterResults().let { filterResults ->
                    if (constraint.isNotEmpty()) {
                        // Constraint format: "<siteId>&<status>", "null" and "ALL" match everything
                        constraint.split("&").let {
                            val project = it[0]
                            val status = it[1]

                            assets.filter {
                                project == it.siteDetails?.siteId || project == "null"
                            }.filter { it.status.equals(status, true) || status == "ALL" }.let {
                                filterResults.values = it
                                filterResults.count = it.size

                            }
                        }
                    } else {
                        filterResults.values = assets
                        filterResults.count = assets.size
                    }

                    return filterResults

                }

            }

            /**
             * Rebuilds the rows from the filtered list and redraws everything, since the row count
             * and types may all change.
             */
            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) {
                updateAssetsList(results.values as List<Asset>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Account and status rows share one layout and differ only in their holder; any code outside
     * the six constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACCOUNT ->  {
                ItemPriceCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    AccountViewHolder(it)
                }
            }
            TYPE_STATUS -> {
                ItemPriceCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    StatusViewHolder(it)
                }
            }
            TYPE_SECTION_NAME ->  {
                ItemAssetCiteHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    SectionNameViewHolder(it)
                }
            }
            TYPE_ASSET_ITEM -> {
                ItemAssetListBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    AssetItemViewHolder(it)
                }
            }
            TYPE_OBSOLESCENCE_REPORT -> {
                ItemAssetObsReportBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    ObsolescenceReportViewHolder(it)
                }
            }
            TYPE_NOTHING_FOUND -> {
                ViewNothingFoundBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    NothingFoundViewHolder(it)
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType !")
            }
        }
    }

    /**
     * Hands each holder the payload through the getter matching its type; NothingFoundViewHolder
     * has nothing to bind and falls through.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> holder.bind(listAssetItemView[position].account)
            is StatusViewHolder  -> holder.bind(listAssetItemView[position].assetStatus)
            is SectionNameViewHolder   -> holder.bind(listAssetItemView[position].title)
            is AssetItemViewHolder -> holder.bind(listAssetItemView[position].asset)
            is ObsolescenceReportViewHolder -> holder.bind(listAssetItemView[position].obsolescenceReportState)
        }
    }

    override fun getItemCount() = listAssetItemView.size

    override fun getItemViewType(position: Int): Int {
        return listAssetItemView[position].viewType
    }



    /**
     * Groups only consecutive assets by site id, so assets need to arrive ordered by site to get
     * one section per site. Trace: A(s1), B(s1), C(s2) gives account, section A, A, B, report s1,
     * section C, C, report s2.
     */
    private fun updateAssetsList(assets: List<Asset>) {
        listAssetItemView.clear()
        listAssetItemView.add(AssetItemView(TYPE_ACCOUNT, account))
        var previousSite: String? = null
        assets.forEach {
            // A change of site closes the previous group with its report row, unless that group
            // had a null site id, then opens a section titled by the new asset's siteFullName.
            // Assets without a site id at the start of the list get no section row, because null
            // equals the initial previousSite.
            if (previousSite != it.siteDetails?.siteId) {
                if (previousSite != null) {
                    listAssetItemView.add(
                        AssetItemView(
                            TYPE_OBSOLESCENCE_REPORT,
                            ObsolescenceReportState(previousSite, false)
                        )
                    )
                }
                listAssetItemView.add(AssetItemView(TYPE_SECTION_NAME, it.siteFullName))
                previousSite = it.siteDetails?.siteId
            }
            listAssetItemView.add(AssetItemView(TYPE_ASSET_ITEM, it))
        }

        // Nothing found
        if (assets.isEmpty()) {
            // The account row stays even here, so the list is never empty after a rebuild.
            listAssetItemView.add(AssetItemView(TYPE_NOTHING_FOUND))
        } else if (previousSite != null) {
            listAssetItemView.add(AssetItemView(
                TYPE_OBSOLESCENCE_REPORT,
                ObsolescenceReportState(previousSite, false)
            ))
        }
    }

    /**
     * Title text and click listener are set once at creation because they do not depend on the
     * row.
     */
    inner class AccountViewHolder(val binding: ItemPriceCompanyBinding): RecyclerView.ViewHolder(binding.root) {
        private val company: TextView = binding.company
        private val title: TextView = binding.titleAccount

        init {
            `$InternalALPlugin`.setText(title, R.string.asset_installed_at)
            binding.root.setOnClickListener {
                companyClickListener?.invoke()
            }
        }

        /**
         * A null account shows the generic all label instead of an address.
         */
        fun bind(account: Account?) {
            account?.let {
                company.text = it.addressForTitle
            } ?: `$InternalALPlugin`.setText(company, R.string.all)
            binding.root.setMarginBottom(8)
        }
    }


    /**
     * viewType chooses the holder and value is the payload; each getter safe-casts it, so a getter
     * of the wrong type returns null rather than throwing.
     */
    class AssetItemView (val viewType: Int, val value: Any? = null) {

        val asset : Asset?
            get() {
                return value as? Asset
            }

        val account : Account?
            get() {
                return value as? Account
            }

        val assetStatus : AssetStatus?
            get() {
                return value as? AssetStatus
            }

        val title: String?
            get() {
                return value as? String
            }

        val obsolescenceReportState: ObsolescenceReportState?
            get() {
                return value as? ObsolescenceReportState
            }
    }

    /**
     * loading is mutable so setReportLoading can change it without rebuilding the row.
     */
    class ObsolescenceReportState (val siteId: String?, var loading: Boolean)

    inner class ObsolescenceReportViewHolder(binding: ItemAssetObsReportBinding): RecyclerView.ViewHolder(binding.root) {
        private val obsolescenceReportSection = binding.obsolescenceReportSection
        private val obsolescenceReportTitle = binding.obsolescenceReportTitle
        private val obsolescenceReportLoading = binding.obsolescenceReportLoading

        /**
         * Shows either the title or the loading indicator, never both. The listener is reset on
         * each bind so a recycled view reports the site of its current row; the !! relies on
         * report rows being built only for non-null site ids.
         */
        fun bind(obsolescenceReportState: ObsolescenceReportState?) {
            obsolescenceReportState?.let {
                obsolescenceReportSection.setOnClickListener {
                    obsolescenceReportClickListener?.invoke(obsolescenceReportState.siteId!!)

                }
                obsolescenceReportTitle.setVisible(!obsolescenceReportState.loading)
                obsolescenceReportLoading.setVisible(obsolescenceReportState.loading)
            }
        }
    }

    inner class SectionNameViewHolder(binding: ItemAssetCiteHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        private val sectionNameView: TextView = binding.projectHeader
        fun bind(title: String?) {
            sectionNameView.text = title
        }
    }

    /**
     * Reuses the account layout, with a status title instead of the account one.
     */
    inner class StatusViewHolder(val binding: ItemPriceCompanyBinding): RecyclerView.ViewHolder(binding.root) {
        private val company: TextView = binding.company

        init {
            `$InternalALPlugin`.setText(binding.titleAccount, R.string.status)
            // The status is read from the row at click time through bindingAdapterPosition rather
            // than kept from bind, so it matches whatever row the holder shows now.
            binding.root.setOnClickListener {
                statusClickListener?.invoke(listAssetItemView[bindingAdapterPosition].assetStatus)
            }
        }

        /**
         * A null status leaves the earlier text of a recycled view in place.
         */
        fun bind(status: AssetStatus?) {
            status?.let {
                `$InternalALPlugin`.setText(company, it.nameId)
            }
            binding.root.setMarginBottom(8)
        }

    }

    inner class AssetItemViewHolder(binding: ItemAssetListBinding): RecyclerView.ViewHolder(binding.root) {

        private val image = binding.assetImage
        private val nameView = binding.assetName
        private val serialNumberView = binding.assetSerialNumber
        private val assetStatusIcon = binding.assetStatusIcon

        init {
            // Looks up the asset at click time, as the status holder does, so a recycled holder
            // reports its current row.
            binding.root.setOnClickListener {
                assetItemClickListener?.invoke(listAssetItemView[bindingAdapterPosition].asset)
            }
        }

        /**
         * A null asset leaves the recycled view unchanged.
         */
        fun bind(asset: Asset?) {
            asset?.let {
                assetStatusIcon.let {
                    // The icon is set only when the status maps to an icon. Otherwise the recycled
                    // view's image is cleared.
                    AssetStatus.createStatus(asset.status).iconId?.let { iconId ->
                        it.setImageResource(iconId)

                    } ?: it.setImageDrawable(null)
                }
                image.loadImage(asset.imageUrl)
                nameView.text = asset.nameRefName
                serialNumberView.text = asset.assetDetails?.serialNumber
            }
        }
    }
    /**
     * Placeholder row with no data to bind.
     */
    inner class NothingFoundViewHolder(binding: ViewNothingFoundBinding): RecyclerView.ViewHolder(binding.root)


}
