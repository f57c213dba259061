package app.rewards

import com.welvibex.torvaTro.prm.reward.MyRewardActivity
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

/** Issue 65 item 1 from the start (its own class: one start per JVM): back from Jane's Rewards returns to Home, whose tile opens Rewards again. */
@RunWith(RobolectricTestRunner::class)
class RewardsBackFromTheStartTest {
    @Test
    fun backFromRewardsThenTheTileOpensItAgain() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Rewards;back;tap:Rewards")
        assertTrue(screen, screen.startsWith("screen: " + MyRewardActivity::class.java.name))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
