package com.welvibex.torvaTro.home

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.home.adapters.MonthlyPromoAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentHomeScreenBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {


	internal lateinit var fragmentBinding: FragmentHomeScreenBinding
	private val adapterMonthlyPromo = MonthlyPromoAdapter()

	private val scrollListner = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			super.onScrollStateChanged(recyclerView, newState)
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				// the user scrolls the promos, so stop sliding them automatically
				disp.clear()
			}
		}
	}
	/**
	 * Holds only the auto-slide timer, so clearing it stops the sliding without affecting anything
	 * else.
	 */
	private val disp: CompositeDisposable = CompositeDisposable()

	override fun showMonthlyPromoBanner(items: List<MonthlyPromo>, handleDeeplink: Boolean) {
		// Read before visible() below, otherwise this would always be true.
		val wasVisible = fragmentBinding.monthlyPromoList.isVisible()
		fragmentBinding.monthlyPromoList.visible()
		adapterMonthlyPromo.refresh(items)
		adapterMonthlyPromo.setClickListener(::onMonthlyPromoClick)

		if (handleDeeplink) {
			// The monthly promo deeplink is consumed only on request and only if the activity has
			// one pending; the label is matched ignoring case.
			asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.let { activity ->
				activity.tryPerformDeepLink("monthlypromo") { label ->
					val promo = if (label != null) {
						// pick the promo by its label, or the first one when no label is given
						items.firstOrNull { it.label.equals(label, ignoreCase = true) }
					} else {
						items.firstOrNull()
					}
					// No match, or an empty list, opens nothing.
					promo?.let {
						this@HomeFragment.onMonthlyPromoClick(it)
					}
				}
			}
		}

		// Timer and scroll listener are set up only when the list goes from hidden to visible, so
		// a refresh while already shown neither restarts the sliding nor registers the listener
		// again.
		if (!wasVisible){
			disp.clear()
			val interval = 5000L
			// Each pass waits 5000 ms and slides once, and repeat() resubscribes, so it slides
			// every 5 s until disp is cleared.
			Observable.just(0).delay(interval, TimeUnit.MILLISECONDS)
				.doOnNext { slideToNextPromo() }
				.repeat().subscribe().addTo(disp)

			fragmentBinding.monthlyPromoList.addOnScrollListener(scrollListner)
		}


	}

	override fun hideMonthlyPromoBanner(handleDeeplink: Boolean) {
		fragmentBinding.monthlyPromoList.gone()
		// The banner is hidden, so a pending monthly promo deeplink is dropped instead of waiting.
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			tryClearCurrentDeepLink("monthlypromo")
		}
	}

	internal fun onMonthlyPromoClick(item: MonthlyPromo) {
		presenter.clickMonthlyPromo(item)
		trackEvent(
			category = AnalyticConstants.Category.MONTHLY_PROMO,
			action = AnalyticConstants.Action.VIEW,
			optLabel = item.url
		)


		Analytics55.logEvent(
			A55Event.SelectInternalPromotion(
				item,
				index = adapterMonthlyPromo.items.indexOf(item)
			)
		)

		// SFMC
		SFMCUtils.trackEvent(
			event = SFMCConstants.Event.MONTHLY_PROMO_TAPPED,
			attribute = SFMCConstants.Attribute.BANNER_TITLE.attribute,
			value = item.label ?: ""
		)

	}

	override fun openCustomTab(url: String) {
		val uri = Uri.parse(url)
		startCustomTab(uri)
	}

	override fun openFrontDoorBrowser(url: String) {
		startBrowserWithFrontDoor(url)
	}

	override fun showGreetings(name: String, description: String) {
		fragmentBinding.greetingsRoot.visible()
		fragmentBinding.txtUsername.text = name
		fragmentBinding.txtProfile.text = description
	}

	override fun hideGreetings() {
		fragmentBinding.greetingsRoot.gone()
	}

	override fun showSupportRoot() {
		fragmentBinding.supportRoot.visible()
	}

	override fun showCall(isVisible: Boolean) {
		fragmentBinding.btnCallSupport.setVisible(isVisible)
		if (isVisible) {
			fragmentBinding.btnCallSupport.setOnClickListener { openCall() }
		}
	}

	override fun showChat(isVisible: Boolean) {
		// Posts to the UI thread, and requireActivity() throws if the fragment is detached.
		requireActivity().runOnUiThread {
			fragmentBinding.btnChat.setVisible(isVisible)
			if (isVisible) {
				fragmentBinding.btnChat.setOnClickListener { openChat() }
			}
		}
	}

	override fun showNewCase(isVisible: Boolean) {
		fragmentBinding.btnNewcase.setVisible(isVisible)
		if (isVisible) {
			fragmentBinding.btnNewcase.setOnClickListener { openNewCase() }
		}
	}
	override fun showFavorites(productCount: Int, faqCount: Int, docCount: Int) {
		fragmentBinding.favoriteRoot.visible()
		fragmentBinding.txtProdTitle.text = addCounter(
			getSydalioString(R.string.my_corner_my_products),
			productCount
		)
		fragmentBinding.txtDocsTitle.text = addCounter(
			getSydalioString(R.string.my_documents),
			docCount
		)
		fragmentBinding.txtFAQTitle.text = addCounter(
			getSydalioString(R.string.my_faqs),
			faqCount
		)
		// The FAQ button is only hidden here, never shown again.
		if (!user.isFAQEnabled()) {
			fragmentBinding.btnFAQ.gone()
		}
		fragmentBinding.btnProducts.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.Products())
			openFavoriteProducts()
		}
		fragmentBinding.btnFAQ.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.FAQs())
			openFavoriteFAQs()
		}
		fragmentBinding.btnDocuments.setOnClickListener {
			Analytics55.logEvent(A55Event.MyCornerClick.DocumentList())
			openFavoriteDocs()
		}
		invalidateOptionsMenu()

		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			// perform any pending favorites deeplinks
			tryPerformDeepLink("favoritefaqs")
			tryPerformDeepLink("favoritedocuments")
			tryPerformDeepLink("favoriteproducts")
		}
	}

	override fun hideFavorites() {
		fragmentBinding.favoriteRoot.gone()
		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			// clear all previous deeplinks
			tryClearCurrentDeepLink("favoritefaqs")
			tryClearCurrentDeepLink("favoritedocuments")
			tryClearCurrentDeepLink("favoriteproducts")
		}
	}

	override fun showQuoteCreation() {
		fragmentBinding.quoteRoot.visible()

		// Taps on the card go through the button, so they get the same disabling and tracking.
		fragmentBinding.quoteRoot.setOnClickListener {
			fragmentBinding.btnCreateQuote.performClick()
		}

		fragmentBinding.btnCreateQuote.setOnClickListener {
			// Disabled to stop repeated location requests; nothing here enables it again.
			it.isEnabled = false

			// This fragment receives the location result as the callback.
			LocationProvider.startLocationService(getUserDataProvider().getShowProvinceLabel(), this)

			Analytics55.logEvent(
				A55Event.CreateNewQuote()
			)

			SFMCUtils.trackEvent(SFMCConstants.Event.CREATE_NEW_QUOTE)

		}

		asCatalogActivity()?.takeIf { it.hasCurrentDeepLink() }?.run {
			tryPerformDeepLink("homequotes") {
				// perform the below action soon after showing the quote card
				// to show the new quote workflow
				fragmentBinding.btnCreateQuote.performClick()
			}
		}


	}

}
