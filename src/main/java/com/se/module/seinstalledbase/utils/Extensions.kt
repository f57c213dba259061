/*
 * Extension helpers for the module: they toggle view visibility, read a Uri's name, extension,
 * MIME type and size, copy a Uri's content into a cache file for an OkHttp upload or into a PNG,
 * format sizes and dates, and show styled Snackbars and Toasts. The Uri helpers build on each
 * other: getExtension and getFileNameWithoutExt call getFileName, and asRequestBody and
 * formatToPngImage call those. No state is shared between calls, because each call creates its own
 * Gson, formatter or temp file.
 */
package com.se.module.seinstalledbase.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.DownloadableFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.random.Random
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/** @suppress */
fun View.visible() {
    // Visibility is assigned only when it differs, so calling this on an already visible view does
    // nothing.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/** @suppress */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/** @suppress */
fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/** @suppress */
fun View.setVisible(visible: Boolean, fullHide: Boolean = true) {
    // visible takes priority over fullHide; for example setVisible(false, false) picks INVISIBLE,
    // which keeps the view's layout space, while the default picks GONE.
    when {
        visible -> visible()
        fullHide -> gone()
        else -> invisible()
    }
}

/**
 * @param R Response body type that should be converted to
 * @return Parse body to a class of [R]
 */
inline fun <reified R> Response.parseResponseBody(): R? {
    return try {
        // string() reads the whole body, which OkHttp lets a caller consume only once; a null body
        // passes null to Gson, which gives null.
        val json = body?.string()
        // The anonymous TypeToken subclass with reified R keeps generic arguments such as
        // List<Item>, which a plain class reference would lose.
        val type = object : TypeToken<R>() {}.type
        Gson().fromJson(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The reified T supplies the class that BundleCompat needs, so callers write
 * bundle.parcelable<Item>(key).
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = BundleCompat.getParcelable(this, key, T::class.java)

/**
 * Load image from url to imageView using Glide library
 * @param url   Image url
 * @param placeholderId   placeholder image while loading
 * After loaded it will be displayed to the imageView
 */
fun ImageView.loadImage(url: String?, placeholderId: Int = R.drawable.ic_image_placeholder) {
    // A null or empty url shows the placeholder at once, without starting a Glide request.
    if (url.isNullOrEmpty()) {
        setImageResource(placeholderId)
        return
    }
    Glide.with(this)
        .load(url)
        .placeholder(placeholderId)
        .into(this)
}

/** @suppress */
fun Intent.canHandle(context: Context): Boolean {
    // resolveActivity gives null when no installed activity matches, so checking this first avoids
    // ActivityNotFoundException on start.
    return resolveActivity(context.packageManager) != null
}

/**
 * @return file name of the uri
 */
fun Uri.getFileName(context: Context): String? {
    var result: String? = null
    // For content uris the provider's DISPLAY_NAME column is used; the index is -1 when the
    // provider lacks it, and moveToFirst is false on an empty cursor.
    if (scheme == "content") {
        context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && index != -1) result = cursor.getString(index)
        }
    }
    // Fallback to the last path segment: "/docs/report.pdf" gives "report.pdf", a path with no
    // slash is returned whole, and a null path gives null.
    if (result == null) {
        result = path
        val cut = result?.lastIndexOf('/') ?: -1
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
    }
    return result
}

/**
 * @return file name without extension
 */
fun Uri.getFileNameWithoutExt(context: Context): String? {
    val fullFileName = getFileName(context)
    // An empty extension still works: "file." ends with "." and becomes "file", while "README"
    // doesn't and is returned whole.
    val extension = getExtension(context)
    // Strips the extension plus its dot in any letter case, so "report.pdf" becomes "report".
    return fullFileName?.let { if (it.endsWith(".$extension", ignoreCase = true)) it.dropLast(extension.length + 1) else it }
}

/**
 * @return extension of the file uri
 */
fun Uri.getExtension(context: Context): String {
    val name = getFileName(context)
    // Only a dot after the first character counts, so ".env" (index 0) and names with no dot (-1)
    // give ""; "Photo.JPG" gives "jpg".
    val lastDotIndex = name?.lastIndexOf('.') ?: 0
    val extension = if (lastDotIndex > 0) {
        name?.substring(lastDotIndex + 1) ?: ""
    } else {
        ""
    }
    return extension.lowercase(Locale.getDefault())
}

/**
 * @return the file MimeType of the file uri
 */
fun Uri.getContentType(context: Context): String? {
    // Content uris ask the provider for the type; other schemes guess from the extension, and an
    // unknown extension gives null.
    if (scheme == "content") {
        return context.contentResolver.getType(this)
    }
    val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(path?.let { File(it) }).toString())
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
}

/**
 * @return File size of file uri
 */
fun Uri.getFileSize(context: Context): Long? {
    // A file uri reads the length from disk; other schemes query the SIZE column and give null
    // when there is no cursor, no row or no column.
    if (scheme == "file") {
        return path?.let { File(it) }?.length()
    } else {
        context.contentResolver.query(this, null, null, null, null, null)?.use { cursor ->
            val col = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst() && col != -1) return cursor.getLong(col)
        }
    }
    return null
}

/**
 * @return convert a uri to RequestBody object
 */
@Throws(FileNotFoundException::class, IOException::class)
fun Uri.asRequestBody(context: Context): RequestBody {
    // The cache name gets a random Int, which may be negative, for example "temp_file-42.pdf"; an
    // empty extension leaves a trailing dot.
    val extension = getExtension(context)
    val filename = "temp_file" + Random.nextInt() + "." + extension
    val file = File(context.cacheDir, filename)
    file.createNewFile()
    try {
        val outputStream = FileOutputStream(file) // Convert File to OutputStream
        outputStream.use {
            // If the resolver gives no stream, nothing is copied and the request body wraps an
            // empty file.
            val inputStream = context.contentResolver.openInputStream(this) // Uri to InputStream
            inputStream?.use { inputStream ->
                val buffer = ByteArray(8 * 1024)
                var read: Int
                // Copies in 8 KB chunks until read reports -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
            }
            outputStream.flush()
        }
        // No media type is passed, so the body has no content type of its own.
        return file.asRequestBody()
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, IOException included, is rethrown as FileNotFoundException carrying the
        // original message.
        throw FileNotFoundException("Failed to convert Uri to RequestBody: " + e.message)
    }
}

/**
 * @return Long value as a size string in MB or KB
 */
fun Long.byteToStringFormatFileSize(pattern: String = "0"): String {
    // Example: 1,572,864 bytes is 1.5 MB, which pattern "0" rounds half-even to "2 MB"; exactly
    // 1,048,576 bytes is not above 1, so it prints "1024 KB". Locale.US keeps "." as the decimal
    // separator.
    val sizeInMB = ((this / 1024.0) / 1024.0)
    // format of the result you want, pattern in the DecimalFormat is for example: #.00
    val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
    return if (sizeInMB > 1) "${decimalFormat.format(sizeInMB)} MB" else "${decimalFormat.format(this / 1024.0)} KB"
}

fun Uri.formatToPngImage(context: Context): Uri {
    val bitmap: Bitmap
    try {
        // If the bitmap can't be decoded, the original uri is returned unchanged.
        bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    } catch (e: IOException) {
        e.printStackTrace()
        return this
    }
    val filename = getFileNameWithoutExt(context) ?: System.currentTimeMillis().toString()
    // createTempFile adds a random part between prefix and suffix, so "photo" gives a name like
    // "photo-123.png" in the app's files directory.
    val destination = File.createTempFile(
        "$filename-",
        ".png",
        context.filesDir
    )
    try {
        FileOutputStream(destination).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // The written file is decoded again to confirm that it is a readable image; if it isn't, the
    // caller gets back the original uri.
    return if (BitmapFactory.decodeFile(destination.absolutePath) != null) {
        destination.toUri()
    } else {
        this
    }
}

fun Context.getFile(downloadableFile: DownloadableFile): File {
    // From Android Q on, the app-specific external "CC" folder is used; older versions use a "CC"
    // folder at the shared storage root. Only the path is built; no directory is created.
    val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        File(
            this.getExternalFilesDir("CC")!!.absolutePath
        )
    } else {
        File(Environment.getExternalStorageDirectory().toString() + "/CC/")
    }
    return File(directory, downloadableFile.fileNameWithExtension)
}

fun TextView.setForegroundColorSpan(text: String, start: Int, end: Int, color: Int) {
    val span = SpannableString(text)
    // The span covers start up to but not including end; EXCLUSIVE_EXCLUSIVE keeps text inserted
    // at either edge uncoloured, and indices outside the text make setSpan throw.
    span.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
}

/**
 * @return long value of the string or the default value
 */
fun String.toLongOrDefault(defaultValue: Long) = toLongOrNull() ?: defaultValue

/**
 * @return alphabet letter removed long value from string
 */
fun String.alphanumericToLong(defaultValue: Long = 0L) = replace("[^0-9]".toRegex(), "")
    .take(18)
    .toLongOrDefault(defaultValue)

/**
 * @return Date format from string
 */
fun String.toDate(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    val parser = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    // The input is read as UTC, and parse accepts a string that only begins with a valid date.
    parser.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        parser.parse(this)
    } catch (e: ParseException) {
        SEInstalledBaseLog.error("SEInstalledBaseException", "Failed to format date")
        null
    }
}

/**
 * @return Date format to specific format
 */
fun Date.formatData(dateFormat: String = "dd MMM yyyy"): String? {
    // Formatting uses the device's default time zone, so a date parsed by toDate as UTC is shown
    // shifted to local time.
    val parser = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    return try {
        parser.format(this)
    } catch (e: ParseException) {
        SEInstalledBaseLog.error("SEInstalledBaseException", "Failed to format date")
        null
    }
}

/**
 * @return Int converted to px
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** @suppress */
fun Activity.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden for the window that owns the given view.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** @suppress */
fun Context.isFlashAvailable(): Boolean {
    return applicationContext.packageManager.hasSystemFeature(
        PackageManager.FEATURE_CAMERA_FLASH
    )
}

/** @suppress */
fun Activity.showSnackBar(
    message: String,
    gravity: Int = Gravity.BOTTOM,
    topMargin: Int = 16.toPx(),
    bottomMargin: Int = 16.toPx(),
    anchorView: View? = null
) {
    // The Snackbar attaches to anchorView when given, otherwise to the activity's content root.
    val rootView: View = findViewById(android.R.id.content)
    val snackbar = Snackbar.make(anchorView ?: rootView, message, Snackbar.LENGTH_LONG)
    snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
    snackbar.view.setBackgroundColor(
        ContextCompat.getColor(this, R.color.seui_anthracite_grey)
    )
    snackbar.view.apply {
        // Restyles the Material library's own message TextView inside the Snackbar.
        val textView: TextView =
            this.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(this@showSnackBar, R.font.roboto_regular)
        textView.textSize = 15f
        textView.setTextColor(Color.WHITE)

        setPadding(10.toPx(), 2.toPx(), 10.toPx(), 2.toPx())

        // Fresh params replace the Snackbar's own, so their margins start at zero and the Snackbar
        // spans the full width with 10 dp side margins.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Only TOP and BOTTOM set a gravity and margins; any other gravity leaves zero margins and
        // no gravity.
        when (gravity) {
            Gravity.TOP ->
                Unit.run {
                    params.setMargins(10.toPx(), topMargin, 10.toPx(), params.bottomMargin)
                    params.gravity = Gravity.TOP
                }
            Gravity.BOTTOM -> {
                params.setMargins(10.toPx(), params.topMargin, 10.toPx(), bottomMargin)
                params.gravity = Gravity.BOTTOM
            }
        }

        layoutParams = params
    }
    snackbar.show()
}

/** @suppress */
@SuppressLint("SetTextI18n", "InflateParams")
fun Context.showToast(message: String, gravity: Int = Gravity.BOTTOM, bottomMargin: Int = 16.toPx()) {
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // With a null parent, the root's layout params from the XML are not applied.
    val layout: View = inflater.inflate(R.layout.seinstalledbase_toast, null)
    layout.findViewById<TextView>(R.id.txtMsg).text = message
    val toast = Toast(this)
    // FILL_HORIZONTAL stretches the toast across the screen, and bottomMargin becomes the vertical
    // offset from the chosen gravity.
    toast.setGravity(Gravity.FILL_HORIZONTAL or gravity, 0, bottomMargin)
    toast.duration = Toast.LENGTH_LONG
    toast.view = layout
    toast.show()
}
