package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.CountryCodeReq
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import kotlinx.coroutines.launch

class SEEQuoteV2ProjectConfigurationViewModel() : ViewModel() {

    private var _autoSaveQuote: Quote? = null
    val repository = SEEQuoteV2ProjectConfigurationRepo()

    private val _progressDialog = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    private val _progressBar = MutableLiveData<SEEQuoteV2Event<Boolean>>()
    private val _quote = MutableLiveData<Quote>()


    private fun doApiCallInBackgroundWithProgressDialog(block: suspend () -> Unit) {
        // Incremented before launch so tests see the work as pending until the finally block
        // decrements it.
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                _progressDialog.postValue(SEEQuoteV2Event(true))
                block()
            } catch (e: SEEQuoteV2Error) {
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(e.error), e.cause?.message)
                showToastOnFail(e)
            } finally {
                _progressDialog.postValue(SEEQuoteV2Event(false))
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    private fun doApiCallInBackgroundWithProgressBar(block: suspend () -> Unit) {
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            try {
                _progressBar.postValue(SEEQuoteV2Event(true))
                block()
            } catch (e: SEEQuoteV2Error) {
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(e.error), e.cause?.message)
            } finally {
                _progressBar.postValue(SEEQuoteV2Event(false))
                SEEQuotev2CountingIdlingResource.decrement()
            }
        }
    }

    private fun getCountryCodeReq(country: String?): CountryCodeReq {
        return CountryCodeReq(country ?: "")
    }

    private fun getCountry(country: String?): String {
        // A null country falls back to "se".
        return country ?: "se"
    }


    fun saveQuoteOnTimer() {
        // Stores a reference to the current LiveData value, not a copy.
        _autoSaveQuote = _quote.value
    }

    fun isShowQuitDialog(): Boolean {
        val autoSavedQuote = _autoSaveQuote
        // Compares with equals. A quit prompt is needed if nothing was auto-saved yet or the quote
        // changed since.
        return autoSavedQuote == null || autoSavedQuote != getQuote().value
    }

    // Sends the current quote to the result listener
    fun passQuote(screenName: String) {
        getQuote().value?.let { quote ->
            callSaveAnalytics(screenName)
            convertQuoteToString(quote)?.let {
                passQuoteListener(it)
            }
        }
    }

    // Sends the last auto-saved quote to the result listener
    fun passAutoSavedQuote(screenName: String) {
        _autoSaveQuote?.let { autoSaveQuote ->
            callSaveAnalytics(screenName)
            convertQuoteToString(autoSaveQuote)?.let { passQuoteListener(it) }
        }
    }

    private fun passQuoteListener(quoteStr: String) {
        SEEQuotev2Module.resultListener?.onSuccess(quoteStr, "")
    }

    /**
     * Mutates the passed quote by replacing allDevices and additionalDevices before serializing
     * it.
     */
    private fun convertQuoteToString(quote: Quote): String? {
        val devicePair = convertDevicesToItemsBasedOnQuantity(quote)
        quote.allDevices = devicePair.first
        quote.additionalDevices = devicePair.second
        return Gson().toJson(quote)
    }

    /**
     * Expands each device into one list entry per unit of quantity. For example, quantity 3 gives
     * three entries that are the same object. A device with quantity 0 and no fdDeviceAttributes
     * goes to the second list instead.
     */
    private fun convertDevicesToItemsBasedOnQuantity(quote: Quote?): Pair<List<AllDevice>, List<AllDevice>> {
        val allDevices = ArrayList<AllDevice>()
        val additionalDevices = ArrayList<AllDevice>()
        quote?.allDevices?.forEach { device ->
            for (i in 0 until device.quantity) {
                allDevices.add(device)
            }
            // A device with fdDeviceAttributes gets one extra entry on top of its quantity copies.
            if (device.fdDeviceAttributes != null) {
                allDevices.add(device)
            }else if(device.quantity==0){
                additionalDevices.add(device)
            }

        }
        // Entries share instances with the quote's devices, so this zeroes quantity on the
        // original objects as well.
        allDevices.forEach { firstDevice ->
            firstDevice.quantity = 0
        }
        return Pair(allDevices, additionalDevices)
    }

    private fun callSaveAnalytics(screenName: String) {
        SEEQuoteV2AnalyticsUtil.onSaveQuote(this, screenName)
    }


    fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        repository.saveTimeStampOnQuoteSave(timeStamp)
    }


    fun getTimeStampOnQuoteSave(): Long? {
        return repository.getTimeStampOnQuoteSave()
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEEQuoteV2ProjectConfigurationViewModel()
            }
        }
    }

}
