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
import org.robolectric.Shadows.shadowOf

/** What the gate tests share: the app context, the backend stand-in and the auth module pointed at it. */
object GateSupport {
    val app: Application
        get() = ApplicationProvider.getApplicationContext<Application>().also { FakeAndroidKeyStore.install() }

    /** Starts the backend and an activated seauth whose gateway is the backend. */
    fun authOnBackend(): LocalBackend {
        // Each test class runs in its own class loader: a free port keeps the servers apart.
        System.setProperty("backend.port", "0")
        val backend = LocalBackend.start()
        SEAuthModule.getInstance()?.destroy()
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
