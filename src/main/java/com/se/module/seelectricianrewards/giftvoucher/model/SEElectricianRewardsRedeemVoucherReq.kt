/*
 * Holds the redeem request body, which names the voucher id and has a wallet that defaults to
 * null.
 */
package com.se.module.seelectricianrewards.giftvoucher.model

data class SEElectricianRewardsRedeemVoucherReq(val couponVoucherId:String,val wallet: String? = null)
