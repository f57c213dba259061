/*
 * Creates and activates the delivery note module the first time digital delivery is opened, then
 * shows its screen. Activation reads the notifications Apigee credentials for the selected
 * environment from a Bundle or Intent config. It builds the service from those credentials and
 * subscribes to analytics bus messages. Messages sent by the delivery note module are forwarded to
 * Google Analytics as event or screen tracking. The module reference gates all setup, so later
 * opens skip straight to showing the screen.
 */
package com.welvibex.torvaTro.digitalDelivery

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.sedeliverynote.SEDeliveryNote
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.services.SEDeliveryNoteServiceImpl
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage

object DigitalDeliveryManager {
    /**
     * Non-null after the first successful activation; it guards module creation and the bus
     * subscription.
     */
    private var deliveryNoteModule: SEDeliveryNoteModule? = null

    @Suppress("DEPRECATION")
    private fun activate(context: Context) {

        if (deliveryNoteModule == null) {
            // The environment key comes from preferences, and the entry may be a Bundle, an Intent
            // or some other value.
            val notificationConfig = Environments.configurations[PreferenceHelpers.getSelectedEnv(context)]
            val seNotificationConfig = if (notificationConfig is Bundle) {
                // From API 33 the typed overload is used; older releases use the deprecated
                // untyped call with a safe cast, which is why deprecation is suppressed. A value
                // of the wrong type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationConfig.getSerializable(
                        "notifications_apigee_config",
                        NotificationsApigeeConfig::class.java
                    )
                } else {
                    notificationConfig.getSerializable("notifications_apigee_config") as? NotificationsApigeeConfig
                }
            } else if (notificationConfig is Intent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationConfig.getSerializableExtra(
                        "notifications_apigee_config",
                        NotificationsApigeeConfig::class.java
                    )
                } else {
                    notificationConfig.getSerializableExtra("notifications_apigee_config") as? NotificationsApigeeConfig
                }
            } else {
                // A missing entry or any other config type yields null here.
                null
            }
            // With no config, the `!!` throws a NullPointerException before the module is created,
            // so the module stays null and the next open tries again.
            val apigeeConfig = ApigeeConfig(seNotificationConfig!!.client, seNotificationConfig.secret, seNotificationConfig.url)

            val deliveryNoteServiceImpl = SEDeliveryNoteServiceImpl(apigeeConfig)
            deliveryNoteModule = SEDeliveryNoteModule.createInstance(context, deliveryNoteServiceImpl)
            deliveryNoteModule?.activate()
            // Reached only inside the null check, so the subscription is made once per created
            // module.
            listeningEvents()
        }
    }

    private const val SE_DELIVERY_NOTE = "sedeliverynote"

    // Forwards analytics events of the delivery note module to Google Analytics
    private fun listeningEvents() {
        SEBus.subscribe("seanalytics.logevent") { msg ->
            val mMessage = msg as SEBusMessage
            // Messages lacking either an event or parameters are ignored.
            if (mMessage.data["event"] != null && mMessage.data["parameters"] != null) {
                val messageFrom = mMessage.from
                if (messageFrom?.name == SE_DELIVERY_NOTE) {
                    // This cast throws if parameters is not a Bundle.
                    val bundle = mMessage.data["parameters"] as Bundle
                    val screenName = SEDeliveryNoteAnalyticConstants.Parameters.SCREEN.toString()
                    val action = SEDeliveryNoteAnalyticConstants.Parameters.ACTION.toString()
                    val category = SEDeliveryNoteAnalyticConstants.Parameters.CATEGORY.toString()
                    val label = SEDeliveryNoteAnalyticConstants.Parameters.LABEL.toString()
                    // Without a screen name nothing is tracked. With screen, action and label
                    // present, an event is sent, and a missing category becomes an empty string.
                    bundle.getString(screenName)?.run {
                        if (bundle.containsKey(action) && bundle.containsKey(label)) {
                            val categoryValue = bundle.getString(category, "")
                            val actionValue = bundle.getString(action, "")
                            val labelValue = bundle.getString(label, "")
                            GoogleAnalyticsTracker.setEventTracking(this, categoryValue, actionValue, labelValue)
                        } else {
                            // A screen name alone, or a screen name missing either action or
                            // label, is sent as screen tracking.
                            GoogleAnalyticsTracker.setMSEAScreenTracking(this)
                        }
                    }
                }
            }
        }
    }

    fun openDigitalDelivery(context: Context) {
        // Activation runs first so the module exists before its screen is shown.
        activate(context)
        SEDeliveryNote.showDigitalDelivery(context)
    }

}
