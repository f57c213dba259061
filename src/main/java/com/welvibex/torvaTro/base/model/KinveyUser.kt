/*
 * Holds a user record whose fields are all nullable and derives status checks from them: logged in
 * when _id is present, guest when email is blank, and the PRM state from comparing prmStatus.type
 * with three fixed strings. prmStatus is the only mutable field, so those PRM checks can change
 * after construction.
 */
package com.welvibex.torvaTro.base.model

data class KinveyUser(
        val _id: String?,
        val _kmd: Kmd?,
        val username: String?,
        val email: String?,
        val first_name: String?,
        val last_name: String?,
        val phoneNumber: String?,
        val countryCode: String?,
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
        val defaultMySEAccountITB: MySeAccount?,
        val assetOptions: AssetOptions?,
        val temporaryAccountAccess: Enabled?,
        val temporaryAccountAccessITB: Enabled?,
        val killSwitch: KillSwitch?
) {
    companion object {
        private const val PRM_STATUS_AUTO = "auto"
        private const val PRM_STATUS_DONE = "done"
        private const val PRM_STATUS_CTA = "cta"
    }

    fun isLoggedIn(): Boolean = _id != null

    fun isGuestUser(): Boolean = email.isNullOrBlank()

    fun isPrmUser(): Boolean = prmStatus?.type == PRM_STATUS_DONE

    fun isPrmTypeAuto(): Boolean = prmStatus?.type == PRM_STATUS_AUTO

    fun isPrmTypeDone(): Boolean = prmStatus?.type == PRM_STATUS_DONE

    fun isPrmTypeCta(): Boolean = prmStatus?.type == PRM_STATUS_CTA

    /**
     * True when prmStatus is null or its type matches none of the three constants, so a type of
     * "other" counts as non-PRM.
     */
    fun isNonPrmUser(): Boolean = !(isPrmTypeAuto() || isPrmTypeCta() || isPrmTypeDone())

    /**
     * Any null link in the chain makes the comparison null == true, which yields false.
     */
    fun isRewardsEnabled(): Boolean = details?.areaOfFocus?.features?.reward?.enabled == true
}
