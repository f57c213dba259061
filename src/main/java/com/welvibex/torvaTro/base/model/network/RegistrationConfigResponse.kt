/*
 * Carries a registration form's data in one response: configs, per-country state or province lists
 * and four registration option lists, each bound to JSON keys by property name.
 */
package com.welvibex.torvaTro.base.model.network

import com.welvibex.torvaTro.base.model.PrmRegistrationData
import com.welvibex.torvaTro.base.model.RegistrationConfig
import com.welvibex.torvaTro.base.model.StateProvinceData

data class RegistrationConfigResponse(
    val configs: List<RegistrationConfig>,
    val stateProvince: List<StateProvinceData>,
    val jobFunction: List<PrmRegistrationData>,
    val annualSales: List<PrmRegistrationData>,
    val employeeSize: List<PrmRegistrationData>,
    val companySpeciality : List<PrmRegistrationData>
)
