/*
 * Forwards the electrician-rewards screen's requests to a repository and runs each one as a
 * coroutine on the injected dispatcher. These requests cover states, cities, loading and saving
 * additional details, and uploading and removing files. None of the calls returns data; the
 * repository posts its results on its own LiveData streams, which this class exposes through the
 * observe getters. A screen calls a request method and watches the matching observe property. A
 * few mutable fields hold screen state for the caller, and this class never writes them.
 */
package com.se.module.seelectricianrewards.additional.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.additional.repo.SEElectricianRewardsAdditionalDetailsRepo
import com.se.module.seelectricianrewards.additional.repo.SEElectricianRewardsAdditionalDetailsRepoImpl
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SEElectricianRewardsAdditionalDetailsViewModel(
    private val repository: SEElectricianRewardsAdditionalDetailsRepo,
    private val dispatcher: CoroutineDispatcher, private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion,
) : ViewModel() {

    companion object {

        /**
         * Builds the ViewModel with a new repository implementation and Dispatchers.IO, so network
         * work leaves the main thread. It also passes in the shared Helpers and client-builder
         * objects, which go on to most repository calls.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val repository = SEElectricianRewardsAdditionalDetailsRepoImpl()
                SEElectricianRewardsAdditionalDetailsViewModel(
                    repository,
                    Dispatchers.IO,
                    Helpers,
                    SEElectricianRewardsOkhttpClientBuilder
                )
            }
        }
    }

    /**
     * These fields are plain holders for the screen; none is assigned in this class, so each keeps
     * its starting value until the caller sets it.
     */
    var stateRes: List<StateListModel>? = null
    var getAPIRes: SEElectricianRewardsAdditionalDetailsRes? = null
    var getRes: SEElectricianRewardsAdditionalDetailsRes? = null
    /**
     * Starts at -1, and only the caller changes it.
     */
    var documentTypeSelected = -1
    var cardOneErrorState = true
    var cardTwoErrorState = true

    fun getStateData() {
        doApiCallInBackground {
            repository.getStateData(helpers, okhttpClientBuilder)
        }
    }

    /**
     * Each read returns the repository's LiveData, so observers attach to the stream the
     * repository posts to.
     */
    val observeStateResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
        get() = repository.stateResponse

    /**
     * The state string goes to the repository unchanged, and the repository decides which cities
     * come back.
     */
    fun getCityData(state: String) {
        doApiCallInBackground {
            repository.getCityData(state, helpers, okhttpClientBuilder)
        }
    }

    val observeCityResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
        get() = repository.cityResponse

    fun getAdditionalDetails() {
        doApiCallInBackground {
            repository.getAdditionalDetails(helpers, okhttpClientBuilder)
        }
    }

    val observeGetResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>>>
        get() = repository.getResponse


    fun saveAdditionalDetails(req: SEElectricianRewardsAdditionalDetailsReq) {
        doApiCallInBackground {
            repository.saveAdditionalDetails(req, helpers, okhttpClientBuilder)
        }
    }

    val observeSaveResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
        get() = repository.saveResponse

    /**
     * Unlike the other calls, the upload passes only the file and the activity to the repository,
     * with no helpers or client builder.
     */
    fun uploadFile(file: File, activity: Activity) {
        doApiCallInBackground {
            repository.uploadFile(file, activity)
        }
    }

    val observeUploadFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
        get() = repository.uploadFileResponse


    fun removeFile(endPoint: String) {
        doApiCallInBackground {
            repository.removeFile(endPoint, helpers, okhttpClientBuilder)
        }
    }

    val observeRemoveFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>
        get() = repository.removeFileResponse

    // Runs the block on the dispatcher and only logs exceptions it throws.
    private fun doApiCallInBackground(
        block: suspend () -> Unit,
    ) {
        // The coroutine runs in viewModelScope, so the work is cancelled once the ViewModel is
        // cleared. Because the block returns nothing, results reach the screen only through the
        // repository's LiveData.
        viewModelScope.launch(dispatcher) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
