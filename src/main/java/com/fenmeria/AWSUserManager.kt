/*
 * Handles the app user's account. Sign-in and sign-up go through AmplifySDK, server calls go
 * through the repositories of MainRepository, and the AwsUser records those calls return are
 * written to AwsSecureStorage. Almost every property and check reads that stored record afresh
 * through cachedUser, so it changes as soon as a call saves a new record. Updates copy the stored
 * record with one change, send it, and then store the server's reply. Home tiles are kept in
 * memory and in the offline database; tile checks look in memory first and fall back to the
 * database. refresh runs getUser in the background on an IO scope, and signOut stops that job
 * before clearing the stored user.
 */
package com.fenmeria

import android.content.Context
import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.AreaOfFocusDetails
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.AssetOptions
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
import com.welvibex.torvaTro.base.model.MySeAccount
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
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The signed-in (or guest) user of the app: the Amplify session, the user record of the server
 * (GET/POST/PUT /user) and its copy in AwsSecureStorage, from which every property is read.
 */
class AWSUserManager(
    private val awsSecureStorage: AwsSecureStorage,
    private val amplifySDK: AmplifySDK,
    val mainRepository: MainRepository,
    private val offlineDatabase: TorvaTroDatabase
) {
    /**
     * With SupervisorJob, one failed launch does not cancel the scope, so later refresh calls
     * still run; all work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + AWSUserManagerExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler))
    /**
     * The single background refresh job. refresh and stopSync cancel it before replacing or
     * clearing it, so at most one runs at a time.
     */
    private var syncJob: Job? = null
    /**
     * The home tiles held in memory. This is null until refreshUserFeatures or
     * updateRequireEmailTiles fills it, and null again after signOut; while it is null,
     * getUserTile asks the offline database.
     */
    private var tiles: List<HomeTile>? = null

    var accountId: String?
        get() = customAttributes?.accountId
        set(value) {
            // Changes only the stored copy, sends nothing to the server, and does nothing when no
            // user is stored. If customAttributes is null, the id is dropped but the user is still
            // saved.
            val user = cachedUser ?: return
            user.customAttributes?.accountId = value
            save(user)
        }

    /**
     * Read from storage on every access, with no in-memory copy, so two reads can see different
     * records if a save happens between them.
     */
    private val cachedUser: AwsUser? get() = awsSecureStorage.getUser()

    /**
     * Returns its argument unchanged and stores it even when it is null, so a create call that
     * answers null also clears the stored user.
     */
    private fun save(user: AwsUser?): AwsUser? = user.also { awsSecureStorage.setAwsUser(it) }

    /** A new guest user (POST /user); the Amplify session stays signed out for a guest. */
    suspend fun createGuestUser(): AwsUser? = save(mainRepository.userRepository.createGuestUser())

    /** Signs in to Amplify; a user unknown to the user pool is signed up first. */
    suspend fun signInAndSignUp(username: String, password: String, authInfo: AmplifySignInAuthData) {
        // Any failure other than UserNotFoundException propagates at once. For that one, the
        // account is created and sign-in is tried once more, and a failure in either step
        // propagates.
        try {
            amplifySDK.signIn(username, password, authInfo)
        } catch (e: AmplifyCoreException.UserNotFoundException) {
            amplifySDK.signUpAmplify(username, password)
            amplifySDK.signIn(username, password, authInfo)
        }
    }

    suspend fun createSchneiderUser(authData: AuthData): AwsUser? =
        save(mainRepository.userRepository.createSchneiderUser(authData))

    suspend fun createBFOUser(): BFOUser? = mainRepository.userRepository.createBFOUser()

    suspend fun qualificationCheck(): QualificationCheck? = mainRepository.userRepository.qualificationCheck()

    /** Ends the Amplify session and forgets the stored user and its tiles. */
    suspend fun signOut() {
        // Done first, so a refresh that is still running is cancelled before the stored user is
        // cleared rather than saving it back afterwards.
        stopSync()
        amplifySDK.signOut()
        awsSecureStorage.setAwsUser(null)
        tiles = null
    }

    suspend fun refreshIdentity() {
        save(mainRepository.userRepository.refreshIdentity())
    }

    suspend fun isAwsSessionValid(): Boolean = amplifySDK.fetchAuthSession().isSignedIn

    /**
     * Only a non-null answer is saved; a null answer leaves the stored user as it was, unlike the
     * create calls.
     */
    suspend fun getUser(): AwsUser? = mainRepository.userRepository.getUser()?.let { save(it) }

    /**
     * Returns at once and gives no result; the stored user changes whenever getUser finishes, and
     * failures go to the scope's exception handler.
     */
    fun refresh() {
        syncJob?.cancel()
        syncJob = scope.launch { getUser() }
    }

    fun stopSync() {
        syncJob?.cancel()
        syncJob = null
    }

    /**
     * The new tiles replace both the in-memory list and the whole features table, which is emptied
     * before the insert so old tiles do not remain beside new ones.
     */
    suspend fun refreshUserFeatures(): HomeTilesData? =
        mainRepository.collectionsRepository.getHomeTiles().also { tiles = it.tilesV2; offlineDatabase.featuresDao().run { deleteAll(); insert(it.tilesV2) } }

    /**
     * A null country or profile type is sent as an empty string rather than being left out.
     */
    suspend fun getNotificationConfig(countryId: String?, profileType: String?): UserNotificationConfig? =
        mainRepository.collectionsRepository.getNotificationConfig(countryId ?: "", profileType ?: "")

    /**
     * Null entries in the server's list are dropped.
     */
    suspend fun getGuestLockedFeatures(): List<GuestLockedFeature>? =
        mainRepository.userRepository.getGuestLockedFeatures().filterNotNull()

    /**
     * No request is made for a null id, and the result is then null.
     */
    suspend fun getCompanyInformation(accountId: String?): TrainingAccountInformation? =
        accountId?.let { mainRepository.userRepository.getCompanyInformation(it) }

    suspend fun requestAccountDeletion() = mainRepository.userRepository.requestAccountDeletion()

    suspend fun checkForceUpdate(): ForceUpdateConfigModel? = mainRepository.appRepository.checkForceUpdate()

    /** Sends the stored user with [change] applied (PUT /user) and keeps what the server answers. */
    private suspend fun update(change: (AwsUser) -> AwsUser) {
        // Nothing is sent when no user is stored. change receives the stored record, and its
        // result is what gets sent. The stored user then becomes the server's reply rather than
        // the local copy, so any field the server alters takes the server's value.
        val user = cachedUser ?: return
        save(mainRepository.userRepository.updateUser(change(user)))
    }

    /**
     * Copies country, countryCode, profile and areaOfFocus from old onto the stored record, so a
     * snapshot taken before edits can be put back; all other fields stay as stored.
     */
    suspend fun updateBasicUserDetails(old: AwsUser) = update {
        it.copy(country = old.country, countryCode = old.countryCode, profile = old.profile, areaOfFocus = old.areaOfFocus)
    }

    suspend fun updateCountryWithoutRTForFranceModel(countryModel: CountryModel?) = updateCountryModel(countryModel)

    /**
     * A null model clears both country and countryCode.
     */
    suspend fun updateCountryModel(countryModel: CountryModel?) = update {
        it.copy(country = countryModel?._id, countryCode = countryModel?.code)
    }

    /**
     * A null profile clears the profile, while a null countryModel keeps the stored country and
     * code; for example, updateProfile(p, null) sends p's id with the old country.
     */
    suspend fun updateProfile(profile: Profile?, countryModel: CountryModel?) = update {
        it.copy(profile = profile?._id, country = countryModel?._id ?: it.country, countryCode = countryModel?.code ?: it.countryCode)
    }

    /**
     * Writes the title into the same profile field that the other updates fill with a profile id.
     */
    suspend fun updateProfileTitle(title: String?) = update { it.copy(profile = title) }

    suspend fun updateAreaOfFocusCode(areaOfFocus: AreaOfFocusModel?) = update { it.copy(areaOfFocus = areaOfFocus?.areaOfFocusCode) }

    /**
     * A null profile keeps the stored one, but a null code clears areaOfFocus.
     */
    suspend fun updateProfileAndAreaOfFocusCode(profile: Profile?, areaOfFocusCode: String?) = update {
        it.copy(profile = profile?._id ?: it.profile, areaOfFocus = areaOfFocusCode)
    }

    /**
     * companyInfo is always replaced, even by null; the title and code replace the stored values
     * only when they are non-null.
     */
    suspend fun updateCompanyName(companyInfo: CompanyInfo?, profileTitle: String?, areaOfFocusCode: String?) = update {
        it.copy(companyInfo = companyInfo, profile = profileTitle ?: it.profile, areaOfFocus = areaOfFocusCode ?: it.areaOfFocus)
    }

    /**
     * Only the name and purchaser id are kept, and the third MySeAccount field is left null; a
     * null account clears the default. updateITBAccount works the same way for the ITB field.
     */
    suspend fun updateMySeAccount(temporaryAccount: TemporaryAccount?) = update {
        it.copy(defaultMySEAccount = temporaryAccount?.let { account -> MySeAccount(account.accountName, account.purchaserID, null) })
    }

    suspend fun updateITBAccount(temporaryAccount: TemporaryAccount?) = update {
        it.copy(defaultMySEAccountITB = temporaryAccount?.let { account -> MySeAccount(account.accountName, account.purchaserID, null) })
    }

    suspend fun updateAssetTerms(assetTermsAccepted: Boolean) = update { it.copy(assetOptions = AssetOptions(assetTermsAccepted)) }

    /**
     * When no companyInfo is stored, the record is sent unchanged and the tax id is lost.
     */
    suspend fun updateTaxIdNumber(taxId: String?) = update { it.copy(companyInfo = it.companyInfo?.copy(taxIdentificationNumber = taxId)) }

    suspend fun updateTNCStatus(tncAccepted: Boolean) = update { it }

    /** Tiles that need an e-mail are shown once the user has one. */
    suspend fun updateRequireEmailTiles(): List<HomeTile>? {
        val all = offlineDatabase.featuresDao().getAll()
        // Reads every tile from the database rather than the in-memory list, and the filtered
        // result replaces the in-memory tiles. A tile whose requiresEmail is null or false always
        // stays; one set to true stays only when userEmail is not blank.
        return all.filter { it.requiresEmail != true || !userEmail.isNullOrBlank() }.also { tiles = it }
    }

    /**
     * Once tiles is set, this looks only in memory, even if the tile is missing there. Before
     * that, it asks the database for that one tile, and a database failure gives null.
     */
    fun getUserTile(tile: HomeTile.TileName): HomeTile? =
        (tiles ?: runCatching { listOf(offlineDatabase.featuresDao().getByName(tile.key)) }.getOrNull())
            ?.firstOrNull { it.name == tile.key }

    /**
     * The user's own customAttributes flag wins whenever it is non-null; the country's MFA setting
     * applies only otherwise.
     */
    fun getIsMFAEnabled(): Boolean? = customAttributes?.isMFAEnabled ?: country?.mfa?.isEnabled

    /**
     * Gives one line per business-hours entry, in the current locale; when there are no hours, or
     * only blank text, the result is null.
     */
    fun localizedWorkingHoursString(context: Context): String? =
        profile?.businessHours?.joinToString("\n") { it.localizedWorkingHours(context, LocaleUtils.getCurrentLocale()) }?.takeIf { it.isNotBlank() }

    /**
     * True if any entry reports the range; a missing profile or missing hours give false.
     */
    fun isCustomerCareInTimeZone(openingHour: String, closingHour: String): Boolean =
        profile?.businessHours?.any { it.isCustomerCareInTimeRange(openingHour, closingHour) } ?: false

    private fun hasTile(tile: HomeTile.TileName) = getUserTile(tile) != null

    /**
     * Price and availability needs both the tile and a default account; the ITB variant checks the
     * ITB account instead.
     */
    fun hasPriceAndAvailability() = hasTile(HomeTile.TileName.PriceAndAvailability) && mySeAccount != null
    fun hasPriceAndAvailabilityForITB() = hasTile(HomeTile.TileName.PriceAndAvailability) && ITBAccount != null
    fun hasOrderStatusAvailability() = hasTile(HomeTile.TileName.MyOrders) && (cachedUser?.orderTrack ?: false)
    fun hasOrderStatusITBAvailability() = hasTile(HomeTile.TileName.MyOrders) && ITBAccount != null
    fun hasRetailorLocator() = details?.country?.dealer?.zipCode?.isEnabled ?: false
    fun hasNotifications() = !isGuestUser
    fun hasCommerceConnector() = profile?.catalogScreenConfiguration?.eshopBuyButtonEnabled ?: false
    fun hasRegisterAsset() = hasTile(HomeTile.TileName.Assets)
    fun hasTemporaryAccount() = cachedUser?.temporaryAccountAccess?.result ?: false
    fun hasTemporaryAccountITB() = cachedUser?.temporaryAccountAccessITB?.result ?: false

    val userFirstName: String? get() = cachedUser?.first_name
    val userLastName: String? get() = cachedUser?.last_name
    /**
     * Joins the non-null names with a space. A single name comes back alone, and with no names the
     * empty string becomes null.
     */
    val userFullName: String? get() = listOfNotNull(userFirstName, userLastName).joinToString(" ").ifBlank { null }
    val userPhone: String? get() = cachedUser?.phoneNumber
    val userEmail: String? get() = cachedUser?.email
    val username: String? get() = cachedUser?.username
    val appName: String? get() = cachedUser?.appName
    val company: CompanyInfo? get() = cachedUser?.companyInfo
    val isUserExist: Boolean get() = cachedUser != null
    /**
     * No stored user counts as a guest, so isUserLoggedIn is also false in that case.
     */
    val isGuestUser: Boolean get() = cachedUser?.isGuestUser() ?: true
    val isCompanyRequired: Boolean get() = cachedUser?.isCompanyRequired ?: false
    val isUserLoggedIn: Boolean get() = cachedUser?.isLoggedIn() == true && !isGuestUser
    /**
     * Example: with the country set and the profile blank, isUserDetailsFilled is false but
     * isUserHasAnyDetail is true.
     */
    val isUserDetailsFilled: Boolean get() = !countryString.isNullOrBlank() && !profileString.isNullOrBlank()
    val isUserDetailsFullyFilled: Boolean get() = isUserDetailsFilled && !areaOfFocusCode.isNullOrBlank()
    val isUserHasAnyDetail: Boolean get() = !countryString.isNullOrBlank() || !profileString.isNullOrBlank()
    val isNonPrmUser: Boolean get() = cachedUser?.isNonPrmUser() ?: true
    val isPrmTypeDone: Boolean get() = cachedUser?.isPrmTypeDone() ?: false
    val isPrmTypeCta: Boolean get() = cachedUser?.isPrmTypeCta() ?: false
    val isPrmUser: Boolean get() = cachedUser?.isPrmUser() ?: false
    val isMySEUser: Boolean get() = details?.country?.businessUnit?.contains(UserManager.BUSINESS_UNIT_MYSE) ?: false
    val isEasyLabelEnabled: Boolean get() = hasTile(HomeTile.TileName.EasyLabel)
    val quoteFeature: QuoteFeature? get() = profile?.quotes
    val quoteV2Feature: QuoteV2Feature? get() = profile?.quotesV2
    val isQuoteEnabled: Boolean get() = quoteFeature?.isEnabled ?: false
    val isQuoteV2Enabled: Boolean get() = quoteV2Feature?.isEnabled ?: false
    /**
     * The v1 quote flag wins over v2 when present; the v2 flag is used only when v1 or its flag is
     * null. isQuoteXLSEnable follows the same order.
     */
    val isQuotePDFEnable: Boolean get() = quoteFeature?.isPdfDownloadEnabled ?: quoteV2Feature?.isPdfDownloadEnabled ?: false
    val isQuoteXLSEnable: Boolean get() = quoteFeature?.isXlsDownloadEnabled ?: quoteV2Feature?.isXlsDownloadEnabled ?: false
    val isQuoteLocalEnable: Boolean get() = quoteFeature?.isLocalFileGenerationEnabled ?: false
    /**
     * True only when v2 quotes are on and v1 quotes are off.
     */
    val isQuotesModuleUpdateRequired: Boolean get() = isQuoteV2Enabled && !isQuoteEnabled
    val isAssetsVisible: Boolean get() = hasTile(HomeTile.TileName.Assets)
    val isHomeScreenPrimary: Boolean get() = profile?.homeScreenConfiguration?.isHomeScreenPrimary ?: false
    val isHomeScreenPrimaryForGuest: Boolean get() = profile?.homeScreenConfiguration?.isHomeScreenPrimaryForGuest ?: false
    val isSesaUser: Boolean get() = !sesa.isNullOrBlank()
    val isCustomerCareOpened: Boolean get() = profile?.businessHours?.any { it.isCustomerCareOpened() } ?: false
    val isEmailSupportOpened: Boolean get() = profile?.isEmailSupportOpened() ?: false
    val disclaimer: String? get() = details?.country?.publicPriceDisclaimer?.value
    val isDisclaimerAvailable: Boolean get() = !disclaimer.isNullOrBlank()
    val isCountyDealerEnabled: Boolean? get() = details?.country?.dealer?.zipCode?.isEnabled
    val zipCodeRegExp: String? get() = details?.country?.dealer?.zipCode?.regexp
    /**
     * Defaults to true when the profile or its FAQ setting is missing, unlike most flags here.
     */
    val isFAQEnabled: Boolean get() = profile?.faq?.isEnabled ?: true
    val isBasketAvailable: Boolean get() = cachedUser?.config?.isCartAvailable ?: false
    val isMultilang: Boolean get() = details?.country?.isMultilang ?: false
    /**
     * The comparison ignores case; a missing profile or title gives false.
     */
    val isPanelBuilder: Boolean get() = profile?.title.equals("panel builder", ignoreCase = true)
    val isSearchModuleEnabled: Boolean get() = profile?.features?.isSearchModuleEnabled ?: false
    val isSearchBarInHomePageEnabled: Boolean get() = profile?.features?.isSearchBarInHomePageEnabled ?: false
    val e3BuyButtonStatus: Boolean? get() = profile?.features?.catalog?.e3BuyButtonEnabled
    val isEdenredFeatureEnabled: Boolean? get() = profile?.features?.useEdenredPlatform
    val enableSurvey: Boolean? get() = areaOfFocus?.features?.reward?.enabledSurveys
    val tnCFeatures: Boolean? get() = profile?.features?.isRewardsTnCEnabled

    val details: Details? get() = cachedUser?.details
    val features: Features? get() = areaOfFocus?.features
    val country: CountryDetails? get() = details?.country
    val countyId: String? get() = country?._id
    /**
     * The stored user's own code comes first and the country details' code second; areaOfFocusCode
     * below follows the same order.
     */
    val countryCode: String? get() = cachedUser?.countryCode ?: country?.code
    val countryString: String? get() = cachedUser?.country
    val countryName: String? get() = country?.name
    val consentLanguage: String? get() = country?.consentLanguage
    val countryLanguage: String? get() = country?.languageAndroid
    val language: String? get() = country?.language
    val profile: ProfileDetails? get() = details?.profile
    val profileTitle: String? get() = profile?.title
    val profileString: String? get() = cachedUser?.profile
    val prmBrand: String? get() = appName
    val userId: String? get() = cachedUser?._id
    val userSub: String? get() = cachedUser?.sub
    val customAttributes: CustomAttributes? get() = cachedUser?.customAttributes
    val areaOfFocus: AreaOfFocusDetails? get() = details?.areaOfFocus
    val areaOfFocusCode: String? get() = cachedUser?.areaOfFocus ?: areaOfFocus?.areaOfFocusCode
    val sesa: String? get() = customAttributes?.contactID
    val prmStatus: PrmStatus? get() = cachedUser?.prmStatus
    /**
     * Goes through parseDate, so a malformed date gives null rather than an exception.
     */
    val firstTimeAccessedToPRM: Date? get() = prmStatus?.registrationDate?.let { parseDate(it) }
    val userCreationDate: Date? get() = cachedUser?.createdAt?.let { parseDate(it) }
    val userSelectAndConfigUrl: String? get() = cachedUser?.config?.selectAndConfigUrl
    val userTrainingsSearchUrl: String? get() = cachedUser?.config?.trainingsSearchURL
    val userSafeRepositoryUrl: String? get() = cachedUser?.config?.safeRepositoryUrl
    val eZAccountContainer: String? get() = cachedUser?.config?.ezselector_account_container
    val phoneNumber: ArrayList<ProfileContact.ProfileContactItem>? get() = profile?.buildContactItemsMysaFirst()
    val assetTermsAccepted: Boolean get() = cachedUser?.assetOptions?.termsAccepted ?: false
    val giftShopUrl: String? get() = areaOfFocus?.features?.reward?.giftShopUrl
    /**
     * Built anew on each read from the stored default account; the third MySeAccount field is not
     * carried over.
     */
    val mySeAccount: TemporaryAccount? get() = cachedUser?.defaultMySEAccount?.let { TemporaryAccount(it.accountName, it.purchaserID) }
    val ITBAccount: TemporaryAccount? get() = cachedUser?.defaultMySEAccountITB?.let { TemporaryAccount(it.accountName, it.purchaserID) }

    /**
     * Reads the text from its start in the formatter's default time zone. DateFormat.parse does
     * not need to consume the whole text, so a trailing fraction or zone such as ".000Z" is
     * ignored. Each call creates its own formatter, so no SimpleDateFormat state is shared between
     * threads.
     */
    private fun parseDate(value: String): Date? =
        runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(value) }.getOrNull()
}
