/*
 * Resolves a UI string by preferring an override from the module configuration's terms-of-use keys
 * over the app's string resource. The when maps each known resource ID to its matching override
 * field. Any other ID yields null, as does a missing module instance, config or keys object.
 */
package com.se.module.setermsofuse.helpers

import android.content.Context

import androidx.annotation.StringRes

import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUseModule

internal object TranslationsHelper {

    fun getTranslation(context: Context, @StringRes stringRes: Int): String {
        // The override is looked up on every call, so a config change applies to the next
        // translation.
        val customTranslation = when (stringRes) {
            R.string.setermsofuse_button_accept -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseButtonAccept
            R.string.setermsofuse_label_tou -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTou
            R.string.setermsofuse_label_tou_pn -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTouPn
            R.string.setermsofuse_label_tou_english -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTouEnglish
            R.string.setermsofuse_label_tou_english_pn -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTouEnglishPn
            R.string.setermsofuse_label_tou_updated -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTouUpdated
            R.string.setermsofuse_label_tou_updated_english -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLabelTouUpdatedEnglish
            R.string.setermsofuse_link_pn -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLinkPn
            R.string.setermsofuse_link_tou -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseLinkTou
            R.string.setermsofuse_title_tou -> SETermsOfUseModule.getInstance()?.config?.termsOfUseKeys?.setermsofuseTitleTou
            else -> null
        }

        // Null and empty overrides both fall back to context.getString, so a configured empty
        // string cannot blank out a label; only a non-empty value replaces the resource.
        return if (null != customTranslation && customTranslation.isNotEmpty()) {
            customTranslation
        } else {
            context.getString(stringRes)
        }
    }
}
