package com.se.module.semodulemanager.bus.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.se.module.semodulemanager.bus.SEBus

class SEBusMessageData(private val eventData: SEBusMessage) : LiveData<Any>() {

    fun update(eventData: SEBusMessage) {
        // postValue may be called from any thread, and observers get the value on the main thread.
        this.postValue(eventData)
    }

    override fun removeObserver(observer: Observer<in Any>) {
        super.removeObserver(observer)

        // The bus topic is unregistered once the last observer is removed.
        if (!hasObservers()) {
            SEBus.unregister(eventData.topic)
        }
    }
}
