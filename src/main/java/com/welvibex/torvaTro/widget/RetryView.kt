/*
 * Shows an error state with an icon, a message and a retry button. setError and setNoInternetError
 * make the view visible, pick the text and store the callback that the button calls, and hiding
 * the view with GONE drops that callback. Handlers registered per HTTP status can replace the
 * built-in handling, and setCustomAppearance sets the icon and text directly.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewRetryBinding
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val serverErrorMessage = R.string.server_error_pls_try_again
    private val checkConnectionMessage = R.string.check_cnx_message
    private val unauthorized = R.string.Kinvey_Session_Expired
    /**
     * The click listener set in init reads this at click time, so replacing it changes what the
     * button does, and null makes a click do nothing.
     */
    private var retryListener: (() -> Unit)? = null
    private val customErrorHandler = HashMap<Int, () -> Unit>()

    private val binding = ViewRetryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isFocusable = true
        binding.retryButton.setOnClickListener { retryListener?.invoke() }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE clears the callback and INVISIBLE keeps it, so after GONE a retry listener
        // must be set again before the button does anything.
        if(visibility == View.GONE){
            retryListener = null
        }
    }

    fun setCustomErrorCodeHandling(errorCode: Int, body: () -> Unit) =
        customErrorHandler.put(errorCode , body)

    fun setCustomAppearance(@DrawableRes iconId: Int, text: Spannable, retryVisible: Boolean) {
        binding.errorIcon.setImageResource(iconId)
        binding.serverError.text = text
        // LinkMovementMethod lets clickable spans in the text react to taps, and the transparent
        // highlight stops the tapped span from being tinted.
        binding.serverError.movementMethod = LinkMovementMethod.getInstance()
        binding.serverError.highlightColor = Color.TRANSPARENT
        binding.retryButton.setVisible(retryVisible)
    }

    fun setCustomAppearance(@DrawableRes iconId: Int, @StringRes titleText: Int, text: Int, retryVisible: Boolean) {
        binding.errorIcon.setImageResource(iconId)
        binding.title.setText(titleText)
        binding.title.setVisible(true)
        binding.serverError.setText(text)
        binding.retryButton.setVisible(retryVisible)
    }

    fun setNoInternetError(listener: (() -> Unit)) {
        visibility = View.VISIBLE
        binding.serverError.text = Sydalio.getString(checkConnectionMessage, "")
        retryListener = listener
    }

    fun setError(error: Throwable?, listener: (() -> Unit)) {
        visibility = View.VISIBLE
        val errorCode = getErrorCode(error)
        Log.i("FPS", Sydalio.getString(R.string.retry, "bla"))
        // A registered handler takes over: it runs, and the method returns before the text, icon
        // or retry callback change, though the view is already visible. Errors that are not HTTP
        // errors give a null code, which matches no key.
        customErrorHandler[errorCode]?.let {
            it()
            return
        }

        // These exception types get the connection message and icon, and any other error,
        // including null, falls to the server branch.
        if (error is UnknownHostException || error is IllegalStateException
                || error is SocketTimeoutException) {
            binding.serverError.text = Sydalio.getString(checkConnectionMessage, "")
            binding.errorIcon.setImageResource(R.drawable.icon_connection_error)
        } else {
            // A 401 is detected from the HTTP code or from the message text.
            if (errorCode == 401 || error?.message?.contains("401 Unauthorized") == true) {
                binding.serverError.text = Sydalio.getString(unauthorized, "Kinvey_Session_Expired")
            } else {
                binding.serverError.text = Sydalio.getString(serverErrorMessage, "")
            }
            binding.errorIcon.setImageResource(R.drawable.icon_server_error)
        }
        retryListener = listener
    }

    /**
     * Only a retrofit HttpException carries a status, so a 503 response yields 503, while any
     * other Throwable or null yields null.
     */
    private fun getErrorCode(error: Throwable?): Int? = (error as? HttpException)?.code()

    fun setOnRetryClickListener(listener: (() -> Unit)) {
        retryListener = listener
    }

}
