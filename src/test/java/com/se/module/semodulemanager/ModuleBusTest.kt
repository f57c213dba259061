/*
 * Tests the module manager's bus through two modules' points of use. The first test creates the
 * logger module over a recording LoggerService and checks the info read from its raw resource. It
 * then sends a warning through SEBusLog and polls for up to five seconds until the formatted line
 * arrives. The second test answers a request through a request handler and checks that the
 * response comes back on a derived topic and that its temporary subscription is released. It then
 * checks that two messages published in a row reach a subscriber in order.
 */
package com.se.module.semodulemanager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.se.module.selogger.SELogLevel
import com.se.module.selogger.SELoggerModule
import com.se.module.selogger.services.LoggerService
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ModuleBusTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun moduleReadsItsInfoFileAndLogsThroughTheBus() {
        // the committed R id names the resource the module reads
        assertEquals("selogger_module_info", app.resources.getResourceEntryName(com.se.module.selogger.R.raw.selogger_module_info))

        // The service appends to this list and the polling loop below reads it, which may happen
        // on different threads.
        val logged = CopyOnWriteArrayList<String>()
        // Every level-specific method forwards to log, so each entry reads "LEVEL tag message",
        // e.g. "WARN checkout card declined".
        val service = object : LoggerService {
            override fun activate(application: Application, context: android.content.Context) {}
            override fun deactivate(application: Application, context: android.content.Context) {}
            override fun log(tag: String, message: String, seLogLevel: SELogLevel) { logged += "$seLogLevel $tag $message" }
            override fun logVerbose(tag: String, message: String) = log(tag, message, SELogLevel.VERBOSE)
            override fun logDebug(tag: String, message: String) = log(tag, message, SELogLevel.DEBUG)
            override fun logInfo(tag: String, message: String) = log(tag, message, SELogLevel.INFO)
            override fun logWarn(tag: String, message: String) = log(tag, message, SELogLevel.WARN)
            override fun logError(tag: String, message: String) = log(tag, message, SELogLevel.ERROR)
            override fun logFatal(tag: String, message: String) = log(tag, message, SELogLevel.FATAL)
        }
        // The module is created with the recording service, so its output can be inspected without
        // a real logger.
        val module = SELoggerModule.createInstance(app, app, service)
        assertEquals("selogger", module.moduleInfo.name)
        // The version object's toString must give the dotted text read from the info file.
        assertEquals("1.0.0", module.moduleInfo.version.toString())

        module.activate()
        SEBusLog.logWarn("checkout", "card declined", null)
        // Bus delivery is posted to the main looper, which must be idled. Logging may still finish
        // on another thread, hence the polling loop that follows.
        shadowOf(Looper.getMainLooper()).idle()
        // The loop checks every 20 ms and gives up after 5000 ms. The assertion message then
        // prints everything logged.
        val deadline = System.currentTimeMillis() + 5000
        while (logged.none { it.contains("card declined") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(logged.toString(), logged.contains("WARN checkout card declined"))
        module.destroy()
    }

    @Test
    fun requestGetsTheHandlersResponseOnItsOwnTopic() {
        // Answers a "country" request with language "fr" for FR and "en" for any other value,
        // including a missing one.
        val handler = object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
                val asked = (message as SEBusMessage).data["country"]
                callback(mapOf("language" to if (asked == "FR") "fr" else "en"))
            }
        }
        val subscription = SEBus.subscribe("settings.language", handler)
        var answer: SEBusMessage? = null
        // Receives the temporary subscription that request opens for its response. It must be
        // empty again once the answer has arrived.
        val pending = mutableMapOf<String, com.se.module.semodulemanager.bus.SEBusSubscription>()
        SEBus.request(SEBusMessage("settings.language", mutableMapOf<String, Any>("country" to "FR")), pending) { answer = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fr", answer?.data?.get("language"))
        // The response topic is the request topic followed by "_seResponse_" and a suffix, so
        // answers do not reach subscribers of the request topic itself.
        assertTrue(answer!!.topic.startsWith("settings.language_seResponse_"))
        assertTrue("the response subscription is released", pending.isEmpty())
        SEBus.unsubscribe(subscription)

        // messages published one after the other on a topic all reach its subscriber, in order
        val received = mutableListOf<Any?>()
        val listener = SEBus.subscribe("cart.changed", SEBusMessageHandler { received += (it as SEBusMessage).data["items"] })
        SEBus.publish(SEBusMessage("cart.changed", mutableMapOf<String, Any>("items" to 1)))
        SEBus.publish(SEBusMessage("cart.changed", mutableMapOf<String, Any>("items" to 2)))
        // Both publishes are delivered through the main looper, so one idle must hand over 1 and
        // then 2 in that order.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(1, 2), received)
        SEBus.unsubscribe(listener)
    }
}
