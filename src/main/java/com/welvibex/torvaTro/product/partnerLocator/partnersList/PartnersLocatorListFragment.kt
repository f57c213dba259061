/*
 * Shows partners in a RecyclerView and turns each row's email, website and phone actions into a
 * launched action plus two analytics records. The fragment drives paging and sorting, while the
 * host, always cast to PartnerLocatorActivity, does the actual loading through loadMore and the
 * three sorted loaders. Scrolling near the end asks for more, and picking a sort button resets the
 * adapter and scroll listener before reloading. showEmptyView and showScreenContent are public so
 * other code can switch between the list and the empty message.
 */
package com.welvibex.torvaTro.product.partnerLocator.partnersList

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.EMAIL
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PHONE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.SITE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPartnersTypeListBinding

class PartnersLocatorListFragment :
    BaseFragment<FragmentPartnersTypeListBinding>(FragmentPartnersTypeListBinding::inflate) {

    override fun getViewId() = R.layout.fragment_partners_type_list

    val adapter = PartnersLocatorListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Empties the partners collection held on PartnerLocatorActivity before the list is wired
        // up, so entries left over from an earlier load are not kept.
        PartnerLocatorActivity.partners.clear()


        // Cart is read only when "send" exists, and newInstance writes that key only for a
        // non-null cart, so otherwise cart stays null.
        arguments?.let {
            if (it.containsKey("send")) {
                cart = arguments?.getParcelable("send")
            }
        }

        // With a null cart the safe call skips makeEmail, but both analytics calls below still run
        // and record the email contact.
        adapter.itemClick = {
            cart?.makeEmail(
                requireContext(),
                it.emailAddress,
                disclaimer = user.disclaimer
            )
            trackEvent(
                EMAIL,
                VIEW,
                eventLabel = it.customerName
            )
            Analytics55.logEvent(A55Event.DistributorContactShow.Email(it.customerName.orEmpty(), it.emailAddress.orEmpty()))
        }
        // The page opens through the host activity; the event logs use orEmpty so a missing name
        // or site is recorded as an empty string.
        adapter.openWebSite = {
            partnerLocatorActivity().openWebPage(it.webSite)

            trackEvent(
                SITE,
                VIEW,
                eventLabel = it.customerName
            )
            Analytics55.logEvent(A55Event.DistributorContactShow.Url(it.customerName.orEmpty(), it.webSite.orEmpty()))
        }

        // Nothing is dialled or logged when the CALL_PHONE permission is refused; the dial intent
        // and both analytics calls run only inside the permitted branch.
        adapter.makePhoneCall = {
            checkPermission(Manifest.permission.CALL_PHONE) { permitted ->
                if (permitted) {
                    partnerLocatorActivity().startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.fromParts("tel", it.phoneNumber, null)
                        )
                    )
                    trackEvent(
                        PHONE,
                        VIEW,
                        eventLabel = it.customerName
                    )
                    Analytics55.logEvent(A55Event.DistributorContactShow.Phone(it.customerName.orEmpty(), it.phoneNumber.orEmpty()))
                }
            }
        }

        // The load-more callback fires only once the adapter already holds retailers, and
        // isLoading is set before loadMore is called.
        val endlessRecyclerOnScrollListener =
            EndlessRecyclerOnScrollListener(5) {
                if (adapter.getRetailersCount() > 0) {
                    adapter.isLoading = true
                    partnerLocatorActivity().loadMore()
                }
            }
        binding.mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)

        binding.mRecyclerView.adapter = adapter

        initSortButtons(endlessRecyclerOnScrollListener)
    }

    /**
     * Makes the three sort buttons act as one exclusive group, with distance preselected to match
     * the initial ordering. Clicking the selected button does nothing. Any other click clears the
     * old list and paging state, then asks the activity for the new ordering.
     */
    private fun initSortButtons(listenerEndlessRecycler: EndlessRecyclerOnScrollListener) {
        binding.sortByDistance.isSelected = true

        val listener = View.OnClickListener {
            if (!it.isSelected) {
                binding.sortByName.isSelected = false
                binding.sortByDistance.isSelected = false
                binding.sortByZipCode.isSelected = false
                it.isSelected = true
                // Scrolling to the top and emptying mValues before the reload keeps the old
                // ordering from mixing with rows of the new one.
                binding.mRecyclerView.scrollToPosition(0)
                adapter.isLoading = false
                adapter.mValues.clear()
                // Resets the total the scroll listener remembered for the previous ordering, so
                // paging starts again from the new, shorter list.
                listenerEndlessRecycler.clearPreviousTotal()

                when (it) {
                    binding.sortByName -> partnerLocatorActivity().loadPartnersSortedByName()
                    binding.sortByDistance -> partnerLocatorActivity().loadPartnersSortedByDistance()
                    binding.sortByZipCode -> partnerLocatorActivity().loadPartnersSortedByZipCode()
                }
            }
        }

        binding.sortByName.setOnClickListener(listener)
        binding.sortByDistance.setOnClickListener(listener)
        binding.sortByZipCode.setOnClickListener(listener)
    }

    /**
     * Hides the list content and shows the no-content message in its place.
     */
    fun showEmptyView() {
        binding.emptyList.isVisible = true
        binding.screenContent.isVisible = false
        binding.emptyList.text = getSydalioString(R.string.No_content_to_show)
    }

    /**
     * Only shows the content; emptyList's visibility is left unchanged.
     */
    fun showScreenContent() {
        binding.screenContent.isVisible = true
    }

    override val screenName: Page? get() {
        return Page.PAGE_FIND_DISTRIBUTOR
    }


    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.PartnerPrograms
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * The unchecked cast throws ClassCastException if the fragment is hosted by any other activity
     * or called while detached.
     */
    private fun partnerLocatorActivity() = (activity as PartnerLocatorActivity)

    /**
     * Set from the "send" argument; a null value turns email clicks into tracking only.
     */
    var cart: Cart? = null

    companion object {
        /**
         * Stores isEmail under "email" and the cart under "send" only when it is non-null, the key
         * onViewCreated checks.
         */
        fun newInstance(isEmail: Boolean, cart: Cart?) =
            PartnersLocatorListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("email", isEmail)
                    cart?.let { putParcelable("send", it) }
                }
            }
    }
}
