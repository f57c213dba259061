/*
 * Exposes enrolling a user by id and loading the eligible program list to the UI as LiveData
 * states. Each method launches a coroutine in viewModelScope, calls the repository, and publishes
 * Success wrapping the result or Error wrapping the exception; both states start as Loading.
 */
package com.welvibex.torvaTro.programs.viewmodels.eligible

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.ProgramsRepository
import com.telbelia.ProgramsRepositoryImpl
import com.welvibex.torvaTro.base.model.EnrollApiResponse
import com.welvibex.torvaTro.base.model.ListOfProgramApiResponse
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Defaults to a repository built on AmplifySDKImpl; any other ProgramsRepository can be passed in
 * instead.
 */
class EligibleFragmentViewModel(
    private val repository: ProgramsRepository = ProgramsRepositoryImpl(
        AmplifySDKImpl()
    )
) : ViewModel() {


    val enrollUserIntoProgramLiveDataList =
        MutableLiveData<LiveDataState<EnrollApiResponse>>(LiveDataState.Loading)
    val eligibleListLiveData =
        MutableLiveData<LiveDataState<ListOfProgramApiResponse>>(LiveDataState.Loading)


    val loader = MutableLiveData<Boolean>(true)


    fun enrollUser(id: String) {
        viewModelScope.launch {
            try {

                val result = repository.enrollEligibleUserWithId(id)

                // flowOf holds the single result, so collectLatest runs the block once, on
                // viewModelScope's main dispatcher as setting value requires.
                flowOf(result).collectLatest {
                    enrollUserIntoProgramLiveDataList.value =
                        LiveDataState.Success(
                            EnrollApiResponse(
                                null,
                                it
                            )
                        )
                }
            } catch (e: Throwable) {
                // Any throwable from the repository call becomes Error; each later call overwrites
                // the previous state.
                enrollUserIntoProgramLiveDataList.value = LiveDataState.Error(e)
            }
        }
    }

    fun fetchEligibleList() {
        viewModelScope.launch {

            try {
                val result = repository.fetchEligibleList()
                flowOf(result).collectLatest {
                    // The first argument is null; only the fetched list is carried.
                    eligibleListLiveData.value = LiveDataState.Success(
                        ListOfProgramApiResponse(null, it)
                    )
                }
            } catch (e: Throwable) {
                eligibleListLiveData.value = LiveDataState.Error(e)
            }
        }
    }
}
