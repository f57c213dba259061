/*
 * Loads the enrolled program list through a repository and publishes it to the UI as a
 * LiveDataState. fetchListOfPrograms starts a coroutine tied to the ViewModel's lifetime and sets
 * Success with the result, or Error with any Throwable, on a live data that starts as Loading.
 */
package com.welvibex.torvaTro.programs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.ProgramsRepository
import com.telbelia.ProgramsRepositoryImpl
import com.welvibex.torvaTro.base.model.ListOfProgramApiResponse
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Without an argument, a repository backed by AmplifySDKImpl is used.
 */
class ProgramsViewModel(
    private val repository: ProgramsRepository = ProgramsRepositoryImpl(AmplifySDKImpl())
) :
    ViewModel() {

    internal val _fetchProgramListLiveData =
        MutableLiveData<LiveDataState<ListOfProgramApiResponse>>(LiveDataState.Loading)
    val fetchProgramListLiveData: MutableLiveData<LiveDataState<ListOfProgramApiResponse>>
        get() = _fetchProgramListLiveData


    /**
     * Starts true; nothing in this class changes it.
     */
    val loader = MutableLiveData(true)
    fun fetchListOfPrograms() {
        viewModelScope.launch {
            try {
                // fetchEnrolledList runs while the one-value flow is built, so anything it throws
                // reaches the catch below; collectLatest then runs once.
                flowOf(repository.fetchEnrolledList()).collectLatest {
                    // The first field of the response is left null; only the repository's list is
                    // filled in.
                    _fetchProgramListLiveData.value = LiveDataState.Success(
                        ListOfProgramApiResponse(
                            null,
                            it
                        )
                    )
                }
            } catch (error: Throwable) {
                _fetchProgramListLiveData.value = LiveDataState.Error(error)
            }
        }
    }


}
