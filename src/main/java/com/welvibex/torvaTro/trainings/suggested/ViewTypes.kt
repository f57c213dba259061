/*
 * Fixed integer view-type codes for the adapter; none equals -1.
 */
package com.welvibex.torvaTro.trainings.suggested

enum class ViewTypes(val type: Int) {
    CMP1(1),
    CMP2(2),
    CMP5(5),
    CMP6(6),
    CMP7(7),
    CMP8(8),
    CMP9(9),
    CMP10(10)
}
