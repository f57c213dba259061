/*
 * Opens the rewards module through a special-event link handed to the app's reward manager,
 * attaches a gallery picture and a note as an entry, and checks what the local backend stored. The
 * picture's bytes come from the backend's own data: they are written to a cache file and returned
 * as the result of the activity the module started for the gallery. The progress count moving from
 * 0/1 to 1/1 shows the photo was accepted before the note is typed and the entry submitted.
 */
package app.rewards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.modules.homeShowing
import app.modules.shows
import app.modules.windows
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsFileChooserDialogBinding
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.testsupport.waitUntil
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** From the app: an event's link opens it; a photo from the gallery and a note are sent as the user's entry. */
class SpecialEventsTest : RewardsModuleTest() {
    @Test
    fun entryWithAPhotoAndANoteIsStored() {
        val backend = electrician()
        val home = homeShowing(app, "Rewards")
        home.rewardManager.openTermsAndCondition(home, uri = Uri.parse("com.se.module.electricianrewards://specialevent?eventId=EV-1"))
        val module = throughTerms(SEElectricianRewardsMainActivity::class.java).get()
        waitUntil { module.destination == RR.id.seelectricianrewards_special_events_fragment }
        shows(module, "Festive lighting contest", "0/1")

        // The photo: the module's file chooser, its gallery, the device's picture.
        module.findViewById<View>(RR.id.btn_photo_upload).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_file_chooser_dialog_fragment }
        // The chooser is a dialog with its own window, not part of the activity's content, so
        // windows(module) is searched and the first window holding the header view is taken.
        val chooser = windows(module).firstNotNullOf { it.findViewById<View>(RR.id.constraint_header) }
        DataBindingUtil.findBinding<SeelectricianrewardsFileChooserDialogBinding>(chooser)!!.constraintGalleryChooser.performClick()
        val picture = File(app.cacheDir, "gate.png").apply { writeBytes(Base64.getDecoder().decode(backend.store["/images/events/festive-lighting.png"]!!.asString)) }
        // The module's pending request is answered by hand with RESULT_OK and a file Uri to the
        // written picture, standing where a gallery app's reply would come.
        shadowOf(module).receiveResult(shadowOf(module).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shows(module, "1/1")

        module.findViewById<View>(RR.id.constraint_notes_layout).performClick()
        module.findViewById<EditText>(RR.id.ev_notes).setText("Lit the temple gate with 400 LED strings.")
        module.findViewById<View>(RR.id.btn_submit).apply { assertTrue(isEnabled) }.performClick()
        val entries = "/api/v1/convergence/users/special-events/entries"
        // Submission is asynchronous, so the wait holds until the entries array exists and is
        // non-empty; single() below then fails if more than one entry was stored.
        waitUntil { backend.store[entries]?.asJsonArray?.isEmpty == false }
        val entry = backend.store[entries]!!.asJsonArray.single().asJsonObject
        assertEquals("se1", entry.get("eventId").asString)
        val files = entry.getAsJsonArray("files").map { it.asJsonObject.get("file").asString }
        // Only the extensions are compared, sorted, so the generated file names and their order do
        // not matter.
        assertEquals(listOf("png", "txt"), files.map { it.substringAfterLast('.') }.sorted()) // the compressed photo, the note's file
        assertEquals("Lit the temple gate with 400 LED strings.", entry.getAsJsonArray("notes").single().asString)
    }
}
