package com.brinorio.qrcode.tocase.base.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * This is the real Livedata Observer. [observeOnce], [observeUntil], [observeLater()], all other observers are using this one.
 * [tag] can be used to find the observer if you want to stop the observe manually. (it will help you find the observer when you set a breakpoint on the [onChanged] function)
 *
 * If you wana remove this, use [removeObserver]
 */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner? = null,
                                     after: ((T)->Boolean)? = null,
                                     cancelOn: ((T)->Boolean)? = null,
                                     observeCanceling: Boolean = true,
                                     filter: ((T)->Boolean)? = null,
                                     skip: Int = 0,
                                     count: Int = 0,
                                     tag: String? = null,
                                     observer: (T)->Unit): Observer<T> {
    // Checks run in order: enable gate, cancel, filter, skip, delivery. The value that opens the
    // gate goes on through the later checks, and the gate never closes again.
    val obser = AppObserver<T> state@{ value ->
        if (after != null && !enabled) enabled = after.invoke(value)
        if (!enabled) return@state AppObserver.State.IGNORED
        // Cancel is tested before filter and skip, so with observeCanceling a canceling value is
        // delivered even if filter would reject it.
        if (cancelOn != null && cancelOn.invoke(value)) {
            if (observeCanceling) observer.invoke(value)
            removeObserver(this)
            return@state if(observeCanceling) AppObserver.State.OBSERVED else AppObserver.State.SKIPPED
        }
        // Rejected values also raise skipped. With skip = 1, one rejected value uses up the skip
        // and the next accepted value is delivered.
        if (filter != null && !filter.invoke(value)) return@state AppObserver.State.SKIPPED
        // With skip = 1 the first value reaching here is dropped, usually the current value sent
        // when the observer becomes active.
        if (skip > skipped) return@state AppObserver.State.SKIPPED
        observer.invoke(value)
        // observed is raised only after this returns, hence the + 1. count = 0 never matches, so
        // delivery is unlimited.
        if (count == observed + 1) removeObserver(this)
        return@state AppObserver.State.OBSERVED
    }
    obser.enabled = (after == null)
    obser.tag = tag
    val frag = owner as? Fragment
    // viewLifecycleOwner throws while the Fragment has no view, so pass a Fragment only between
    // onCreateView and onDestroyView.
    val obsView = frag?.viewLifecycleOwner?: owner
    // Without an owner the observer stays until removeObserver is called with the returned
    // instance.
    owner?.also { observe(obsView?: owner, obser) }?: observeForever(obser)
    return obser
}

/**
 * Observe the new value once.
 */
fun <T: Any> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T)->Unit): Observer<T> {
    return observeWith(owner, count = 1, observer = observer)
}

/**
 * Observe every new value but not the current one.
 */
fun <T: Any> LiveData<T>.observeLater(owner: LifecycleOwner, observer: (T)->Unit): Observer<T> {
    return observeWith(owner, skip = 1, observer = observer)
}

/**
 * Observe next value only once.
 */
fun <T: Any> LiveData<T>.observeLaterOnce(owner: LifecycleOwner, observer: (T)->Unit): Observer<T> {
    return observeWith(owner, skip = 1, count = 1, observer = observer)
}

/**
 * Observe until you return true in [cancelOn]
 */
fun <T: Any> LiveData<T>.observeUntil(owner: LifecycleOwner, cancelOn: (T)->Boolean, observeCanceling: Boolean = true, observer: (T)->Unit): Observer<T> {
    return observeWith(owner, cancelOn = cancelOn, observeCanceling = observeCanceling, observer = observer)
}

/**
 * Shortcut but without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<T>.observeAnywhere(observer: (T)->Unit): Observer<T> {
    return observeWith(observer = observer)
}

/**
 * Observe the new value once. without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<T>.observeAnywhereOnce(observer: (T)->Unit): Observer<T> {
    return observeWith(count = 1, observer = observer)
}

/**
 * Observe every new value but not the current one.  without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<T>.observeAnywhereLater(observer: (T)->Unit): Observer<T> {
    return observeWith(skip = 1, observer = observer)
}

/**
 * Observe next value only once.  without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<T>.observeAnywhereLaterOnce(observer: (T)->Unit): Observer<T> {
    return observeWith(skip = 1, count = 1, observer = observer)
}

/**
 * Observe until you return true in [cancelOn]  without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<T>.observeAnywhereUntil(cancelOn: (T)->Boolean, observeCanceling: Boolean = true, observer: (T)->Unit): Observer<T> {
    return observeWith(cancelOn = cancelOn, observeCanceling = observeCanceling, observer = observer)
}

/**
 * Observe the data of every state that is not loading.
 */
fun <T: Any> LiveData<LoadableLiveDataState<T>>.observeLoaded(owner: LifecycleOwner, observer: (T)->Unit): Observer<LoadableLiveDataState<T>> {
    return observeWith(owner, filter = { !it.isLoading }, observer = { observer.invoke(it.data) })
}

/**
 * Observe the data of the first state that is not loading.
 */
fun <T: Any> LiveData<LoadableLiveDataState<T>>.observeLoadedOnce(owner: LifecycleOwner, observer: (T)->Unit): Observer<LoadableLiveDataState<T>> {
    return observeWith(owner,
        filter = { !it.isLoading },
        count = 1,
        observer = { observer.invoke(it.data) })
}

/**
 * Observe the data of every state that is not loading. without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<LoadableLiveDataState<T>>.observeLoadedAnywhere(observer: (T)->Unit): Observer<LoadableLiveDataState<T>> {
    return observeWith(filter = { !it.isLoading }, observer = { observer.invoke(it.data) })
}

/**
 * Observe the data of the first state that is not loading. without owner, use with [removeObserver]
 */
fun <T: Any> LiveData<LoadableLiveDataState<T>>.observeLoadedAnywhereOnce(observer: (T)->Unit): Observer<LoadableLiveDataState<T>> {
    return observeWith(
        filter = { !it.isLoading },
        count = 1,
        observer = { observer.invoke(it.data) })
}

/**
 * Returns null when this is not a MutableLiveData.
 */
fun <T: Any> LiveData<T>.asMutable(): MutableLiveData<T>? {
    return (this as? MutableLiveData<T>)
}

/**
 * Emits Unit on each change of either source, but only while the result has an active observer. On
 * activation, both current values can trigger it.
 */
operator fun LiveData<*>.plus(other: LiveData<*>): MediatorLiveData<Unit> {
    val result = MediatorLiveData<Unit>()
    result.addSource(this) {
        result.value =Unit
    }
    result.addSource(other) {
        result.value =Unit
    }
    return result
}

fun <T: Any> MutableLiveData<T>.notifyObservers() {
    // Re-sets the same value; LiveData does not compare values, so active observers receive it
    // again. Main thread only.
    value = value
}

fun <T: Any> MutableLiveData<T>.postNotifyObservers() {
    // Callable from any thread. Posts made before dispatch merge into one notification.
    postValue(value)
}
