/*
 * Shows a bottom sheet that lays out a mixed list of group-name strings, profiles and areas of
 * focus as centered, wrapping chips, and reports a tapped chip to its parent fragment. The show
 * function packs the titles and the list into the argument bundle, and lazy properties read them
 * back on first use. onViewCreated gives the list to a multi-type adapter, which picks a view
 * holder by each item's runtime type. The chip whose value matches the passed profile or
 * area-of-focus title is drawn activated. A tap calls CompanyBottomSheetActions on the parent
 * fragment, if the parent implements it, and then dismisses the sheet.
 */
package com.welvibex.torvaTro.more.profile.companyBottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationFragment
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.viewBinding
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCompanyBottomSheetBinding
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler

class CompanyBottomSheet: BottomSheetDialogFragment() {

    private val binding: FragmentCompanyBottomSheetBinding by viewBinding(FragmentCompanyBottomSheetBinding::bind)

    private val profileTitle: String? by lazy { arguments?.getString(ARG_PROFILE_TITLE) }
    private val aofTitle: String? by lazy { arguments?.getString(ARG_AOF_TITLE) }
    private val viewTitle: String? by lazy { arguments?.getString(ARG_VIEW_TITLE) }
    /**
     * From API 33 the type-checked getSerializable overload is used, and below that the deprecated
     * one. The as? cast turns a missing bundle, a missing key or a non-list value into null, which
     * onViewCreated replaces with an empty list.
     */
    private val contentData: List<Any>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_CONTENT_DATA, java.io.Serializable::class.java)
            else
                @Suppress("DEPRECATION") it.getSerializable(ARG_CONTENT_DATA)
        } as? List<Any>
    }
    private val adapter = ProfilesAdapter()

    /**
     * The view holders look this up through parentFragment on every tap. If the parent does not
     * implement it, a tap only dismisses the sheet.
     */
    interface CompanyBottomSheetActions {
        fun onProfileSelected(profile: Profile)
        fun onAreaOfFocusSelected(aof: AreaOfFocusModel)
    }

    companion object {
        private const val ARG_PROFILE_TITLE = "profile_title"
        private const val ARG_AOF_TITLE = "aof_title"
        private const val ARG_VIEW_TITLE = "view_title"

        private const val ARG_CONTENT_DATA = "content_data"

        fun show(
            fragment: CompanyInformationFragment,
            profileTitle: String?,
            aofTitle: String?,
            viewTitle: String,
            dataList: List<Any>
        ) {
            // The values travel in the arguments bundle, so the fragment can be recreated from
            // them. The list is stored there as a Serializable value. Because the sheet is shown
            // on the caller's childFragmentManager, its parentFragment is that
            // CompanyInformationFragment, which is how tap callbacks reach it.
            CompanyBottomSheet().apply {
                arguments = bundleOf(
                    ARG_PROFILE_TITLE to profileTitle,
                    ARG_AOF_TITLE to aofTitle,
                    ARG_VIEW_TITLE to viewTitle,
                    ARG_CONTENT_DATA to dataList,
                )
            }.show(fragment.childFragmentManager, null)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_company_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resultListBottomSheet.apply {
            // With a ROW flex direction, chips fill a line and wrap onto the next. Each line is
            // centered horizontally, and items are centered within their line.
            layoutManager = FlexboxLayoutManager(this@CompanyBottomSheet.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }
            adapter = this@CompanyBottomSheet.adapter
        }
        adapter.data = contentData.orEmpty()

        binding.titleBottomSheet.text = viewTitle
    }

    private inner class GroupNameViewHolder(parent: ViewGroup) : SimpleViewHolder<String>(R.layout.item_profile_selections_title_company_name, parent) {
        private val itemProfileSelectionTileText: TextView = itemView.findViewById(R.id.itemProfileSelectionTileText)

        init {
            (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                // A basis of 1f makes a group title take the whole line, so each title starts its
                // own row and its chips wrap below it. This only applies when the inflated view
                // already carries Flexbox layout params.
                flexBasisPercent = 1f
            }
        }

        override fun bind(item: String) {
            itemProfileSelectionTileText.text = item
        }
    }

    private inner class ProfileChipViewHolder(parent: ViewGroup) : SimpleViewHolder<Profile>(R.layout.item_profile_selections_profile_chip, parent) {
        private val itemProfileSelectionProfileChipText: TextView = itemView.findViewById(R.id.itemProfileSelectionProfileChipText)
        init {
            itemView.setOnClickListener {
                (parentFragment as? CompanyBottomSheetActions)?.onProfileSelected(itemData!!)
                dismiss()
            }
        }

        override fun bind(item: Profile) {
            itemProfileSelectionProfileChipText.text = item.label?.getProfileAndAofTranslatedLabelValue()
            // The chip text shows the translated label, but the selection match compares the
            // untranslated title with the profileTitle argument.
            itemProfileSelectionProfileChipText.isActivated = item.title == profileTitle
        }
    }

    private inner class AofChipViewHolder(parent: ViewGroup) : SimpleViewHolder<AreaOfFocusModel>(R.layout.item_company_information_aof, parent) {
        private val itemAofSelectionText: TextView = itemView.findViewById(R.id.itemAofSelectionText)
        /**
         * This captures the layout's own typeface before any bind, so a recycled holder can drop
         * the bold font it was given for a selected item.
         */
        private val defaultAofTypeface = itemAofSelectionText.typeface

        init {
            itemView.setOnClickListener {
                (parentFragment as? CompanyBottomSheetActions)?.onAreaOfFocusSelected(itemData!!)
                dismiss()
            }
        }

        override fun bind(item: AreaOfFocusModel) {
            itemAofSelectionText.text = item.areaOfFocus?.getProfileAndAofTranslatedLabelValue()

            // The match uses the raw areaOfFocus value, not the translated text. Both branches set
            // the activated state and the typeface because holders are reused for other items.
            if (item.areaOfFocus == aofTitle) {
                itemAofSelectionText.isActivated = true
                itemAofSelectionText.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_bold)
            } else {
                itemAofSelectionText.isActivated = false
                itemAofSelectionText.typeface = defaultAofTypeface
            }
        }
    }

    private inner class ProfilesAdapter : MultiTypeRecyclerViewAdapter<Any>(
        typeHandlers = arrayOf()
    ) {
        // Handlers are set after construction since they create inner view holders
        init {
            // The three predicates test distinct types, so each item matches at most one handler.
            // For example, a String item becomes a full-width group title.
            typeHandlers = arrayOf(
                ViewTypeHandler({it is String}, { GroupNameViewHolder(it) }),
                ViewTypeHandler({it is Profile}, { ProfileChipViewHolder(it) }),
                ViewTypeHandler({it is AreaOfFocusModel}, { AofChipViewHolder(it) })
            )
        }
    }
}
