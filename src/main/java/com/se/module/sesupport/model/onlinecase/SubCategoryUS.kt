/*
 * Subcategory constants with their own string values. It adds RELAYS_TIMERS, has no
 * CONTROL_PRODUCTS or DISTRIBUTION_EQUIP, and several constants share a value.
 */
package com.se.module.sesupport.model.onlinecase

enum class SubCategoryUS(val value: String) {
    VARIABLE_FREQUENCY_DRIVE("NAM_IND_PRI_Drives_App"),
    PRESSURE_FLOAT("NAM_IND_PRI_GIC_App"),
    HMI("NAM_IND_ADV_Automation_App"),
    PCL("NAM_IND_ADV_Automation_App"),
    POWER_FACTOR("NAM_ESS_ADV_Energy_App"),
    POWER_MONITORING("NAM_ESS_ADV_STND_app"),
    PROTECTION_RELAYS("NAM_ESS_ADV_Energy_App"),
    RELAYS_TIMERS("NAM_IND_PRI_GIC_App"),
    WISER("NAM_PTR_Wiser_app"),
    OTHER("NAM_PTR_Primary_TSC_app")
}
