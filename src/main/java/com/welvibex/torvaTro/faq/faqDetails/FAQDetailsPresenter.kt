/*
 * Loads and shows an FAQ entry's details, its favorite status and optionally its rating, and
 * handles favorites, feedback and sharing by email. attachView must run first: it sets the view
 * and creates the coroutine scope that every data method launches into. Results reach the view
 * only while it is attached, because detachView cancels the scope's job and clears the view.
 * Favorites and feedback calls run without reporting back.
 */
package com.welvibex.torvaTro.faq.faqDetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.network.FAQFeedbackRequest

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FAQDetailsPresenter(
    private val favoriteDataStore: FavoriteDataStore,
    private val mainRepository: MainRepository
) : FAQDetailsMVPPresenter {

    /**
     * Both are set only in attachView, so calling a data method or detachView before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    var view: FAQDetailsMVPView? = null
    val disp = CompositeDisposable()

    override fun attachView(mvpView: FAQDetailsMVPView) {
        view = mvpView
        // A fresh SupervisorJob per attach lets the presenter be reattached after detachView
        // cancelled the old job. A failing child coroutine does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        disp.clear()
        job.cancel()
        view = null
    }

    override fun getFAQDetails(id: String, loadRating: Boolean) {

        presenterScope.launch {
            view?.showProgress(true)
            view?.showEmptyText(false)

            try {
                val faqDetails = mainRepository.fAQRepository.getFaqDetails(id)
                // A null id is looked up as an empty string.
                faqDetails.isFavorite =
                    favoriteDataStore.isInFavorites(faqDetails.id ?: "")

                view?.onGetFAQDetailsSuccessful(faqDetails)
            } catch (e: Throwable) {
                view?.onGetFAQDetailsError(e)
            }

            // This runs after both success and error, so the spinner always stops before the
            // rating request starts.
            view?.showProgress(false)

            if (!loadRating) return@launch

            try {
                val faqRating = mainRepository.fAQRepository.getFaqRating(id)
                view?.showFaqRating(faqRating)
            } catch (e: Throwable) {
                // A failed rating load is passed on as null rather than as an error.
                view?.showFaqRating(null)
            }
        }

    }

    override fun addFAQToFavorites(faq: FAQ) {
        presenterScope.launch {
            // runCatching swallows any failure, so the user gets no feedback if saving fails.
            runCatching {
                favoriteDataStore.addFavoriteFAQ(faq)
            }
        }
    }

    override fun deleteFAQFromFavorites(faq: FAQ) {
        presenterScope.launch {
            runCatching {
                favoriteDataStore.removeFavoriteFAQ(faq)
            }
        }
    }

    override fun sendFeedback(faq: FAQ, isPositive: Boolean, comments: String?) {
        presenterScope.launch {
            runCatching {
                // A null FAQ id is sent as an empty string.
                val request = FAQFeedbackRequest(faq.id ?: "", isPositive, comments)
                mainRepository.fAQRepository.sendFAQFeedback(request)
            }
        }
    }

    fun sendFAQThroughEmail(faqDetails: FAQDetails) {
        val emailSubject = faqDetails.title
        // Body is the title, CRLF, the platform line separator, then the HTML answer turned into
        // styled text.
        val emailBody = "${faqDetails.title}\r\n${System.getProperty(
            "line.separator"
        )}${Html.fromHtml(faqDetails.answer)}"
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
        emailIntent.putExtra(Intent.EXTRA_CC, arrayOf(""))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The toast appears only if the view's start call lets ActivityNotFoundException
        // propagate.
        try {
            view?.startIntentForSendingFAQEmail(emailIntent)
        } catch (ex: ActivityNotFoundException) {
            view?.showToast("There is no email client installed.")
        }
    }

}
