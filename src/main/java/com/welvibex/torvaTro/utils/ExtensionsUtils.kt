/*
 * Top-level extension and helper functions for Android views, text, images, intents, number
 * formatting, content URIs and YouTube links, with no stored state declared here. They fall into
 * small families that build on each other: the `loadImage` overloads chain into the Glide-backed
 * one, and `startBrowser(Uri)` and `startBrowser(String?)` route through `startExternalActivity`.
 * `toPriceString` combines `toCurrencySymbol` with `getCurrencyMaximumFractionDigits`, and the
 * `getSydalioString` overloads funnel into `Sydalio.getString`, which also backs the `toast(Int)`
 * and label-translation helpers. Several helpers pick between typed and untyped platform getters
 * by checking `Build.VERSION.SDK_INT` against TIRAMISU.
 */
package com.welvibex.torvaTro.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.provider.OpenableColumns
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

/**
 * Divides a pixel count by the system display density and truncates toward zero. At density 2.0,
 * 101.dp is 50.5 truncated to 50. System resources are used, so no Context is needed.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system display density and truncates. At density 2.75, 10.px is 27.5, giving
 * 27.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * With `attachToRoot` false, this ViewGroup only supplies layout params and the inflated root is
 * returned. With true, the view is added here and `LayoutInflater` returns this parent instead.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

/**
 * Snapshot of the direct children in index order; grandchildren are not included.
 */
fun ViewGroup.getViews(): List<View> {
    return (0 until childCount).map { getChildAt(it) }
}

fun BaseFragment<*>.toast(message: String) =
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

fun BaseActivity.toast(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Wraps the receiver in a `<b>` tag, plus a `<font color>` tag when `color` is given, then parses
 * it as HTML. The receiver text is placed inside the tags unaltered.
 */
fun String.toBoldSpanned(color: String? = null): Spanned {
    val spannedData =
        if (color != null) "<font color='$color'><b>$this</b></font>" else "<b>$this</b>"
    return Html.fromHtml(spannedData, Html.FROM_HTML_MODE_LEGACY)
}

fun String.fromHtml() : Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Parses the receiver as HTML, keeps only the plain text and trims it, so "<b> Hi &amp; bye </b>"
 * becomes "Hi & bye".
 */
fun String.clearHtmlTags(): String = this.fromHtml().toString().trim()

/**
 * The accent colour span covers the whole string, including the added leading and trailing
 * newlines.
 */
fun String.setSSAccentColorInNewLine(context: Context): SpannableString {
    val spannableString = SpannableString("\n$this\n")
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.accentColor)), 0,
        spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * After HTML parsing, each `URLSpan` is removed and the shared `clickableSpan` is set at its
 * start, end and flags. A click therefore runs `listener`, and the link's URL is never opened.
 */
fun String.toClickableSpannable(listener: () -> Unit): SpannableStringBuilder {
    val spannableBuilder = SpannableStringBuilder(this.fromHtml())
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.invoke()
        }
    }
    // The spans are fetched into an array before the loop, so removing them while iterating does
    // not disturb the traversal.
    spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java).forEach { span ->
        val start = spannableBuilder.getSpanStart(span)
        val end = spannableBuilder.getSpanEnd(span)
        spannableBuilder.setSpan(clickableSpan, start, end, spannableBuilder.getSpanFlags(span))
        spannableBuilder.removeSpan(span)
    }
    return spannableBuilder
}

fun String.getFileExtension(withDot: Boolean = false): String {
    return try {
        // Matches a final dot followed by one or more non-dot characters at the end of the string.
        // Group 1 includes the dot and group 2 does not: "a.tar.gz" gives ".gz" or "gz".
        val pattern = Pattern.compile("(\\.([^.]+))$")
        val matcher = pattern.matcher(this)
        // When nothing matches, as with "file" or "file.", `matcher.group` throws
        // `IllegalStateException`, and the catch turns that into an empty result.
        matcher.find()
        matcher.group(if (withDot) 1 else 2)
    } catch (e: Throwable) {
        ""
    }
}

/**
 * Only the first three characters are read as an ISO 4217 code, so "EUR100" is looked up as "EUR".
 * The symbol is localised for the default locale.
 */
fun String.toCurrencySymbol(): String {
    return try {
        val iso = this.take(3)
        Currency.getInstance(iso).getSymbol(Locale.getDefault())
    } catch (e: Exception) {
        // `Currency.getInstance` throws `IllegalArgumentException` for an unknown code, in which
        // case the receiver is returned unchanged.
        this
    }
}

/**
 * Unlike `toCurrencySymbol`, the whole string must be a valid ISO code; otherwise the result is
 * null. The value is the currency's standard number of minor-unit digits.
 */
fun String.getCurrencyMaximumFractionDigits(): Int? {
    return try {
        Currency.getInstance(this).defaultFractionDigits
    } catch (e: Exception) {
        null
    }
}

/**
 * Produces a header row such as `<tr><th>A</th><th>B</th></tr>`, inserting each item as given.
 */
fun StringBuilder.appendTableHeader(items: List<String>) {
    append("<tr>")
    items.forEach {
        append("<th>")
        append(it)
        append("</th>")
    }
    append("</tr>")
}

/**
 * Same shape as `appendTableHeader` but with `td` cells, for example
 * `<tr><td>1</td><td>2</td></tr>`.
 */
fun StringBuilder.appendTableRow(items: List<String>) {
    append("<tr>")
    for (value in items) {
        append("<td>")
        append(value)
        append("</td>")
    }
    append("</tr>")
}

/**
 * A value containing a comma is wrapped in double quotes so it stays in one field. Commas go
 * between values only, and the row ends with a newline: `["a", "b,c"]` becomes `a,"b,c"` followed
 * by a newline.
 */
fun StringBuilder.appendCSVRow(items: List<String>) {
    for ((index, value) in items.withIndex()) {
        if (value.contains(",")) {
            append("\"$value\"")
        } else {
            append(value)
        }
        if (index < items.size - 1) {
            append(",")
        }
    }
    append("\n")
}

/**
 * The separator goes only between items and `end` is always appended: `("; ", ".", [x, y])` writes
 * "x; y.", and an empty list writes just ".".
 */
fun StringBuilder.appendStringWithSeparator(
    separator: String,
    end: String,
    items: List<String>
) {
    for ((index, value) in items.withIndex()) {
        append(value)
        if (index < items.size - 1) append(separator)
    }
    append(end)
}

/**
 * Hides the soft keyboard for this view's window, then clears focus by toggling focusability off
 * and on.
 */
fun EditText.hideKeyboard() {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    // Turning `focusable` off drops focus from this view. It also clears focusable-in-touch-mode,
    // which is why that flag is restored afterwards.
    isFocusable = false
    isFocusable = true
    isFocusableInTouchMode = true
}

/**
 * Focus is requested first so the input method attaches to this field before `showSoftInput` is
 * called. `SHOW_IMPLICIT` marks the request as not explicitly made by the user.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Appends `EmojiExcludeFilter` to the existing input filters instead of replacing them. A later
 * `setMaxLength` call replaces the whole array, which would drop this filter.
 */
fun EditText.disableEmoji() {
    val filterList = filters.toMutableList()
    filterList.add(EmojiExcludeFilter())
    filters = filterList.toTypedArray()
}

/**
 * Looks up the MIME type from the file name's extension exactly as written. It is null when the
 * extension is unknown or absent.
 */
fun File.getMime(): String? {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

/**
 * Installs one editor-action listener, replacing any earlier one. It consumes the event and runs
 * `action` only when the action id equals `imeAction`; other ids return false so default handling
 * still happens.
 */
fun EditText.setOnEditorActionListener(imeAction: Int, action: () -> Unit) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
            return if (i == imeAction) {
                action()
                true
            } else {
                false
            }
        }
    })
}

/**
 * Each call adds another `TextWatcher` rather than replacing one, so repeated calls invoke every
 * listener. Only the after-change callback is forwarded.
 */
fun EditText.afterTextChanged(listener: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener(s)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun TextView.afterTextViewChanged(listener: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener(s)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Forwards only the during-change callback, with the same start, before and count arguments
 * `TextWatcher` receives.
 */
fun EditText.onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener(s, start, before, count)
        }
    })
}

/**
 * Replaces all current input filters with a single length limit, removing any added earlier, for
 * example by `disableEmoji`.
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Enabling vector compat is a process-wide static switch, not limited to this view. When the
 * drawable resource resolves to null, the image is left unchanged.
 */
fun ImageView.setTintImg(@DrawableRes drawableId: Int, @ColorRes color: Int) {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    ResourcesCompat.getDrawable(context.resources, drawableId, null)?.let { drawable ->
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color))
        setImageDrawable(drawable)
    }
}


fun TextView.setTextStyle(context: Context, @StyleRes resId: Int) {
    setTextAppearance(resId)
}

/**
 * A null or empty url hides the view only when `hideIfEmpty` is true. Otherwise the view is made
 * visible and the two-argument overload shows the placeholder or the loaded image.
 */
fun ImageView.loadImage(
    url: String?,
    hideIfEmpty: Boolean,
    @DrawableRes placeholderId: Int = R.drawable.image_not_found
) {
    if (TextUtils.isEmpty(url) && hideIfEmpty) {
        gone()
    } else {
        visible()
        loadImage(url, placeholderId)
    }
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderId: Int = R.drawable.image_not_found
) {
    // `url?.isEmpty() != false` is true for both null and empty strings, so either case shows the
    // placeholder directly without starting a Glide request.
    if (url?.isEmpty() != false) {
        setImageResource(placeholderId)
    } else {
        // The placeholder is shown while Glide loads the URL into this view.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().placeholder(placeholderId))
            .into(this)
    }
}

fun String.isGif() = endsWith("gif", true)

fun ImageView.loadImage(uri: Uri) {
    Glide.with(context)
        .load(uri)
        .apply(RequestOptions().fitCenter())
        .into(this)
}

/**
 * `override` makes Glide decode the image at the given pixel size rather than the view's size.
 */
fun ImageView.loadImage(uri: Uri, maxWidth: Int, maxHeight: Int) {
    Glide.with(context)
        .load(uri)
        .apply(RequestOptions().override(maxWidth, maxHeight))
        .into(this)
}

/**
 * Waits for a layout pass with a non-zero measured size before loading at exactly that size. The
 * listener removes itself on the first such pass so the load starts once; until then it stays
 * registered.
 */
fun ImageView.resizeAndLoad(uri: Uri) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImage(uri, measuredWidth, measuredHeight)
            }
        }
    })
}


/**
 * Cancels any pending Glide request for this view and frees its resource.
 */
fun ImageView.cancel() {
    try {
        (context as? Activity)?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) return
        }
        Glide.with(context).clear(this)
    } catch (e: Exception) {
        Log.e("Glide", "Error clearing image", e)
    }
}

/**
 * Absolute right position, with no left, top or bottom drawable. `setEndDrawable` below uses the
 * relative end, which moves to the left in right-to-left layouts.
 */
fun TextView.setRightDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
}

fun TextView.setEndDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
}

/**
 * Absolute left position. `setStartDrawable` is its relative counterpart, which follows layout
 * direction.
 */
fun TextView.setLeftDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
}

fun TextView.setStartDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
}

/**
 * Keeps the current left, top and bottom drawables (indices 0, 1 and 3 of `compoundDrawables`) and
 * replaces only the right one. Null removes it.
 */
fun TextView.setRightDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        drawable,
        compoundDrawables[3]
    )
}

/**
 * Keeps the current top, right and bottom drawables (indices 1, 2 and 3) and replaces only the
 * left one.
 */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * Replaces one `URLSpan` with a `ClickableSpan` over the same range and flags. Start, end and
 * flags are read while the `URLSpan` is still attached, before it is removed.
 */
private fun makeLinkClickable(
    listener: (URLSpan) -> Unit,
    textView: TextView,
    builder: SpannableStringBuilder,
    span: URLSpan
) {
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The listener runs first, then the URL is opened with `ACTION_VIEW`. When no app can
            // open it, `ActivityNotFoundException` is logged and the click does nothing further.
            listener.invoke(span)
            try {
                textView.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(span.url)
                })
            } catch (e: ActivityNotFoundException) {
                Log.e("Link", "No activity for link", e)
            }
        }
    }, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span))
    builder.removeSpan(span)
}

/**
 * The spans are rewritten in a `SpannableStringBuilder` copy and then set back as the text.
 */
fun TextView.setOnLinkClickListener(listener: (URLSpan) -> Unit) {
    val builder = SpannableStringBuilder(text)
    builder.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        makeLinkClickable(listener, this, builder, span)
    }
    text = builder
    // `LinkMovementMethod` is what routes taps to `ClickableSpan.onClick`; without it the spans
    // would not react.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The `EditText` overload above has the more specific receiver, so it is chosen for `EditText`s
 * and this one for other `TextView`s. Both add a new watcher on each call.
 */
fun TextView.afterTextChanged(listener: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Registers this `Disposable` in the composite so that clearing or disposing the composite also
 * disposes it.
 */
fun Disposable.addTo(disp :CompositeDisposable){
    disp.add(this)
}

/**
 * Both checks are true when the package manager resolves an Activity for the intent, meaning
 * `startActivity` has a target.
 */
fun Intent.canHandle(context: Context) = resolveActivity(context.packageManager) != null
fun Context.canHandle(intent: Intent) = intent.resolveActivity(packageManager) != null

/** Opens the url in the browser (or the app that handles it). */
fun startBrowser(context: Context, url: String) {
    // Nothing is checked or caught here, so a missing handler throws `ActivityNotFoundException`
    // to the caller. `Context.startBrowser` wraps the same launch in checks.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
/**
 * Uses `queryIntentActivities`, which lists all matching activities, instead of `resolveActivity`;
 * the launch is judged possible when the list is non-empty.
 */
fun Context.canLaunchIntent(intent: Intent) =
    packageManager.queryIntentActivities(intent, 0).isNotEmpty()

/**
 * Starts the intent only when it resolves, and reports through the return value whether it was
 * started.
 */
fun Context.startIfPossible(intent: Intent) =
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }

/**
 * `versionName` is whatever the manifest declares and can itself be null. Lookup failures also
 * give null.
 */
fun Context.getAppVersion(): String? {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}

/**
 * The URL is trimmed before parsing. A null URL makes `Uri.parse` throw, and that exception, like
 * any other here, becomes false.
 */
fun Context.startBrowser(url: String?): Boolean {
    return try {
        startExternalActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url?.trim())))
    } catch (e: Exception) {
        false
    }
}

/**
 * Adds `CATEGORY_BROWSABLE` so only activities that accept browser links match. With no match, the
 * unsupported-link message is shown and false returned.
 */
fun Context.launchUrlExternally(url: String?): Boolean {
    try {
        val intentBrowser =
            Intent(Intent.ACTION_VIEW, Uri.parse(url?.trim())).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
        return if (canLaunchIntent(intentBrowser)) {
            startActivity(intentBrowser)
            true
        } else {
            Toast.makeText(
                this,
                getString(R.string.mysa_rewards_unsupported_link),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    } catch (e: Exception) {

    }
    // Reached when anything in the `try` throws, so every exception yields false.
    return false
}

fun Context.startBrowser(uri: Uri): Boolean {
    return try {
        startExternalActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns true once `startActivity` succeeds. A failed `canHandle` check does not stop the launch:
 * it is attempted anyway, and only a thrown error shows the unsupported-link toast and returns
 * false.
 */
fun Context.startExternalActivity(intent: Intent): Boolean {
    if (canHandle(intent)) {
        startActivity(intent)
        return true
    } else {
        return try {
            startActivity(intent)
            true
        } catch (e: Throwable) {
            Toast.makeText(
                this,
                getString(R.string.mysa_rewards_unsupported_link),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }
}

/**
 * Flags 0 are passed as the span flags; the bold span covers the whole string.
 */
fun String.toBoldSpan() =
    SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
    }

/**
 * Launches for a result only when a context exists and can handle the intent. The labelled return
 * leaves the function right after launching, so the unsupported-link toast appears only in the
 * other cases.
 */
fun Fragment.startExternalActivityForResult(intent: Intent, requestCode: Int) {
    context?.let { context ->
        if (context.canHandle(intent)) {
            startActivityForResult(intent, requestCode)
            return@startExternalActivityForResult
        }
    }
    Toast.makeText(
        this.context,
        getString(R.string.mysa_rewards_unsupported_link),
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Null package names give false without a lookup. Otherwise the package is installed exactly when
 * `getPackageInfo` does not throw `NameNotFoundException`.
 */
fun Context.isAppInstalled(packageName: String?): Boolean {
    if (packageName == null) return false
    try {
        packageManager.getPackageInfo(packageName, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

/**
 * Null package names and packages without a launch intent give false. The `return false` inside
 * `apply` exits `openApp` itself, since `apply` is inline.
 */
fun Context.openApp(packageName: String?): Boolean {
    if (packageName == null) return false
    try {
        packageManager.apply {
            val intent = getLaunchIntentForPackage(packageName) ?: return false
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
        }
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

/**
 * Prefers a `market:` details link when some app resolves it. Otherwise it opens the Play Store
 * web page for the same package id, without checking that this one resolves.
 */
fun Context.openAppPageInMarket(packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    if (intent.canHandle(this)) {
        startActivity(intent)
    } else {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * True only when a `TelephonyManager` exists and the SIM reports `SIM_STATE_READY`; devices
 * without telephony or with an absent or locked SIM give false.
 */
fun Context.isTelephonyEnabled(): Boolean {
    val telephonyManager: TelephonyManager? = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY
}

/**
 * `get()` blocks the calling thread until WorkManager returns the query result. The query already
 * selects only RUNNING work, and `any` returns true when at least one such job exists.
 */
fun Context.isWorkManagerRunning(): Boolean {
    val workInfos = WorkManager.getInstance(this)
        .getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.RUNNING)).build())
        .get()
    return workInfos.any { it.state == WorkInfo.State.RUNNING }
}

fun Context.toast(toast: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, toast, duration).show()
}

/**
 * The resource id is turned into text through `getSydalioString`, not `Context.getString`, before
 * showing it with the given duration.
 */
fun Context.toast(@StringRes toast: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getSydalioString(toast), duration)
}

fun Context.toastLong(toast: String) {
    toast(toast, Toast.LENGTH_LONG)
}

fun Context.toastLong(toast: Int) {
    toast(toast, Toast.LENGTH_LONG)
}

fun Context.toastDebug(toast: String) {
}

/**
 * Both this and the `String` overload pass the id and an empty string as the second argument to
 * `Sydalio.getString`.
 */
fun getSydalioString(@StringRes stringId: Int): String {
    return Sydalio.getString(stringId, "")
}

/**
 * The `args` map is passed through unchanged to `Sydalio.getString`.
 */
fun getSydalioString(@StringRes stringId: Int, args: Map<String, String>): String {
    return Sydalio.getString(stringId, "", args)
}

fun getSydalioString(stringId: String): String {
    return Sydalio.getString(stringId, "")
}

/** The translation of this string key, or "" when it has none. */
@JvmName("sydalioStringOfKey")
fun String.getSydalioString(): String = getSydalioString(this)

/**
 * Convenience for a single argument: builds a one-entry map from `key` and `value` and delegates
 * to the map overload.
 */
fun getSydalioString(@StringRes stringId: Int, key: String, value: String): String {
    return getSydalioString(stringId, mapOf(Pair(key, value)))
}

/**
 * Fetches the string the same way as `getSydalioString`, then makes it bold with `toBoldSpan`.
 */
fun getSydalioBoldString(@StringRes stringId: Int): SpannableString {
    return Sydalio.getString(stringId, "").toBoldSpan()
}

/**
 * Writes `visibility` only when it differs from the current value; `invisible` and `gone` follow
 * the same pattern.
 */
fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * False means GONE, so the view takes no layout space. `toggleVisible` below uses INVISIBLE
 * instead, keeping its space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        visible()
    } else {
        gone()
    }
}

fun View.toggleVisible(visible: Boolean) {
    if (visible) {
        visible()
    } else {
        invisible()
    }
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * Slides the button out of view by translating it down by its height plus bottom margin, and back
 * to 0 when shown. With a 56 px height and 16 px margin, the hidden translation is 72 px.
 */
fun FloatingActionButton.changeVisibility(visible: Boolean) {
    //Send back FAB off screen
    translationY = if (visible) {
        0f
    } else {
        // An unmeasured button reports height 0. `measure(0, 0)` passes UNSPECIFIED specs so it
        // computes its natural height first.
        if (measuredHeight == 0) {
            measure(0, 0)
        }
        (measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: 0)).toFloat()
    }
}

/**
 * Notifies each position in the order given.
 */
fun RecyclerView.Adapter<*>.notifyItemsChanged(vararg positions: Int) =
    positions.forEach(this::notifyItemChanged)

/**
 * Null positions are skipped. RecyclerView applies removals one after another against the shifted
 * list, so the order in which positions are passed matters.
 */
fun RecyclerView.Adapter<*>.notifyItemsRemoved(vararg positions: Int?) =
    positions.forEach { it?.let { notifyItemRemoved(it) } }

fun RecyclerView.Adapter<*>.notifyItemsRemoved(positions: Collection<Int?>) =
    positions.forEach { it?.let { notifyItemRemoved(it) } }

/**
 * Collapses the row to zero height or lets it wrap its content. Only the height changes; width and
 * margins are kept.
 */
fun RecyclerView.ViewHolder.setVisible(visible: Boolean) {
    itemView.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
}

/**
 * `adapterPosition` is `NO_POSITION` (-1) while the holder is unbound or pending removal, which is
 * reported as null.
 */
fun RecyclerView.ViewHolder.currentPosition(): Int? {
    val position = adapterPosition
    return if (position >= 0) position else null
}

/**
 * Only `LinearLayoutManager`s with a non-empty adapter are checked; anything else returns false.
 * It is true when the first item is not fully visible or the last is not: with 10 items and 0 to 6
 * fully shown, 6 is not 9, so it returns true.
 */
fun RecyclerView.canScrollVertically(): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager
    val adapter = adapter
    return if (layoutManager != null && adapter != null && adapter.itemCount != 0) {
        // A result of -1 (no completely visible item) also differs from 0, so that case counts as
        // scrollable.
        layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                || layoutManager.findLastCompletelyVisibleItemPosition() != adapter.itemCount - 1
    } else {
        false
    }
}

/**
 * Keeps the `SwipeRefreshLayout` disabled while the pager is dragging or settling and re-enables
 * it only when idle, so a horizontal swipe does not also start a refresh.
 */
fun ViewPager.fixScrollConflict(scrollView: SwipeRefreshLayout) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            scrollView.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }
    })
}

/**
 * Returns true at the first element that matches and false for an empty list or no match.
 */
fun  <T> List<T>.hits(hit: (T) -> Boolean): Boolean {
    for (item in this) if (hit(item)) return true
    return false
}

/**
 * Always shows exactly one fraction digit in the locale from `LocaleUtils`, so 2.0 gives "2.0" and
 * 3.14 gives "3.1" in an English locale.
 */
fun Double.toCurrentLocaleString(): String {
    return NumberFormat.getInstance(LocaleUtils.getCurrentLocale()).run {
        maximumFractionDigits = 1
        minimumFractionDigits = 1
        format(this@toCurrentLocaleString)
    }

}

/**
 * Currency-style formatting with a custom symbol. A given code is padded with a space on each
 * side; null leaves the symbol blank. Symbol placement follows the locale's currency pattern.
 */
fun BigDecimal.toCurrencyString(currency: String? = null, minFractionDigits: Int = 2) =
    (NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale()) as DecimalFormat).run {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            currencySymbol = currency?.let { " $it " } ?: ""
        }
        // At most two fraction digits and at least `minFractionDigits`, so 12.5 with the default
        // minimum of 2 becomes "12.50".
        maximumFractionDigits = 2
        minimumFractionDigits = minFractionDigits
        format(this@toCurrencyString)
    }

/**
 * The symbol comes from `toCurrencySymbol`, and the maximum fraction digits come from the
 * currency's standard digits, falling back to 2. A non-blank `currencyPostfix` is appended after a
 * single space.
 */
fun BigDecimal.toPriceString(currency: String?, currencyPostfix: String? = "") =
    (NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale()) as DecimalFormat).run {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            currencySymbol = currency?.toCurrencySymbol() ?: ""
        }
        // `DecimalFormat` also lowers the minimum when the new maximum is smaller, so a zero-digit
        // currency prints no decimals even if the locale default had two.
        maximumFractionDigits = currency?.getCurrencyMaximumFractionDigits() ?: 2
        val currencyString = format(this@toPriceString)
        "$currencyString${currencyPostfix?.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""}"
    }

fun Float.toRewardPointsString(fractionDigits: Int? = 0) =
    toDouble().toRewardPointsString(fractionDigits)

/**
 * Formats like a currency amount with a blank symbol and a fixed number of fraction digits. Null
 * `fractionDigits` counts as 0, so 1234.6 prints as a whole number.
 */
fun Double.toRewardPointsString(fractionDigits: Int? = 0) =
    (NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale()) as DecimalFormat).run {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            currencySymbol = ""
        }
        maximumFractionDigits = fractionDigits?:0
        minimumFractionDigits = fractionDigits?:0
        format(this@toRewardPointsString)
    }

/**
 * Values of a billion or more are divided by 1e9 and given a "B" suffix; a million or more, by 1e6
 * with "M". In both cases exactly one decimal is shown, so 2,500,000,000 becomes "2.5B" and
 * 1,000,000 becomes "1.0M".
 */
fun Double.toRewardPointsShortString(): String {
    val fractionDigits: Int? = 1
    return when {
        // `trim` strips whitespace the currency pattern leaves around the blank symbol before the
        // suffix is attached.
        this >= 1_000_000_000 -> "${(this / 1e9f).toRewardPointsString(fractionDigits).trim()}B"
        this >= 1_000_000 -> "${(this / 1e6f).toRewardPointsString(fractionDigits).trim()}M"
        else -> this.toRewardPointsString().trim()
    }
}

fun Double.convertToString(): String {
    return NumberFormat.getInstance().format(this)
}

/**
 * Removes indices from `fromIndex` up to but not including `toIndex`. `[a, b, c, d, e]` with (1,
 * 3) becomes `[a, d, e]`. When `toIndex` is not greater than `fromIndex`, nothing is removed.
 */
fun ArrayList<*>.removeRange(fromIndex: Int, toIndex: Int) {
    val iterator = this.listIterator(fromIndex)
    for (i in 0 until (toIndex - fromIndex)) {
        iterator.next()
        iterator.remove()
    }
}

/**
 * Appends the new items, then removes the old prefix of the previous size, leaving only `list`.
 * Old `[a, b, c]` replaced with `[x, y]` passes through `[a, b, c, x, y]` before becoming `[x,
 * y]`.
 */
fun <T> ArrayList<T>.replace(list: List<T>) {
    val size = size
    addAll(list)
    removeRange(0, size)
}

/**
 * Removes matching items in place through the iterator, so no copy is made and no
 * concurrent-modification error arises.
 */
fun <T> ArrayList<T>.remove(filter: (T) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (filter(iterator.next())) iterator.remove()
    }
}

/**
 * Returns the first matching element with its zero-based index, or null when none match. The
 * `return` inside `forEach` exits the whole function.
 */
fun <T> Iterable<T>.findIndexed(predicate: (T) -> Boolean): Pair<Int, T>? {
    var index = 0
    forEach {
        if (predicate(it)) {
            return index to it
        }
        index++
    }
    return null
}

/**
 * Scans values by storage index, not by key, and returns that index or -1. A null value stops the
 * scan with a `NullPointerException` from `!!`.
 */
inline fun <reified T> SparseArray<T>.indexOfSection(sectionChar: Char?): Int {
    for (i in 0 until this.size()) {
        if (this.valueAt(i)!! == sectionChar) return i
    }
    return -1
}

fun Button.changeRetailerFilterButtonStyle(selected: Boolean) {
    if (selected) {
        setBackgroundResource(R.drawable.bg_retailer_filter_selected)
        setTextColor(Color.WHITE)
    } else {
        setBackgroundResource(R.drawable.bg_retailer_filter_unselected)
        setTextColor(Color.GRAY)
    }
}

fun TextView.setTextAndVisibility(value: String, visible: Boolean) {
    text = value
    setVisible(visible)
}

/**
 * Returns the right edge of the measured text bounds rather than the bare width: bounds starting
 * at 2 with width 40 give 42. Null text gives 0.
 */
fun Paint.getTextWidth(text: String?): Int {
    if (text == null) return 0
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.left + bounds.width()
}

/**
 * A null Activity gives false, because `null == false` is false. Only `isFinishing` is checked.
 */
fun Activity?.isAlive() = this?.isFinishing == false

/**
 * Each non-null, non-empty value is followed by ", ", including the last, so ("a", null, "b")
 * appends "a, b, ".
 */
fun <T : Appendable> T.appendWithComma(vararg value: CharSequence?): T {
    value.filterNot { it.isNullOrEmpty() }.forEach {
        append(it).append(", ")
    }
    return this
}

/**
 * Each non-empty value is preceded by a space, so ("a", "", "b") appends " a b".
 */
fun <T : Appendable> T.appendWithSpace(vararg value: CharSequence?): T {
    value.filterNot { it.isNullOrEmpty() }.forEach {
        append(" ").append(it)
    }
    return this
}

/**
 * Recurses through nested `ViewGroup`s and sets the font on every `TextView`, which includes
 * `Button`s and `EditText`s. Other views are left alone.
 */
fun ViewGroup.applyFontForChild(fontId : Int) {
    val font =  ResourcesCompat.getFont(context, fontId)
    getViews().forEach {
        when (it) {
            is TextView -> it.typeface = font
            is ViewGroup -> it.applyFontForChild(fontId)
        }
    }
}

fun TextView.setTextOrHide(value : String?) {
    if (!value.isNullOrEmpty()) {
        text = value
        setVisible(true)
    } else {
        setVisible(false)
    }
}

/**
 * Treats the TabLayout's first child as a ViewGroup of tab views and sets each one's enabled
 * state. If that child is not a ViewGroup, nothing changes.
 */
fun TabLayout.enableTabs(enable: Boolean) {
    (getChildAt(0) as? ViewGroup)?.getViews()?.forEach {
        it.isEnabled = enable
    }
}

fun MenuItem.setEnabledState(enabled : Boolean){
    isEnabled = enabled
    // Alpha 255 is fully opaque, and 130 dims the icon to show the disabled state. Items without
    // an icon only change `isEnabled`.
    icon?.alpha = if (enabled) 255 else 130
}

/**
 * Runs `action` and returns true, for callbacks that must return true to mark an event as handled.
 */
inline fun consume(action: () -> Unit): Boolean {
    action()
    return true
}

/**
 * For content URIs, reads `DISPLAY_NAME` from the first row of a query on the URI. If that gives
 * nothing, it falls back to the text after the last '/' of the path, so a path ending in
 * "Download/report.pdf" yields "report.pdf".
 */
fun Uri.getFileName(context: Context): String? {
    var result: String? = null
    if (scheme == "content") {
        val cursor = context.contentResolver.query(this, null, null, null, null)
        result = cursor?.use {
            it.moveToFirst()
            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }
    if (result == null) {
        result = path
        val cut = result?.lastIndexOf('/') ?: -1
        if (cut != -1) {
            result = path?.substring(cut + 1)
        }
    }
    return result
}

/**
 * The extension after the last dot, lowercased. A dot at index 0 or no dot gives an empty result,
 * so ".nomedia" and "README" both return "", while "Photo.JPG" gives "jpg".
 */
fun Uri.getExtension(context: Context): String {
    val name = getFileName(context)
    val ext = name?.lastIndexOf('.') ?: 0
    return if (ext > 0 && name != null) name.substring(ext + 1)
        .lowercase(Locale.getDefault()) else ""
}

/**
 * Content URIs ask the `ContentResolver`. Other URIs rebuild a file URI from the path and map its
 * extension through `MimeTypeMap`, lowercased.
 */
fun Uri.getContentType(context: Context): String? {
    return if (scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(this)
    } else {
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(
            Uri.fromFile(path?.let { File(it) }).toString()
        )
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtension.lowercase(Locale.getDefault())
        )
    }
}

/**
 * `file` URIs read the length from disk, which is 0 for a missing file. Other schemes query the
 * `SIZE` column of the first row, and null is returned when the query returns no cursor.
 */
fun Uri.getFileSize(context: Context): Long? {
    if (scheme == ContentResolver.SCHEME_FILE) {
        return File(path).length()
    } else {
        context.contentResolver.query(this, null, null, null, null, null)?.use {
            it.moveToFirst()
            return it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
        }
    }
    return null
}

/**
 * Trusts the `ContentResolver` MIME type when there is one. Otherwise it decodes only the image
 * header, which `inJustDecodeBounds` allows without allocating pixels, and treats positive width
 * and height as an image.
 */
fun Uri.isImage(context: Context): Boolean {
    val resolver = context.contentResolver
    val mimeType = resolver.getType(this)
    if (mimeType != null) {
        return mimeType.startsWith("image/")
    } else {
        resolver.openInputStream(this)?.use {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(it, null, options)
            return (options.outWidth > 0 && options.outHeight > 0)
        }
    }
    return false
}

/**
 * Reads a column by name and picks the cursor getter from the reified type. Booleans are read as
 * an int equal to 1. Types not listed throw `IllegalArgumentException`.
 */
inline fun <reified T : Any> Cursor.get(columnName: String): T {
    val columnIndex = getColumnIndex(columnName)
    return when (T::class) {
        Int::class -> getInt(columnIndex) as T
        Long::class -> getLong(columnIndex) as T
        String::class -> getString(columnIndex) as T
        Double::class -> getDouble(columnIndex) as T
        Float::class -> getFloat(columnIndex) as T
        Short::class -> getShort(columnIndex) as T
        Boolean::class -> (getInt(columnIndex) == 1) as T
        else -> throw IllegalArgumentException("Unsupported type ${T::class}")
    }
}

/**
 * A null selector result counts as 0.
 */
inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long?): Long {
    var sum: Long = 0L
    for (element in this) {
        sum += selector(element) ?: 0L
    }
    return sum
}

/**
 * Formats bytes as megabytes with up to one decimal, using base 1,000,000, so 1,500,000 gives
 * "1.5" and 2,000,000 gives "2". The default locale is used here, not `LocaleUtils`.
 */
fun Long.toMBString() =
    (NumberFormat.getCurrencyInstance() as DecimalFormat).run {
        decimalFormatSymbols = decimalFormatSymbols.apply {
            currencySymbol = ""
        }

        maximumFractionDigits = 1
        minimumFractionDigits = 0
        format((this@toMBString) / 1_000_000f)
    }

/**
 * Creates the file if missing (its parent directory must already exist) and overwrites it with the
 * compressed bitmap. The stream is closed even when compression throws. Quality is ignored by
 * lossless formats such as PNG.
 */
fun Bitmap.saveFile(path : String,format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,quality : Int = 80){
    val file = File(path)
    if (!file.exists()) {
        file.createNewFile()
    }
    val fOut = FileOutputStream(file)
    try {
        compress(format, quality, fOut)
        fOut.flush()
    } finally {
        fOut.close()
    }
}

/**
 * Simple class name of the receiver's runtime type; null for anonymous classes.
 */
fun <T : Any> T.TAG() = this::class.simpleName
fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()
/**
 * Starts from zero; the result's scale follows `BigDecimal` addition, so 1.5 plus 2.25 gives 3.75.
 */
fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    var sum = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun Button.applyUnderlineTextFlag() {
    // Setting and clearing use bitwise OR and AND-with-inverse, so the other paint flags are kept.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun Button.removeUnderlineTextFlag(){
    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/**
 * Concatenates every run of digits in the current text, so "A1-B22 c3" yields "1223".
 */
fun TextView.extractDigits() =
    Regex("\\d+").findAll(text).map { it.value }.joinToString("")

/**
 * Appends a space and then " *", colouring only the last two characters with `color`, a colour
 * value rather than a resource id. "Name" becomes "Name  *", with indices 5 to 7 coloured.
 */
fun TextView.appendAsteriskIconAtLast(color: Int) {
    val spannable = SpannableStringBuilder()
    spannable.append(text)
    spannable.append(" ")
    val startIndex: Int = spannable.length
    spannable.append(" *")
    val endIndex: Int = spannable.length
    spannable.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannable
}


/**
 * Content URIs are resolved through the application's `ContentResolver`. File URIs use the
 * extension of the whole URI string, lowercased with `Locale.US`. A null or any other scheme gives
 * null.
 */
fun Uri.getMimeType(): String? {
    return scheme?.let { scheme ->
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> TorvaTroApplication.getInstance()
                .contentResolver.getType(this)

            ContentResolver.SCHEME_FILE -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(this.toString()).lowercase(Locale.US)
                )

            else -> null
        }
    }
}

/**
 * Maps a label key to its string resource and returns the trimmed translation from
 * `getSydalioString`. A key not in the map is returned unchanged. The map is built anew on each
 * call.
 */
fun String.getProfileAndAofTranslatedLabelValue(): String {
    val stringId: Int? = mapOf(
        "mysa_business_type_end_user" to R.string.mysa_business_type_end_user,
        "mysa_business_type_contractor" to R.string.mysa_business_type_contractor,
        "mysa_business_type_b2b_distribution" to R.string.mysa_business_type_b2b_distribution,
        "mysa_business_type_distributor_electrical_and_industrial" to R.string.mysa_business_type_distributor_electrical_and_industrial,
        "mysa_business_type_electrician" to R.string.mysa_business_type_electrician,
        "mysa_business_type_internal_sch_entity" to R.string.mysa_business_type_internal_sch_entity,
        "mysa_business_type_se_inside_group" to R.string.mysa_business_type_se_inside_group,
        "mysa_business_type_oem" to R.string.mysa_business_type_oem,
        "mysa_business_typpe_original_equpment_manufacturer" to R.string.mysa_business_typpe_original_equpment_manufacturer,
        "mysa_business_type_panel_builder" to R.string.mysa_business_type_panel_builder,
        "mysa_business_type_system_integrator" to R.string.mysa_business_type_system_integrator,
        "mysa_business_type_industrial_system_integrator" to R.string.mysa_business_type_industrial_system_integrator,
        "mysa_business_type_it_channel_partner" to R.string.mysa_business_type_it_channel_partner,
        "mysa_business_type_diy_retailer" to R.string.mysa_business_type_diy_retailer,
        "mysa_business_type_design_firm" to R.string.mysa_business_type_design_firm,
        "mysa_business_type_dig_serv_provider" to R.string.mysa_business_type_dig_serv_provider,
        "mysa_business_type_home_builder" to R.string.mysa_business_type_home_builder,
        "mysa_business_type_solar_installer" to R.string.mysa_business_type_solar_installer,
        "mysa_business_type_building_system_integrator" to R.string.mysa_business_type_building_system_integrator,
        "mysa_business_type_distributor_ecommerce" to R.string.mysa_business_type_distributor_ecommerce,
        "mysa_business_type_distributor_it" to R.string.mysa_business_type_distributor_it,
        "mysa_business_type_b2b_distributor_non_electrical" to R.string.mysa_business_type_b2b_distributor_non_electrical,
        "mysa_business_type__epc_engineering_procurement" to R.string.mysa_business_type__epc_engineering_procurement,
        "mysa_business_type_power_system_integrator" to R.string.mysa_business_type_power_system_integrator,

        "mysa_aof_end_user_eu3" to R.string.mysa_aof_end_user_eu3,
        "mysa_aof_end_user_eu5" to R.string.mysa_aof_end_user_eu5,
        "mysa_aof_end_user_eu6" to R.string.mysa_aof_end_user_eu6,
        "mysa_aof_end_user_eub" to R.string.mysa_aof_end_user_eub,
        "mysa_aof_end_user_euc" to R.string.mysa_aof_end_user_euc,
        "mysa_aof_contractor_lc1" to R.string.mysa_aof_contractor_lc1,
        "mysa_aof_contractor_lc2" to R.string.mysa_aof_contractor_lc2,
        "mysa_aof_contractor_lc3" to R.string.mysa_aof_contractor_lc3,
        "mysa_aof_contractor_lc4" to R.string.mysa_aof_contractor_lc4,
        "mysa_aof_contractor_lca" to R.string.mysa_aof_contractor_lca,
        "mysa_aof_contractor_lcb" to R.string.mysa_aof_contractor_lcb,
        "mysa_aof_contractor_lcc" to R.string.mysa_aof_contractor_lcc,
        "mysa_aof_dig_serv_provider_bm3" to R.string.mysa_aof_dig_serv_provider_bm3,
        "mysa_aof_dig_serv_provider_bm4" to R.string.mysa_aof_dig_serv_provider_bm4,
        "mysa_aof_dig_serv_provider_bm5" to R.string.mysa_aof_dig_serv_provider_bm5,
        "mysa_aof_dig_serv_provider_bm7" to R.string.mysa_aof_dig_serv_provider_bm7,
        "mysa_aof_dig_serv_provider_bm9" to R.string.mysa_aof_dig_serv_provider_bm9,
        "mysa_aof_dig_serv_provider_bma" to R.string.mysa_aof_dig_serv_provider_bma,
        "mysa_aof_distributor_wd2" to R.string.mysa_aof_distributor_wd2,
        "mysa_aof_distributor_wd3" to R.string.mysa_aof_distributor_wd3,
        "mysa_aof_distributor_wd6" to R.string.mysa_aof_distributor_wd6,
        "mysa_aof_distributor_wdb" to R.string.mysa_aof_distributor_wdb,
        "mysa_aof_distributor_wdc" to R.string.mysa_aof_distributor_wdc,
        "mysa_aof_distributor_wdd" to R.string.mysa_aof_distributor_wdd,
        "mysa_aof_distributor_wde" to R.string.mysa_aof_distributor_wde,
        "mysa_aof_distributor_wdf" to R.string.mysa_aof_distributor_wdf,
        "mysa_aof_electrician_sc5" to R.string.mysa_aof_electrician_sc5,
        "mysa_aof_electrician_sc6" to R.string.mysa_aof_electrician_sc6,
        "mysa_aof_electrician_sc8" to R.string.mysa_aof_electrician_sc8,
        "mysa_aof_internal_sch_entity_ig0" to R.string.mysa_aof_internal_sch_entity_ig0,
        "mysa_aof_oem_om1" to R.string.mysa_aof_oem_om1,
        "mysa_aof_oem_om3" to R.string.mysa_aof_oem_om3,
        "mysa_aof_oem_om7" to R.string.mysa_aof_oem_om7,
        "mysa_aof_oem_om8" to R.string.mysa_aof_oem_om8,
        "mysa_aof_pannel_builder_pb1" to R.string.mysa_aof_pannel_builder_pb1,
        "mysa_aof_pannel_builder_pb3" to R.string.mysa_aof_pannel_builder_pb3,
        "mysa_aof_pannel_builder_pb4" to R.string.mysa_aof_pannel_builder_pb4,
        "mysa_aof_pannel_builder_pb5" to R.string.mysa_aof_pannel_builder_pb5,
        "mysa_aof_it_channel_partner_vr3" to R.string.mysa_aof_it_channel_partner_vr3,
        "mysa_aof_it_channel_partner_vr4" to R.string.mysa_aof_it_channel_partner_vr4,
        "mysa_aof_it_channel_partner_vr5" to R.string.mysa_aof_it_channel_partner_vr5,
        "mysa_aof_it_channel_partner_vr7" to R.string.mysa_aof_it_channel_partner_vr7,
        "mysa_aof_diy_retailor_rt1" to R.string.mysa_aof_diy_retailor_rt1,
        "mysa_aof_diy_retailor_rt3" to R.string.mysa_aof_diy_retailor_rt3,
        "mysa_aof_diy_retailor_rt5" to R.string.mysa_aof_diy_retailor_rt5,
        "mysa_aof_design_firm_sp4" to R.string.mysa_aof_design_firm_sp4,
        "mysa_aof_design_firm_sp5" to R.string.mysa_aof_design_firm_sp5,
        "mysa_aof_design_firm_spb" to R.string.mysa_aof_design_firm_spb,
        "mysa_aof_design_firm_spj" to R.string.mysa_aof_design_firm_spj,
        "mysa_aof_design_firm_spk" to R.string.mysa_aof_design_firm_spk,
        "mysa_aof_system_integrator_si2" to R.string.mysa_aof_system_integrator_si2,
        "mysa_aof_system_integrator_si3" to R.string.mysa_aof_system_integrator_si3,
        "mysa_aof_system_integrator_si7" to R.string.mysa_aof_system_integrator_si7,
        "mysa_aof_system_integrator_sib" to R.string.mysa_aof_system_integrator_sib,
        "mysa_aof_home_builder_hbb" to R.string.mysa_aof_home_builder_hbb,
        "mysa_aof_home_builder_hbd" to R.string.mysa_aof_home_builder_hbd,
        "mysa_aof_solar_installer_so1" to R.string.mysa_aof_solar_installer_so1,
        "mysa_aof_distributor_wd7" to R.string.mysa_aof_distributor_wd7,
        "mysa_aof_distributor_wd8" to R.string.mysa_aof_distributor_wd8,
        "mysa_aof_it_channel_partner_vr8" to R.string.mysa_aof_it_channel_partner_vr8,
        "mysa_aof_it_channel_partner_vra" to R.string.mysa_aof_it_channel_partner_vra,
        "mysa_aof_end_user_eu7" to R.string.mysa_aof_end_user_eu7,
        "mysa_aof_distributor_ecommerce_wdb" to R.string.mysa_aof_distributor_ecommerce_wdb,
        "mysa_aof_epc_engineering_procurement_lc3" to R.string.mysa_aof_epc_engineering_procurement_lc3,
        "mysa_aof_distributor_it_vra" to R.string.mysa_aof_distributor_it_vra,
        "mysa_aof_b2b_distributor_non_electrical_wd6" to R.string.mysa_aof_b2b_distributor_non_electrical_wd6,
        "mysa_aof_b2b_distributor_non_electrical_wd7" to R.string.mysa_aof_b2b_distributor_non_electrical_wd7,
        "mysa_aof_b2b_distributor_non_electrical_wd8" to R.string.mysa_aof_b2b_distributor_non_electrical_wd8,
        "mysa_aof_building_system_integrator_si7" to R.string.mysa_aof_building_system_integrator_si7,
        "mysa_aof_building_system_integrator_si3" to R.string.mysa_aof_building_system_integrator_si3,
        "mysa_aof_building_system_integrator_sib" to R.string.mysa_aof_building_system_integrator_sib,
        "mysa_aof_it_alliance_partner_vr9" to R.string.mysa_aof_it_alliance_partner_vr9,
    )[this]

    return stringId?.let { getSydalioString(it).trim() } ?: this
}

/**
 * Exact, case-sensitive lookup of a code, either a two-letter group such as "LC" or a
 * three-character subtype such as "LC2". Unmatched input, including "lc2", yields an empty string.
 */
fun String.getEnglishValueBasedOnCode(): String {
    return mapOf(
        "EU" to "End User",
        "LC" to "Contractor",
        "WD" to "Distributor-Electrical and Industrial",
        "SC" to "Electrician",
        "IG" to "SE Inside Group",
        "PB" to "Panel Builder",
        "SI" to "Industrial System Integrator",
        "VR" to "IT Channel Partner",
        "RT" to "DIY & Retailer",
        "SP" to "Design Firm",
        "BM" to "Digital & Service Provider",
        "OM" to "OEM (Original Equipment Manufacturer)",
        "HB" to "Home Builder / Home Developer",
        "SO" to "Solar Installer",
        "SW" to "Power System Integrator",
        "SB" to "Building System Integrator",
        "WI" to "Distributor-IT",
        "EC" to "EPC (Engineering, Procurement, Construction)",
        "WM" to "Distributor-eCommerce pure players & Market places",
        "WN" to "Distributor-B2B Non-Electrical",
        "WD2" to "Electrical & Industrial Automation Wholesaler",
        "WDC" to "Diffuse Generalist Distributor",
        "WDD" to "Project Distributor",
        "WDE" to "Ind. Automation Distributor",
        "WDF" to "Multi-Specialist Distributor",
        "WD6" to "General B2B Distributor (non-IT/non-Electrical)",
        "WDB" to "Distributor-eCommerce pure players & Market places",
        "WD3" to "IT Distributor",
        "RT1" to "DIY & B2C Chains",
        "RT3" to "eCommerce Retailer",
        "RT5" to "Pro-retailer Stores",
        "LCB" to "Distribution Network Contractor",
        "LC3" to "EPC (Engineering, Procurement, Construction)",
        "LC1" to "General Contractor",
        "LC2" to "Large Electrical & Mechanical Contractor",
        "LCA" to "Local Electrical Contractor",
        "LC4" to "Mechanical, HVAC and Other Technologies Contractor",
        "LCC" to "Solar Panel Installer",
        "SP4" to "Architectural Firm",
        "SP5" to "Design Standards and Certification Agency",
        "SPB" to "Electrical, Mechanical and Plumbing (MEP) Engineering Consultant",
        "SPK" to "Industrial & Process Design Firm",
        "SPJ" to "Interior Designer",
        "BM9" to "Charge Point Operator",
        "BM3" to "Energy Consultant",
        "BM5" to "Facility Management Company",
        "BMA" to "IT Services Provider",
        "BM4" to "Mechanical, Electrical and Business Service Provider",
        "BM7" to "Software Application and Analytics Developer / Vendor",
        "SC6" to "Primarily Commercial Electrician",
        "SC8" to "Primarily Industrial Electrician",
        "SC5" to "Primarily Residential Electrician",
        "EU6" to "Developer and Operator - Building Operator",
        "EUC" to "Home Builder / Home Developer",
        "EUB" to "Large End User",
        "EU5" to "Owner - Operator",
        "EU3" to "Small/Medium End User",
        "VR5" to "IT Ecommerce",
        "VR4" to "Critical Infrastructure Provider",
        "VR3" to "IT Solution Provider",
        "VR7" to "Managed Service Provider",
        "OM8" to "OEM - Control Panel builder",
        "OM1" to "OEM - Machine Builder",
        "OM7" to "OEM - Machine Integrator",
        "OM3" to "OEM - Process Equipment for End-Users",
        "PB5" to "Segments Specialist PB",
        "PB1" to "Critical Power Distribution and Motor Management PB",
        "PB3" to "Power Distribution PB",
        "PB4" to "Final Distribution and Small Control PB",
        "SI3" to "Building Automation SI",
        "SI2" to "Industrial Automation SI",
        "SIB" to "Power SI",
        "SI7" to "Security SI",
        "EU7" to "Utility",
        "HBB" to "Single-family housing builder (home builder)",
        "HBD" to "Multi-family housing builder (home developer)",
        "SO1" to "Residential Solar/PV Installer",
        "WD7"  to "Engine Generator Dealers",
        "WD8" to "Mechanical Distributor",
        "VR8" to "Industrial IT Integrator",
        "VRA" to "Distributor-IT",
        "VR9" to "IT Alliance Partner"
    )[this] ?: ""
}

/**
 * On API 33 and later, the typed getter is used. Earlier versions use the untyped getter with a
 * safe cast, so a value of another type comes back as null. Receivers other than `Bundle` and
 * `Intent` also give null.
 */
inline fun <reified T: Serializable> Any.getSerializableCompat(key: String):T ?= when(this){
    is Bundle -> if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key,T::class.java) else getSerializable(key) as? T
    is Intent -> if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, T::class.java) else getSerializableExtra(key) as? T
    else -> null
}

/**
 * The receiver is widened to `Any` so the `when` dispatches on its runtime type; for an `Intent`,
 * the extra is read with the same API-level split as `getSerializableCompat`.
 */
inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? = when(val receiver: Any = this){
    is Bundle -> if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) receiver.getSerializable(key,T::class.java) else receiver.getSerializable(key) as? T
    is Intent -> if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) receiver.getSerializableExtra(key,T::class.java) else receiver.getSerializableExtra(key) as? T
    else -> null
}


/**
 * Uses the typed `getParcelable` on API 33 and later and the deprecated generic one before.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableBundle(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable<T>(key)
}


/**
 * Reads a Parcelable list from an `Intent` extra or a `Bundle` with the same API-level split. Any
 * other receiver gives null.
 */
inline fun <reified T : Parcelable> Any.getParcelableArrayListCompat(key: String): ArrayList<T>? =
    when(this){
        is Intent -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, T::class.java) else getParcelableArrayListExtra(key)
        is Bundle -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(key, T::class.java) else getParcelableArrayList(key)
        else -> null
    }

inline fun <reified T :Parcelable> Intent.getParcelableArrayListProvider(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getParcelableArrayListExtra(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}



/**
 * Typed `getParcelableExtra` on API 33 and later, the generic one before.
 */
inline fun <reified T: Parcelable> Intent.getParcelableIntent(key: String):T? = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
    getParcelableExtra(key, T::class.java)
else
    getParcelableExtra(key)

/**
 * On each insets dispatch, the selected sides get padding equal to the system-bar and
 * display-cutout insets. The other sides keep their current padding. Padding is set rather than
 * added, so repeated dispatches do not accumulate: with a 24 px status bar, `paddingTop` stays 24.
 */
fun View.applyEdgeToEdgeInsetsCompat(
    top: Boolean = true,
    left: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val dynamicInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                .or(WindowInsetsCompat.Type.displayCutout())
        )
        v.setPadding(
            if (left) dynamicInsets.left else v.paddingLeft,
            if (top) dynamicInsets.top else v.paddingTop,
            if (right) dynamicInsets.right else v.paddingRight,
            if (bottom) dynamicInsets.bottom else v.paddingBottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
    // Requests a new insets pass so the listener also runs when the insets were dispatched before
    // it was set.
    requestApplyInsets()
}

/**
 * Runs `action` only while the fragment is added and has an Activity.
 */
fun Fragment.ifFragmentAttached(action: () -> Unit) {
    if (isAdded && activity != null) action()
}

/**
 * Finds, anywhere in the trimmed string and ignoring case, an 11-character ID after youtu.be/ or
 * youtube.com/ followed by watch?v=, embed/, v/ or shorts/. For watch links, v must be the first
 * query parameter.
 */
fun String?.getYouTubeId(): String? {
    if (this.isNullOrBlank()) return null
    val pattern = Pattern.compile(
        "(?:youtu\\.be\\/|youtube\\.com\\/(?:watch\\?v=|embed\\/|v\\/|shorts\\/))([0-9A-Za-z_-]{11})",
        Pattern.CASE_INSENSITIVE
    )
    val matcher = pattern.matcher(this.trim())
    return if (matcher.find()) matcher.group(1) else null
}

/**
 * Returns the value of a `list` parameter that follows '?' or '&'. Null, blank or unmatched input
 * gives null.
 */
fun String?.getYouTubePlaylistId(): String? {
    if (this.isNullOrBlank()) return null
    val pattern = Pattern.compile(
        "[?&]list=([0-9A-Za-z_-]+)",
        Pattern.CASE_INSENSITIVE
    )
    val matcher = pattern.matcher(this.trim())
    return if (matcher.find()) matcher.group(1) else null
}

fun String?.isYouTubePlaylist(): Boolean = getYouTubePlaylistId() != null
/**
 * Treats the receiver as a video ID, not a URL, and builds the maxresdefault thumbnail address for
 * it. Null stays null.
 */
fun String?.getYoutubeThumbnail(): String? {
    return this?.let { "https://img.youtube.com/vi/$it/maxresdefault.jpg" }
}

/**
 * Takes the video ID, not the playlist ID, from the URL, so the thumbnail is that of the video the
 * link names. It is null when the URL has no video ID.
 */
fun String?.getYoutubePlaylistThumbnail(): String? {
    val youtubeId = this.getYouTubeId()
    return youtubeId.getYoutubeThumbnail()
}

/**
 * Returns the argument and ignores the receiver.
 */
fun <T> Any.so(to: T): T = to
