package com.welvibex.torvaTro.projects.cartdetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private lateinit var quotes: List<ProjectQuote>
    private var userFiles: List<CartUserFile> = emptyList()
    private var customerList: ArrayList<SPIMClientDetails> = ArrayList()

    private lateinit var cart: Cart

    private var isFirstTimeBrick = false

    companion object {

        fun newInstance(item: Cart, customerList: ArrayList<SPIMClientDetails>?, projectType: String? = ""): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putParcelableArrayList("customer_list", customerList)
            bundle.putString("key_project_type", projectType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.setSupportActionBar(binding.carDetailToolbar)
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.carDetailToolbar.title = ""
        setHasOptionsMenu(true)

        binding.carDetailContentTabs.getTabAt(0)?.text = getSydalioString(R.string.cart_item_products)
        binding.carDetailContentTabs.getTabAt(1)?.text = getSydalioString(R.string.title_DOCS)
        binding.carDetailContentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Tab positions index straight into the Mode enum, so tab order must match the
                // enum's declaration order (products first, then documents); a tab beyond the enum
                // size would throw.
                val adapterMode = CartDetailsAdapter.Mode.values()[tab.position]
                cartAdapter.mode = adapterMode

                // Quotes are lateinit and may not have arrived when a tab is selected; reading
                // them unchecked would throw.
                if(this@CartDetailsFragment::quotes.isInitialized) {
                    // The banner shows only on the products tab and only once there are at least 5
                    // quotes.
                    binding.bannerViewProjectDetails.setVisible(cartAdapter.mode == CartDetailsAdapter.Mode.Products && quotes.size >= 5)
                }
                trackEvent(if (adapterMode == CartDetailsAdapter.Mode.Documents) Category.PROJECT_DETAILS_DOCUMENTS else Category.PROJECT_DETAILS_PRODUCTS, Action.VIEW)

                if (adapterMode == CartDetailsAdapter.Mode.Documents)
                {
                    binding.cartListButtonsGroup.setVisible(false)
                }
                else
                {
                    // Non-brick users keep the button group hidden, as set further down, when
                    // switching back to products.
                    if (user.isBrickFlow) {
                        binding.cartListButtonsGroup.setVisible(true)
                        showPromocodeButton(user.isThailandUser)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.carDetailContentList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.carDetailContentList.adapter = cartAdapter

        // Remaining QR allowance, e.g. allowed 10 minus count 10 gives 0. qrCodeCount must be
        // non-null whenever allowedQRcode is, because the subtraction runs only then.
        val allowedQrCodeCount: Int? = cart.customFieldsMap?.allowedQRcode?.minus(cart.customFieldsMap?.qrCodeCount!!)?.toInt()
        if (allowedQrCodeCount != null && allowedQrCodeCount == 0 && !cart.customFieldsMap?.projectTypeName.isNullOrEmpty() && user.isVietnameUser)
        {
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)
        }
        else if(cart.customFieldsMap?.status.equals("Closed", false))
        {
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)

        }
        else if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false)){
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)
        }

        // Greying here only changes the look; the click handlers below check the same fields
        // again.
        if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false) && !cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
        {
            binding.applyPromocodeButton.setColor(R.color.cool_grey, true)
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)

        }


        // Swiping a row hands the removal to the adapter.
        ItemTouchHelper(SwipeRemoveTouchHelper(cartAdapter)).attachToRecyclerView(binding.carDetailContentList)


        if (user.isBrickFlow) {
            isFirstTimeBrick = true
            binding.cartListButtonsGroup.setVisible(true)
            showPromocodeButton(user.isThailandUser)

            binding.uploadInvoiceButton.setOnClickListener {
                if(user.isVietnameUser)
                {
                    if(cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
                    {
                        // Without a project type, the edit screen opens first. Request code 654
                        // must match the result handling, and the lists are passed as ArrayList
                        // copies.
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), 654)
                    }
                    else
                    {
                        // Recomputed on each click so it reflects the cart as it is at that moment
                        // rather than at view creation.
                        val allowedQrCodeCount: Int? = cart.customFieldsMap?.allowedQRcode?.minus(cart.customFieldsMap?.qrCodeCount!!)?.toInt()
                        if(cart.customFieldsMap?.status.equals("Closed", ignoreCase = false))
                        {
                            // Closed projects accept no further invoices
                        }
                        else if(allowedQrCodeCount != null && allowedQrCodeCount == 0)
                        {
                            showDialog(getString(R.string.mysa_max_limit_reached), getString(R.string.mysa_project_max_allowed_limit_reached), close = getString(R.string.close))

                        }
                        else
                        {
                            uploadInvoices()

                        }

                    }
                }
                else if(user.isThailandUser)
                {
                    if(cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
                    {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), 654)

                    }
                    else
                    {
                        if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false)){
                            // An earned promo code blocks further uploads
                        }
                        else{
                            uploadInvoices()
                        }
                    }

                }

            }

            binding.applyPromocodeButton.setOnClickListener {

                if(user.isThailandUser)
                {
                    // An earned code, or a project typed "CASA" or "Non CASA", sends the user to
                    // the edit screen. Any other case requests a promo code for the project id.
                    if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false) || (cart.customFieldsMap?.projectTypeName == "Non CASA" || cart.customFieldsMap?.projectTypeName == "CASA" ))
                    {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), 654)
                    }
                    else
                    {
                        mPresenter.fetchPromoCodeTH(ProjectIdRequest(cart.customFieldsMap?.projectId))
                    }
                }
            }

        } else {
            binding.cartListButtonsGroup.setVisible(false)
            // Outside the brick flow, only a case-sensitive "TH" country code shows the promo code
            // button.
            showPromocodeButton(user.countryCode.equals("TH", false))
        }

        binding.carDetailContentSwipeRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads the whole cart by its id.
            mPresenter.cartDetails(cartId = cart.id)
        }
        binding.carDetailContentSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.cool_green))

        (binding.carDetailToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

}
