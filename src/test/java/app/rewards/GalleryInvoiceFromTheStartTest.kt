package app.rewards

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.playFromTheStart

/** Issue 61 item 3 from the start: Jane's invoice photo chosen from the device's gallery is uploaded and listed among her invoices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the device draws its frames as AppStart does
class GalleryInvoiceFromTheStartTest {
    @Test
    fun anInvoicePhotoFromTheGalleryIsUploadedAndListed() {
        val signedIn = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"
        val screen = playFromTheStart("$signedIn;tap:Rewards;tap:Upload invoice;tap:addPhoto;tap:gallery;type:name=Gallery invoice;tap:upload;tap:See your points on activities;swipe:up;swipe:up")
        assertTrue(screen, "Gallery invoice" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
