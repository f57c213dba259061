/*
 * Shows one level of the live-chat category list. The launching intent carries the routing rules
 * for this level, the path of rules already passed through, and an optional title, and onCreate
 * unpacks them and hands both lists to a ChatCategoryAdapter. createIntent writes the same three
 * extra keys that onCreate reads, so renaming a key in one place means renaming it in the other.
 */
package com.se.module.sesupport.activities.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.chat.adapters.ChatCategoryAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeChatBinding
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.services.chat.MessagingChatOperations
import java.io.Serializable

/**
 * Chat view for the first chat entry screen. Contains a list of categories from which user can select their chat message.
 */
internal class SEChatActivity : BaseSESupportActivity() {
    /**
     * Inflated at the start of onCreate; setAdapter depends on it being set first.
     */
    private lateinit var binding: SesupportActivitySeChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SesupportActivitySeChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titleFromIntent = intent.getStringExtra("pageTitle")
        // Uses the default live-chat string when the extra is absent, including when createIntent
        // was given a null pageTitle.
        title = titleFromIntent ?: resources.getString(R.string.sesupport_chat_live_chat)

        // A missing extra becomes an empty list, and an empty path marks this screen as the root
        // level for the analytics check below.
        val passedTree = intent.getParcelableArrayListExtra<RoutingRule>("chatCategoryTreePath") ?: ArrayList()
        SESupportLog.debug("Category tree path (size=${passedTree.size}): ${MessagingChatOperations.formatRoutingChoice(passedTree)}")
        val categories = intent.getParcelableArrayListExtra<RoutingRule>("chatRoutingRules") ?: ArrayList()
        setAdapter(categories, passedTree)

        /*
         * For nested chat categories, screenView should not be called;
         * the screen view is only tracked on the root category view.
         * */
        if (passedTree.isEmpty()) {
            // top-level category list
            SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.ChatCreation)
        }
    }

    /**
     * onCreate already runs on the main thread, so runOnUiThread runs the block at once. The
     * spinner is hidden in the same step that attaches the adapter.
     */
    private fun setAdapter(categories: ArrayList<RoutingRule>, passedTree: ArrayList<RoutingRule>) = runOnUiThread {
        binding.progressBarInclude.progressBar.visibility = View.GONE
        binding.chatCategoriesRecyclerView.adapter = ChatCategoryAdapter(this, categories, passedTree)
    }

    companion object {
        /**
         * routingRules are the options shown on the opened screen. An empty categoryTreePath opens
         * the root screen, the only one that records the ChatCreation screen view.
         */
        internal fun createIntent(context: Context, routingRules: ArrayList<RoutingRule>, categoryTreePath: ArrayList<RoutingRule>, pageTitle: String?): Intent {
            return Intent(context, SEChatActivity::class.java).apply {
                putParcelableArrayListExtra("chatRoutingRules", routingRules)
                putExtra("chatCategoryTreePath", categoryTreePath as Serializable)
                putExtra("pageTitle", pageTitle)
            }
        }
    }
}
