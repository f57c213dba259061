/*
 * Turns edits of a TextView into a stream of strings. Each subscription adds its own TextWatcher,
 * which also acts as the subscriber's disposable. Disposing removes that watcher. Nothing is
 * emitted on subscribe, so the first value comes only after the first change.
 */
package com.welvibex.torvaTro.utils.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** The text of a field after each change, until the subscriber disposes. */
class TextWatcherObservable(private val view: TextView) : Observable<String>() {

    override fun subscribeActual(observer: Observer<in String>) {
        val watcher = object : MainThreadDisposable(), TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Guards against a change that arrives after dispose but before the listener is
                // removed.
                if (!isDisposed) observer.onNext(s?.toString() ?: "")
            }
            // MainThreadDisposable runs onDispose on the main thread, which keeps the listener
            // removal on the view's thread.
            override fun onDispose() = view.removeTextChangedListener(this)
        }
        // onSubscribe comes before the listener is added, so the observer can dispose before any
        // text event arrives.
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
    }
}
