package com.se.module.testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.se.module.semodulemanager.storage.SEPersistentData
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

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

/** The device's WorkManager, which the work library's startup provider starts in each process: one for this test's application. */
fun startWorkManager(context: Context) {
    val app = context.applicationContext
    if (runCatching { (WorkManager.getInstance(app) as WorkManagerImpl).applicationContext === app }.getOrDefault(false)) return
    WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
    WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
}

/** Waits until the catalogue sync queued so far is over: its work finished and the sync it started done. */
fun catalogueSynced(context: Context) = waitUntil {
    !SyncCatalogWorkManager.isRunning.get() && WorkManager.getInstance(context).getWorkInfosByTag("SyncCatalogWorkManagerTag").get().all { it.state.isFinished }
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
