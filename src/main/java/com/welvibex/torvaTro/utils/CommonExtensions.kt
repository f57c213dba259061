package com.welvibex.torvaTro.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.json.GenericJson
import com.sydalio.android.Sydalio
import java.io.File
import java.util.Date
import kotlin.properties.ReadOnlyProperty

/** Makes a `when` used as a statement exhaustive. */
val <T> T.exhaustive: T get() = this

/** Same as [exhaustive] where the value is not needed. */
val Any?.safe: Unit get() = Unit

/** The app's text for a string resource. */
val Int.sydalioString: String get() = Sydalio.getString(this, "")

/** The child views of a group, in order. */
val ViewGroup.views: List<View> get() = getViews()

/** The MIME type of a file, from its extension; null when unknown. */
val File.mime: String? get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())

/** The MIME type of a uri, from the extension of its path; null when unknown. */
val Uri.mimeType: String? get() = MimeTypeMap.getFileExtensionFromUrl(toString())
    ?.takeIf { it.isNotEmpty() }?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

/** "5 minutes ago" and the like; empty for no date. */
fun Date?.distanceInWordsToNow(): String =
    this?.let { DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString() } ?: ""

inline fun doIf(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}

fun Parcel.writeStringNullable(value: String?) = writeString(value)

fun Parcel.readStringNullable(): String? = readString()

fun Parcel.writeIntNullable(value: Int?) {
    writeInt(if (value == null) 0 else 1)
    if (value != null) writeInt(value)
}

fun Parcel.readIntNullable(): Int? = if (readInt() == 0) null else readInt()

/** Stores a Kinvey-style JSON model as its JSON text. */
fun Bundle.putGenericJson(key: String, value: GenericJson) = putString(key, AndroidJsonFactory.getDefaultInstance().toString(value))

fun Intent.putGenericJsonExtra(key: String, value: GenericJson): Intent =
    putExtra(key, AndroidJsonFactory.getDefaultInstance().toString(value))

/** A JSON model put into an intent as its JSON text (read back with extractGenericJsonExtra). */
fun Intent.putExtra(key: String, value: GenericJson): Intent = putGenericJsonExtra(key, value)

inline fun <reified T : GenericJson> Intent.extractGenericJsonExtra(key: String): T =
    AndroidJsonFactory.getDefaultInstance().fromString(getStringExtra(key), T::class.java)

inline fun <reified T : Parcelable> Intent.getVersionParcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelableArrayListExtra(key)

inline fun <reified T : Parcelable> Intent.hasVersionParcelableArrayList(key: String): Boolean =
    hasExtra(key) && getVersionParcelableArrayList<T>(key) != null

/** A fragment's binding, made from its view on first use after the view exists. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        binding?.takeIf { it.root === fragment.view } ?: bind(fragment.requireView()).also { binding = it }
    }
}

/** An activity's binding, inflated from its generated class on first use. */
inline fun <reified T : ViewBinding> Activity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
}

/** try/catch/finally as a call; inline, so a `return` in a block leaves the caller. */
inline fun tryCatch(tryFun: () -> Unit, catchFun: (Throwable) -> Unit = {}, finallyFun: () -> Unit = {}) {
    try {
        tryFun()
    } catch (e: Throwable) {
        catchFun(e)
    } finally {
        finallyFun()
    }
}

/** Runs [block] with the value when it is not null, else [elseBlock]. */
inline fun <T> T?.notNullWithElse(block: (T) -> Unit, elseBlock: () -> Unit) {
    if (this != null) block(this) else elseBlock()
}
