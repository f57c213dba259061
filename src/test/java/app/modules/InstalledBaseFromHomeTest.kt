package app.modules

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list, from the app's Home as its "My equipment" tile opens it: the installed base shows the user's projects. */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseFromHomeTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()

        /** The installed base as Home's "My equipment" tile opens it, on the user's projects. */
        fun installedBase(app: TorvaTroApplication): Activity {
            signInUser(app)
            val home = homeShowing(app, "My equipment")
            home.openInstallBaseModule()
            val started = shadowOf(home).nextStartedActivity
            assertEquals("com.se.module.seinstalledbase.ui.screens.MainActivity", started.component?.className)
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        }
    }

    @Test
    fun myEquipmentOpensTheProjects() {
        shows(installedBase(app), "North Plant", "NP-001", "North Plant Site")
    }
}
