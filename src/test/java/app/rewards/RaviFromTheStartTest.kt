package app.rewards

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart
import java.io.File

/** From the start: Ravi's scan-secret-code screen opens with the device's camera (CameraX), a wrong code typed by hand there is refused on screen, a good one credits its points. */
@RunWith(RobolectricTestRunner::class)
class SecretCodeFromTheStartTest {
    @Test
    fun theScanScreenOpensAndACodeTypedThereIsCredited() {
        val screen = playFromTheStart("$RT;tap:Scan secret code;tap:Enter the code by hand;type:etxt_number=1234-5678;tap:tv_yes;tap:btn_submit", {
            val refused = File("target/run/screen.txt").readText()
            assertTrue(refused, "Invalid secret code" in refused) // a wrong code: its refusal shows on the screen written
        }, "tap:Enter the code by hand;type:etxt_number=2024-7777;tap:tv_yes;tap:btn_submit")
        assertTrue(screen, "Congratulations" in screen && "You have earned 10 reward points." in screen)
    }

    companion object {
        /** Ravi signed in, his Rewards opened and their terms accepted. */
        const val RT = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Rewards;scroll:terms_web_view;tap:Accept"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", RewardsModuleTest.INDIAN_ELECTRICIAN) }
    }
}

/** From the start (its own class: a second start in one JVM finds Ravi signed in): an invoice PDF from the device's picker is submitted and the invoice history lists it as pending. */
@RunWith(RobolectricTestRunner::class)
class InvoiceUploadFromTheStartTest {
    @Test
    fun aPdfInvoiceIsSubmittedAndListedAsPending() {
        val screen = playFromTheStart("${SecretCodeFromTheStartTest.RT};tap:Upload invoice;tap:Upload invoice;tap:PDF;tap:Submit;tap:Invoice history")
        assertTrue(screen, "INV-101" in screen) // the stand-in numbers it after the one it serves (INV-7)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", RewardsModuleTest.INDIAN_ELECTRICIAN) }
    }
}

/** From the start (its own class, as above): Ravi's rewards home counts his invoice history's pending invoices, one before he submits one more, two after. */
@RunWith(RobolectricTestRunner::class)
class PendingCountFromTheStartTest {
    @Test
    fun theHomesPendingCountFollowsTheInvoices() {
        val screen = playFromTheStart(SecretCodeFromTheStartTest.RT, {
            val before = File("target/run/screen.txt").readText()
            assertTrue(before, "Invoice history\n01\nPending" in before)
        }, "tap:Upload invoice;tap:Upload invoice;tap:PDF;tap:Submit")
        assertTrue(screen, "Invoice history\n02\nPending" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", RewardsModuleTest.INDIAN_ELECTRICIAN) }
    }
}

/** From the start (its own class, as above): Ravi's invoice chooser has its title, Gallery and Cancel; the gallery's picture is submitted and the history lists the invoice with its upload date. */
@RunWith(RobolectricTestRunner::class)
class GalleryChooserFromTheStartTest {
    @Test
    fun aGalleryPictureIsSubmittedAndListedWithItsDate() {
        val screen = playFromTheStart("${SecretCodeFromTheStartTest.RT};tap:Upload invoice;tap:action_upload_invoice", {
            val chooser = File("target/run/screen.txt").readText()
            assertTrue(chooser, "Choose a file\nTake a photo\nGallery\nPDF\nCancel" in chooser)
        }, "tap:Gallery;tap:Submit;tap:Invoice history")
        val today = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue(screen, "INV-101\nPurchase date\nUpload date\n$today" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", RewardsModuleTest.INDIAN_ELECTRICIAN) }
    }
}
