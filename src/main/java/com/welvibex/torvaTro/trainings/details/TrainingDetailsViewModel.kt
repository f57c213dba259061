/*
 * Loads one training's details for a detail screen: init stores the id and starts a load, reload
 * runs it again, and each outcome lands in trainingDetails as a Result holding either the Training
 * or the thrown error.
 */
package com.welvibex.torvaTro.trainings.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.TrainingsRepository
import com.welvibex.torvaTro.base.model.Training
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.IOException

class TrainingDetailsViewModel @AssistedInject constructor(
    private val repository: TrainingsRepository
) : ViewModel() {

    /**
     * Stays null until init is called, and reload returns early while it is null.
     */
    private var trainingId: String? = null

    @AssistedFactory
    interface Factory {
        fun create(): TrainingDetailsViewModel
    }

    fun init(trainingId: String) {
        this.trainingId = trainingId
        reload()
    }

    fun reload() {
        if (trainingId == null) {
            return
        }

        trainingDetails.load(viewModelScope) {
            try {
                // Any throwable from the repository becomes a failed Result instead of escaping
                // the load block.
                Result.success(repository.getTrainingDetails(trainingId!!))
            } catch (err: Throwable) {
                Result.failure(err)
            }
        }
    }

    /**
     * Starts as a failed Result with a "Not loaded" IOException, which observers see before the
     * first load delivers a value.
     */
    val trainingDetails =
        LoadableLiveData<Result<Training>>(Result.failure(IOException("Not loaded")))
}
