/*
 * Gives seprivacynotice a DEFAULT entry and an FR entry, each mapped to a local HTML path, and
 * asks for the FR notice with a title. It then checks the started intent's path extra and the
 * title the screen shows.
 */
package gate

import android.app.Activity
import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import com.se.module.seprivacynotice.activities.SEPrivacyNoticeActivity
import com.se.module.seprivacynotice.services.SELocalStoragePrivacyNoticeService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** seprivacynotice: the notice of the user's country (or the default one) opens in its screen. */
@RunWith(RobolectricTestRunner::class)
class SEPrivacyNoticeTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun privacyNoticeOpensForTheCountry() {
        // Keys are country codes plus DEFAULT; the chosen value reaches the screen unchanged as
        // the path extra.
        val notices = mutableMapOf("DEFAULT" to "Privacy_policy_folder/privacy_notes_en.htm", "FR" to "Privacy_policy_folder/privacy_notes_fr.htm")
        SEPrivacyNoticeModule.createInstance(GateSupport.app, SELocalStoragePrivacyNoticeService(notices)).activate()
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()

        SEPrivacyNoticeModule.getInstance()!!.showPrivacyNotice(settings, "FR", "Privacy policy")

        val shown = shadowOf(settings).nextStartedActivity
        assertEquals(SEPrivacyNoticeActivity::class.java.name, shown.component!!.className)
        // For country FR, the FR entry is chosen, not DEFAULT.
        assertEquals("Privacy_policy_folder/privacy_notes_fr.htm", shown.getStringExtra("path"))
        val screen = Robolectric.buildActivity(SEPrivacyNoticeActivity::class.java, shown).setup().get()
        // Falls back to the activity title when the screen has no action bar.
        assertEquals("Privacy policy", screen.supportActionBar?.title ?: screen.title)
    }
}
