/*
 * Fetches one page of the signed-in user's invoice history from the rewards API and publishes the
 * outcome as LiveData for the screen to observe. Each call builds an Authorization header from
 * persisted data and a query map, sends a GET through the OkHttp client companion, and posts
 * either a parsed success or a failure.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.models.InvoiceHistoryModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers

import kotlinx.coroutines.launch

class SEElectricianRewardsInvoiceHistoryViewModel(private val helpers: Helpers, private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion) : ViewModel() {


    var list = ArrayList<InvoiceDetailsModel>()
    val dataExist = ObservableBoolean(false)
    val loadingBar = ObservableBoolean(false)



    private val _invoiceHistoryResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<InvoiceHistoryModel>>()
    val invoiceHistoryResponse: LiveData<SEElectricianRewardsBaseResponse<InvoiceHistoryModel>> get() = _invoiceHistoryResponse


    /**
     * A null or empty type leaves out the status filter, while pageNo is always sent; for example,
     * type "" with pageNo "2" sends only pageNo=2.
     */
    fun getInvoiceHistoryData(type: String?, pageNo: String) {
        viewModelScope.launch {
            try {
                val header = HashMap<String, String>()
                header["Authorization"] =
                    helpers.getPersistentData("jwt_access_token")

                val qurParams = HashMap<String, String?>()
                if(type?.isNotEmpty() == true) qurParams["status"] = type
                qurParams["pageNo"] = pageNo



                // The body argument is null because this is a GET that carries its data in the
                // query map.
                val response = okhttpClientBuilder.apiRequest("/api/v1/convergence/users/invoices", header, null, qurParams, "get")

                // Success requires a non-null response with a 2xx code. Otherwise the failure
                // carries the HTTP code and raw body, or a null code when no response came back.
                val result: SEElectricianRewardsBaseResponse<InvoiceHistoryModel> =
                    if (response != null && response.isSuccessful) {
                        val data =
                            Gson().fromJson(
                                response.body?.string(),
                                InvoiceHistoryModel::class.java
                            )
                        SEElectricianRewardsBaseResponse.ResponseSuccess(data)
                    } else {
                        SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                    }
                // postValue is used so the result can be delivered from a background thread; if
                // several posts happen before dispatch, observers see only the last one.
                _invoiceHistoryResponse.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                _invoiceHistoryResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message)
                )
            }
        }
    }



     companion object {
        /**
         * Lets ViewModelProvider build this view model, supplying the Helpers object and the
         * client companion as its dependencies.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsInvoiceHistoryViewModel(
                    helpers = Helpers,
                    okhttpClientBuilder = SEElectricianRewardsOkhttpClientBuilder.Companion
                )
            }
        }
    }
}
