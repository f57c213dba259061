/*
 * Groups seven mutable, nullable String keys named for terms-of-use titles, document views and an
 * accept button; each defaults to null.
 */
package com.se.module.setermsofuse.configuration

data class FeatureKeys(
    var setermsofuseFeatTitleTou: String? = null,
    var setermsofuseFeatViewSecondaryDocument: String? = null,
    var setermsofuseFeatViewPrimaryDocument: String? = null,
    var setermsofuseFeatButtonAccept:String? = null,
    var seTermsOfUseDisplayTitle: String? = null,
    var seTermsOfUsePrimaryDisplayTitle: String? = null,
    var seTermsOfUseSecondaryDisplayTitle: String? = null

)
