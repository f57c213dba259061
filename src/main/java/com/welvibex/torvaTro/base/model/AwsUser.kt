/*
 * Holds a user's account record, mostly as nullable fields, and derives login, guest and PRM
 * checks from it. The PRM checks compare prmStatus's type with three fixed strings, and prmStatus
 * is the only var, so their results can change after construction.
 */
package com.welvibex.torvaTro.base.model

data class AwsUser(
    val _id: String?,
    val username: String?,
    val email: String?,
    val sub: String,
    val first_name:String?,
    val last_name: String?,
    val phoneNumber: String?,
    val countryCode:String?,
    val country: String?,
    val profile: String?,
    val onboardings: Onboardings?,
    val customAttributes: CustomAttributes?,
    val orderTrack: Boolean?,
    var prmStatus: PrmStatus?,
    val areaOfFocus: String?,
    val details: Details?,
    val config: Config?,
    val defaultMySEAccount: MySeAccount?,
    val defaultMySEAccountITB:MySeAccount?,
    val assetOptions: AssetOptions?,
    val temporaryAccountAccess: Enabled?,
    val temporaryAccountAccessITB: Enabled?,
    val killSwitch: KillSwitch?,
    val createdAt: String?,
    val isMigrationNeeded:Boolean?,
    val isCompanyRequired: Boolean?,
    val companyInfo:CompanyInfo?,
    val appName:String?,
    val justSignedUp:Boolean = false
) {
    fun isLoggedIn()=this._id != null
    /**
     * Email is used whenever it is non-null, even if blank, and phoneNumber only when email is
     * null; email "" with phone "123" still counts as a guest.
     */
    fun isGuestUser()=(this.email ?: this.phoneNumber).isNullOrBlank()
    fun isPrmUser() = prmStatus?.type == "done"
    fun isPrmTypeAuto(): Boolean = prmStatus?.type == PRM_STATUS_AUTO
    fun isPrmTypeDone(): Boolean = prmStatus?.type == PRM_STATUS_DONE
    fun isPrmTypeCta(): Boolean = prmStatus?.type == PRM_STATUS_CTA
    /**
     * True when prmStatus is null or its type is any other string, such as "pending".
     */
    fun isNonPrmUser(): Boolean = !isPrmTypeAuto() && !isPrmTypeCta() && !isPrmTypeDone()


    companion object {
        private const val PRM_STATUS_AUTO = "auto"
        private const val PRM_STATUS_DONE = "done"
        private const val PRM_STATUS_CTA = "cta"
    }
}
