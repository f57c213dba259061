/*
 * Drives the electrician rewards module through its secret-code screen and its additional-details
 * form, each test signing in the rewards user and opening the module from Home's Rewards tile
 * through the base class. The private extensions find the fragment the nav host currently shows
 * and, through data binding, the home's scan button, while scan hands recognised text straight to
 * the code screen's analyzer instead of a camera. Each step waits on the navigation destination or
 * on filled views before touching the next screen, because the module loads and navigates
 * asynchronously, and the outcome is checked on screen or in its dialogs.
 */
package app.rewards

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.camera.core.ExperimentalGetImage
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.modules.shows
import com.google.mlkit.vision.text.Text
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.secretcode.ui.SEElectricianRewardsSecretCodeFragment
import com.se.module.seelectricianrewards.secretcode.ui.SEElectricianRewardsSecretCodeImageAnalyzer
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.utils.LocaleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** An Egyptian electrician's secret code, and the profile's additional details; an Indian electrician's. */
class SecretCodeAndProfileTest : RewardsModuleTest() {
    /**
     * The nav host's child fragment manager holds the shown destination's fragment; first() takes
     * the first one listed, so callers read it only after waiting for the destination they expect.
     */
    private val SEElectricianRewardsMainActivity.screen
        get() = (supportFragmentManager.findFragmentById(RR.id.seelectricianrewardsFragmentContainerView) as NavHostFragment).childFragmentManager.fragments.first()

    /** The home's "scan secret code" button (its layout's views are bound by tag). */
    private val SEElectricianRewardsMainActivity.scanButton
        get() = DataBindingUtil.getBinding<SeelectricianrewardsHomePageFragmentNewBinding>(screen.requireView())!!.layoutInvoice.btnScanSecretCode

    /** The camera reads [label] off a code card: the analyzer hands the codes it finds in it to the screen. */
    @OptIn(ExperimentalGetImage::class)
    private fun scan(screen: SEElectricianRewardsSecretCodeFragment, label: String) {
        // The analyzer gets the screen's handleOutput as its callback, and the same reference is
        // passed again to analyze below, so found codes reach the screen either way.
        val analyzer = SEElectricianRewardsSecretCodeImageAnalyzer(screen::handleOutput)
        // Builds an ML Kit Text result with the whole label as one block, with empty bounds,
        // corner points and lines and the "und" language tag, which is enough for text-only
        // analysis.
        val read = Text(label, listOf(Text.TextBlock(label, Rect(), emptyList<android.graphics.Point>(), "und", Matrix(), emptyList<Text.Line>())))
        // analyze(Text, Function1) is not public, so reflection reaches it; getDeclaredMethod
        // needs those exact parameter types, and invoke runs it at once on the test thread.
        SEElectricianRewardsSecretCodeImageAnalyzer::class.java.getDeclaredMethod("analyze", Text::class.java, Function1::class.java)
            .apply { isAccessible = true }.invoke(analyzer, read, screen::handleOutput) // ML Kit's recognizer needs a device
    }

    /** A scanned code is validated once: its points join the balance; scanned again, the backend's refusal shows. */
    @Test
    fun aScannedSecretCodeCreditsItsPointsOnce() {
        val backend = electrician()
        // Setting countryCode to EG in the backend's stored user, refreshing the user and
        // switching the locale makes the module open as for an Egyptian electrician.
        backend.store["/user"]!!.asJsonObject.addProperty("countryCode", "EG")
        runBlocking { app.user.getRefreshedUser() }
        LocaleUtils.changeLocale(app, "en", "EG")
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        assertEquals(View.VISIBLE, module.scanButton.visibility)
        module.scanButton.performClick()
        waitUntil { module.destination == RR.id.seelectricianrewardssecretcodefragment }
        // The card text spans three lines, yet the assertion below expects only the code line,
        // 4711-0815, in the code field.
        scan(module.screen as SEElectricianRewardsSecretCodeFragment, "SECRET CODE\n4711-0815\nEGP 25")
        assertEquals("4711-0815", module.findViewById<TextView>(RR.id.seelectricianrewardsTextview13).text.toString())
        module.findViewById<View>(RR.id.btn_submit).performClick()
        // The success dialog's close view exists only once the validation answer has come back, so
        // waiting for it keeps the click from hitting a missing dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(RR.id.tvClose) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(RR.id.tvClose).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_homepage_fragment }
        // The balance goes from 120 to 145, a rise of 25, and the home showing it proves the
        // points joined the balance.
        shows(module, "145")
        module.scanButton.performClick()
        waitUntil { module.destination == RR.id.seelectricianrewardssecretcodefragment }
        // The second scan passes the bare code with no other lines; submitting the same code again
        // brings the backend's refusal text onto the screen.
        scan(module.screen as SEElectricianRewardsSecretCodeFragment, "4711-0815")
        module.findViewById<View>(RR.id.btn_submit).performClick()
        shows(module, "Secret code already used")
    }

    /** Ravi's home in India shows the scan-secret-code button; a code typed by hand from the data credits its points, a wrong one is refused. */
    @Test
    fun anIndianElectriciansSecretCodeTypedByHand() {
        electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        assertEquals(View.VISIBLE, module.scanButton.visibility)
        // Each call starts from the home's scan button, so a second call relies on the first
        // having left the module on the home.
        fun enter(code: String) {
            module.scanButton.performClick()
            waitUntil { module.destination == RR.id.seelectricianrewardssecretcodefragment }
            module.findViewById<View>(RR.id.seelectricianrewardsTextview15).performClick() // enter it by hand
            ShadowDialog.getLatestDialog().findViewById<EditText>(RR.id.etxt_number).setText(code)
            ShadowDialog.getLatestDialog().findViewById<View>(RR.id.tv_yes).performClick()
            module.findViewById<View>(RR.id.btn_submit).performClick()
        }
        // A code present in the backend's data: after the close dialog the home shows 130, ten
        // more than the starting 120.
        enter("2024-7777")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(RR.id.tvClose) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(RR.id.tvClose).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_homepage_fragment }
        shows(module, "130")
        // A code absent from the data gets no success dialog; the refusal text appears on the
        // screen instead.
        enter("1234-5678")
        shows(module, "Invalid secret code")
    }

    /** The profile's details are saved with the state and city chosen, and read back when opened again. */
    @Test
    fun additionalDetailsAreSavedAndReadBack() {
        electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        // The form fills asynchronously from the stored details and the city list, so open waits
        // for both a non-empty house field and a non-empty city spinner before anything is read.
        fun open() {
            module.screen.requireView().findViewById<View>(RR.id.icon_profile).performClick() // the home's header (the activity has its own)
            waitUntil { module.destination == RR.id.seelectricianrewards_additional_details_fragment }
            waitUntil { module.findViewById<EditText>(RR.id.etxt_house).text.isNotEmpty() && module.findViewById<Spinner>(RR.id.city_spinner).count > 0 }
        }
        open()
        assertEquals("12 MG Road", module.findViewById<EditText>(RR.id.etxt_house).text.toString())
        module.findViewById<EditText>(RR.id.etxt_house).setText("7 Brigade Road")
        // Choosing the state at position 0 reloads the city list; the wait below confirms the new
        // list has arrived before position 1 is chosen.
        module.findViewById<Spinner>(RR.id.state_spinner).setSelection(0) // Karnataka
        waitUntil { module.findViewById<Spinner>(RR.id.city_spinner).getItemAtPosition(0) == "Bengaluru" }
        module.findViewById<Spinner>(RR.id.city_spinner).setSelection(1) // Mysuru
        // Saving returns to the home, and opening the form again reads the stored details back, so
        // the assertions check what was persisted, not the form still in memory.
        module.findViewById<View>(RR.id.btn_save).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_homepage_fragment }
        open()
        assertEquals("7 Brigade Road", module.findViewById<EditText>(RR.id.etxt_house).text.toString())
        assertEquals("Karnataka", module.findViewById<Spinner>(RR.id.state_spinner).selectedItem)
        // The city spinner is refilled after the state is restored, so its selection is awaited
        // rather than asserted at once.
        waitUntil { module.findViewById<Spinner>(RR.id.city_spinner).selectedItem == "Mysuru" }
    }
}
