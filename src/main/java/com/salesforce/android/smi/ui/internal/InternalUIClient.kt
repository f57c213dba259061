package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Internal implementation of the `UIClient` interface.
 *
 * @param configuration The UI configuration to use for this client
 */
internal class InternalUIClient private constructor(
    override val configuration: UIConfiguration,
) : UIClient {

    override var viewComponents: ViewComponents = ViewComponents.default

    val iconsOverride: SMIIcons? = defaultIcons
    val colorsOverride: SMIColorSchemes? = null

    override var preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>?)? = null

    /**
     * Opens the conversation activity with proper animations.
     *
     * @param context The context to use for opening the activity
     */
    override fun openConversationActivity(context: Context) {
        // Start the activity before overriding the transition, because the pending transition
        // applies to the activity start that was just requested. When the context is not an
        // Activity, the system default animation is used.
        context.startActivity(createOpenConversationIntent(context))
        (context as? Activity)?.let {
            // overrideActivityTransition exists from API 34 and stays in effect for this activity.
            // Older versions fall back to the per-start pending transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade
                )
                // Closing uses the same enter and exit animations as opening.
                it.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade
                )
            } else {
                // Only reached below API 34, where overridePendingTransition is the available
                // call.
                @Suppress("DEPRECATION")
                it.overridePendingTransition(R.anim.smi_enter_anim, R.anim.smi_exit_static_fade)
            }
        }
    }

    /**
     * Creates an intent for opening the conversation activity.
     *
     * @param context The context to use for creating the intent
     * @return An intent for opening the conversation activity
     */
    override fun createOpenConversationIntent(context: Context): Intent {
        return Intent(context, MessagingInappActivity::class.java).apply {
            // MessagingInappActivity must read the configuration back under the same
            // "configuration" key.
            putExtra("configuration", this@InternalUIClient.configuration)
        }
    }

    /**
     * Creates a CoreClient instance for communicating with the Salesforce Messaging API.
     *
     * @param context The context to use for creating the client
     * @return A CoreClient instance
     */
    override fun coreClient(context: Context): CoreClient {
        // The core client is built from the configuration this client was created with, not from
        // anything carried by the context.
        return CoreClient.factory.create(context, configuration)
    }

    /**
     * Creates a ConversationClient for making API calls to the Salesforce Messaging API.
     *
     * @param context The context to use for creating the client
     * @return A ConversationClient instance
     */
    override fun conversationClient(context: Context): ConversationClient {
        // The conversation is chosen only by configuration.conversationId. Each call goes through
        // coreClient(context) again.
        return coreClient(context).conversationClient(configuration.conversationId)
    }

    companion object {
        private val TAG: String = InternalUIClient::class.java.name
        private val logger: Logger = Logger.getLogger(TAG)

        /**
         * Creates a new UIClient instance with the specified configuration.
         *
         * @param configuration The UI configuration to use for this client
         * @return A UIClient instance
         */
        fun create(configuration: UIConfiguration): UIClient {
            // The whole configuration is written to the log at INFO level through its string form.
            logger.log(
                Level.INFO,
                "Creating new UIClient instance\n$configuration"
            )
            // The constructor is private, so this is the only way to obtain an InternalUIClient.
            return InternalUIClient(configuration)
        }
    }
}
