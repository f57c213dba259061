package com.se.module.seelectricianrewards.home.ui.fragments

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.models.HomePage
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SEElectricianRewardsHomePageFragment : Fragment() {
    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding


    companion object {


        private fun onInvoiceHistoryClicked(fragment: SEElectricianRewardsHomePageFragment, it: View) {
           SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceHistoryTapped)
            fragment.findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
        }

        private fun onGiftVouchersClicked(
            gvCat: HomePage?,
            fragment: SEElectricianRewardsHomePageFragment,
            it: View
        ) {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
            // With a null category the tap is still logged, but there is no navigation.
            gvCat?.let { category ->
                val action =
                    SEElectricianRewardsHomePageFragmentDirections.actionHomepageToGv()
                fragment.findNavController().navigate(action)
            }
        }
    }


    inner class MonthlyLabelFormatter : ValueFormatter() {
        private val mLabels: List<String> = getLabelsInOrder()

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Only whole indices inside the label list get a label; a negative or too-large axis
            // value gives an empty string. The fractional part is dropped, so 2.7 reads label 2.
            return if (value >= 0f && mLabels.size > value.toInt()) {
                mLabels[value.toInt()] ?: ""
            } else {
                ""
            }
        }
    }

    private fun onBackPressed() {
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. It clears the stored "country" and "loc" before finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Helpers.putPersistentData("country", "")
                Helpers.putPersistentData("loc","")
                // Turning the callback off before finishing means a second back press cannot call
                // finish again.
                if (isEnabled) {
                    isEnabled = false
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Pads counts 1 to 9 to two digits, for example 7 becomes "07". Values of 0 or 10 and above
     * are returned unchanged, so 12 stays "12".
     */
    private fun updateInvoiceData(invoiceCount: Int?): String {
       return if(invoiceCount in 1..9){
            "0"+invoiceCount.toString()
        }
        else{
            invoiceCount.toString()
        }
    }

    private fun finishMainActivity() {
        // Runs in the fragment's lifecycle scope, so if the fragment is destroyed during the 3 s
        // wait, the activity is not finished from here.
        lifecycleScope.launch {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            delay(3000)
            requireActivity().finish()
        }
    }

    /**
     * Hides the offline overlay. If there is no connection, it hides the page content and shows
     * the blank screen and the no-internet message instead.
     */
    private fun endProgressBar() {
        binding.noInternetLayout.root.visibility = View.GONE
        if (!Helpers.isInternetAvailable(
                SEElectricianRewardsModule.getInstance()?.appContext
            )
        ) {
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE

        }
    }

    private fun setMonthlyChart(data: SEElectricianRewardsClaimRes) {
        // An empty stored country falls back to the module's country. Only "MY" gets the Malaysia
        // monthly design.
        var location = Helpers.getPersistentData("country")
        if (location == "") {
            location = SEElectricianRewardsModule.getInstance()?.country ?: ""
        }
        data.salesReport?.let {
            var anyDataPresent = false
            // A chart is drawn only if at least one of the 12 months is above zero. A null month
            // counts as zero. Otherwise the chart shows the no-data text.
            for (i in 0..11) {
                if ((it.getMonthlyData(i) ?: 0.0) > 0) {
                    anyDataPresent = true
                }
            }
            if (anyDataPresent) {
                if(location == "MY") {
                    designBarChartMonthlyForMalaysia(data)
                } else {
                    designBarChartMonthly(data)
                }
            } else {
                binding.layoutRewards.layoutClaim.combinedChartMonthly.setNoDataText(getString(R.string.seelectricianrewards_claims_no_data))
                binding.layoutRewards.layoutClaim.combinedChartMonthly.setNoDataTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_black))
            }
        }
    }

    private fun setQuarterlyChart(data: SEElectricianRewardsClaimRes) {
        data.salesReport?.let {
            var anyDataPresent = false
            for (i in 0..3) {
                if ((it.getQuarterlyData(i) ?: 0.0) > 0) {
                    anyDataPresent = true
                }
            }
            if (anyDataPresent) {
                // Quarterly data always uses the Malaysia design, whatever the country.
                designBarChartQuarterlyForMalaysia(data)
            } else {
                binding.layoutRewards.layoutClaim.combinedChartQuarterly.setNoDataText(getString(R.string.seelectricianrewards_claims_no_data))
                binding.layoutRewards.layoutClaim.combinedChartQuarterly.setNoDataTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_black))
            }
        }
    }

    private fun designBarChartMonthly(data: SEElectricianRewardsClaimRes) {
        val combinedBarChart = binding.layoutRewards.layoutClaim.combinedChartMonthly

        combinedBarChart.setDrawValueAboveBar(true)

        val barEntries = ArrayList<BarEntry>()
        var highestBarValue = 0.0
        // Bar position i shows the month at monthIndices[i], so this list must hold at least 12
        // entries.
        val monthIndices: List<Int> = getLast12Months()

        for (i in 0..11) {
            val monthlyData = data.salesReport?.getMonthlyData(monthIndices[i]) ?: 0.0
            barEntries.add(BarEntry(i.toFloat(), monthlyData.toFloat()))

            // Tracks the tallest bar so the top offset below can be chosen.
            data.salesReport?.let {
                val value = it.getMonthlyData(monthIndices[i])
                if (value > highestBarValue)
                    highestBarValue = value ?: 0.0
            }
        }

        val barDataSet = BarDataSet(barEntries, "Claimed Purchases")
        barDataSet.setColors(
            ContextCompat.getColor(
                requireContext(),
                com.se.module.seui.R.color.seui_ultra_sky_blue
            )
        )

        barDataSet.setDrawValues(true)
        barDataSet.valueTextSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        val barData = BarData(barDataSet)

        val combinedData = CombinedData()
        // Target line data and bar data share one combined chart. Line values are hidden further
        // down.
        combinedData.setData(generateLineDataMonthly(data.target))
        combinedData.setData(barData)

        combinedBarChart.data = combinedData

        combinedBarChart.axisLeft.setDrawGridLines(true)
        combinedBarChart.axisLeft.setDrawAxisLine(false)
        combinedBarChart.axisLeft.setDrawLabels(true)
        combinedBarChart.axisLeft.granularity = 1f
        combinedBarChart.axisLeft.axisMinimum = 0f
        combinedBarChart.axisLeft.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        combinedBarChart.axisRight.setDrawGridLines(false)
        combinedBarChart.axisRight.setDrawLabels(false)
        combinedBarChart.axisRight.setDrawAxisLine(false)

        combinedBarChart.xAxis.setDrawGridLines(false)
        combinedBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        combinedBarChart.xAxis.setLabelCount(12)
        combinedBarChart.xAxis.valueFormatter = MonthlyLabelFormatter()
        combinedBarChart.xAxis.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        combinedBarChart.xAxis.granularity = 1f

        combinedBarChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        combinedBarChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT

        combinedBarChart.legend.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        combinedBarChart.legend.xEntrySpace =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        combinedBarChart.legend.formSize =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
        combinedBarChart.legend.xOffset =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_0)

        barData.barWidth = 0.3f

        combinedBarChart.setDrawGridBackground(false)
        combinedBarChart.setPinchZoom(false)
        combinedBarChart.setDoubleTapToZoomEnabled(false)
        combinedBarChart.isVerticalScrollBarEnabled = false
        combinedBarChart.isHorizontalScrollBarEnabled = true

        combinedBarChart.setScaleEnabled(false)
        combinedBarChart.isHighlightFullBarEnabled = false
        combinedBarChart.description.isEnabled = false
        // Shows four bars at a time. Moving to x = 12, past the last index 11, scrolls to the
        // right end so the final bars are in view.
        combinedBarChart.setVisibleXRangeMaximum(4f)
        combinedBarChart.moveViewToX(12f)
        combinedBarChart.extraBottomOffset =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        // This text must hold a whole number. If it is above the tallest bar, no extra top space
        // is added. Otherwise a small top offset is added.
        if (binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text.toString()
                .toLong() > highestBarValue
        ) {
            combinedBarChart.extraTopOffset =
                resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        } else {
            combinedBarChart.extraTopOffset =
                resources.getDimension(R.dimen.seelectricianrewards_dimen_6)
        }

        combinedBarChart.setDrawMarkers(false)
        combinedBarChart.isHighlightPerTapEnabled = true

        // Must run after the combined data is set, because lineData comes from it.
        combinedBarChart.lineData.setDrawValues(false)

        combinedBarChart.invalidate()
    }

}
