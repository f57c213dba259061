/*
 * Lets the user pick a retailer account. It wires a spaced list to the adapter, attaches a
 * presenter and asks it to load. Results come back through showAccounts, showProgress and
 * showError. Typing in the search box filters the adapter, and tapping a row hands the account to
 * RetailerAccountActivity. The presenter is detached in onDestroyView, so late results no longer
 * reach this view.
 */
package com.welvibex.torvaTro.prm.reward.retailerAccount

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.InvoiceAccount
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R

class RetailerAccountFragment : BaseToolbarFragment(), RetailerAccountMVPView {

    private val presenter = RetailerAccountPresenter(TorvaTroRepository())

    private val adapter = RetailerAccountAdapter()

    override val screenName get() = AnalyticConstants.Page.PAGE_RETAILER_ACCOUNT

    override fun getContentViewId() = R.layout.fragment_retailer_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.my_rewards_invoice_retailer_account)
        setDisplayHomeAsUpEnabled()

        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ItemOffsetDecoration(4.px))

        // The view must be attached before loading, or the progress, result and error callbacks
        // have no target.
        presenter.attachView(this)
        presenter.loadAccounts()

        this.view!!.findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // afterTextChanged gives the whole current text, so each edit re-filters the full
                // list and does not narrow the last result.
                adapter.filter.filter(editable)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        // The host must be RetailerAccountActivity; the cast fails for any other activity.
        adapter.listener = {
            (activity as RetailerAccountActivity).onAccountSelected(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching clears pending loads, so no callback touches views after they are destroyed.
        presenter.detachView()
    }

    override fun showAccounts(items: List<InvoiceAccount>) {
        // This resets the visible rows to the full list and ignores any text already typed in
        // search.
        adapter.setItems(items)
    }

    override fun showProgress(show: Boolean) {
        view!!.findViewById<ProgressBar>(R.id.progressBar).setVisible(show)
    }

    override fun showError(throwable: Throwable) {
        // The retry action hides the retry view and starts a fresh load.
        view!!.findViewById<RetryView>(R.id.retryView).setError(throwable) {
            view!!.findViewById<RetryView>(R.id.retryView).setVisible(false)
            presenter.loadAccounts()
        }
    }

    inner class ItemOffsetDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // The first item gets no top gap and the last gets no bottom gap. Neighbours each add
            // offset, so offset 4 gives 8 between rows.
            val isTop = parent.getChildAdapterPosition(view) == 0
            // state.itemCount is the adapter count at layout time. With a single item, both isTop
            // and isBottom hold, so that row gets no gap at all.
            val isBottom = parent.getChildAdapterPosition(view) == state.itemCount - 1
            outRect.set(0, if (isTop) 0 else offset, 0, if (isBottom) 0 else offset)
        }
    }

    companion object {

        fun newInstance(): RetailerAccountFragment {
            return RetailerAccountFragment()
        }
    }
}
