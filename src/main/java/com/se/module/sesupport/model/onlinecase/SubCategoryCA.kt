/*
 * Maps each subcategory constant to a fixed string through its value property. Five constants
 * share the same value, so a value cannot be mapped back to a single constant.
 */
package com.se.module.sesupport.model.onlinecase

enum class SubCategoryCA(val value: String) {
    CONTROL_PRODUCTS("NAM_PTR_CAN_PSS_App"),
    DISTRIBUTION_EQUIP("NAM_PTR_CAN_PSS_App"),
    VARIABLE_FREQUENCY_DRIVE("NAM_PTR_CAN_TSS_App"),
    PRESSURE_FLOAT("NAM_PTR_CAN_PSS_App"),
    HMI("NAM_PTR_CAN_TSS_App"),
    PCL("NAM_PTR_CAN_TSS_App"),
    POWER_FACTOR("NAM_ESS_ADV_STND_App"),
    POWER_MONITORING("NAM_ESS_ADV_STND_App"),
    PROTECTION_RELAYS("NAM_ESS_ADV_STND_App"),
    WISER("NAM_PTR_CAN_PSS_App"),
    OTHER("NAM_PTR_CAN_PSS_App");
}
