/*
 * Fronts an AWSUserManager for the rest of the app: guest and SSO login, sign-out, session repair,
 * profile and account updates, and many read-only user and feature properties, most of which
 * forward straight to that manager. SSO login flows from an SEAuthStateToken into Tokens, AuthData
 * and AmplifySignInAuthData; awsUserManager.signInAndSignUp runs first, then the user is created
 * from the AuthData. The issuer passed to sign-in is read from the ID token's payload. The
 * companion object reads the stored user from AwsSecureStorage directly, so it works without an
 * instance. A few flags are derived here from guest status, profile features and the country code
 * rather than forwarded.
 */
package com.fenmeria

import android.content.Context
import android.util.Base64
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.AreaOfFocusDetails
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.AwsUser
import com.welvibex.torvaTro.base.model.BFOUser
import com.welvibex.torvaTro.base.model.CompanyInfo
import com.welvibex.torvaTro.base.model.CountryDetails
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.base.model.Details
import com.welvibex.torvaTro.base.model.Features
import com.welvibex.torvaTro.base.model.ForceUpdateConfigModel
import com.welvibex.torvaTro.base.model.GuestLockedFeature
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.HomeTilesData
import com.welvibex.torvaTro.base.model.PrmStatus
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.base.model.ProfileContact
import com.welvibex.torvaTro.base.model.ProfileDetails
import com.welvibex.torvaTro.base.model.QualificationCheck
import com.welvibex.torvaTro.base.model.QuoteFeature
import com.welvibex.torvaTro.base.model.QuoteV2Feature
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.TrainingAccountInformation
import com.welvibex.torvaTro.base.model.UserNotificationConfig
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Keeps no state besides awsUserManager; every getter reads through the manager or storage on each
 * access, so two reads of the same property can differ if the manager changed in between.
 */
class UserManager(private val awsUserManager: AWSUserManager) {

    /**
     * The AwsUser returned by the guest creation is discarded here; callers only learn about the
     * new guest through the other members.
     */
    suspend fun loginGuest() {
        loginAwsGuest()
    }

    /**
     * Builds a new AwsSecureStorage from the application instance on every call and reads the
     * stored user synchronously, without going through awsUserManager.
     */
    fun fetchCachedUser(): AwsUser? {
        val awsSecureStorage = AwsSecureStorage(TorvaTroApplication.instance as Context)
        return awsSecureStorage.getUser()
    }

    private suspend fun loginAwsGuest(): AwsUser? {
        return awsUserManager.createGuestUser()
    }

    /**
     * Returns the created user's justSignedUp flag, or null when user creation yields no user;
     * userInfo and ailInfo are passed through unchanged, null by default.
     */
    suspend fun loginSchneiderUser(ssoToken: SEAuthStateToken, userInfo: String? = null, ailInfo: String? = null): Boolean? {
        val user = loginAws(ssoToken, userInfo, ailInfo)
        return user?.justSignedUp
    }

    private suspend fun loginAws(ssoToken: SEAuthStateToken, userInfo: String? = null, ailInfo: String? = null): AwsUser? {

        val accessTokenString = ssoToken.accessToken
        val idTokenString = ssoToken.idToken
        // A missing refresh token becomes an empty string, so both Tokens and
        // AmplifySignInAuthData always get a non-null value.
        val refreshTokenString = ssoToken.refreshToken ?: ""
        // The federated id comes from persistent data under the "ciam_userprofile_preferences"
        // store; both an absent entry and a null result are turned into an empty string, and login
        // continues with it.
        val federatedId = SEPersistentData.getString(TorvaTroApplication.instance as Context, "ciam_userprofile_preferences", "federatedId", "") ?: ""

        val tokens = Tokens(idTokenString, accessTokenString, refreshTokenString)
        val authData = AuthData(federatedId, tokens, userInfo, ailInfo)
        // Null when the ID token has no dot-separated payload or its payload lacks the issuer
        // claim; the null issuer is still passed on to sign-in.
        val issuer = getIssuerByIdToken(idTokenString)
        val authInfo = AmplifySignInAuthData(refreshToken = refreshTokenString, issuer = issuer)

        // The same federatedId is given as both of the first two arguments. Sign-in must complete
        // before the user is created; if it throws, createSchneiderUser never runs and the
        // exception leaves loginAws.
        awsUserManager.signInAndSignUp(federatedId, federatedId, authInfo)
        return awsUserManager.createSchneiderUser(authData)
    }

    /**
     * Reads the issuer from a JWT-style token: for "header.payload.signature" the split gives
     * three parts and only parts[1], the payload, is decoded and parsed as JSON.
     */
    private fun getIssuerByIdToken(idTokenString: String): String? {
        val splitString = idTokenString.split(".")
        if (splitString.size > 1) {
            // The payload is decoded with the URL-safe Base64 alphabet; bytes that are not valid
            // Base64 make Base64.decode throw IllegalArgumentException, which is not caught here.
            val decodedBytes = Base64.decode(splitString[1], Base64.URL_SAFE)
            val tokenBody = String(decodedBytes)
            // A payload that is not a JSON object makes JSONObject throw JSONException, which also
            // propagates to the caller of loginAws.
            val tokenJson = JSONObject(tokenBody)
            return if (tokenJson.has(ISS_NAME)) {
                tokenJson.getString(ISS_NAME)
            } else {
                null
            }

        }
        // Reached when the token has no dot: an empty string splits into one empty element, size
        // 1, so no decoding is attempted.
        return null
    }

    suspend fun signOut() {
        awsUserManager.signOut()
    }

    suspend fun refreshIdentity() {
        awsUserManager.refreshIdentity()
    }

    /**
     * Null country or profile type is forwarded as is; whatever handling null needs is left to
     * awsUserManager.
     */
    suspend fun getNotificationConfig(countryId: String?, profileType: String?): UserNotificationConfig? {
        return awsUserManager.getNotificationConfig(countryId, profileType)
    }

    /**
     * Exactly one callback runs per call. A valid session gives onSuccess. An invalid
     * non-guest session gives onLogout. An invalid guest session is rebuilt, then
     * gives onSuccess. Any exception thrown in the try, including one thrown by a callback,
     * is reported once through onError.
     */
    suspend fun ensureValidAwsSession(onLogout: () -> Unit, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // The validity check, sign-out and guest re-creation all run on the IO dispatcher; only
        // the callbacks are moved to Main.
        withContext(Dispatchers.IO) {
            try {
                //Check for aws session validity, if it's valid no worries, Go ahead
                if (awsUserManager.isAwsSessionValid()) {
                    withContext(Dispatchers.Main) {
                        onSuccess()
                    }
                }

                //If aws session is not valid then check if guest user, if not it means logged in user found but session got invalidated
                else if (!awsUserManager.isGuestUser) {
                    withContext(Dispatchers.Main) {
                        onLogout()
                    }
                }

                //If it is guest user then a fresh start is required
                else {
                    //Get old cached user details
                    val oldCachedUser = fetchCachedUser()
                    //Clean old session
                    awsUserManager.signOut()
                    //Init new guest session
                    awsUserManager.createGuestUser()
                    //Restore old persisted details and Save
                    if (oldCachedUser != null){
                        // With no cached user the fresh guest keeps whatever details
                        // createGuestUser gave it, and onSuccess still runs.
                        awsUserManager.updateBasicUserDetails(oldCachedUser)
                    }
                    withContext(Dispatchers.Main) {
                        onSuccess()
                    }
                }
            } catch (error: Exception) {
                // Switched to Main so onError can touch UI, matching the other two callbacks
                // above.
                withContext(Dispatchers.Main) {
                    onError(error)
                }
            }
        }
    }

    suspend fun updateCountryWithoutRTForFranceModel(countryModel: CountryModel?) {
        awsUserManager.updateCountryWithoutRTForFranceModel(countryModel)
    }

    suspend fun updateCountryModel(countryModel: CountryModel?) {
        awsUserManager.updateCountryModel(countryModel)
    }


    /**
     * countryModel defaults to null, so callers can update the profile alone.
     */
    suspend fun updateProfile(profile: Profile?, countryModel: CountryModel? = null) {
        awsUserManager.updateProfile(profile, countryModel)
    }

    suspend fun updateProfileTitle(title: String?) {
        awsUserManager.updateProfileTitle(title)
    }

    suspend fun updateAreaOfFocusCode(areaOfFocus: AreaOfFocusModel?) {
        awsUserManager.updateAreaOfFocusCode(areaOfFocus)
    }

    /**
     * The profile argument is forwarded under the name kinveyProfile; no conversion happens here.
     */
    suspend fun updateProfileAndAreaOfFocusCode(kinveyProfile: Profile?, areaOfFocusCode: String?) {
        awsUserManager.updateProfileAndAreaOfFocusCode(kinveyProfile, areaOfFocusCode)
    }

    /**
     * Company, profile title and area-of-focus code go to awsUserManager together in one call.
     */
    suspend fun updateCompanyName(companyInfo: CompanyInfo?, profileTitle: String?, areaOfFocusCode: String?) {
        awsUserManager.updateCompanyName(companyInfo, profileTitle, areaOfFocusCode)
    }


    suspend fun updateMySeAccount(temporaryAccount: TemporaryAccount?) {
        awsUserManager.updateMySeAccount(temporaryAccount)
    }

    /**
     * Returns the tile list from awsUserManager as is, null included.
     */
    suspend fun updateRequireEmailTiles(): List<HomeTile>? {
        return awsUserManager.updateRequireEmailTiles()
    }

    suspend fun updateITBAccount(temporaryAccount: TemporaryAccount?) {
        awsUserManager.updateITBAccount(temporaryAccount)
    }

    suspend fun updateAssetTerms(assetTermsAccepted: Boolean) {
        awsUserManager.updateAssetTerms(assetTermsAccepted)
    }


    suspend fun updateTaxIdNumber(taxId: String?) {
        awsUserManager.updateTaxIdNumber(taxId)
    }

    /**
     * Unlike fetchCachedUser, this suspends and asks awsUserManager.getUser rather than reading
     * secure storage here.
     */
    suspend fun getRefreshedUser(): AwsUser? {
        return awsUserManager.getUser()
    }

    suspend fun getGuestLockedFeatures(): List<GuestLockedFeature>? {
        return awsUserManager.getGuestLockedFeatures()
    }

    suspend fun refreshUserFeatures(): HomeTilesData? {
        return awsUserManager.refreshUserFeatures()
    }

    suspend fun requestAccountDeletion() {
        awsUserManager.requestAccountDeletion()
    }

    /**
     * Forwards to awsUserManager.getUserTile; the lookup and any null result come from there.
     */
    fun getUserFeature(tile: HomeTile.TileName): HomeTile? {
        return awsUserManager.getUserTile(tile)
    }

    fun refresh() {
        awsUserManager.refresh()
    }

    fun stopSync() {
        awsUserManager.stopSync()
    }

    fun localizedWorkingHoursString(context: Context): String? {
        return awsUserManager.localizedWorkingHoursString(context)
    }

    companion object {

        /**
         * Reads secure storage on every access; with no stored user the result is false, without
         * asking awsUserManager.
         */
        val isLoggedUser: Boolean
            get() {
                val awsUser = AwsSecureStorage(TorvaTroApplication.instance as Context).getUser()
                return awsUser?.isLoggedIn() ?: false
            }

        /**
         * Builds a fresh snapshot from the stored user on each read. Without a stored user it
         * reports a guest with empty country, profile and area-of-focus strings, and isPrmUser
         * false.
         */
        val gaDetails: GADetails
            get() {
                val context = TorvaTroApplication.instance as Context
                val awsUser = AwsSecureStorage(context).getUser()

                return GADetails(
                    isGuestUser = awsUser?.isGuestUser() ?: true,
                    country = awsUser?.country ?: "",
                    profile = awsUser?.profile ?: "",
                    areaOfFocus = awsUser?.areaOfFocus ?: "",
                    isPrmUser = awsUser?.isPrmUser() ?: false
                )
            }

        /**
         * Standard JWT claim name for the token issuer, looked up in getIssuerByIdToken.
         */
        private const val ISS_NAME = "iss"
        const val BUSINESS_UNIT_MYSE = "MySE"
        const val BUSINESS_UNIT_ITB = "ITB"

        /**
         * Plain value holder; its fields are filled once from the stored user when gaDetails is
         * read and do not follow later changes.
         */
        data class GADetails(
            val isGuestUser: Boolean,
            val country: String,
            val profile: String,
            val areaOfFocus: String,
            val isPrmUser: Boolean
        )

    }

    val userFirstName: String?
        get() {
            return awsUserManager.userFirstName
        }

    val userLastName: String?
        get() {
            return awsUserManager.userLastName
        }

    val userFullName: String?
        get() {
            return awsUserManager.userFullName
        }

    val userPhone: String?
        get() {
            return awsUserManager.userPhone
        }

    val userEmail: String?
        get() {
            return awsUserManager.userEmail
        }

    val username: String?
        get() {
            return awsUserManager.username
        }

    val appName: String?
        get() {
            return awsUserManager.appName
        }

    val company: CompanyInfo?
        get() {
            return awsUserManager.company
        }

    val isAwsUserExist: Boolean
        get() {
            return awsUserManager.isUserExist
        }

    val isGuestUser: Boolean
        get() {
            return awsUserManager.isGuestUser
        }

    val isCompanyRequired: Boolean
        get() {
            return awsUserManager.isCompanyRequired
        }

    val isUserLoggedIn: Boolean
        get() {
            return awsUserManager.isUserLoggedIn
        }

    val isUserDetailsFullyFilled: Boolean
        get() {
            return awsUserManager.isUserDetailsFullyFilled
        }

    val isUserDetailsFilled: Boolean
        get() {
            return awsUserManager.isUserDetailsFilled
        }

    val isUserHasAnyDetail: Boolean
        get() {
            return awsUserManager.isUserHasAnyDetail
        }

    val isNonPrmUser: Boolean
        get() {
            return awsUserManager.isNonPrmUser
        }

    val isEasyLabelEnabled: Boolean
        get() {
            return awsUserManager.isEasyLabelEnabled
        }

    /**
     * True when either the first quote feature or the V2 one is enabled, so a user with only V2
     * enabled also counts as quote-enabled.
     */
    val isQuoteEnabled: Boolean
        get() {
            return awsUserManager.isQuoteEnabled || isQuoteV2Enabled
        }

    val isQuoteV2Enabled: Boolean
        get() {
            return awsUserManager.isQuoteV2Enabled
        }

    val isAssetsVisible: Boolean
        get() {
            return awsUserManager.isAssetsVisible
        }

    val isPrmTypeDone: Boolean
        get() {
            return awsUserManager.isPrmTypeDone
        }

    val isPrmTypeCta: Boolean
        get() {
            return awsUserManager.isPrmTypeCta
        }

    val isPrmUser: Boolean
        get() {
            return awsUserManager.isPrmUser
        }

    val isMySEUser: Boolean
        get() {
            return awsUserManager.isMySEUser
        }

    val isHomeScreenPrimary: Boolean
        get() {
            return awsUserManager.isHomeScreenPrimary
        }

    val isHomeScreenPrimaryForGuest: Boolean
        get() {
            return awsUserManager.isHomeScreenPrimaryForGuest
        }

    val isQuotesModuleUpdateRequired: Boolean
        get() {
            return awsUserManager.isQuotesModuleUpdateRequired
        }

    val isSesaUser: Boolean
        get() {
            return awsUserManager.isSesaUser
        }

    val isCustomerCareOpened: Boolean
        get() {
            return awsUserManager.isCustomerCareOpened
        }

    val isEmailSupportOpened: Boolean
        get() {
            return awsUserManager.isEmailSupportOpened
        }

    val isDisclaimerAvailable: Boolean
        get() {
            return awsUserManager.isDisclaimerAvailable
        }

    val isQuotePDFEnable: Boolean
        get() {
            return awsUserManager.isQuotePDFEnable
        }

    val isQuoteXLSEnable: Boolean
        get() {
            return awsUserManager.isQuoteXLSEnable
        }

    val isQuoteLocalEnable: Boolean
        get() {
            return awsUserManager.isQuoteLocalEnable
        }

    /**
     * Nullable: null is passed through from awsUserManager, and callers must tell it apart from
     * false.
     */
    val isCountyDealerEnabled: Boolean?
        get() {
            return awsUserManager.isCountyDealerEnabled
        }

    val isFAQEnabled: Boolean
        get() {
            return awsUserManager.isFAQEnabled
        }

    fun hasPriceAndAvailability(): Boolean {
        return awsUserManager.hasPriceAndAvailability()
    }

    fun hasPriceAndAvailabilityForITB(): Boolean {
        return awsUserManager.hasPriceAndAvailabilityForITB()
    }

    fun hasOrderStatusAvailability(): Boolean {
        return awsUserManager.hasOrderStatusAvailability()
    }

    fun hasOrderStatusITBAvailability(): Boolean {
        return awsUserManager.hasOrderStatusITBAvailability()
    }


    fun hasRetailorLocator(): Boolean {
        return awsUserManager.hasRetailorLocator()
    }

    fun hasNotifications(): Boolean {
        return awsUserManager.hasNotifications()
    }


    fun hasCommerceConnector(): Boolean {
        return awsUserManager.hasCommerceConnector()
    }

    fun hasRegisterAsset(): Boolean {
        return awsUserManager.hasRegisterAsset()


    }


    fun hasTemporaryAccount(): Boolean {
        return awsUserManager.hasTemporaryAccount()


    }

    /*
    Temporary ITB account
    */
    fun hasTemporaryAccountITB(): Boolean {
        return awsUserManager.hasTemporaryAccountITB()
    }

    val features: Features?
        get() {
            return awsUserManager.features
        }

    val country: CountryDetails?
        get() {
            return awsUserManager.country
        }

    val countyId: String?
        get() {
            return awsUserManager.countyId
        }

    val countryCode: String?
        get() {
            return awsUserManager.countryCode
        }

    val tnCFeatures: Boolean?
        get() {
            return awsUserManager.tnCFeatures
        }


    val countryString: String?
        get() {
            return awsUserManager.countryString
        }

    val countryName: String?
        get() {
            return awsUserManager.countryName
        }

    val consentLanguage: String?
        get() {
            return awsUserManager.consentLanguage
        }


    val profileTitle: String?
        get() {
            return awsUserManager.profileTitle
        }

    val profile: ProfileDetails?
        get() {
            return awsUserManager.profile
        }

    val profileString: String?
        get() {
            return awsUserManager.profileString
        }

    val prmBrand: String?
        get() {
            return awsUserManager.prmBrand
        }

    val userId: String?
        get() {
            return awsUserManager.userId
        }

    val userSub: String?
        get() {
            return awsUserManager.userSub
        }

    val countryLanguage: String?
        get() {
            return awsUserManager.countryLanguage
        }

    val language: String?
        get() {
            return awsUserManager.language
        }

    val customAttributes: CustomAttributes?
        get() {
            return awsUserManager.customAttributes
        }

    val accountId: String?
        get() {
            return awsUserManager.accountId
        }

    fun getIsMFAEnabled(): Boolean? {
        return awsUserManager.getIsMFAEnabled()
    }

    /**
     * Writes straight into awsUserManager.accountId; the accountId getter reads back the same
     * field.
     */
    fun setAccountId(accountId: String) {
        awsUserManager.accountId = accountId
    }

    val areaOfFocus: AreaOfFocusDetails?
        get() {
            return awsUserManager.areaOfFocus
        }

    val areaOfFocusCode: String?
        get() {
            return awsUserManager.areaOfFocusCode
        }

    val sesa: String?
        get() {
            return awsUserManager.sesa
        }

    val prmStatus: PrmStatus?
        get() {
            return awsUserManager.prmStatus
        }

    val firstTimeAccessedToPRM: Date?
        get() {
            return awsUserManager.firstTimeAccessedToPRM
        }

    val userCreationDate: Date?
        get() {
            return awsUserManager.userCreationDate
        }

    val userSelectAndConfigUrl: String?
        get() {
            return awsUserManager.userSelectAndConfigUrl
        }

    val userTrainingsSearchUrl: String?
        get() {
            return awsUserManager.userTrainingsSearchUrl
        }

    val userSafeRepositoryUrl: String?
        get() {
            return awsUserManager.userSafeRepositoryUrl
        }

    val phoneNumber: ArrayList<ProfileContact.ProfileContactItem>?
        get() {
            return awsUserManager.phoneNumber
        }

    val details: Details?
        get() {
            return awsUserManager.details
        }

    val assetTermsAccepted: Boolean
        get() {
            return awsUserManager.assetTermsAccepted
        }

    val disclaimer: String?
        get() {
            return awsUserManager.disclaimer
        }

    val eZAccountContainer: String?
        get() {
            return awsUserManager.eZAccountContainer
        }

    val giftShopUrl: String?
        get() {
            return awsUserManager.giftShopUrl
        }

    val isEdenredSupported: Boolean
        get() {
            // Comparing with true maps both null and false from awsUserManager to false.
            return awsUserManager.isEdenredFeatureEnabled == true
        }

    val zipCodeRegExp: String?
        get() {
            return awsUserManager.zipCodeRegExp
        }

    val mySeAccount: TemporaryAccount?
        get() {
            return awsUserManager.mySeAccount
        }

    val ITBAccount: TemporaryAccount?
        get() {
            return awsUserManager.ITBAccount
        }

    val quoteFeature: QuoteFeature?
        get() {
            return awsUserManager.quoteFeature
        }

    val quoteV2Feature: QuoteV2Feature?
        get() {
            return awsUserManager.quoteV2Feature
        }

    /**
     * Null whenever details or its country is null; no fallback locale is applied.
     */
    val builderLocale: String?
        get() {
            return awsUserManager.details?.country?.builderLocale
        }

    val isBasketAvailable: Boolean
        get() {
            return awsUserManager.isBasketAvailable
        }

    val isMultilangSupported: Boolean
        get() {
            return awsUserManager.isMultilang
        }

    suspend fun checkForceUpdate(): ForceUpdateConfigModel? {
        return awsUserManager.checkForceUpdate()
    }

    val isPanelBuilder: Boolean
        get() {
            return awsUserManager.isPanelBuilder
        }

    val isSearchModuleEnabled: Boolean
        get() {
            return awsUserManager.isSearchModuleEnabled
        }

    fun isCustomerCareInTimeRange(openingHour: String, closingHour: String): Boolean {
        // Forwards to awsUserManager.isCustomerCareInTimeZone with the opening and closing strings
        // unchanged; the expected time format is set by that method.
        return awsUserManager.isCustomerCareInTimeZone(openingHour, closingHour)
    }

    /*
      This function will have the status of E3 shop
      Buy button Allow or Not
    */
    val isEShopBuyButtonEnabled: Boolean?
        get() {
            // Reads e3BuyButtonStatus; the result is nullable, so null means no status rather than
            // disabled.
            return awsUserManager.e3BuyButtonStatus
        }


    /*
        This function will return the ISO language for search
   */

    val iSOLanguage: String
        get() {
            // Fallback order: the profile's newSearch isoLanguage first, then the country's
            // languageAndroid, then an empty string. With no newSearch and a country
            // languageAndroid of "fr", the result is "fr".
            return profile?.newSearch?.isoLanguage ?: country?.languageAndroid ?: ""
        }

    val isSearchBarInHomePageEnabled: Boolean
        get() {
            return awsUserManager.isSearchBarInHomePageEnabled
        }


    val isSurveyEnabled: Boolean?
        get() {
            return awsUserManager.enableSurvey
        }

    suspend fun getCompanyInformation(accountId: String?): TrainingAccountInformation? {
        return awsUserManager.getCompanyInformation(accountId)
    }

    val isTorvaTroElectricianAppUser: Boolean
        get() {
            // A guest always gets false here, whatever the profile features say.
            if (!isGuestUser) {
                val features = profile?.features
                return features?.isTorvaTroElectricianAppUser ?: false
            }
            return false
        }

    val isElectricianRewards: Boolean
        get() {
            // Same guest rule: rewards are only read for a non-guest, and missing features or
            // rewards give false.
            if (!isGuestUser) {
                val features = profile?.features
                val rewards = features?.rewards
                return rewards?.isRewards ?: false
            }
            return false
        }

    val isElectricianLearning: Boolean
        get() {
            // Missing features or learning data give false, as for rewards above.
            if (!isGuestUser) {
                val features = profile?.features
                val learning = features?.learning
                return learning?.isLearning ?: false
            }
            return false
        }

    val isThailandUser: Boolean
        get() {
            // String?.equals returns false for a null country code; the match is case-sensitive,
            // so "th" gives false.
            return countryCode.equals("TH", ignoreCase = false);
        }

    val isVietnameUser: Boolean
        get() {
            return countryCode.equals("VN", ignoreCase = false);
        }

    val isBulgeriaUser : Boolean
        get() {
            return countryCode.equals("BG", ignoreCase = false);
        }

    /**
     * True only for an electrician-app user in VN or TH. Example: app user with country "VN" gives
     * true; the same user with country "BG" gives false.
     */
    val isBrickFlow: Boolean
        get()= isTorvaTroElectricianAppUser && (isVietnameUser || isThailandUser)

    val isNorwayElectrician: Boolean
        get() {
            // These locals shadow the countryCode and profileTitle properties; the title is taken
            // from profile.title, not from the profileTitle property.
            val countryCode = countryCode?.lowercase(Locale.getDefault())
            val profileTitle = profile?.title?.lowercase(Locale.getDefault()) ?: ""

            // Both sides are lowercased, so country "NO" with title "Electrician" gives true. A
            // missing title becomes an empty string and never matches.
            return countryCode == "no" && profileTitle == "electrician"
        }

    suspend fun qualificationCheck(): QualificationCheck? {
        return awsUserManager.qualificationCheck()
    }


    /**
     * Returns whatever awsUserManager.createBFOUser produces, null included.
     */
    suspend fun createBFOUser(): BFOUser? {
        return awsUserManager.createBFOUser()
    }

    /**
     * The accepted flag goes to awsUserManager.updateTNCStatus unchanged.
     */
    suspend fun updateTNCStatus(tncAccepted: Boolean) {
        awsUserManager.updateTNCStatus(tncAccepted)
    }

}
