/*
 * Lets the user pick a housing style in three steps (range, function colour, frame colour) and
 * shows a preview image built from the current picks. All selection state lives in the
 * activity-scoped view model. The dialog reads it to fill labels and writes to it from the adapter
 * click callbacks. setData builds the main tabs and buttons, setTabs swaps the grid adapter for
 * each tab, and the frame tab adds a second tab row whose entries feed setFrameColorTabs. Update
 * commits through updateStyle, and every dismissal ends in resetStyle through onDismiss.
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

class SEEQuoteV2HousingStyleDialog : DialogFragment() {
    /**
     * Scoped to the host activity, so the selections outlive this dialog and are shared with
     * anything else in the activity that uses the same view model.
     */
    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()
    /**
     * Runs from onDismiss, so every way the dialog closes, including after Update has committed,
     * ends with resetStyle.
     */
    private val onDismissCallback = {
        vm.resetStyle()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here because setStyle must be called before the dialog is created
        // in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        val binding =
            Seequotev2DialogStyleBinding.inflate(inflater, container, false).also {
                setStatusBarColor(it.root)
                // Fills tabs, selection labels, preview and listeners from the current view model
                // state, while the captions below come from locale strings held by the same view
                // model.
                setData(it)
                it.seequotev2Textview19.text = vm.modifyHousingStyleLocale
                it.seequotev2Textview22.text = vm.rangeLocale
                it.seequotev2Textview24.text = vm.functionColorLocale
                it.seequotev2Textview26.text = vm.frameColorLocale
                it.reset.text = vm.resetLocale
                it.update.text = vm.updateLocale
            }
        // Logged each time the view is created, so recreating the view logs the screen again.
        SEEQuoteV2AnalyticsUtil.onSetScreen("housing_style", "")
        return binding.root
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    private fun setData(binding: Seequotev2DialogStyleBinding) {
        // Listeners are cleared and tabs removed first because Reset calls setData again on the
        // same binding. Without this the tabs would be duplicated and each tab change would be
        // handled more than once.
        binding.tablayout.clearOnTabSelectedListeners()
        binding.tablayout.removeAllTabs()
        listOf(
            vm.rangeLocale,
            vm.functionColorLocale,
            vm.frameColorLocale
        ).forEach { tab ->
            binding.tablayout.addTab(binding.tablayout.newTab().also { it.text = tab })
        }

        // Labels and preview are filled only as far as the chain of selections goes. The range
        // label needs a range, the function label also needs a function colour, and the frame
        // label and image need all four values.
        vm.selectedStyleRange?.let { range ->
            binding.seequotev2Textview23.text = range.localeName
            vm.selectedStyleFunctionColor?.let { functionColor ->
                binding.seequotev2Textview25.text = functionColor.localeName
                vm.selectedStyleFrameColorTab?.let { frameColorTab ->
                    vm.selectedStyleFrameColor?.let { frame ->
                        setFrameColor(frameColorTab.localeName, frame.localeName, binding)
                        // Example: the range name " Range A " is trimmed and stripped of spaces to
                        // "RangeA", giving "RangeA_frame_<frame part>_function_<function part>",
                        // which getToFrameImageUrl turns into the address Glide loads.
                        val img = "${range.name.trim().replace(" ", "")}_frame_${frame.getFrameColorForImage()}_function_${functionColor.getFunctionColorForImage()}"

                        Glide.with(binding.root.context).load(img.getToFrameImageUrl())
                            .into(binding.img)
                    }
                }
            }
        }

        // Two columns; every tab reuses this one grid and only swaps its adapter.
        binding.list.layoutManager = GridLayoutManager(binding.root.context, 2)
        // The listener is attached after the tabs exist, and the first added tab is already
        // selected by then, so its setup is done by hand below.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabs(it.position, binding)
                    setStyleForTab(
                        it,
                        ResourcesCompat.getFont(binding.root.context, R.font.nunito_bold)
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setStyleForTab(
                        it,
                        ResourcesCompat.getFont(binding.root.context, R.font.nunito_regular)
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Fills the grid with ranges and bolds the first tab, matching the selection TabLayout
        // made when the first tab was added.
        setTabs(0, binding)
        binding.tablayout.getTabAt(0)?.let {
            setStyleForTab(
                it,
                ResourcesCompat.getFont(binding.root.context, R.font.nunito_bold)
            )
        }

        binding.reset.setOnClickListener {
            addCTAEvent("reset")
            vm.resetStyle()
            // Rebuilds the whole view from the reset state, which is why setData clears tabs and
            // listeners at its start.
            setData(binding)
        }

        binding.update.setOnClickListener {
            addCTAEvent("update")
            // dismiss triggers onDismiss, so resetStyle runs right after updateStyle.
            vm.updateStyle(ChangeTypes.WD_SCREEN_HOUSING_STYLE_UPDATE)
            dismiss()
        }

        binding.txtClose.setOnClickListener {
            // Resets before dismissing, and onDismiss then calls resetStyle once more.
            vm.resetStyle()
            dismiss()
        }
    }

    private fun setFrameColor(
        frameRange: String?,
        frameColor: String?,
        binding: Seequotev2DialogStyleBinding
    ) {
        // With no range name only the colour is shown. For example, range "Classic" and colour
        // "White" give "Classic - White", while an empty range gives "White".
        binding.seequotev2Textview27.text = if (frameRange.isNullOrEmpty()) {
            frameColor
        } else {
            "${frameRange} - $frameColor"
        }
    }

    /**
     * Swaps the grid adapter for the chosen main tab: 0 for ranges, 1 for function colours, and 2
     * for frame colours grouped by frame range in the second tab row. Other positions change
     * nothing. If the view model list for a tab is null, the previous adapter stays.
     */
    private fun setTabs(position: Int, binding: Seequotev2DialogStyleBinding) {
        when (position) {
            0 -> {
                setVisibility(binding.tablayout1, View.GONE)
                vm.styleRange?.let { styleRange ->
                    binding.list.adapter = SEEQuoteV2StyleRangeAdapter(styleRange) { range ->
                        addCTAEvent(range.name)
                        binding.seequotev2Textview23.text = range.localeName
                        // The selection is stored by id; the labels and preview then use the range
                        // object from the callback together with the stored function and frame
                        // colour.
                        vm.setSelectedStyleRange(range.productRangeId)
                        vm.selectedStyleFunctionColor?.let { functionColor ->
                            binding.seequotev2Textview25.text = functionColor.localeName
                            vm.selectedStyleFrameColorTab?.let { frameColorTab ->
                                vm.selectedStyleFrameColor?.let { frame ->
                                    setFrameColor(
                                        frameColorTab.localeName,
                                        frame.localeName,
                                        binding
                                    )
                                    val img = "${range.name.trim().replace(" ", "")}_frame_${frame.getFrameColorForImage()}_function_${functionColor.getFunctionColorForImage()}"
                                    Glide.with(binding.root.context)
                                        .load(img.getToFrameImageUrl()).into(binding.img)
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                setVisibility(binding.tablayout1, View.GONE)
                vm.styleFunctionColor?.let { functionColor ->
                    binding.list.adapter = SEEQuoteV2StyleFunctionColorAdapter(functionColor, vm.selectedStyleRange) {
                        addCTAEvent(it.name)
                        binding.seequotev2Textview25.text = it.localeName
                        vm.setSelectedStyleFunctionColor(it.productFunctionColorId)
                        vm.selectedStyleRange?.let { range ->
                            vm.setSelectedStyleFrameColorTab(999)
                            vm.selectedStyleFrameColorTab?.let { frameColorTab ->
                                vm.selectedStyleFrameColor?.let { frame ->
                                    setFrameColor(frameColorTab.localeName, frame.localeName, binding)
                                    val img = "${range.name.trim().replace(" ", "")}_frame_${frame.getFrameColorForImage()}_function_${it.getFunctionColorForImage()}"
                                    Glide.with(binding.root.context)
                                        .load(img.getToFrameImageUrl()).into(binding.img)
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                setVisibility(binding.tablayout1, View.VISIBLE)
                // Cleared and refilled on every visit to this tab so listeners and tabs do not
                // pile up.
                binding.tablayout1.clearOnTabSelectedListeners()
                binding.tablayout1.removeAllTabs()
                vm.styleFrameColorTab?.let { frameRange ->
                    frameRange.forEach {
                        binding.tablayout1.addTab(
                            binding.tablayout1.newTab().also { tab ->
                                tab.text = it.localeName
                                tab.tag = it
                            }
                        )
                    }
                    // The second row is shown only when there are at least two frame ranges; with
                    // zero or one it is hidden again right after being made visible above.
                    if (frameRange.size == 0 || frameRange.size == 1) {
                        binding.tablayout1.visibility = View.GONE
                    } else {
                        binding.tablayout1.visibility = View.VISIBLE
                    }
                }
                // Attached after the tabs are added, so the automatic selection of the first added
                // tab does not reach setFrameColorTabs; the grid is filled by the restore below or
                // by a tap.
                binding.tablayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // The tag set when the tab was built holds its FrameRange, so the cast
                            // matches what was stored.
                            setFrameColorTabs(it.tag as FrameRange, binding)
                            setStyleForTab(
                                it,
                                ResourcesCompat.getFont(binding.root.context, R.font.nunito_bold)
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            setStyleForTab(
                                it,
                                ResourcesCompat.getFont(binding.root.context, R.font.nunito_regular)
                            )
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
                // Restore the saved frame range tab once the tabs are laid out
                val index = vm.selectedStyleFrameColorTabIndex
                // When the index is -1 nothing is restored and the grid keeps the adapter from the
                // previous tab.
                if (index != -1) {
                    // Waits until the row is about to draw, so the tabs are laid out before one is
                    // selected.
                    binding.tablayout1.doOnPreDraw {
                        binding.tablayout1.getTabAt(index)?.select()
                        // Calling select() on a tab that is already selected, as the first added
                        // tab is, only reaches onTabReselected, which does nothing. So the adapter
                        // and bold font are applied here directly as well.
                        binding.tablayout1.getTabAt(index)?.let { tab ->
                            setFrameColorTabs(tab.tag as FrameRange,binding)
                            setStyleForTab(
                                tab,
                                ResourcesCompat.getFont(binding.root.context, R.font.nunito_bold)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the frame colours of one frame range. A tap stores both the frame range id and the
     * colour id, updates the combined label and, when range and function colour are both set,
     * reloads the preview.
     */
    internal fun setFrameColorTabs(frameRange: FrameRange, binding: Seequotev2DialogStyleBinding) {
        vm.getStyleFrameColor(frameRange.frameRangeId)?.let { frameColor ->
            binding.list.adapter = SEEQuoteV2StyleFrameColorAdapter(
                frameColor, vm.selectedStyleRange, vm.selectedStyleFunctionColor) {
                addCTAEvent(it.name)
                setFrameColor(frameRange.localeName, it.localeName, binding)
                vm.setSelectedStyleFrameColorTab(frameRange.frameRangeId)
                vm.setSelectedStyleFrameColor(it.productFrameColorId)
                vm.selectedStyleRange?.let { range ->
                    vm.selectedStyleFunctionColor?.let { functionColor ->
                        val img = "${range.name.trim().replace(" ", "")}_frame_${it.getFrameColorForImage()}_function_${functionColor.getFunctionColorForImage()}"
                        Glide.with(binding.root.context).load(img.getToFrameImageUrl())
                            .into(binding.img)
                    }
                }
            }
        }
    }

    fun setStyleForTab(tab: TabLayout.Tab, tp: Typeface?) {
        // Takes the first TextView among the tab view's children; if none is found nothing
        // changes.
        val tabViewChild = (tab.view as ViewGroup).children.find { it is TextView }

        tabViewChild?.let {
            // The typeface is set in a posted runnable, so it is applied after the current tab
            // callback returns. A null typeface is passed through as it is.
            it.post {
                (it as? TextView)?.typeface = (tp)
            }

        }
    }

    private fun setVisibility(view: View, value: Int) {
        view.visibility = value
    }

    private fun addCTAEvent(buttonName: String) {
        // Every CTA event is filed under the housing_style screen with the button or item name.
        SEEQuoteV2AnalyticsUtil.onCtaEvent("housing_style", buttonName)
    }
}
