/*
 * Three-way result of comparing two values: equal, lower or higher.
 */
package com.welvibex.torvaTro.utils

enum class CompereResult {
    EQUAL,
    LOWER,
    HIGHER
}
