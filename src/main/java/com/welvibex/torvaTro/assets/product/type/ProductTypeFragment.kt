/*
 * Screen that lists product types and hands the chosen one to its host activity. onViewCreated
 * wires up the adapter, attaches itself to a ProductTypePresenter and asks it to load. The
 * presenter then drives the list, progress bar, empty view and retry view through the
 * ProductTypeMVPView methods. The presenter is detached in onDestroyView, before the base class
 * tears down the view.
 */
package com.welvibex.torvaTro.assets.product.type

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.assets.product.ProductSelectActivity
import com.welvibex.torvaTro.base.data.model.ProductType
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_recyclerview.*

class ProductTypeFragment: BaseToolbarFragment(), ProductTypeMVPView {
    private val presenter = ProductTypePresenter()
    private val adapter = ProductTypeAdapter()
    override fun getScreenName(): AnalyticConstants.Page = TODO("not implemented")

    override fun getContentViewId(): Int = R.layout.fragment_recyclerview

    companion object {
        fun newInstance(): ProductTypeFragment = ProductTypeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()
        setTitle("Type of product")

        // A tap forwards the item to the host, which is cast to ProductSelectActivity.
        adapter.listener = {
            product: ProductType -> (activity as ProductSelectActivity).onProductTypeSelected(product)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Attaching comes before loading so that the presenter has a view to report results to.
        presenter.attachView(this)
        presenter.loadProductTypes()

    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProductTypes(result: List<ProductType>) = adapter.setProductTypes(result)

    override fun showError(throwable: Throwable) {
        // The retry action hides the retry view and runs the same load again.
        retryView.setError(throwable, {
            retryView.setVisible(false)
            presenter.loadProductTypes()
        })
    }

    override fun showProgress(show: Boolean) = progressBar.setVisible(show)

    override fun showEmptyView(show: Boolean) = emptyView.setVisible(show)
}
