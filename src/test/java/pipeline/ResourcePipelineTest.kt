/*
 * Inflates the seconsent purpose row through its generated binding inside an AppCompat activity.
 * It checks that the bound switch, its id, the resource entry names and a string all resolve, and
 * that the app's R and appcompat's R give colorPrimary the same value.
 */
package pipeline

import com.welvibex.qrcode.tocase.R

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.se.module.seconsent.databinding.SeconsentItemPurposeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The build's resource pipeline: aapt's package, the committed ids and the committed binding classes agree. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {

    @Test
    fun committedBindingInflatesItsLayoutAndCommittedIdsNameTheirResources() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = SeconsentItemPurposeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertTrue(binding.isChecked is SwitchMaterial)
        // The view's id must equal the library R's is_checked, and the resources must map that
        // number back to the same entry name.
        assertEquals(com.se.module.seconsent.R.id.is_checked, binding.isChecked.id)
        val resources = activity.resources
        assertEquals("is_checked", resources.getResourceEntryName(binding.isChecked.id))
        assertEquals("seconsent_item_purpose", resources.getResourceEntryName(com.se.module.seconsent.R.layout.seconsent_item_purpose))
        // Reading a library string through the activity shows that the merged resource table holds
        // seconsent's strings.
        assertEquals("Something went wrong", activity.getString(com.se.module.seconsent.R.string.seconsent_error_label))
        // a library's R and the app's R name the same resource
        assertEquals(androidx.appcompat.R.attr.colorPrimary, R.attr.colorPrimary)
    }
}
