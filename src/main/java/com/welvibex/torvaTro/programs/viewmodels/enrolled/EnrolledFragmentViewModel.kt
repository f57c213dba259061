/*
 * Loads the enrolled program list through ProgramsRepository on viewModelScope and publishes the
 * result as LiveDataState. It starts as Loading, then becomes Success, which wraps the repository
 * result with a null error, or Error, which carries whatever was thrown.
 */
package com.welvibex.torvaTro.programs.viewmodels.enrolled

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

class EnrolledFragmentViewModel(private val repository: ProgramsRepository = ProgramsRepositoryImpl(AmplifySDKImpl())) :
    ViewModel() {
    private val _enrollListLiveData = MutableLiveData<LiveDataState<ListOfProgramApiResponse>>(LiveDataState.Loading)

    val enrollListLiveData: MutableLiveData<LiveDataState<ListOfProgramApiResponse>>
        get() = _enrollListLiveData
    val loader = MutableLiveData(true)
    fun fetchEnrolledList() {
        viewModelScope.launch {
            try {
                // The repository call runs before flowOf builds its one-value flow, so
                // collectLatest sees a single emission. A throw from that call lands in the catch
                // below.
                flowOf(repository.fetchEnrolledList()).collectLatest {
                    _enrollListLiveData.value = LiveDataState.Success(
                        ListOfProgramApiResponse(
                            error = null,
                            result = it
                        )
                    )
                }
            } catch (t: Throwable) {
                _enrollListLiveData.value = LiveDataState.Error(t)
            }
        }
    }
}
