/*
 * Shows one bundle of a cart (picture, name, product count, price and product list) and lets the
 * user rename it in place. The lazy cart and bundle come from the arguments set by newInstance.
 * onViewCreated inflates the layout, attaches the presenter and wires the list, the Edit button
 * and the title field. Edit calls startEditMode; the keyboard Done action then checks the new name
 * and either hands it to the presenter or keeps editing, and finishEditMode locks the field again.
 */
package com.welvibex.torvaTro.projects.bundle

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.toPriceString
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartBundleBinding

class CartBundleFragment : BaseToolbarFragment(), CartBundleMVPView {
    override fun getContentViewId(): Int
        = R.layout.fragment_cart_bundle

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_CONFIGURATION_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Throws on first access unless the fragment was built with newInstance, because the argument
     * is force-unwrapped.
     */
    private val cart by lazy {
        arguments?.getParcelable<Cart>(KEY_CART)!!
    }

    private val cartBundle by lazy {
        arguments?.getParcelable<CartBundle>(KEY_CART_BUNDLE)!!
    }

    /**
     * Null until the first accepted rename; after that it replaces cartBundle.name as the name the
     * title currently shows.
     */
    private var currentName: String? = null

    lateinit var fragmentBinding: FragmentCartBundleBinding

    companion object {
        private const val KEY_CART_BUNDLE = "cartBundle"
        private const val KEY_CART = "cart"

        fun newInstance(cart: Cart, cartBundle: CartBundle): CartBundleFragment {
            val fragment = CartBundleFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CART_BUNDLE, cartBundle)
            bundle.putParcelable(KEY_CART, cart)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the base fragment's content container and attached at once; every other
        // view reference here goes through this binding.
        fragmentBinding = FragmentCartBundleBinding.inflate(layoutInflater, binding.content, true)

        setTitle(cartBundle.name)
        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }
        // Must run before any rename, because the presenter's coroutine scope is only created
        // here.
        presenter.attachView(this)

        fragmentBinding.logo.loadImage(cartBundle.picture)
        fragmentBinding.title.setText(cartBundle.name)
        fragmentBinding.quantity.text = cartBundle.products.size.toString()
        fragmentBinding.price.text = cartBundle.toPriceString()
        fragmentBinding.recyclerView.adapter = adapter
        adapter.setCartBundle(cartBundle, user.disclaimer)
        // Tapping a product opens its product screen and logs the selection to both analytics
        // channels under its commercial reference.
        adapter.cartProductListener = {
            startActivity(ProductActivity.newIntentForProduct(requireActivity(), it.productId))
            trackEvent(AnalyticConstants.Category.CONFIGURATION_PRODUCT, AnalyticConstants.Action.VIEW, it.commercialReference)
            Analytics55.logEvent(A55Event.ConfigurationItemSelect(it.commercialReference))
        }
        fragmentBinding.edit.setOnClickListener {
            trackEvent(AnalyticConstants.Category.CONFIGURATION, AnalyticConstants.Action.EDIT)
            Analytics55.logEvent(A55Event.ConfigurationEdit())
            startEditMode()
        }
        fragmentBinding.title.setOnEditorActionListener(object : android.widget.TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only Done is consumed; other editor actions return false and get the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = fragmentBinding.title.text.trim().toString()
                    // A blank or whitespace-only name is ignored, but true is still returned, so
                    // the field stays editable until a real name is entered.
                    if (text.isNotEmpty()) {
                        val shownName = currentName ?: cartBundle.name
                        if (text != shownName) {
                            // Rejects a name whose derived id already belongs to a bundle in this
                            // cart; nothing is saved and edit mode stays open so the user can pick
                            // another name.
                            if (cart.cartBundles.find { it.uniqueId == cartBundle.getUniqueId(text) } != null) {

                                showDialog("", getString(R.string.cart_bundle_name_already_taken), getString(android.R.string.ok))
                                return true
                            }
                            // Passes the id the bundle has in the cart now (built from the last
                            // saved name), so the presenter still finds it after earlier renames.
                            presenter.update(cart, cartBundle.getUniqueId(shownName), text)
                            // Set as soon as the save is launched, not when it finishes, so later
                            // edits compare against this name and derive the old id from it.
                            currentName = text
                            finishEditMode()
                        } else {
                            finishEditMode()
                        }
                    }

                    return true
                }
                return false
            }
        })
    }

    private fun startEditMode() {
        fragmentBinding.title.isEnabled = true
        fragmentBinding.title.setSelection(fragmentBinding.title.text.length)
        fragmentBinding.title.requestFocus()
        val inputMethodManager =
            fragmentBinding.title.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(fragmentBinding.title, InputMethodManager.SHOW_FORCED)
        // Hiding Edit until finishEditMode shows it again keeps edit mode from being started
        // twice.
        fragmentBinding.edit.setVisible(false)
    }

    fun finishEditMode() {
        fragmentBinding.edit.setVisible(true)
        fragmentBinding.title.isEnabled = false
        fragmentBinding.title.hideKeyboard()
    }

    override fun showError(error: Throwable) {
        // The throwable is not shown; every save failure gives the same generic retry message.
        showDialog("", getString(R.string.smth_went_wrong_try_again), getString(android.R.string.ok))
    }

    override fun onDestroyView() {

        // Cancels any save still running and drops the view reference before the base class tears
        // the view down.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Created with the fragment, so both exist before onViewCreated uses them; the presenter gets
     * its own data store instance.
     */
    private val adapter = CartBundleAdapter()
    val presenter = CartBundlePresenter(CartsDataStore())

    override fun keyBucket(): String? {
        return null
    }
}
