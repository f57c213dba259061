package com.se.module.testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.LocalBackend
import com.se.module.semodulemanager.storage.SEPersistentData
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The backend stand-in on the port the app's local environment names (other tests of the run rely on it). */
fun startBackend(): LocalBackend = LocalBackend.start()

/** What seauth leaves after a sign-in: the gateway base URL (pointing at the local backend) and the tokens. */
fun signIn(context: Context, backend: LocalBackend, signedIn: Boolean = true) {
    FakeAndroidKeyStore.install()
    SEPersistentData.putString(context, "auth_apigee_preferences", "baseURL", backend.url)
    SEPersistentData.putString(context, "auth_apigee_preferences", "seApigeeToken", "gateway-token")
    SEPersistentData.putString(context, "ciam_userprofile_preferences", "accessToken", if (signedIn) "user-token" else "")
    connectNetwork(context)
}

/** The device's network: connected over Wi-Fi, with internet (the screens check it). */
fun connectNetwork(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Runs the main looper until [done] holds; the modules' IO work runs on real threads meanwhile. */
fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }
}

/** The visible texts of a view tree, in order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
