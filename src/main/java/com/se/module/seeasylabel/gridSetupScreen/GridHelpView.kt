/*
 * Shows a swipeable help tutorial for grid setup, with page-indicator dots, left and right arrows
 * and an instruction line kept in step with the visible page. The init block picks a three-image
 * set for the current country, then inflates the layout and calls setTutorialImages. That method
 * switches to a two-step image and text set for US, CA, or MX with a QO panel, wires the arrows
 * and attaches the page adapter. The page-change listener then sends each selected index to
 * selectDot, which recolours the dots, updates the button label and arrows, and loads the
 * instruction text.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.gridSetupScreenUS.GridHelpViewUSImageAdapter
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class GridHelpView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Page-indicator dots. Tapping one jumps the pager straight to its page, and selectDot paints
     * the current one black and the rest white.
     */
    private lateinit var stepView1: ImageView
    private lateinit var stepView2: ImageView
    private lateinit var stepView3: ImageView
    private lateinit var leftArrow: View
    private lateinit var rightArrow: View
    private lateinit var instructionTxt: TextView
    /**
     * Stays visible only when the current country is RU. setTutorialImages hides it for every
     * other country.
     */
    private lateinit var moduleSizeTxt: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var skipTv: TextView

    /**
     * Drawable ids for the three-step tutorial, filled in init from
     * OfferRepository.currentCountry. It is read only when the two-step branch in
     * setTutorialImages does not apply.
     */
    private val imagesGeneric : IntArray
    /**
     * Two-step set, paired index-for-index with textUSA. Page 0 uses the US image with the generic
     * second-step text.
     */
    private val imagesUSA = intArrayOf(
        R.drawable.seeasylabel_help_step_1_us_anim,
        R.drawable.seeasylabel_help_step_2_us_anim
    )
    private val textUSA = intArrayOf(
        R.string.seeasylabel_helpSecondStep,
        R.string.seeasylabel_help_us_step_2
    )
    private val textGeneric:IntArray


    init {
        // Each listed country gets its own localized images. MX uses a differently named first
        // image, and any unlisted country falls back to the unsuffixed default set.
        imagesGeneric = when (OfferRepository.currentCountry) {
            BaseCountry.SE -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_se,
                    R.drawable.seeasylabel_help_step_2_anim_se,
                    R.drawable.seeasylabel_help_step_3_anim_se
                )
            }

            BaseCountry.GR -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_gr,
                    R.drawable.seeasylabel_help_step_2_anim_gr,
                    R.drawable.seeasylabel_help_step_3_anim_gr
                )
            }

            BaseCountry.ES -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_es,
                    R.drawable.seeasylabel_help_step_2_anim_es,
                    R.drawable.seeasylabel_help_step_3_anim_es
                )
            }

            BaseCountry.DE -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_de,
                    R.drawable.seeasylabel_help_step_2_anim_de,
                    R.drawable.seeasylabel_help_step_3_anim_de
                )
            }

            BaseCountry.BE -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_be,
                    R.drawable.seeasylabel_help_step_2_anim_be,
                    R.drawable.seeasylabel_help_step_3_anim_be
                )
            }

            BaseCountry.MX  -> {
                intArrayOf(
                        R.drawable.seeasylabel_help_qox_step_1_mx,
                        R.drawable.seeasylabel_help_step_2_anim_mx,
                        R.drawable.seeasylabel_help_step_3_anim_mx
                )
            }

            BaseCountry.UA  -> {
                intArrayOf(
                    R.drawable.seeasylabel_help_step_1_ua,
                    R.drawable.seeasylabel_help_step_2_anim_ua,
                    R.drawable.seeasylabel_help_step_3_anim_ua
                )
            }

            else -> {
                intArrayOf(
                        R.drawable.seeasylabel_help_step_1,
                        R.drawable.seeasylabel_help_step_2_anim,
                        R.drawable.seeasylabel_help_step_3_anim
                )
            }
        }

        // The generic texts are the same for every country, unlike the images chosen above.
        textGeneric = intArrayOf(
            R.string.seeasylabel_helpFirstStep,
            R.string.seeasylabel_helpSecondStep,
            R.string.seeasylabel_helpThirdStep
        )

        // Runs after imagesGeneric and textGeneric are assigned, because setTutorialImages reads
        // them.
        initializeViews(context)
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout. Every lateinit view must be bound here before setTutorialImages or selectDot
     * touch it.
     */
    fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.seeasylabel_help_view, this)
        instructionTxt = view.findViewById(R.id.help_txt)
        moduleSizeTxt = view.findViewById(R.id.help_txt_1)
        viewPager = view.findViewById(R.id.view_pager)
        stepView1 = view.findViewById(R.id.step_1)
        stepView1.setOnClickListener { viewPager.setCurrentItem(0, true) }
        stepView2 = view.findViewById(R.id.step_2)
        stepView2.setOnClickListener { viewPager.setCurrentItem(1, true) }
        stepView3 = view.findViewById(R.id.step_3)
        // The third dot's listener is set even when the two-step set hides it with GONE, so it
        // cannot be tapped in that case.
        stepView3.setOnClickListener { viewPager.setCurrentItem(2, true) }
        leftArrow = view.findViewById(R.id.leftArrowBt)
        rightArrow = view.findViewById(R.id.rightArrowBt)
        skipTv = view.findViewById(R.id.skipTv)
        setTutorialImages()
    }

    /**
     * Showing or hiding the help always rewinds it to the first page. This reads viewPager, so it
     * depends on initializeViews having run first.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        viewPager.currentItem = 0
    }

    private fun setTutorialImages() {
        // US/CA and MX QO panels use the two-step tutorial
        val images : IntArray
        // The branches below give the same result. US and CA, or MX with a QO panel in the current
        // project, use two pages and hide the third dot. A null project counts as not QO and falls
        // through to the generic set.
        if (OfferRepository.currentCountry == BaseCountry.US || OfferRepository.currentCountry == BaseCountry.CA) {
            images = imagesUSA
            instructionTxt.minLines = 2
            stepView3.visibility = View.GONE
            moduleSizeTxt.visibility = View.GONE
        } else if (OfferRepository.currentCountry == BaseCountry.MX && BackupManager.project?.panelType == PanelTypes.QO){
            images = imagesUSA
            instructionTxt.minLines = 2
            stepView3.visibility = View.GONE
            moduleSizeTxt.visibility = View.GONE
        } else {
            images = imagesGeneric
        }

        // Chosen by the same condition as images, so the text array and page count always have the
        // same length.
        val tests: IntArray
        if (OfferRepository.currentCountry == BaseCountry.US || OfferRepository.currentCountry == BaseCountry.CA) {
            tests = textUSA
        } else {
            if (OfferRepository.currentCountry == BaseCountry.MX && BackupManager.project?.panelType == PanelTypes.QO) {
                tests = textUSA
            } else {
                tests = textGeneric
            }
        }

        if (OfferRepository.currentCountry != BaseCountry.RU) {
            moduleSizeTxt.visibility = View.GONE
        }
        leftArrow.setOnClickListener {
            if (viewPager.currentItem > 0)
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
        rightArrow.setOnClickListener {
            // The upper bound comes from the image count. With the two-step set, a size of 2 stops
            // the arrow at index 1.
            if (viewPager.currentItem < images.size - 1)
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        // Sets up the first page's dots, arrows and text before the adapter is attached. No
        // page-selected event fires for the initial page.
        selectDot(0, tests)
        val adapter = GridHelpViewUSImageAdapter(context, images)
        viewPager.adapter = adapter
        // Both arrays are captured by the listener. Each swipe, arrow or dot tap that changes the
        // page is sent to selectDot with that array.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(index: Int) {
                this@GridHelpView.selectDot(index, tests)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * idx must be a valid index into descArr, because the instruction text is looked up with
     * descArr[idx]. An index above 2 skips the dot recolouring but is still used for that lookup.
     */
    fun selectDot(idx: Int, descArr: IntArray) {
        when (idx) {
            0 -> {
                skipTv.text = context.getText(R.string.seeasylabel_understood)
                stepView1.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_black))
                stepView2.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
                stepView3.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
            }

            // On US and CA, index 1 is the last page, so the button reads got_it there. Other
            // countries keep understood until index 2.
            1 -> {
                skipTv.text =
                    if (OfferRepository.currentCountry == BaseCountry.US || OfferRepository.currentCountry == BaseCountry.CA)
                        context.getText(R.string.seeasylabel_got_it)
                    else
                        context.getText(R.string.seeasylabel_understood)
                stepView2.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_black))
                stepView1.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
                stepView3.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
            }

            2 -> {
                skipTv.text = context.getText(R.string.seeasylabel_got_it)
                stepView3.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_black))
                stepView1.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
                stepView2.setColorFilter(context.getColor(R.color.seeasylabel_tutorial_dot_white))
            }
        }

        // Arrow visibility follows the pager's currentItem rather than idx. For example, with a
        // two-entry descArr and currentItem 1, the left arrow shows and the right arrow becomes
        // INVISIBLE.
        if (viewPager.currentItem > 0) {
            leftArrow.visibility = View.VISIBLE
        } else {
            leftArrow.visibility = View.INVISIBLE
        }
        if (viewPager.currentItem < descArr.size - 1) {
            rightArrow.visibility = View.VISIBLE
        } else {
            rightArrow.visibility = View.INVISIBLE
        }
        // INVISIBLE is used instead of GONE above so the arrows keep their layout space and this
        // text does not shift between pages.
        instructionTxt.text = context.resources.getString(descArr[idx])
    }
}
