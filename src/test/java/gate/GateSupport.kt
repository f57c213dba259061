package gate

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.seauth.auth0.configurations.SEOktaConfiguration
import com.se.module.seauth.auth0.services.SEApigeeService
import com.se.module.seauth.auth0.services.SEOktaService
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seconsent.SEConsentModule
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.seidms.AuthentModule
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import com.se.module.setermsofuse.SETermsOfUseModule
import org.robolectric.Shadows.shadowOf

/** What the gate tests share: the app context, the backend stand-in and the auth module pointed at it. */
object GateSupport {
    val app: Application
        get() = ApplicationProvider.getApplicationContext<Application>().also { com.se.module.testsupport.FakeAndroidKeyStore.install() }

    /**
     * Robolectric keeps static state from one test class to the next: the module singletons are
     * destroyed before each test so that each one builds its own.
     */
    fun reset() {
        listOf(SEAuthModule.getInstance(), AuthentModule.getInstance(), SEConsentModule.getInstance(), SEAnalyticsModule.instance,
            SETermsOfUseModule.getInstance(), SEPrivacyNoticeModule.getInstance(), SELicensesViewerModule.getInstance(),
            SEMaintenanceInformationModule.getInstance(), SEFeedbackModule.getInstance()).forEach { it?.destroy() }
    }

    /** Starts the backend and an activated seauth whose gateway is the backend. */
    fun authOnBackend(): LocalBackend {
        val backend = LocalBackend.start()
        SEAuthModule.createInstance(
            app,
            SEOktaService(app, SEOktaConfiguration("client", "gate-test", "login.example", "demo", 3)),
            SEApigeeService(app, ApigeeConfig("key", "secret", backend.url))
        ).activate()
        return backend
    }

    /** Runs the main looper until [done] holds (background work posts back to it), at most [ms]. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }
}
