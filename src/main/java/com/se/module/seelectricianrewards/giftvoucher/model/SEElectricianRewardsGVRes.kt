/*
 * Holds the voucher list response: a count, the vouchers, a message and a wallet string.
 */
package com.se.module.seelectricianrewards.giftvoucher.model

data class SEElectricianRewardsGVRes (val count: Int, val data: List<SEElectricianRewardsGVData>, val message: Any, val wallet: String)
