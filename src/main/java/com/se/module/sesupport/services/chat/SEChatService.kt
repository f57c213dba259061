/*
 * Declares the chat service contract: availability checks in callback and suspend forms, showing a
 * menu, starting a chat for a category path, and fetching chat categories with optional
 * translations.
 */
package com.se.module.sesupport.services.chat

import android.app.Activity
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatConfiguration
import java.util.ArrayList
import kotlin.Result

interface SEChatService {
    fun isAvailable(callback: (Result<Boolean>) -> Unit)
    fun showMenu(activity: Activity)
    fun startChatForCategory(activity: Activity, routingRule: RoutingRule, categoryTreePath: ArrayList<RoutingRule>)
    suspend fun isAvailable():Boolean
    suspend fun getChatCategories(includeTranslations: Boolean): SEChatConfiguration
}
