package app.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonObject
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity.ProfileStartType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 20 job 1: profile setup and edit through ProfileActivity's steps against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun open(type: ProfileStartType, countryId: String? = null, title: String? = null): ProfileActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProfileActivity.start(host, false, type, countryId, title)
        return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun root(a: Activity) = a.window.decorView

    private fun tap(a: Activity, text: String) {
        waitUntil(10_000) { findText(root(a), text) != null }
        var view: View? = findText(root(a), text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun user() = backend.store["/user"] as JsonObject

    @Test
    fun companySearchFindsByNameAndShowsNoneForAnUnknownName() {
        val search = open(ProfileStartType.COMPANY_SEARCH, title = "Electrician")
        val field = search.findViewById<EditText>(R.id.companySearch)
        field.setText("Zzz corp")
        waitUntil(10_000) { backend.requests.any { it.path!!.contains("searchTerm=Zzz") } }
        waitUntil(10_000) { search.findViewById<View>(R.id.searchProgressBar).visibility != View.VISIBLE }
        assertFalse(texts(root(search)).contains("Doe Electric"))
        field.setText("doe")
        tap(search, "Doe Electric")
        waitUntil(10_000) { texts(root(search)).contains("Doe Electric") && search.supportFragmentManager.fragments.any { it.javaClass.simpleName == "CompanyInformationFragment" } }
    }
}
