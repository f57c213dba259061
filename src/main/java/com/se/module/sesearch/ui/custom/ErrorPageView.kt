/*
 * Custom ConstraintLayout that inflates an error-page layout and fills its image, title,
 * description and button from resource ids. The public ErrorType overload maps each enum value to
 * a fixed ErrorPageContent and passes it to the private content overload. The Int overload instead
 * shows a no-results page with a title the caller chooses. Each call overwrites all four views and
 * replaces the button's click listener, so the last call decides what the page shows and does.
 */
package com.se.module.sesearch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.se.module.sesearch.R
import com.se.module.sesearch.databinding.SesearchErrorPageBinding

class ErrorPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view at construction, so the bound child views exist before any
     * setUpErrorPage call.
     */
    private val binding =
        SesearchErrorPageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUpErrorPage(errorType: ErrorType, action: () -> Unit) {
        setUpErrorPage(
            when (errorType) {
                // Both error types share the same retry button text; only the image, title and
                // description differ.
                ErrorType.SOMETHING_WENT_WRONG -> ErrorPageContent(
                    R.drawable.sesearch_ic_face_unhappy,
                    R.string.sesearch_Something_went_wrong,
                    R.string.sesearch_Unexpected_error_description,
                    R.string.sesearch_Try_again
                )
                ErrorType.NO_CONNECTION -> ErrorPageContent(
                    R.drawable.sesearch_ic_no_connection,
                    R.string.sesearch_Connection_lost,
                    R.string.sesearch_Connection_error_description,
                    R.string.sesearch_Try_again
                )
            },
            action
        )
    }

    private fun setUpErrorPage(pageContent: ErrorPageContent, action: () -> Unit) {
        with(binding) {
            errorUnexpectedImage.setImageResource(pageContent.image)
            errorUnexpectedTitle.text = context.getString(pageContent.title)
            errorUnexpectedDescription.text = context.getString(pageContent.description)
            errorUnexpectedButton.text = errorUnexpectedButton.context.getString(pageContent.buttonText)
            // Replaces any earlier listener, so repeated setups never stack actions on the button.
            errorUnexpectedButton.setOnClickListener {
                action.invoke()
            }
        }
    }

    /**
     * Only the title comes from the caller; the image, description and button text are fixed to
     * the no-results resources.
     */
    fun setUpErrorPage(pageTitle: Int, action: () -> Unit) {
        with(binding) {
            errorUnexpectedImage.setImageResource(R.drawable.sesearch_icon_no_results)
            errorUnexpectedTitle.text = context.getString(pageTitle)
            errorUnexpectedDescription.text = context.getString(R.string.sesearch_No_results_description)
            errorUnexpectedButton.text = errorUnexpectedButton.context.getString(R.string.sesearch_Refine_your_query)
            errorUnexpectedButton.setOnClickListener {
                action.invoke()
            }
        }
    }
}
