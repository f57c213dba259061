/*
 * Groups stateless helpers that the label screens call for dialogs, action-bar and keyboard
 * handling, date text, input filtering and bitmap transforms. The two scalers share one idea: a
 * single factor for both axes keeps the aspect ratio.
 */
package com.se.module.seeasylabel.dependencies

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.text.DateFormat
import java.util.Date

// UI and bitmap helpers shared by the label screens.
object Tools {

    fun displayBackArrow(activity: AppCompatActivity, title: String?) {
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            this.title = title
        }
        activity.title = title
    }

    fun displayDialog(
        context: Context, activity: Activity, message: String, cancelable: Boolean,
        onPositiveButtonClick: () -> Unit, onNegativeButtonClick: () -> Unit, title: String? = null,
    ): AlertDialog? {
        // On a finishing activity no dialog is shown and null is returned, so neither callback
        // will ever run.
        if (activity.isFinishing) return null
        val builder = AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveButtonClick() }
        // Only a cancelable dialog gets a Cancel button; a non-cancelable one can be closed only
        // through OK.
        if (cancelable) builder.setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeButtonClick() }
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        return builder.show()
    }

    /** A dialog with one text field (pre-filled with [description], at most [inputCharactersLimit] chars). */
    fun displayEditableDialog(
        context: Context, activity: Activity, onPositiveClick: (String) -> Unit, onNegativeClick: () -> Unit,
        inputCharactersLimit: Int, title: String, description: String, editBoxTitle: String,
    ): AlertDialog? {
        if (activity.isFinishing) return null
        val edit = EditText(context).apply {
            // The length filter also applies to setText, so a description longer than
            // inputCharactersLimit is cut to that length.
            filters = arrayOf(InputFilter.LengthFilter(inputCharactersLimit))
            setText(description)
            hint = editBoxTitle
        }
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = editBoxTitle })
            addView(edit)
        }
        return AlertDialog.Builder(context).setTitle(title).setView(box)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick(edit.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeClick() }
            .show()
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun millisecondsToFormattedDate(millis: Long, context: Context): String =
        android.text.format.DateFormat.getDateFormat(context).format(Date(millis)) + " " +
            DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis))

    /** Keeps letters, digits, spaces and - _ . , ' in the field. */
    fun removeSpecialChars(editText: EditText) {
        val text = editText.text.toString()
        // \p{L} and \p{N} keep letters and digits of any script; for example, "A/B #1" becomes "AB
        // 1".
        val clean = text.replace(Regex("[^\\p{L}\\p{N} \\-_.,']"), "")
        // When nothing was removed, the field and cursor are left untouched; after a change, the
        // cursor is moved to the end of the cleaned text.
        if (clean != text) {
            editText.setText(clean)
            editText.setSelection(clean.length)
        }
    }

    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 or 270 degrees the resulting bitmap has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales down to fit in maxWidth x maxHeight, keeping the ratio. */
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val size = adjustWidthHeight(maxWidth, maxHeight, bitmap.width, bitmap.height)
        // Truncating a very thin side can give 0, which createScaledBitmap rejects, so each side
        // is kept at 1 or more.
        return Bitmap.createScaledBitmap(bitmap, size[0].toInt().coerceAtLeast(1), size[1].toInt().coerceAtLeast(1), true)
    }

    /** Scales to cover width x height, then crops the centre. */
    fun scaleCenterCrop(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        // A non-positive target size returns the input bitmap instead of failing in createBitmap.
        if (width <= 0 || height <= 0) return bitmap
        // The larger factor makes the image cover the target. For 400x200 into 100x100, scale is
        // max(0.25, 0.5) = 0.5, which gives 200x100; the crop then starts at x (200-100)/2 = 50.
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        // Float truncation could leave a side one pixel short, and the crop would then reach past
        // the scaled bitmap.
        val w = (bitmap.width * scale).toInt().coerceAtLeast(width)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(height)
        val scaled = Bitmap.createScaledBitmap(bitmap, w, h, true)
        return Bitmap.createBitmap(scaled, (w - width) / 2, (h - height) / 2, width, height)
    }

    /**
     * The largest width and height with the ratio of width x height that fit in maxWidth x maxHeight,
     * then the horizontal and vertical scale amounts (new size / size - 1).
     */
    fun adjustWidthHeight(maxWidth: Number, maxHeight: Number, width: Number, height: Number): Array<Float> {
        // For 200x100 into 100x100, ratio = min(0.5, 1.0) = 0.5, which returns 100, 50, -0.5,
        // -0.5.
        val ratio = minOf(maxWidth.toFloat() / width.toFloat(), maxHeight.toFloat() / height.toFloat())
        return arrayOf(width.toFloat() * ratio, height.toFloat() * ratio, ratio - 1, ratio - 1)
    }
}
