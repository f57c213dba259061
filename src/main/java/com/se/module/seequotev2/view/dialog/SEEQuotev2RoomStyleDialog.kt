/*
 * Shows a full-screen dialog for editing one room's style (product range, function color and frame
 * color), with the room id taken from the fragment arguments and all choices held in a view model
 * shared with the host activity. onCreateView inflates the binding and calls setData, which builds
 * three top tabs, fills the summary labels and preview image, and wires the Reset, Update and
 * Close buttons. Selecting a top tab calls setTabs, which swaps the adapter of one shared grid;
 * the frame color tab also fills a second tab row whose tabs carry FrameRange tags and drive
 * setFrameColorTabs. Every item click stores the choice in the view model, then reads the current
 * selections back to refresh the labels and rebuild the preview image key. Reset and Close call
 * resetRoomStyle, while Update calls updateRoomStyle before dismissing.
 */
package com.se.module.seequotev2.view.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogStyleBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.getFrameColorForImage
import com.se.module.seequotev2.helper.getFunctionColorForImage
import com.se.module.seequotev2.helper.getToFrameImageUrl
import com.se.module.seequotev2.helper.setStatusBarColor
import com.se.module.seequotev2.model.product.FrameRange
import com.se.module.seequotev2.view.adapter.style.SEEQuoteV2StyleFrameColorAdapter
import com.se.module.seequotev2.view.adapter.style.SEEQuoteV2StyleFunctionColorAdapter
import com.se.module.seequotev2.view.adapter.style.SEEQuoteV2StyleRangeAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * Holds no selection state of its own; everything shown is read from and written to the view model
 * by room id.
 */
class SEEQuotev2RoomStyleDialog : DialogFragment() {

    /**
     * Scoped to the activity, so selections made here stay in the same view model instance after
     * the dialog closes, and other fragments of that activity see them.
     */
    private val viewModel: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    /**
     * No-op until setData replaces it; onDismiss runs whatever is stored here.
     */
    private var onDismissAction: () -> Unit = {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the standard dialog window and applies the module's dialog theme.
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because DialogFragment attaches the returned root view itself.
        val binding = Seequotev2DialogStyleBinding.inflate(inflater, container, false)
        setStatusBarColor(binding.root)
        // With no arguments, or no value under the key, the room id falls back to 0.
        val id = arguments?.getInt(DWELLING_ROOM_ID, 0) ?: 0
        setData(binding, id)
        // Static labels come from localized strings on the view model rather than from layout
        // resources.
        binding.seequotev2Textview19.text = viewModel.modifyRoomStyleLocale
        binding.seequotev2Textview22.text = viewModel.rangeLocale
        binding.seequotev2Textview24.text = viewModel.functionColorLocale
        binding.seequotev2Textview26.text = viewModel.frameColorLocale
        binding.reset.text = viewModel.resetLocale
        binding.update.text = viewModel.updateLocale
        // Reports the screen view under "room_style" with an empty second argument.
        SEEQuoteV2AnalyticsUtil.onSetScreen("room_style", "")
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Because setData stores a closure that calls resetRoomStyle, every dismissal after
        // setData has run, including the one triggered by Update, also calls resetRoomStyle for
        // the room.
        onDismissAction()
    }

    /**
     * Can run more than once for the same binding (Reset calls it again), so it clears the tab
     * listeners and tabs before rebuilding them and replaces the click listeners.
     */
    private fun setData(binding: Seequotev2DialogStyleBinding, roomId: Int) {
        // The closure captures roomId so onDismiss can reset the right room without reading the
        // arguments again.
        onDismissAction = {
            viewModel.resetRoomStyle(roomId)
            dismiss()
        }
        // create tabs for style
        binding.tablayout.clearOnTabSelectedListeners()
        // Without this, each rerun from Reset would append another three tabs.
        binding.tablayout.removeAllTabs()
        // The order of these names fixes the tab positions 0, 1 and 2 that setTabs switches on.
        arrayOf(
            viewModel.rangeLocale,
            viewModel.functionColorLocale,
            viewModel.frameColorLocale
        ).forEach { name ->
            binding.tablayout.addTab(binding.tablayout.newTab().apply {
                text = name
            })
        }

        // set product name and frame color name
        viewModel.getSelectedRoomStyleRange(roomId)?.let { productRange ->
            binding.seequotev2Textview23.text = productRange.localeName
            // The nested lets mean each label is set only when its selection and all earlier ones
            // exist. The image loads only when all four selections exist; for example, with no
            // function color selected, the function and frame labels keep their old text and no
            // image is requested.
            viewModel.getSelectedRoomStyleFunctionColor(roomId)?.let { functionColor ->
                binding.seequotev2Textview25.text = functionColor.localeName
                viewModel.getSelectedRoomStyleFrameColorTab(roomId)?.let { selectedFrameRange ->
                    viewModel.getSelectedRoomStyleFrameColor(roomId)?.let { frameColor ->
                        setFrameColor(
                            selectedFrameRange.localeName,
                            frameColor.localeName,
                            binding
                        )
                        // The image key strips the range name's spaces. For example, " Classic
                        // Plus " becomes "ClassicPlus", giving "ClassicPlus_frame_<frame
                        // part>_function_<function part>", which getToFrameImageUrl turns into the
                        // URL that Glide loads.
                        Glide.with(binding.root.context).load(
                            ("${productRange.name.trim().replace(" ", "")}_frame_${
                                    frameColor.getFrameColorForImage()
                                }_function_${
                                    functionColor.getFunctionColorForImage()
                                }").getToFrameImageUrl()
                        ).into(binding.img)
                    }
                }
            }
        }

        // One two-column grid serves all three tabs; only its adapter changes.
        binding.list.layoutManager = GridLayoutManager(binding.root.context, 2)
        // Added after the tabs exist. TabLayout selects the first tab automatically when it is
        // added to an empty layout, so no callback fires for it, and the grid is filled by the
        // explicit setTabs(0) below.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabs(it.position, binding, roomId)
                    // The selected tab's title is bold. The matching unselect callback sets it
                    // back to regular, so only one title is bold at a time.
                    setStyleForTab(it, ResourcesCompat.getFont(binding.root.context, R.font.nunito_bold))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setStyleForTab(it, ResourcesCompat.getFont(binding.root.context, R.font.nunito_regular))
                }
            }

            // Tapping the current tab again does nothing, so its list and scroll position are
            // kept.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Fills the grid for the range tab, because the automatic first-tab selection happened
        // before the listener was attached.
        setTabs(0, binding, roomId)
        binding.tablayout.getTabAt(0)?.let {
            setStyleForTab(
                it,
                ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.nunito_bold
                )
            )
        }

        binding.reset.setOnClickListener {
            addCTAEvent("reset")
            viewModel.resetRoomStyle(roomId)
            // Rebuilds the whole dialog from the reset view-model state, so the labels, image,
            // tabs and grid all show the reverted values.
            setData(binding, roomId)
        }
        binding.update.setOnClickListener {
            addCTAEvent("update")
            // Commits the room's style with a change type identifying this screen, then dismisses.
            viewModel.updateRoomStyle(roomId, ChangeTypes.ROOM_SCREEN_ROOM_STYLE_UPDATE)
            dismiss()
        }
        // Close does no analytics call. Like Update, it also goes through onDismiss, which repeats
        // the reset.
        binding.txtClose.setOnClickListener {
            viewModel.resetRoomStyle(roomId)
            dismiss()
        }
    }

    /**
     * Joins the frame range and the color with " - ", for example "Metal" and "Black" give "Metal
     * - Black". A null or empty range shows the color name alone.
     */
    private fun setFrameColor(frameRange: String?, frameColor: String?, binding: Seequotev2DialogStyleBinding){
        if(frameRange.isNullOrEmpty()){
            binding.seequotev2Textview27.text = frameColor
        }else {
            binding.seequotev2Textview27.text = "$frameRange - $frameColor"
        }
    }

    /**
     * Rebuilds the grid for the tab at position 0, 1 or 2; any other position leaves the view
     * unchanged.
     */
    private fun setTabs(position: Int, binding: Seequotev2DialogStyleBinding, roomId: Int) {
        when (position) {
            0 -> {
                // The frame range tab row is shown only for the frame color tab.
                setVisibility(binding.tablayout1, View.GONE)
                // If the view model has no range list, the adapter is not replaced and the grid
                // keeps whatever the previous tab showed.
                viewModel.getRoomStyleRange(roomId)?.let {
                    val adapter = SEEQuoteV2StyleRangeAdapter(it) { productRange ->
                        addCTAEvent(productRange.name)
                        binding.seequotev2Textview23.text = productRange.localeName
                        // The function and frame selections are read after the new range is
                        // stored, so the labels show whatever the view model holds for them after
                        // that change.
                        viewModel.setSelectedRoomStyleRange(productRange.productRangeId, roomId)
                        viewModel.getSelectedRoomStyleFunctionColor(roomId)?.let { functionColor ->
                            binding.seequotev2Textview25.text = functionColor.localeName
                            viewModel.getSelectedRoomStyleFrameColorTab(roomId)
                                ?.let { selectedFrameRange ->
                                    viewModel.getSelectedRoomStyleFrameColor(roomId)
                                        ?.let { frameColor ->
                                            setFrameColor(
                                                selectedFrameRange.localeName,
                                                frameColor.localeName,
                                                binding
                                            )
                                            // Uses the range just clicked together with the
                                            // freshly read function and frame colors to build the
                                            // preview key.
                                            Glide.with(binding.root.context).load(
                                                ("${productRange.name.trim().replace(" ", "")}_frame_${
                                                        frameColor.getFrameColorForImage()
                                                    }_function_${
                                                        functionColor.getFunctionColorForImage()
                                                    }").getToFrameImageUrl()
                                            ).into(binding.img)
                                        }
                                }
                        }

                    }
                    binding.list.adapter = adapter
                }
            }

            1 -> {
                setVisibility(binding.tablayout1, View.GONE)
                // function color
                viewModel.getRoomStyleFunctionColor(roomId)?.let {
                    // The adapter also receives the currently selected range.
                    val adapter = SEEQuoteV2StyleFunctionColorAdapter(
                        it,
                        viewModel.getSelectedRoomStyleRange(roomId)
                    ) { functionColor ->
                        addCTAEvent(functionColor.name)
                        binding.seequotev2Textview25.text = functionColor.localeName
                        viewModel.setSelectedRoomStyleFunctionColor(
                            functionColor.productFunctionColorId,
                            roomId
                        )
                        // The frame label and image refresh only when a range is selected.
                        viewModel.getSelectedRoomStyleRange(roomId)?.let { productRange ->
                            viewModel.setSelectedRoomStyleFrameColorTab(999, roomId)
                            viewModel.getSelectedRoomStyleFrameColorTab(roomId)?.let { selectedFrameRange ->
                                viewModel.getSelectedRoomStyleFrameColor(roomId)?.let { frameColor ->
                                    setFrameColor(
                                        selectedFrameRange.localeName,
                                        frameColor.localeName,
                                        binding
                                    )
                                    Glide.with(binding.root.context).load(
                                        ("${productRange.name.trim().replace(" ", "")}_frame_${
                                                frameColor.getFrameColorForImage()
                                            }_function_${
                                                functionColor.getFunctionColorForImage()
                                            }").getToFrameImageUrl()
                                    ).into(binding.img)
                                }
                            }
                        }

                    }
                    binding.list.adapter = adapter
                }
            }

            2 -> {
                // Shown first, then hidden again below when there are fewer than two frame ranges.
                setVisibility(binding.tablayout1, View.VISIBLE)
                binding.tablayout1.clearOnTabSelectedListeners()
                binding.tablayout1.removeAllTabs()
                viewModel.getRoomStyleFrameColorTab(roomId)?.let { frameRanges ->
                    frameRanges.forEach { frameRange ->
                        binding.tablayout1.addTab(binding.tablayout1.newTab().apply {
                            text = frameRange.localeName
                            // The FrameRange is stored as the tab tag so the listener can recover
                            // it with a cast.
                            this.tag = frameRange
                        })
                    }

                    // With zero or one frame range, a tab row has nothing to choose between, so it
                    // is hidden.
                    if (frameRanges.size == 0 || frameRanges.size == 1) {
                        binding.tablayout1.setVisibility(View.GONE)
                    } else {
                        binding.tablayout1.setVisibility(View.VISIBLE)
                    }
                }

                // Attached after the tabs are added, so the automatic selection of the first
                // sub-tab fires no callback.
                binding.tablayout1.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // The cast holds because every tab in this row is created above with a
                            // FrameRange tag.
                            setFrameColorTabs(it.tag as FrameRange, binding, roomId)
                            setStyleForTab(
                                it,
                                ResourcesCompat.getFont(
                                    binding.root.context,
                                    R.font.nunito_bold
                                )
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            setStyleForTab(
                                it,
                                ResourcesCompat.getFont(
                                    binding.root.context,
                                    R.font.nunito_regular
                                )
                            )
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })

                // An index of -1 skips this block, so no frame color list is set and the grid
                // keeps the previous tab's adapter until the user picks a sub-tab.
                viewModel.getSelectedRoomStyleFrameColorTabIndex(roomId).let { index ->
                    if (index != -1) {
                        // Waits for the next pre-draw pass so the newly added tabs are in place
                        // before one is selected.
                        binding.tablayout1.doOnPreDraw {
                            binding.tablayout1.getTabAt(index)?.select()
                            // For index 0 that tab is already selected, so select() only triggers
                            // the empty reselect callback. This explicit call makes sure the frame
                            // list and bold title are applied in every case.
                            binding.tablayout1.getTabAt(index)?.let { tab ->
                                setFrameColorTabs(tab.tag as FrameRange, binding, roomId)
                                setStyleForTab(
                                    tab,
                                    ResourcesCompat.getFont(
                                        binding.root.context,
                                        R.font.nunito_bold
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the grid with the frame colors of one frame range. A click stores both the range and
     * the color for the room and refreshes the label and preview.
     */
    fun setFrameColorTabs(
        frameRange: FrameRange,
        binding: Seequotev2DialogStyleBinding,
        roomId: Int
    ) {
        // A null result leaves the current adapter in place.
        viewModel.getRoomStyleFrameColor(frameRange.frameRangeId, roomId)?.let {
            val adapter =
                SEEQuoteV2StyleFrameColorAdapter(
                    it,
                    viewModel.getSelectedRoomStyleRange(roomId),
                    viewModel.getSelectedRoomStyleFunctionColor(roomId)
                ) { frameColor ->
                    addCTAEvent(frameColor.name)
                    // The label uses this sub-tab's range, not a value read from the view model.
                    setFrameColor(
                        frameRange.localeName,
                        frameColor.localeName,
                        binding
                    )

                    // The range is stored before the color, and both are stored before the
                    // selections are read back for the image.
                    viewModel.setSelectedRoomStyleFrameColorTab(frameRange.frameRangeId, roomId)
                    viewModel.setSelectedRoomStyleFrameColor(
                        frameColor.productFrameColorId,
                        roomId
                    )
                    // The image is rebuilt only when a range and a function color are both
                    // selected.
                    viewModel.getSelectedRoomStyleRange(roomId)?.let { productRange ->
                        viewModel.getSelectedRoomStyleFunctionColor(roomId)?.let { functionColor ->
                            Glide.with(binding.root.context).load(
                                ("${productRange.name.trim().replace(" ", "")}_frame_${
                                        frameColor.getFrameColorForImage()
                                    }_function_${
                                        functionColor.getFunctionColorForImage()
                                    }").getToFrameImageUrl()
                            ).into(binding.img)
                        }
                    }
                }
            binding.list.adapter = adapter
        }
    }

    /**
     * Applies the given typeface to the title text of the tab.
     */
    fun setStyleForTab(tab: TabLayout.Tab, tp: Typeface?) {
        (tab.view.children.firstOrNull { it is TextView } as? TextView)?.let { tv ->
            tv.post { tv.typeface = tp }
        }
    }

    private fun setVisibility(view: View, value: Int) {
        view.visibility = value
    }

    /**
     * Analytics Purpose
     */
    private fun addCTAEvent(buttonName: String?) {
        // A null button name is sent as an empty string.
        SEEQuoteV2AnalyticsUtil.onCtaEvent("room_style", buttonName.orEmpty())
    }

    companion object {
        private const val TAG = "SEEQu otev2RoomStyleDialog"
        /**
         * Argument key for the room id. Callers must store an Int under it, because onCreateView
         * reads it with getInt.
         */
        const val DWELLING_ROOM_ID = "$TAG.dwelling.room.id"
        const val DWELLING_ROOM_NAME = "$TAG.dwelling.room.name"
    }
}
