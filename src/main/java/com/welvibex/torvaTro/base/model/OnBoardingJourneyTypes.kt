/*
 * Closed set of onboarding journey kinds, each object holding a fixed string code in type that
 * serves as its carried value.
 */
package com.welvibex.torvaTro.base.model

sealed class OnBoardingJourneyTypes(val type: String) {
    object WatchVideo : OnBoardingJourneyTypes("G3-WatchVideo")
    object ScanProductQR : OnBoardingJourneyTypes("G1-ScanProduct")
    object ProductDataSheet : OnBoardingJourneyTypes("G2-ReadProdSheet")
    object DiscoverTraining : OnBoardingJourneyTypes("G4-DiscoverTraining")
    object BusinessInfo : OnBoardingJourneyTypes("G5-BusinessInfo")
}
