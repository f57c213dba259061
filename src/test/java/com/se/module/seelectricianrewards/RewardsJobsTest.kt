package com.se.module.seelectricianrewards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonParser
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.semodulehelpers.services.SEElectricianRewardsService
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.testsupport.FakeAndroidKeyStore
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest {
    private lateinit var backend: LocalBackend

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
        backend.routes["POST /api/v1/convergence/auth/idp"] = { _, body ->
            val token = JsonParser.parseString(body).asJsonObject["accessToken"].asString
            MockResponse().setBody("""{"_id":"u1","settings":{"loc":"en-IN"},"convgFirstVisit":0,"convgReward":0,"bonusTransactionFailed":false}""")
                .addHeader("access_token", "jwt-$token").addHeader("refresh_token", "r1")
        }
        SEElectricianRewardsModule.createInstance(app, object : SEElectricianRewardsService {
            override fun exampleAction() = ""
        }).activate()
        SEElectricianRewardsModule.getEnvironment("LOCAL")
    }

    @After
    fun stop() = backend.shutdown()

    /** Job 1: the host's tokens from the bus sign in to the rewards backend; the country's UI loads. */
    @Test
    fun signInWithTheHostTokensAndLoadTheCountryUi() {
        val auth = SEBus.subscribe("seidms.refreshtoken", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) =
                callback(mapOf("accessToken" to "a1", "refreshToken" to "r0", "idToken" to "i1"))
        })
        try {
            val vm = SEElectricianRewardsMainActivityViewModel(Dispatchers.IO, Helpers, SEElectricianRewardsOkhttpClientBuilder)
            vm.oKTARefreshTokenCall("")
            waitFor { vm.cIAMResponse.value != null }
            assertEquals("success", vm.cIAMResponse.value)
            assertEquals("jwt-a1", Helpers.getPersistentData("jwt_access_token"))
            assertEquals("en-IN", vm.userModelLiveData.value?.settings?.loc)

            Helpers.putPersistentData("country", "IN")
            vm.setDynamicUI()
            waitFor { vm.jsonDynamicUI.value != null }
            assertEquals("+91", vm.jsonDynamicUI.value?.mobileNumberCode?.value)
        } finally {
            SEBus.unsubscribe(auth)
        }
    }

    /** Job 3: a claim with its uploaded invoice files and retailer is submitted and stored. */
    @Test
    fun submitAClaimWithItsInvoiceFiles() {
        Helpers.putPersistentData("jwt_access_token", "jwt-a1")
        val vm = SEElectricianRewardsUploadInvoiceViewModel(Helpers, SEElectricianRewardsOkhttpClientBuilder)
        vm.submitInvoiceApiCall(InvoiceDetailsModel(purchaseDate = "2026-12-01", invoices = listOf("inv1.jpg", "inv2.pdf"), country = "IN"))
        waitFor { vm.submitInvoiceResponse.value != null }
        assertEquals("success", vm.submitInvoiceResponse.value?.peekContent())
        val stored = backend.store["/api/v1/convergence/electrician/invoice"]!!.asJsonArray.single().asJsonObject
        assertEquals(listOf("inv1.jpg", "inv2.pdf"), stored["invoices"].asJsonArray.map { it.asString })
        assertEquals("jwt-a1", backend.requests.last().getHeader("Authorization"))
    }
}
