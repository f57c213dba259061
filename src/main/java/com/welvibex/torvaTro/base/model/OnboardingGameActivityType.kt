/*
 * Enumerates onboarding game activities, each paired with a mutable string value such as
 * "G1-ScanProduct".
 */
package com.welvibex.torvaTro.base.model

enum class OnboardingGameActivityType(var value: String) {
    SCAN("G1-ScanProduct"),
    READ_PRODUCT_SHEET("G2-ReadProdSheet"),
    WATCH_VIDEO("G3-WatchVideo"),
    TRAINING("G4-DiscoverTraining"),
    BUSINESS_PROFILE("G5-BusinessInfo")
}
