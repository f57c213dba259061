package com.welvibex.torvaTro.genericSearch

import android.app.Activity
import android.content.Context
import android.util.Log
import java.lang.ref.WeakReference

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.SearchConfiguration
import com.se.module.sesearch.core.EShopConfiguration
import com.se.module.sesearch.core.utils.RedirectionSource
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.servicesImp.SearchFeatureFlagProvider
import com.se.module.sesearch.data.servicesImp.SearchService
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel
import com.se.module.sesearch.domain.services.models.ResultCardModel

object SearchManager {

    private var isSubscribedToNavigationEvent = false

    private var navigationContext: WeakReference<Context>? = null

    /**
     * Open the SESearch module for the user's language and country.
     */
    fun openSearch(context: Activity, user: UserManager) {
        FeedbackManager.updateAppBucket(context, "torvaTroAppSearch")
        // Determine country - fallback to empty string if not available
        val country = getCurrentUserCountry(user)

        // Always setup and open search module
        setUpSearchModule(context, user.iSOLanguage, country)
    }

    /**
     * Returns the code of the user's country, or an empty string if none is set.
     */
    private fun getCurrentUserCountry(user: UserManager): String {
        // A missing country or a missing code both give an empty string, because the lookup and
        // setCountry() take a non-null String.
        return user.country?.code.orEmpty()
    }

    /**
     * Set up and launch the SESearch module.
     *
     * Without eShop credentials for the country, the module is configured without eShop.
     */
    private fun setUpSearchModule(
        context: Activity,
        language: String,
        country: String
    ) {
        // This is null when the secrets are uninitialized or the country has no config. Both cases
        // use the configuration without eShop.
        val eShopCredentials = EShopSecretsManager.getCredentialsForCountry(country)

        // Configure search module - with or without eShop based on credentials availability
        val configuration = if (eShopCredentials != null) {
            SearchConfiguration(
                featureFlagProvider = SearchFeatureFlagProvider(isBuyOnlineEnabled = true),
                eShopConfiguration = EShopConfiguration(
                    baseUrl = EShopSecretsManager.getBaseUrlForCountry(country).orEmpty(),
                    eShopCredentials = eShopCredentials
                )
            )
        } else {
            SearchConfiguration(
                featureFlagProvider = SearchFeatureFlagProvider(isBuyOnlineEnabled = false)
            )
        }

        // A new module instance is created on every call, with the Activity passed as the
        // application argument.
        val searchModule = SESearchModule.createInstance(
            context = context,
            service = SearchService(),
            searchConfiguration = configuration
        )

        // Use the app Country and Language
        searchModule.language = language
        // Language and country are set before activate() and showSearchActivity() run.
        searchModule.country = country

        // If activate() throws, showSearchActivity() is skipped and the exception is only logged.
        // The subscription below still runs.
        try {
            searchModule.activate()
            searchModule.showSearchActivity(context)
        } catch (e: Exception) {
            Log.e("SearchManager", "SESearchModule.activate() failed", e)
        }

        subscribeToNavigationEvent(context)
    }

    private fun subscribeToNavigationEvent(context: Context) {
        // The object lives for the whole process, so the observer is registered only once. Without
        // this guard, each open would add another observer, and every redirection would start its
        // activity several times. The observer uses the context from the latest call, held weakly.
        navigationContext = WeakReference(context)
        if (!isSubscribedToNavigationEvent) {
            // The observable must be an SEBusMessage whose data entry is a RedirectionSource.
            // Anything else throws ClassCastException inside the observer.
            SEBus.subscribe("SESearch_redirection_event", SEBusMessageHandler { observable ->
                Log.d("SESearch_redirection_event", "$observable")
                val current = navigationContext?.get()?.takeUnless { it is Activity && it.isFinishing }
                    ?: return@SEBusMessageHandler
                val data = observable as SEBusMessage
                when (val redirectSource = data.data.get("SESearch_redirection_event_DATA") as RedirectionSource) {
                    is RedirectionSource.GuidedScreen -> {
                        // itemData is JSON. Guided items navigate by id, while search results
                        // navigate by productReference.
                        val guidedDocument = Gson().fromJson<GuidedSearchDocumentModel>(redirectSource.itemData, object : TypeToken<GuidedSearchDocumentModel>() {}.type)
                        handleNavigation(current, guidedDocument.type, guidedDocument.id)
                    }
                    is RedirectionSource.SearchResultScreen -> {
                        val resultCard = Gson().fromJson<ResultCardModel>(redirectSource.itemData, object : TypeToken<ResultCardModel>() {}.type)
                        handleNavigation(current, resultCard.type, resultCard.productReference)
                    }
                }
            })
            isSubscribedToNavigationEvent = true
        }
    }

    /**
     * What id means depends on sourceType: a product reference, a range id or an FAQ id.
     */
    private fun handleNavigation(context: Context, sourceType: ResultCategory, id: String) {
        when (sourceType) {
            ResultCategory.PRODUCT -> {
                context.startActivity(ProductActivity.newIntentForProduct(context, id))
            }
            ResultCategory.RANGE -> {
                context.startActivity(RangeActivity.onNewIntentToRangeDetails(context, id))
            }
            ResultCategory.FAQS -> {
                context.startActivity(
                    FAQDetailsActivity.getIntent(
                        context,
                        FAQ(id),
                        null,
                        null
                    )
                )
            }

            ResultCategory.DOCUMENT, ResultCategory.SUGGESTION -> { }
        }
    }
}
