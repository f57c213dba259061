/*
 * Holds the screen state for an eligible program's details and for enrolling in it, running each
 * repository call in viewModelScope and publishing the outcome as a LiveDataState. Both streams
 * start as Loading. Each call replaces that value with Success, wrapping the result, or with
 * Error, carrying the caught throwable. Callers receive the mutable LiveData itself and must call
 * the fetch or enroll method to move it past Loading.
 */
package com.welvibex.torvaTro.programs.viewmodels.eligible

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.ProgramsRepository
import com.telbelia.ProgramsRepositoryImpl
import com.welvibex.torvaTro.base.model.EnrollApiResponse
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramsDetailsApiResponse
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * With no argument, the repository is a ProgramsRepositoryImpl built on a new AmplifySDKImpl;
 * passing one replaces that default.
 */
class EligibleDetailsViewModel(private val repository: ProgramsRepository = ProgramsRepositoryImpl(AmplifySDKImpl())) : ViewModel() {
    private val _fetchEligibleProgramDetailsLiveData = MutableLiveData<LiveDataState<ProgramsDetailsApiResponse>>(LiveDataState.Loading)
    private val _enrollUserIntoProgramWithIdLiveData = MutableLiveData<LiveDataState<EnrollApiResponse>>(LiveDataState.Loading)
    fun getFetchEligibleProgramDetailsLiveData(): MutableLiveData<LiveDataState<ProgramsDetailsApiResponse>> {
        return _fetchEligibleProgramDetailsLiveData
    }
    fun getEnrollUserIntoProgramWithIdLiveData(): MutableLiveData<LiveDataState<EnrollApiResponse>> {
        return _enrollUserIntoProgramWithIdLiveData
    }
    val loader = MutableLiveData(true)
    fun fetchEligibleProgramsDetails(id: String) {
        viewModelScope.launch {
            try {
                val response = repository.fetchEligibleProgramsDetailsWithId(id)
                // flowOf emits the single response, so collectLatest runs its block once, on
                // viewModelScope's main dispatcher.
                flowOf(response).collectLatest {
                    _fetchEligibleProgramDetailsLiveData.value = LiveDataState.Success(ProgramsDetailsApiResponse(null, it))
                }
            } catch (e: Throwable) {
                // Catching Throwable also catches cancellation and any repository failure, turning
                // both into Error; the state never returns to Loading.
                _fetchEligibleProgramDetailsLiveData.value = LiveDataState.Error(e)
            }
        }

    }
    fun enrollUser(id:String){
        viewModelScope.launch {
            try {
                val enrollResponse = repository.enrollEligibleUserWithId(id)
                flowOf(enrollResponse).collectLatest {
                    // The enrollment result is wrapped the same way, with null first and the
                    // response second.
                    _enrollUserIntoProgramWithIdLiveData.value = LiveDataState.Success(EnrollApiResponse(null, it))
                }
            } catch (e: Throwable) {
                _enrollUserIntoProgramWithIdLiveData.value = LiveDataState.Error(e)
            }
        }
    }
}
