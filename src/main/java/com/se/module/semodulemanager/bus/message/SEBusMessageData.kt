package com.se.module.semodulemanager.bus.message

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.se.module.semodulemanager.bus.SEBus

class SEBusMessageData(private val eventData: SEBusMessage) : LiveData<Any>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun update(eventData: SEBusMessage) {
        // update may be called from any thread; each value is set in order on the main thread.
        mainHandler.post { this.value = eventData }
    }

    override fun removeObserver(observer: Observer<in Any>) {
        super.removeObserver(observer)

        // The bus topic is unregistered once the last observer is removed.
        if (!hasObservers()) {
            SEBus.unregister(eventData.topic)
        }
    }
}
