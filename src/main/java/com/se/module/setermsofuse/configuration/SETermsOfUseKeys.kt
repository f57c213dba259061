package com.se.module.setermsofuse.configuration

/**
 * WARNING : Don't customize SETermsOfUseKeys with other value than ours!
 */
@Deprecated("Default strings should not be overridden")
data class SETermsOfUseKeys(
    var setermsofuseLabelTou: String? = null,
    var setermsofuseLabelTouPn: String? = null,
    var setermsofuseLabelTouEnglish: String? = null,
    var setermsofuseLabelTouEnglishPn: String? = null,
    var setermsofuseLabelTouUpdated: String? = null,
    var setermsofuseLabelTouUpdatedEnglish: String? = null,
    var setermsofuseLinkTou: String? = null,
    var setermsofuseLinkPn: String? = null,
    var setermsofuseTitleTou: String? = null,
    var setermsofuseButtonAccept: String? = null
)
