/*
 * Shows the products of one product type in a three-column grid. The type arrives as JSON in the
 * arguments bundle and is parsed lazily on first use. The view setup wires adapter clicks back to
 * ProductSelectActivity, sizes section rows to span all columns, then attaches the presenter and
 * asks it to load. Results, progress, errors and empty state come back through the MVP view
 * callbacks.
 */
package com.welvibex.torvaTro.assets.product.list

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.assets.product.ProductSelectActivity
import com.welvibex.torvaTro.base.data.model.Product
import com.welvibex.torvaTro.base.data.model.ProductType
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_recyclerview.*

class ProductTypeListFragment : BaseToolbarFragment(), ProductTypeListMVPView {

    companion object {
        private const val KEY_PRODUCT_TYPE = "productType"

        fun newInstance(productType: ProductType): ProductTypeListFragment {
            val fragment = ProductTypeListFragment()
            fragment.arguments = Bundle()
            // Stored in the arguments so the type survives fragment recreation; productType reads
            // it back from here.
            fragment.arguments?.putGenericJson(KEY_PRODUCT_TYPE, productType)
            return fragment
        }
    }

    private val presenter = ProductTypeListPresenter()

    private val adapter = ProductTypeListAdapter()

    // Null when the fragment has no arguments; the JSON is parsed only once, on the first access
    // in onViewCreated.
    private val productType by lazy {
        arguments?.run {
            AndroidJsonFactory.getDefaultInstance().fromString(getString(KEY_PRODUCT_TYPE), ProductType::class.java)
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_recyclerview

    override fun getScreenName(): AnalyticConstants.Page {
        TODO("not implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()
        // Falls back to a fixed title when the type could not be recovered.
        setTitle(productType?.name ?: "Something went wrong")

        // The cast requires the host to be ProductSelectActivity; any other host throws
        // ClassCastException on the first click.
        adapter.listener = {
            (activity as ProductSelectActivity).onProductSelected(it)
        }

        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A section takes every span (3 of 3), so it sits alone on its row; any other item
                // takes one column.
                return if (adapter.isSection(position)) layoutManager.spanCount else 1
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Attach comes before loading, since the presenter reports only to an attached view.
        presenter.apply {
            attachView(this@ProductTypeListFragment)
            loadProductByType()
        }
    }

    override fun showError(throwable: Throwable) {
        // The retry action hides the retry view and reloads through the same presenter.
        retryView.setError(throwable) {
            retryView.setVisible(false)
            presenter.loadProductByType()
        }
    }

    override fun showProductTypes(result: List<Product>) {
        adapter.setProducts(result)
    }

    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        emptyView.setVisible(show)
    }
}
