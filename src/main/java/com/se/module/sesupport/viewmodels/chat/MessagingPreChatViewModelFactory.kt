/*
 * Builds MessagingPreChatViewModel with the category tree path it was given, so the ViewModel can
 * take a constructor argument.
 */
package com.se.module.sesupport.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.model.chat.RoutingRule

internal class MessagingPreChatViewModelFactory(private val categoryTreePath: ArrayList<RoutingRule>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts requests for this ViewModel or any supertype; any other class throws with code
        // 1225.
        if (modelClass.isAssignableFrom(MessagingPreChatViewModel::class.java)) {
            return MessagingPreChatViewModel(categoryTreePath) as T
        }
        throw SESupportModuleException("Internal Error: modelClass not assignable to MessagingPreChatViewModel", 1225)
    }
}
