/*
 * Configures and drives a terms-of-use module that shows bundled HTML documents. Setup builds
 * locale-keyed maps of asset paths: one set for the required terms, and two feature documents
 * (rewards and electrician). It hands them to a local-storage service, then recreates and
 * activates the module instance. After setup, callers show the required terms, a named feature's
 * terms, a review screen or a read-only consultation view. Results come back through callbacks
 * launched on the main dispatcher. A successful feature acceptance also updates the user's status
 * on an IO coroutine. The featureKeys object is assigned during setup, and its text is reassigned
 * before each feature display.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.widget.ImageView

import com.sydalio.android.`$InternalALPlugin`
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.utils.TermsOfUseManager.TermsOfUseKeys.DefaultKey
import com.welvibex.torvaTro.utils.TermsOfUseManager.TermsOfUseKeys.ElectricianKey
import com.welvibex.torvaTro.utils.TermsOfUseManager.TermsOfUseKeys.RewardsKey
import com.welvibex.qrcode.tocase.R
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.configuration.FeatureConfiguration
import com.se.module.setermsofuse.configuration.FeatureKeys
import com.se.module.setermsofuse.configuration.SETermsOfUseConfiguration
import com.se.module.setermsofuse.services.SELocalStorageFeature
import com.se.module.setermsofuse.services.SELocalStorageTermsOfUseService
import com.se.module.setermsofuse.services.SETermsOfUseService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user manager supplies the country code, consent language and electrician flag. The country
 * code is read only during setup, so a later change has no effect on which rewards documents apply
 * until initTermsOfUseModule runs again.
 */
class TermsOfUseManager(val userManager: UserManager) {
    /**
     * Set before the required terms are shown and cleared in the result callback. A second call
     * made while one is pending returns without showing anything.
     */
    private var isTermsOfUseIsInProgress = false
    /**
     * Set true by showTermsOfUse; nothing in this class sets it back to false.
     */
    var isTermsOfUseIsInProgressRewards = false
    /**
     * Assigned inside createRewardsTermsOfUse, which the init block reaches through
     * initTermsOfUseModule. It is therefore set before any public method can run.
     */
    private lateinit var featureKeys: FeatureKeys

    /**
     * Every new instance destroys any existing module instance and builds a fresh one.
     */
    init {
        initTermsOfUseModule()
    }

    /**
     * A missing "Rewards" feature and a feature with no acceptance data both give false.
     */
    val isRewardTermsOfUseAccepted: Boolean
        get() = SETermsOfUse.getFeature(RewardsKey.name)?.getAcceptanceData() != null

    val isElectricianTermsOfUseAccepted: Boolean
        get() = SETermsOfUse.getFeature(ElectricianKey.name)?.getAcceptanceData() != null

    /**
     * Needs both the flag and an acceptance that matches the user's role. Electrician users check
     * the Electrician feature, and everyone else checks Rewards. Example: flag true,
     * non-electrician, rewards accepted gives true; flag false gives false whatever was accepted.
     */
    val requiredToShowProgressForRewardsTnC: Boolean
        get() = isTermsOfUseIsInProgressRewards && if (userManager.isTorvaTroElectricianAppUser) {
            isElectricianTermsOfUseAccepted
        } else {
            isRewardTermsOfUseAccepted
        }

    /**
     * The safe call on getInstance means the destroy step does nothing when no instance exists
     * yet.
     */
    fun initTermsOfUseModule() {
        SETermsOfUseModule.getInstance()?.destroy()
        val context: Context = TorvaTroApplication.getInstance()

        // Define defaultTermsOfUse filePath.
        val defaultTermsOfUseFolder = "Terms_of_use_folder/" + DefaultKey.name + "/"
        // Keys here are bare language codes, which the required-terms flow gets from the system
        // locale. Example: language "fr" maps to
        // "Terms_of_use_folder/RequiredToU/Terms_of_use_FR_202312.html". "DEFAULT" and "en" share
        // the English file.
        val defaultTermsOfUse: MutableMap<String, String> = mutableMapOf(
            "DEFAULT" to defaultTermsOfUseFolder + "Terms_of_use_EN_202312.html",
            "zh" to defaultTermsOfUseFolder   + "Terms_of_use_CN_202312.html",
            "ru" to defaultTermsOfUseFolder   + "Terms_of_use_RU_202312.html",
            "fr" to defaultTermsOfUseFolder   + "Terms_of_use_FR_202312.html",
            "en" to defaultTermsOfUseFolder   + "Terms_of_use_EN_202312.html",
            "ja" to defaultTermsOfUseFolder   + "Terms_of_use_JA_202312.html",
            "es" to defaultTermsOfUseFolder   + "Terms_of_use_ES_202312.html",
            "de" to defaultTermsOfUseFolder   + "Terms_of_use_DE_202312.html",
            "ko" to defaultTermsOfUseFolder   + "Terms_of_use_KO_202312.html",
            "pt" to defaultTermsOfUseFolder   + "Terms_of_use_PT_202312.html",

            )
        // Building the features also assigns featureKeys, so this call must happen before
        // showTermsOfUse is used.
        val features = createRewardsTermsOfUse()
        // Combines the required-terms map with both feature documents in one local-storage
        // service.
        val seStorageToU: SETermsOfUseService = SELocalStorageTermsOfUseService(defaultTermsOfUse, features)

        // Uses the splash drawable as background image, scaled with FIT_XY, and the app label read
        // from the package manager.
        val featureConfig = SETermsOfUseConfiguration(
            R.drawable.splash_screen,
            context.applicationInfo.loadLabel(context.packageManager).toString(), false,
            true, backgroundImageScaleType = ImageView.ScaleType.FIT_XY
        )

        // Creates the new instance with this service and configuration and activates it at once.
        SETermsOfUseModule.createInstance(context, seStorageToU, featureConfig).activate()
    }

    /**
     * Despite its name, returns both the rewards and the electrician features.
     */
    private fun createRewardsTermsOfUse(): MutableList<SELocalStorageFeature> {
        val context = TorvaTroApplication.getInstance()

        // Define rewardsTermsOfUse filePath.
        val rewardsTermsOfUseFolder = "Terms_of_use_folder/" + RewardsKey.name + "/"
        // Keys take the form language_country, matching the consentLanguage + "_" + countryCode
        // string built in showTermsOfUse. Several keys share one file; for example "en_BE",
        // "fr_BE" and "DEFAULT" all point to the nl_BE document.
        val rewardsTermsOfUse: MutableMap<String, String> = mutableMapOf(
            "es_MX" to rewardsTermsOfUseFolder + "es_MX_RewardsTnC.htm",
            "tr_TR" to rewardsTermsOfUseFolder + "tr_TR_RewardsTnC.htm",
            "el_GR" to rewardsTermsOfUseFolder + "el_GR_RewardsTnC_Primary.html",
            "en-us_SA" to rewardsTermsOfUseFolder + "en-us_SA_RewardsTnC.htm",
            "ar-SA_SA" to rewardsTermsOfUseFolder + "en-us_SA_RewardsTnC.htm",
            "nl_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC.htm",
            "en_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC.htm",
            "fr_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC.htm",
            "en-us_CA" to rewardsTermsOfUseFolder + "en-us_CA-RewardsTnC.html",
            "fr_CA" to rewardsTermsOfUseFolder + "fr_CA-RewardsTnC.html",
            "th_TH" to rewardsTermsOfUseFolder + "en_TH_RewardsTnC.htm",
            "en_TH" to rewardsTermsOfUseFolder + "en_TH_RewardsTnC.htm",
            "es_ES" to rewardsTermsOfUseFolder + "es_ES_RewardsTnC.html",
            "pt_PT" to rewardsTermsOfUseFolder + "pt_PT_RewardsTnC.html",
            "en-us_AE" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC.htm",
            "en-us_KW" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC.htm",
            "en-us_QA" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC.htm",
            "en-us_OM" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC.htm",
            "en-us_CY" to rewardsTermsOfUseFolder + "en-us_CY_RewardsTnC.htm",
            "en-us_ID" to rewardsTermsOfUseFolder + "en-us_ID_RewardsTnC.html",
            "id_ID" to rewardsTermsOfUseFolder + "en-us_ID_RewardsTnC.html",
            "en-us_IN" to rewardsTermsOfUseFolder + "en-us_IN_RewardsTnC.html",
            "hi_IN" to rewardsTermsOfUseFolder + "en-us_IN_RewardsTnC.html",
            "en-us_NO" to rewardsTermsOfUseFolder + "en-us_NO_RewardsTnC.html",
            "nb_NO" to rewardsTermsOfUseFolder + "nb_NO_RewardsTnC.html",
            "DEFAULT" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC.htm"
        )
        // Secondary rewards documents are attached only for countries in the regions list below.
        // "es_MX" has a primary entry but no secondary one.
        val rewardsToUSecondary: MutableMap<String, String> = mutableMapOf(
            "en-us_CA" to rewardsTermsOfUseFolder + "en-us_CA-RewardsTnC-Secondary.html",
            "fr_CA" to rewardsTermsOfUseFolder + "fr_CA-RewardsTnC-Secondary.html",
            "en_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC-Secondary.htm",
            "fr_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC-Secondary.htm",
            "nl_BE" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC-Secondary.htm",
            "tr_TR" to rewardsTermsOfUseFolder + "tr_TR_RewardsTnC-Secondary.htm",
            "el_GR" to rewardsTermsOfUseFolder + "el_GR_RewardsTnC_Secondary.htm",
            "en-us_SA" to rewardsTermsOfUseFolder + "en-us_SA_RewardsTnC-Secondary.htm",
            "ar-SA_SA" to rewardsTermsOfUseFolder + "en-us_SA_RewardsTnC-Secondary.htm",
            "th_TH" to rewardsTermsOfUseFolder + "en_TH_RewardsTnC-Secondary.htm",
            "en_TH" to rewardsTermsOfUseFolder + "en_TH_RewardsTnC-Secondary.htm",
            "es_ES" to rewardsTermsOfUseFolder + "es_ES_RewardsTnC-Secondary.html",
            "pt_PT" to rewardsTermsOfUseFolder + "pt_PT_RewardsTnC-Secondary.html",
            "en-us_AE" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC-Secondary.htm",
            "en-us_KW" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC-Secondary.htm",
            "en-us_QA" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC-Secondary.htm",
            "en-us_OM" to rewardsTermsOfUseFolder + "en-us_AE_RewardsTnC-Secondary.htm",
            "en-us_CY" to rewardsTermsOfUseFolder + "en-us_CY_RewardsTnC-Secondary.htm",
            "en-us_ID" to rewardsTermsOfUseFolder + "en-us_ID_RewardsTnC-Secondary.html",
            "id_ID" to rewardsTermsOfUseFolder + "en-us_ID_RewardsTnC-Secondary.html",
            "en-us_IN" to rewardsTermsOfUseFolder + "en-us_IN_RewardsTnC-Secondary.html",
            "hi_IN" to rewardsTermsOfUseFolder + "en-us_IN_RewardsTnC-Secondary.html",
            "en-us_NO" to rewardsTermsOfUseFolder + "en-us_NO_RewardsTnC-Secondary.html",
            "nb_NO" to rewardsTermsOfUseFolder + "nb_NO_RewardsTnC-Secondary.html",
            "DEFAULT" to rewardsTermsOfUseFolder + "nl_BE_RewardsTnC-Secondary.htm"
        )


        // Define electricianTermsOfUse filePath.
        val electricianTermsOfUseFolder =
            "Terms_of_use_folder/" + ElectricianKey.name + "/"
        // The electrician feature has only a primary map, whatever the user's country.
        val electricianTermsOfUse: MutableMap<String, String> = mutableMapOf(
            "DEFAULT" to electricianTermsOfUseFolder + "DEFAULT_ELECTRICIAN.html",
            "es_CL" to electricianTermsOfUseFolder + "CHL_ES_ELECTRICIAN.html",
            "fr_DZ" to electricianTermsOfUseFolder + "DZA_FR_ELECTRICIAN.html",
            "ar-DZ_DZ" to electricianTermsOfUseFolder + "DZA_AR_ELECTRICIAN.html",
            "en-us_IN" to electricianTermsOfUseFolder + "IND_EN_ELECTRICIAN.html",
            "id_ID" to electricianTermsOfUseFolder + "IDN_ID_ELECTRICIAN.html",
            "en-us_ID" to electricianTermsOfUseFolder + "IDN_EN_ELECTRICIAN.html",
            "fr_MA" to electricianTermsOfUseFolder + "MAR_FR_ELECTRICIAN.html",
            "ar_MA" to electricianTermsOfUseFolder + "MAR_AR_ELECTRICIAN.html",
            "en-us_MY" to electricianTermsOfUseFolder + "MYS_EN_ELECTRICIAN.html",
            "en-us_NG" to electricianTermsOfUseFolder + "NGA_EN_ELECTRICIAN.html",
            "en-us_PH" to electricianTermsOfUseFolder + "PHL_EN_ELECTRICIAN.html",
            "th_TH" to electricianTermsOfUseFolder + "THA_TH_ELECTRICIAN.html",
            "vi_VN" to electricianTermsOfUseFolder + "VNM_VI_ELECTRICIAN.html",
            "ar-EG_EG" to electricianTermsOfUseFolder + "EGY_AR_ELECTRICIAN.html",
            "en-us_SA" to electricianTermsOfUseFolder + "KSA_EN_ELECTRICIAN.html",
        )

        // Set FeatureKeys.
        featureKeys = FeatureKeys(
            setermsofuseFeatTitleTou = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.rewards_termsAndCondition_header),
            setermsofuseFeatButtonAccept = `$InternalALPlugin`.getStringNoDefaultValue(context,  R.string.rewards_termsAndCondition_button_title)
        )

        // Create FeatureConfiguration
        val featureConfig = FeatureConfiguration(featureKeys)
        // Matched by exact, case-sensitive equality against userManager.countryCode.
        val regions = listOf(
            "CA", "BE", "TR", "GR", "TH", "ES", "PT", "OM", "QA", "KW", "AE", "SA", "CY", "ID", "IN", "NO")

        // Example: country "BE" gets the rewards feature with its secondary map. Country "MX" gets
        // the primary map only.
        val rewardsOTU =  if (regions.any{it == userManager.countryCode}) {
            SELocalStorageFeature(RewardsKey.name, rewardsTermsOfUse, rewardsToUSecondary, featureConfig)
        }else{
            SELocalStorageFeature(RewardsKey.name, rewardsTermsOfUse, featureConfig = featureConfig)
        }

        // Both features share the same featureConfig, and so the same featureKeys.
        val features: MutableList<SELocalStorageFeature> = mutableListOf(
            rewardsOTU,

            SELocalStorageFeature(ElectricianKey.name, electricianTermsOfUse, featureConfig = featureConfig),

        )
        return features
    }


    /**
     * Passes no feature name or language, so the required terms are shown in the system locale
     * language. The callback runs only on a successful result.
     */
    fun showRequireTermsOfUse(context: Context, callback: () -> Unit) {
        if (isTermsOfUseIsInProgress) return // check if there is a view terms and condition already on the stack
        isTermsOfUseIsInProgress = true
        showFeatureTermsOfUse(context) { result ->
            isTermsOfUseIsInProgress = false
            if (result.isSuccess) {
                callback()
            }
        }
    }


    /**
     * Sets the rewards progress flag before showing, which requiredToShowProgressForRewardsTnC
     * depends on.
     */
    fun showTermsOfUse(context: Context, featureKey: String, callback: () -> Unit) {
        isTermsOfUseIsInProgressRewards = true
        // The title and button text are re-read just before showing, so a language change since
        // init is reflected without rebuilding the module. The electrician programme's terms
        // (its rewards and its learning) carry their own title.
        featureKeys.setermsofuseFeatTitleTou =
            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                if (featureKey == ElectricianKey.name) R.string.electrician_termsAndCondition_header else R.string.rewards_termsAndCondition_header
            )
        // The accept button uses the same string for both features.
        featureKeys.setermsofuseFeatButtonAccept =
            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.rewards_termsAndCondition_button_title
            )
        // Example: consent language "fr" and country "CA" give the key "fr_CA". Consent language
        // "en-us" and country "SA" give "en-us_SA".
        showFeatureTermsOfUse(context, featureKey, userManager.consentLanguage + "_" + userManager.countryCode) { result ->
            if (result.isSuccess) {
                callback()
                // The status update is launched after the callback has run and is not awaited, so
                // the callback cannot rely on it having finished.
                CoroutineScope(Dispatchers.IO).launch {
                    userManager.updateTNCStatus(true)
                }
            }
        }
    }


    /**
     * A null language falls back to the system locale's language code. runCatching catches any
     * exception thrown by the call itself. The result is not inspected, so in that case the
     * callback is not invoked.
     */
    private fun showFeatureTermsOfUse(context: Context, featureName : String? = null, language: String? = null, callback: (Result<*>) -> Unit){
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                SETermsOfUse.requireTermsOfUseAcceptance(
                    language ?: LocaleUtils.systemLocale.language,
                    context,
                    featureName
                ) { result -> callback(result) }
            }
        }
    }


    /**
     * Uses the same language_country key format as showTermsOfUse.
     */
    fun reviewFeaturesTermsOfUseAcceptance(context: Context){
        SETermsOfUse.reviewFeaturesTermsOfUseAcceptance(userManager.consentLanguage + "_" + userManager.countryCode,context)
    }

    /**
     * Does nothing when the module reports no acceptance data or that data has no key.
     */
    fun showRequiredTermsOfUseForConsultation(
        context: Context,
    ) {
        SETermsOfUse.getAcceptanceData()?.key?.let { key ->
            showTermsOfUseForConsultation(context, key)
        }
    }

    /**
     * Launched on the main dispatcher, like the other display calls.
     */
    private fun showTermsOfUseForConsultation(context: Context, key: String) {
        CoroutineScope(Dispatchers.Main).launch {
            SETermsOfUse.showTermsOfUseForConsultation(key, context)
        }
    }

    /**
     * Each name is used both as the feature identifier and as a folder segment, as in
     * "Terms_of_use_folder/Rewards/".
     */
    sealed class TermsOfUseKeys(var name: String) {

        data object RewardsKey : TermsOfUseKeys(name = "Rewards")
        data object ElectricianKey : TermsOfUseKeys(name = "Electrician")

        /**
         * Used only to build the required-terms folder path; it is never registered as a feature.
         */
        data object DefaultKey : TermsOfUseKeys(name = "RequiredToU")

    }

}
