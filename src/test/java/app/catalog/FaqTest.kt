package app.catalog

import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertTrue
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.faq.search.FAQSearchActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.se.module.setermsofuse.activities.SETermsOfUseConsultationActivity
import java.io.File
import start.AppStart
import start.playFromTheStart

/** A range's FAQ list and an answer; the FAQ search of the Home support section and an answer it finds. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {
    @Test
    fun rangeFaqListDetailsAndSearch() {
        val range = openRange(openApp(), "Acti9")
        tap(range, "FAQ")
        tap(range, "How do I choose the curve of an iC60 circuit breaker?")
        seeHtml(next(range, FAQDetailsActivity::class.java), "Use curve C for general loads and curve D for motors.")

        val home = screen(NavigationPoint.MY_CORNER)
        tapId(home, R.id.btnSupportFAQ)
        val search = next(home, FAQSearchActivity::class.java)
        see(search, "Type a question or a keyword to search the FAQs") // the hint, a search that finds nothing and its clear button
        search.findViewById<EditText>(R.id.FAQSearchInput).setText("pump")
        see(search, "No FAQs found")
        assertTrue(search.findViewById<ImageView>(R.id.FAQSearchClearInput).let { onScreen(it) && it.drawable != null })
        search.findViewById<EditText>(R.id.FAQSearchInput).setText("TeSys")
        tap(search, "What is the mechanical life of TeSys D?")
        seeHtml(next(search, FAQDetailsActivity::class.java), "About 15 million operating cycles.")
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** From the start: the device's web view shows the terms of use page of the app's assets that Settings opens, and the FAQ answer the app hands it as HTML. */
@RunWith(RobolectricTestRunner::class)
class AppPagesFromTheStartTest {
    @Test
    fun termsPageAndFaqAnswerShow() {
        val acti9 = "tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9"
        val faq = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;show:termsOfUseRoot;tap:termsOfUseRoot", {
            val terms = File("target/run/screen.txt").readText()
            assertTrue(terms, terms.startsWith("screen: " + SETermsOfUseConsultationActivity::class.java.name) && "Terms of use\nEnglish\n" in terms)
        }, "back;$acti9;show:text_faqs;tap:text_faqs;tap:How do I choose the curve of an iC60 circuit breaker?")
        assertTrue(faq, faq.startsWith("screen: " + FAQDetailsActivity::class.java.name) && "Use curve C for general loads and curve D for motors." in faq)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
