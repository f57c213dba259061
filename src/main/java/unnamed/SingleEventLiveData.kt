package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData whose values set through [setValue] are delivered only once,
 * to the first observer that consumes them.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /**
     * Adds an observer that consumes the event
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped. With several observers, only the first to run after setValue
        // consumes the pending flag.
        super.observe(owner, Observer { event ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(event)
            }
        })
    }


    /**
     * Sets LiveData's value and marks it as pending, so that a single observer consumes the event
     */
    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
    
    /**
     * Sets LiveData's value without marking it as pending */
    fun emit(value: T) {
        // No pending flag is set, so observers added through observe skip this value.
        super.setValue(value)
    }
}
