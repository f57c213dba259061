/*
 * Loads a product's FAQ list from a repository and publishes Loading, then Success or Error,
 * through LiveData that a screen observes. Each fetch call resets the state to Loading and then
 * launches a coroutine in viewModelScope, so the work is cancelled when the model is cleared.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.FAQRepository
import com.telbelia.FAQRepositoryImpl
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.launch

class HelpFAQViewModel(
    private val faqRepository: FAQRepository = FAQRepositoryImpl(amplifySDK = AmplifySDKImpl())
) : ViewModel() {

    class Data(val productId: String, val data: List<FAQ>?, val error: Throwable?)


    private val _faqState = MutableLiveData<LiveDataState<List<FAQ>>>()
    val faqState: LiveData<LiveDataState<List<FAQ>>> = _faqState


    fun fetchProductFAQs(productId: String) {
        // Set synchronously so observers see Loading before the request starts; assigning value
        // rather than posting means the call must come from the main thread.
        _faqState.value = LiveDataState.Loading

        viewModelScope.launch {
            // Any exception from the repository becomes an Error state, and the coroutine does not
            // crash.
            kotlin.runCatching {
                faqRepository.getFaqByCommercialReference(productId)
            }.onSuccess {
                _faqState.value = LiveDataState.Success(it)
            }.onFailure {
                _faqState.value = LiveDataState.Error(it)
            }
        }
    }
}
