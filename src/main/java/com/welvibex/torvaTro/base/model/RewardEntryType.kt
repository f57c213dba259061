/*
 * Names the two ways a reward entry can be made.
 */
package com.welvibex.torvaTro.base.model

/**
 * Each constant holds a string, Input or Scan, in value.
 */
enum class RewardEntryType(var value: String) {
    INPUT("Input"), SCAN("Scan")
}
