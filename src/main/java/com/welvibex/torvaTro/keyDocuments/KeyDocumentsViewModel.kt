/*
 * Loads the key documents for a user into observable state, asking ProductRepository with a locale
 * string and a profile-code filter built from that user.
 */
package com.welvibex.torvaTro.keyDocuments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.ProductRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.Document
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.Locale

class KeyDocumentsViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(): KeyDocumentsViewModel
    }

    val documents = LoadableLiveData<List<Document>?>(null)

    fun loadDocuments(user: UserManager) {
        documents.load(viewModelScope, false) {
            // Locale.toString joins the parts, so language "de" and country "AT" give "de_AT", and
            // a missing country gives "de"; if construction throws, an empty string is sent.
            val lang = runCatching {
                Locale(user.consentLanguage.orEmpty(), user.countryCode.orEmpty()).toString()
            }.getOrNull()
            val filter: String = user.profile?.code.orEmpty()
            productRepository.getKeyDocuments(lang.orEmpty(), filter)
        }
    }
}
