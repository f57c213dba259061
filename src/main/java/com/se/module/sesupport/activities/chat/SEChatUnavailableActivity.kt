/*
 * Tells the user that live chat is unavailable and offers case actions instead. The message text
 * comes from ChatTokens passed in the intent. A ChatUnavailableViewModel, built through its
 * factory, publishes a state that chooses between a spinner and which case buttons appear. The
 * observer is registered after the binding is inflated, because every branch touches views.
 */
package com.se.module.sesupport.activities.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.databinding.SesupportActivitySeChatUnavailableBinding
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.chat.ChatTokens
import com.se.module.sesupport.viewmodels.chat.ChatUnavailableViewModel
import androidx.lifecycle.ViewModelProvider

internal class SEChatUnavailableActivity : BaseSESupportActivity() {
    private lateinit var binding: SesupportActivitySeChatUnavailableBinding
    /**
     * Built on first access, which happens in the observe call, and scoped to this activity by
     * ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ChatUnavailableViewModel.factory
        )[ChatUnavailableViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeChatUnavailableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = resources.getString(R.string.sesupport_chat_live_chat)
        val chatTranslations = intent.getParcelableExtra<ChatTokens>("chatTranslations")
        // Prefers the two business-hours tokens. If either is null or empty, it uses
        // unavailableMessage and replaces an empty one with fixed English text. With no tokens at
        // all, or a null unavailableMessage, the text is set to null.
        binding.chatUnavailableText.text =
            tryTranslationTokens(chatTranslations) ?: chatTranslations?.unavailableMessage?.ifEmpty { "Live chat unavailable" }

        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.ChatUnavailable)

        // Each branch first sets the loading view, then reveals buttons. ShowCreateAndAllCases is
        // ShowCreateCase plus the all-cases button.
        viewModel.state.observe(this) {
            when (it) {
                is ChatUnavailableViewModel.ChatUnavailableState.Loading -> {
                    toggleLoading(it.isLoading)
                }

                ChatUnavailableViewModel.ChatUnavailableState.ShowCreateCase -> {
                    toggleLoading(false)
                    setupCreateCase()
                }

                ChatUnavailableViewModel.ChatUnavailableState.ShowCreateAndAllCases -> {
                    toggleLoading(false)
                    setupCreateCase()
                    setupAllCases()
                }
            }
        }
    }

    private fun setupCreateCase() {
        binding.chatCreateCaseButton.visibility = View.VISIBLE
        binding.chatCreateCaseButton.setOnClickListener {
            SEOnlineCaseSupport.showCreateCaseMenu(this)
        }
    }

    private fun setupAllCases() {
        binding.chatAllCasesButton.visibility = View.VISIBLE
        binding.chatAllCasesButton.setOnClickListener {
            SEOnlineCaseSupport.showCasesListMenu(this)
        }
    }

    private fun toggleLoading(isLoading: Boolean) {
        // Content and spinner are always opposite: true hides the layout and shows the spinner,
        // and false does the reverse.
        binding.chatUnavailableLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressBarInclude.progressBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    private fun tryTranslationTokens(translations: ChatTokens?): Spanned? {
        // Once the first check passes, translations cannot be null, so the !! never throws.
        if (!translations?.chatWithUsInBusinessHours.isNullOrEmpty() && !translations!!.chatWithUsInBusinessHoursDesc.isNullOrEmpty()) {
            // Example: the tokens "Chat with us" and "We reply soon" become "Chat with us<br>We
            // reply soon", which renders as two lines.
            return UIHelper.fromHtmlString(
                String.format(
                    "%s<br>%s",
                    translations.chatWithUsInBusinessHours,
                    translations.chatWithUsInBusinessHoursDesc
                )
            )
        }
        return null
    }

    companion object {
        internal fun createIntent(context: Context, chatTranslationsTokens: ChatTokens?): Intent {
            return Intent(context, SEChatUnavailableActivity::class.java).apply {
                // A null token object is allowed. onCreate then sets no message text.
                putExtra("chatTranslations", chatTranslationsTokens)
            }
        }
    }
}
