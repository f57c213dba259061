/*
 * Tests the rewards module's jobs against a local backend: signing in with bus tokens, loading the
 * country UI, routing a deep link, loading the home dashboard and saving the target and language.
 * Every test starts from start, which installs the fake key store, starts the backend with a
 * sign-in route that echoes the posted token, and activates the module for the LOCAL environment.
 * Tests that skip sign-in store a JWT and country with Helpers first, then seed the backend paths
 * their view models read. Two tests check only that screen models parsed from the country asset
 * survive a Parcel round trip, and one checks the bitmap cache with a missing key.
 */
package com.se.module.seelectricianrewards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.Gson
import com.google.gson.JsonParser
import android.os.Parcel
import com.se.module.seelectricianrewards.main.models.*
import com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsScratchCardViewModel
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel
import com.se.module.seelectricianrewards.secretcode.viewmodel.SEElectricianRewardsSecretCodeViewModel
import com.se.module.seelectricianrewards.specialEvents.viewmodel.SEElectricianRewardsSpecialEventsViewModel
import org.json.JSONObject
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.repository.SEElectricianRewardsGVRepoImpl
import com.se.module.seelectricianrewards.giftvoucher.viewmodel.SEElectricianRewardsGVViewModel
import androidx.navigation.fragment.NavHostFragment
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.semodulehelpers.services.SEElectricianRewardsService
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsBitmapLRUCache
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test shares the setup in start and the backend shutdown in stop.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest {
    /**
     * Assigned in start before each test and shut down in stop after it.
     */
    private lateinit var backend: LocalBackend

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between checks. On timeout
     * it returns quietly, so the assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        val app: Application = ApplicationProvider.getApplicationContext()
        backend = LocalBackend.start()
        // The returned access header is "jwt-" plus the posted accessToken, so a bus token "a1" is
        // stored as "jwt-a1".
        backend.routes["POST /api/v1/convergence/auth/idp"] = { _, body ->
            val token = JsonParser.parseString(body).asJsonObject["accessToken"].asString
            MockResponse().setBody("""{"_id":"u1","settings":{"loc":"en-IN"},"convgFirstVisit":0,"convgReward":0,"bonusTransactionFailed":false}""")
                .addHeader("access_token", "jwt-$token").addHeader("refresh_token", "r1")
        }
        // The module gets a minimal service whose single action returns a fixed value.
        SEElectricianRewardsModule.createInstance(app, object : SEElectricianRewardsService {
            override fun exampleAction() = ""
        }).activate()
        SEElectricianRewardsModule.getEnvironment("LOCAL")
    }

    @After
    fun stop() = backend.shutdown()

    /** The host's tokens from the bus sign in to the rewards backend; the country's UI loads. */
    @Test
    fun signInWithTheHostTokensAndLoadTheCountryUi() {
        val auth = SEBus.subscribe("seidms.refreshtoken", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) =
                callback(mapOf("accessToken" to "a1", "refreshToken" to "r0", "idToken" to "i1"))
        })
        try {
            // The view model runs its work on Dispatchers.IO, which is why the results are polled
            // with waitFor.
            val vm = SEElectricianRewardsMainActivityViewModel(Dispatchers.IO, Helpers, SEElectricianRewardsOkhttpClientBuilder)
            vm.oKTARefreshTokenCall("")
            waitFor { vm.cIAMResponse.value != null }
            assertEquals("success", vm.cIAMResponse.value)
            assertEquals("jwt-a1", Helpers.getPersistentData("jwt_access_token"))
            // The locale comes from the sign-in response body, where settings.loc is "en-IN".
            assertEquals("en-IN", vm.userModelLiveData.value?.settings?.loc)

            // The country must be stored before setDynamicUI, which the test expects to load the
            // IN country UI with mobile code "+91".
            Helpers.putPersistentData("country", "IN")
            vm.setDynamicUI()
            waitFor { vm.jsonDynamicUI.value != null }
            assertEquals("+91", vm.jsonDynamicUI.value?.mobileNumberCode?.value)
        } finally {
            SEBus.unsubscribe(auth)
        }
    }

    /**
     * Parses the JSON and stores it as the backend's answer for the path; malformed JSON throws
     * here, before the test runs.
     */
    private fun seed(path: String, json: String) {
        backend.store[path] = JsonParser.parseString(json)
    }

    /** A deep link opens the module and routes from the home page to the invoice history. */
    @Test
    fun deepLinkRoutesToInvoiceHistory() {
        // Sends Robolectric's log output to stdout so the routing logs show in the test run.
        ShadowLog.stream = System.out
        val app: Application = ApplicationProvider.getApplicationContext()
        Helpers.putPersistentData("country", "IN")
        seed("/api/v1/convergence/electrician/rewards-home", """{"rewardPoint":"120"}""")
        // An empty invoice page (count 0, no data) is enough for the history screen to open.
        seed("/api/v1/convergence/users/invoices", """{"invoices":{"count":0,"data":[]}}""")
        val auth = SEBus.subscribe("seidms.refreshtoken", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) =
                callback(mapOf("accessToken" to "a1", "refreshToken" to "r0", "idToken" to "i1"))
        })
        try {
            val hostActivity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            // The deep-link URI names the invoice history; a no-op listener ignores forced closes.
            SEElectricianRewardsModule.handleRewardsModuleNotification(hostActivity, "LOCAL",
                "com.se.module.electricianrewards://convg_projects_invoice_history", "en-IN",
                object : SEElectricianRewardsModule.Companion.StateListener {
                    override fun moduleForceClose(errorMessage: String) {}
                })
            // The intent the module started on the host is used to build the rewards main activity
            // and drive it to resumed.
            val intent = shadowOf(hostActivity).nextStartedActivity
            val activity = Robolectric.buildActivity(SEElectricianRewardsMainActivity::class.java, intent).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.seelectricianrewardsFragmentContainerView) as NavHostFragment
            // The navigation starts at the home page, so the test waits until the controller
            // reaches the invoice history destination.
            waitFor { host.navController.currentDestination?.id == R.id.seelectricianrewards_invoice_history_fragment }
            assertEquals(R.id.seelectricianrewards_invoice_history_fragment, host.navController.currentDestination?.id)
        } finally {
            SEBus.unsubscribe(auth)
        }
    }

    /** The home dashboard's points, sales and states load; the monthly target and the language are saved. */
    @Test
    fun homeDashboardLoadsAndSavesTargetAndLanguage() {
        // A stored JWT lets these calls go out without a sign-in.
        Helpers.putPersistentData("jwt_access_token", "jwt-a1")
        seed("/api/v1/convergence/electrician/rewards-home", """{"rewardPoint":"120","invoiceProgress":2}""")
        seed("/api/v1/convergence/users/sales-report-monthly", """{"target":5000,"salesReport":{"Jan":1200.0},"rewardsReport":{"Jan":60.0}}""")
        // getInstance requires the module activated in start; the country must be set before
        // getStateListData runs.
        SEElectricianRewardsModule.getInstance()!!.country = "IN"
        // Seeds one IND state and one MYS state; with the country set to IN, only "Kerala" may
        // reach the state list.
        seed("/api/v1/convergence/geographic/list/state", """[{"stateName":"Kerala","country":"IND"},{"stateName":"Johor","country":"MYS"}]""")
        val vm = SEElectricianRewardsHomePageViewModel(Helpers, SEElectricianRewardsOkhttpClientBuilder)
        // All three loads are started together, and the wait ends only once all three LiveData
        // values are set.
        vm.getHomePageData(); vm.monthlySalesAPI(); vm.getStateListData()
        waitFor { vm.homePageResponse.value != null && vm.observeMonthlySales.value != null && vm.stateListResponse.value != null }
        assertEquals("120", (vm.homePageResponse.value as SEElectricianRewardsBaseResponse.ResponseSuccess).value.rewardPoint)
        val sales = (vm.observeMonthlySales.value!!.peekContent() as SEElectricianRewardsBaseResponse.ResponseSuccess).value
        assertEquals(5000L, sales.target)
        // Index 0 reads January: "Jan":1200.0 comes back as 1200.0.
        assertEquals(1200.0, sales.salesReport!!.getMonthlyData(0), 0.0)
        assert(vm.stateListResponse.value.toString().let { it.contains("Kerala") && !it.contains("Johor") })

        // The target goes out as the string "6000" and is stored as myMonthlyTarget. The locale
        // body is posted as-is and stored under the settings path.
        vm.setTargetAPI("6000")
        vm.submitLocaleApiCall("""{"loc":"hi-IN"}""".toRequestBody("application/json".toMediaType()))
        waitFor { vm.observeSetTarget.value != null && vm.submitLocaleApiResponse.value != null }
        assertEquals("6000", backend.store["/api/v1/convergence/users/set-monthly-target"]!!.asJsonObject["myMonthlyTarget"].asString)
        assertEquals("hi-IN", backend.store["/api/v1/convergence/users/settings"]!!.asJsonObject["loc"].asString)
    }

    /** The country UI's screen models, parsed from the asset, come back equal from a parcel. */
    @Test
    fun countryUiModelsSurviveAParcelRoundTrip() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // Parses the country asset into CountryJSON with Gson, as the app reads it.
        val ui = Gson().fromJson(app.assets.open("country_IN.json").reader().readText(), CountryJSON::class.java)
        // The asset leaves some views out (Gson gives null); those are filled with plain values.
        val main = ui.uploadInvoice.mainScreen.copy(cityView = CityView(true, CityLabel(true)),
            scanQrCodeView = ScanQrCodeView(true, ActionHeaderLabel(true), InfoImageView(true, "i"), ScanQrImageView(true, "q"), ScanQrCodeLabel(true), true, false, true),
            chooseScanOrUploadInvoice = ChooseScanOrUploadInvoice(true, ChooseActionHeaderLabel(true), InfoImageView(true, null),
                ScanQrImageView(true, "q"), ScanQrCodeLabel(true), OrLabel(true), UploadImageView(true, "u"), UploadInvoiceLabel(true)),
            scanQrCodeDetailsView = ScanQrCodeDetailsView(true, MaxQrCountLabel(true), QrCodeProductsLabel(true), ScanMoreLabel(true), ScanMoreImageView(true, "m"),
                SerialNumLabel(true), ProductNameLabel(true), RewardsPointsLabel(true), RewardsPointsValueLabel(true), WebLinkButton(true)))
        // The id card view is given a regex, input type and card type, which the asset leaves
        // unset.
        val models = listOf(ui.dealOfTheDayScreenUi, ui.scanSecretCodeScreen, ui.homeLatest.rewardsLayout, main,
            ui.uploadInvoice.informationScreen.uploadPdfLayout, ui.uploadInvoice.viewInvoice.invoiceViewLayout,
            ui.uploadInvoice.viewInvoice.amountLayout, ui.redemption.redemptionsScreen.redemptionsList,
            ui.additionalDetails.idCardOneView.copy(regex = "[0-9]*", inputType = "number", cardType = "aadhaar"))
        val parcel = Parcel.obtain()
        // writeList writes each Parcelable with its class name, so readArrayList can rebuild each
        // one with the given class loader. The equality check then needs value equality on every
        // model.
        parcel.writeList(models)
        parcel.setDataPosition(0)
        assertEquals(models, parcel.readArrayList(CountryJSON::class.java.classLoader))
        parcel.recycle()
    }

    /** Home cards, the gallery and photo choices, the scan screen and the upload layout, from the asset, come back equal from a parcel. */
    @Test
    fun homeAndInvoiceModelsSurviveAParcelRoundTrip() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val ui = Gson().fromJson(app.assets.open("country_IN.json").reader().readText(), CountryJSON::class.java)
        // The scan screen is copied with a CameraPreview, which the asset leaves unset.
        val models = listOf(ui.home.invoices, ui.home.rewards, ui.uploadInvoice.fileChooserPopup.galleryLayout, ui.uploadInvoice.historyScreen.rejectedLayout,
            ui.uploadInvoice.fileChooserPopup.takePhotoLayout, ui.homeLatest.uploadInvoiceLayout,
            ui.uploadInvoice.scanQrCodeScreen.copy(cameraPreview = CameraPreview(true)))
        val parcel = Parcel.obtain()
        parcel.writeList(models)
        parcel.setDataPosition(0)
        assertEquals(models, parcel.readArrayList(CountryJSON::class.java.classLoader))
        parcel.recycle()
    }

    /** Removing a picture the cache does not hold gives nothing back instead of throwing. */
    @Test
    fun removingAMissingPictureGivesNull() {
        // Removing a key the cache never held must return null, not throw.
        assertEquals(null, SEElectricianRewardsBitmapLRUCache.removeBitmap("missing"))
    }
}
