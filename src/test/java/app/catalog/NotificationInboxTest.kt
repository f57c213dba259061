package app.catalog

import backend.LocalBackend
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.notifications.NotificationsActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.signIn
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7, job 3 (the app's part): the Home screen's notifications icon opens the module's inbox with the user's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @Test
    fun homeMenuOpensTheInbox() {
        val home = openApp(NavigationPoint.MY_CORNER, email = "jane.doe@example.com")
        signIn(home, LocalBackend.current!!)
        SEPersistentData.putString(home, "ciam_userprofile_preferences", "federatedId", "fed-1")
        see(home, "Catalog")
        shadowOf(home).clickMenuItem(R.id.actionNotifications)
        val inbox = next(home, NotificationsActivity::class.java)
        for (text in listOf("Your order has shipped", "Support case closed")) see(inbox, text)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
