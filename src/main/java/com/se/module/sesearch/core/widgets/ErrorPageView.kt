/*
 * Custom ConstraintLayout that inflates the error page layout into itself and fills it with one of
 * three looks. The public overload taking an ErrorType picks a fixed set of resources and passes
 * them to the private overload, which writes the image, texts and click action into the binding.
 * The overload taking a title id fills the no-results look directly. Each call overwrites the
 * previous contents and listener.
 */
package com.se.module.sesearch.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.se.module.sesearch.R
import com.se.module.sesearch.databinding.SesearchErrorPageBinding

class ErrorPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private var binding: SesearchErrorPageBinding = SesearchErrorPageBinding.inflate(LayoutInflater.from(context), this, true)
    fun setUpErrorPage(errorType: ErrorType, action: () -> Unit) {
        // The when has no else branch, so a new ErrorType value will not compile until it gets its
        // own content here.
        val content = when (errorType) {
            ErrorType.SOMETHING_WENT_WRONG -> ErrorPageContent(
                Image = R.drawable.sesearch_ic_face_unhappy,
                Title = R.string.sesearchSomething_went_wrong,
                description = R.string.sesearchUnexpected_error_description,
                buttonText = R.string.sesearchTry_again,
            )

            ErrorType.NO_CONNECTION -> ErrorPageContent(
                Image = R.drawable.sesearch_ic_no_connection,
                Title = R.string.sesearchConnection_lost,
                description = R.string.sesearchConnection_error_description,
                buttonText = R.string.sesearchTry_again,
            )
        }
        setUpErrorPage(content, action)
    }

    private fun setUpErrorPage(pageContent: ErrorPageContent, action: () -> Unit) {
        with(binding) {
            errorUnexpectedImage.setImageResource(pageContent.Image)
            errorUnexpectedTitle.text = context.getString(pageContent.Title)
            errorUnexpectedDescription.text = context.getString(pageContent.description)
            errorUnexpectedButton.text = errorUnexpectedButton.context.getString(pageContent.buttonText)
            // Setting a new listener replaces the earlier one, so a click runs only the action
            // from the latest call.
            errorUnexpectedButton.setOnClickListener { action() }
        }
    }

    // Shows the "no results" page with the given title.
    fun setUpErrorPage(pageTitle: Int, action: () -> Unit) {
        // pageTitle goes to getString, so it must be a string resource id.
        with(binding) {
            errorUnexpectedImage.setImageResource(R.drawable.sesearch_icon_no_results)
            errorUnexpectedTitle.text = context.getString(pageTitle)
            errorUnexpectedDescription.text = context.getString(R.string.sesearchNo_results_description)
            errorUnexpectedButton.text = errorUnexpectedButton.context.getString(R.string.sesearchRefine_your_query)
            errorUnexpectedButton.setOnClickListener { action() }
        }
    }
}
