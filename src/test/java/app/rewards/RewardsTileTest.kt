package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Binder
import androidx.navigation.fragment.NavHostFragment
import app.modules.signInUser
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.se.module.seelectricianrewards.R as RR
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.shows
import app.modules.tap
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.LocaleUtils
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** From the app's start: Home's Rewards tile opens the electrician rewards module (after its terms) or the partner rewards dashboard. */
class RewardsTileTest : RewardsModuleTest() {
    /** After the terms, the module signs in with the host's token and its home shows the points. */
    @Test
    fun rewardsTileOpensTheModulesHome() {
        val backend = electrician()
        val rewards = fromRewardsTile(SEElectricianRewardsMainActivity::class.java)
        shows(rewards, "120")
        val homeRequest = backend.requests.last { it.path == "/api/v1/convergence/electrician/rewards-home" }
        assertEquals("jwt-host-token", homeRequest.getHeader("Authorization"))
    }

    /** The home's invoice history lists the user's invoices; a row opens the invoice's details. */
    @Test
    fun invoiceHistoryRowOpensTheInvoicesDetails() {
        electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        module.findViewById<View>(RR.id.constraint_invoice_history).performClick() // the entry holds no label of its own
        waitUntil { module.destination == RR.id.seelectricianrewards_invoice_history_fragment }
        shows(module, "INV-7")
        tap(module, "INV-7")
        waitUntil { module.destination == RR.id.seelectricianrewardsSeelectricianrewardsviewinvoicefragment }
        shows(module, "INV-7", "30 Nov 2026") // a pending invoice shows its purchase date; its reward rows stay hidden until verified
    }

    /** The home's points history lists the credited points, its redemptions the vouchers redeemed (type, request id). */
    @Test
    fun pointsAndRedemptionHistories() {
        electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        module.open("Point history", RR.id.seelectricianrewards_point_history_fragment)
        shows(module, "50")
        module.onBackPressedDispatcher.onBackPressed()
        module.open("Redemptions", RR.id.seelectricianrewards_redemption_fragment)
        shows(module, "Regular Voucher", "RQ-1")
        module.findViewById<RecyclerView>(RR.id.rv_point_history_list).scrollToPosition(1) // the next row follows the first
        shows(module, "RQ-2")
    }

    /** The app's invoice-history and new-invoice links (as a cart's rewards buttons send them to the app's RewardManager) open the module on those screens. */
    @Test
    fun invoiceHistoryLinkOpensTheModulesInvoiceHistory() {
        electrician()
        val home = homeShowing(app, "Rewards")
        home.rewardManager.openTermsAndCondition(home, uri = Uri.parse("com.se.module.electricianrewards://convg_projects_invoice_history"))
        val module = throughTerms(SEElectricianRewardsMainActivity::class.java).get()
        waitUntil { module.destination == RR.id.seelectricianrewards_invoice_history_fragment }
        shows(module, "INV-7")
        leave()
        home.rewardManager.openTermsAndCondition(home, uri = Uri.parse("com.se.module.electricianrewards://convg_projects_new_invoice"))
        val again = throughTerms(SEElectricianRewardsMainActivity::class.java).get()
        waitUntil { again.destination == RR.id.seelectricianrewards_upload_invoice_fragment }
    }

    /** A partner's Rewards tile opens the rewards dashboard with the points balance. */
    @Test
    fun partnersRewardsTileOpensTheRewardsDashboard() {
        signInUser(app)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder()) // the device's browser
        shows(fromRewardsTile(MyRewardActivity::class.java), "1,250")
    }
}
