/*
 * Runs debounced FAQ searches and publishes each outcome, together with its query, through a
 * loadable state that starts as null.
 */
package com.welvibex.torvaTro.faq.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.FAQRepository
import com.telbelia.FAQRepositoryImpl
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class FAQSearchViewModel(private val faqRepository: FAQRepository = FAQRepositoryImpl(AmplifySDKImpl())) : ViewModel() {

    val searchState = LoadableLiveData<Data?>(null)
    fun performSearch(query: String) {
        // Queries shorter than two characters, such as "a", cancel the pending search instead of
        // loading, while "ab" goes ahead.
        if (query.length < 2) {
            searchState.cancel()
            return
        }
        searchState.load(viewModelScope) {
            delay(750) // Debounce
            yield()
            val result = runCatching { faqRepository.getFAQList(query, FAQType.GENERIC_SEARCH_FAQ) }
            Data(query, result.getOrNull(), result.exceptionOrNull())
        }
    }

    /**
     * On failure, data is null and error holds the caught exception.
     */
    class Data(val query: String, val data: List<FAQ>?, val error: Throwable?)
}
