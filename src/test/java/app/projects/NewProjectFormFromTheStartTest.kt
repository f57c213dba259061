/*
 * Plays the app from its first screen to the new-project form reached through a scanned barcode,
 * records the words a person would read on that form, then types a name and taps Create. The
 * barcode is drawn into a temporary PNG whose path is published in the camera.frame system
 * property for the length of the play and cleared in a finally block. The recorded words must hold
 * the title, the field labels and the button in reading order and end with Create. The final
 * screen must be the add-to-cart screen listing the typed name.
 */
package app.projects

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.projects.addtocart.AddToCartActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.DeviceCamera
import start.playFromTheStart

/** From the start: Jane's new project form (from a scanned product) reads as a form, its fields labelled, and its Create button, found by its word, creates the project. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class, shadows = [DeviceCamera::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewProjectFormFromTheStartTest {
    /** The words a person reads: each shown text, or the hint of an empty field. */
    private fun words(view: View): List<String> = when {
        // A hidden view adds nothing. This check comes first, so an invisible or gone group hides
        // its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Children are visited in child order, so the list follows layout order: a title placed
        // above a field comes before that field's words.
        view is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        // An empty field falls back to its hint. Blank text with a blank or null hint yields null,
        // which listOfNotNull drops.
        view is TextView -> listOfNotNull(view.text.ifBlank { view.hint }?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /**
     * The form's words are captured by the callback before the trailing steps run, so they show
     * the empty form with its hints.
     */
    @Test
    fun newProjectFormIsLabelledAndCreatesByItsWord() {
        // Asks for a 300×120 bit matrix. The picture below sizes itself from the matrix's own
        // width and height, not from these numbers.
        val code = MultiFormatWriter().encode("3606480093678", BarcodeFormat.EAN_13, 300, 120)
        // Each set bit becomes black (0) and each clear bit white (0xffffff), giving dark bars on
        // a white ground.
        val picture = BufferedImage(code.width, code.height, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (code[x, y]) 0 else 0xffffff) }
        // The temporary file keeps the PNG for the whole play, and only its path goes into the
        // property.
        System.setProperty("camera.frame", File.createTempFile("frame", ".png").apply { ImageIO.write(picture, "png", this) }.path)
        // Stays empty unless the callback runs. Every indexOf below then gives -1, so the order
        // check fails.
        var form = emptyList<String>()
        // The finally block clears camera.frame even when the play throws, so later tests in the
        // same JVM do not see the path.
        val screen = try {
            // Steps are separated by semicolons, and each step names a word or view id to tap. The
            // lambda is handed an activity and stores the words under its window.
            playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Catalog;tap:scan;tap:Add to project;tap:New project",
                { form = words(it.window.decorView) }, "type:nameEditText=Site B;tap:Create")
        } finally { System.clearProperty("camera.frame") }
        // indexOf gives the first position of each expected word, or -1. For example, [0, 2, 4, 6,
        // 8, 10, 12, 14] passes, while a label placed after Create makes the list unsorted.
        val order = listOf("New project", "Project name", "First name", "Last name", "E-mail", "Phone number", "Address", "Create").map(form::indexOf)
        // A single check that no word is missing and that the positions ascend. The message prints
        // the recorded words.
        assertTrue(form.toString(), order.none { it < 0 } && order == order.sorted())
        // Create must be the very last word, so no field or text may sit below the button.
        assertEquals(form.toString(), "Create", form.last())
        // The screen text starts with "screen: " and the activity's class name. The typed name
        // must stand on a line of its own, hence the surrounding newlines.
        assertTrue(screen, screen.startsWith("screen: " + AddToCartActivity::class.java.name) && "\nSite B\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
