/*
 * RecyclerView that shows an empty view when the adapter holds no items beyond a fixed number of
 * static ones. AdapterObservable turns adapter data events into an Rx stream, which is debounced
 * by 50 ms and delivered on the main thread to updateEmptyStatus. The subscription lives in disp;
 * it is cleared when the adapter changes or the view detaches, and it is rebuilt on attach.
 * updateEmptyStatus toggles the empty view and this list, then reports the result through
 * callback.
 */
package com.welvibex.torvaTro.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.setVisible
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class EmptyViewRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val disp = CompositeDisposable()
    var callback: ((Boolean) -> Unit)? = null

    private var emptyView: View? = null
    private var staticItemsCnt: Int = 0

    /**
     * staticItems counts rows that are always present, so the list counts as empty when only those
     * remain.
     */
    fun setEmptyView(emptyView: View, staticItems: Int? = null) {
        this.emptyView = emptyView
        staticItemsCnt = staticItems ?: 0
        updateEmptyStatus()
    }

    @SuppressLint("CheckResult")
    override fun setAdapter(adapter: Adapter<*>?) {
        // Passing the same adapter again keeps the existing subscription instead of registering a
        // second observer.
        if (getAdapter() == adapter) {
            return
        }
        // Disposing the old Listener unregisters its observer from the previous adapter.
        disp.clear()

        super.setAdapter(adapter)

        AdapterObservable(getAdapter())
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateEmptyStatus() }
            .addTo(disp)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cleared the subscription, so it is created again for the current adapter.
        if (disp.size() == 0) {
            AdapterObservable(getAdapter())
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateEmptyStatus() }
                .addTo(disp)
        }
    }

    override fun onDetachedFromWindow() {
        disp.clear()
        super.onDetachedFromWindow()
    }

    fun updateEmptyStatus() {
        if (adapter != null && emptyView != null) {
            // For example, with staticItems 1 and itemCount 1 the list is empty, and with
            // itemCount 2 it is not.
            val isEmpty = adapter?.itemCount == staticItemsCnt
            emptyView?.setVisible(isEmpty)
            changeVisibility(isEmpty)
            callback?.invoke(isEmpty)
        }
    }

    private fun changeVisibility(visible: Boolean) {
        when {
            visible -> {
                // The list is hidden only when it has no static rows, so static rows stay on
                // screen above the empty view.
                if (staticItemsCnt == 0) {
                    visibility = View.GONE
                }
            }
            visible.not() -> {
                visibility = View.VISIBLE
            }
        }
    }

    class AdapterObservable(val adapter: Adapter<*>?) : Observable<Unit>() {
        override fun subscribeActual(observer: Observer<in Unit>) {
            observer.onSubscribe(Listener(adapter, observer))
            // The first emission on subscribe makes the empty status get computed once for a new
            // adapter, even before any data change.
            observer.onNext(Unit)
        }

        class Listener(private val adapter: Adapter<*>?, private val observer: Observer<in Unit>) :
            MainThreadDisposable() {

            /**
             * Only full changes, insertions and removals trigger a check; range-changed and move
             * events do not.
             */
            private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    notifyObserver()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    notifyObserver()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    notifyObserver()
                }
            }

            init {
                adapter?.registerAdapterDataObserver(adapterObserver)
            }

            /**
             * MainThreadDisposable runs onDispose on the main thread, where the observer is
             * unregistered.
             */
            override fun onDispose() {
                adapter?.unregisterAdapterDataObserver(adapterObserver)
            }

            fun notifyObserver() {
                observer.onNext(Unit)
            }

        }

    }

}
