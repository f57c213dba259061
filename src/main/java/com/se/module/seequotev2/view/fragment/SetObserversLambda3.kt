/*
 * Handles load-error events for the product list: each event's content is taken once through
 * contentIfNotHandled, and each of the four named errors shows the retry panel and hides the
 * progress bar.
 */
package com.se.module.seequotev2.view.fragment

import android.view.View
import com.se.module.seequotev2.databinding.Seequotev2FragmentProductListBinding
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetObserversLambda3(private val binding: Seequotev2FragmentProductListBinding) :
    Lambda<Unit>(1),
    Function1<SEEQuoteV2Event<out LoadError>, Unit> {
    override fun invoke(event: SEEQuoteV2Event<out LoadError>) {
        // contentIfNotHandled yields null for an event whose content was already taken, so a
        // repeat delivery changes nothing.
        event.contentIfNotHandled?.let { error ->
            when (error) {
                // All four named cases apply the same visibility change; any other LoadError value
                // reaches else and leaves both views as they are.
                LoadError.NO_INTERNET -> {
                    binding.constraintRetry.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                LoadError.SERVER_ERROR -> {
                    binding.constraintRetry.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                LoadError.MASTER_OR_LOCALE_DATA -> {
                    binding.constraintRetry.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                LoadError.QUOTE_DATA -> {
                    binding.constraintRetry.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

}
