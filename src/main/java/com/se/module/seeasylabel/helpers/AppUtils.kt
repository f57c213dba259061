/*
 * Shared helpers for analytics, a contact-details dialog and copying content URIs into the cache
 * directory. Every analytics overload funnels into one private method, which tags the event with
 * the "seeasylabel" module name and the module instance as sender. The details dialog is built
 * fresh on each call and prefilled from the given strings. It returns results only through the
 * three caller lambdas and, when asked, through ApplicationPreferences. getFileFromUri asks
 * getFileNameFromUri for a display name, then streams the URI's bytes into a file of that name
 * inside the cache directory.
 */
package com.se.module.seeasylabel.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object AppUtils {

    /**
     * The logged name is eventName, not the constant's own name, so the two can differ in case, as
     * EZlClearRow and "ezl_clear_row" do.
     */
    enum class Event(val eventName: String) {
        EzlPanelSelect("ezl_panel_select"),
        EzlSourceTypeSelect("ezl_source_type_select"),
        EzlPhotoCamera("ezl_photo_camera"),
        EzlPhotoEditDone("ezl_photo_edit_done"),
        EzlPhotoRetake("ezl_photo_retake"),
        EzlAdjustGridHelp("ezl_adjust_grid_help"),
        EzlAdjustGridDone("ezl_adjust_grid_done"),

        EzlEditRow("ezl_edit_row"),
        EzlSave("ezl_save"),
        EzlExport("ezl_export"),
        EzlLabelContactDetails("ezl_label_contact_details"),

        EzlRowSave("ezl_row_save"),
        EzlSelectEquipment("ezl_select_equipment"),
        EzlSelectRoom("ezl_select_room"),
        EzlCustomRoom("ezl_custom_room"),
        EzlCustomEquipment("ezl_custom_equipment"),
        EzlDeleteCustomLabel("ezl_deleted_customized_label"),
        EzlGuestUserWarning("ezl_guest_user_warning"),

        EzlCreateLabel("ezl_create_label"),
        EzlViewMyLabels("ezl_view_my_labels"),
        EzlViewMyLabelsGuide("ezl_view_my_labels_guide"),
        EzlPrintingInstructions("ezl_printing_instructions"),
        EzlEquipmentFilter("ezl_equipment_filter"),
        EzlEquipmentFilterConfirm("ezl_equipment_filter_confirm"),
        EzlEquipmentIconColor("ezl_equipment_icon_color"),
        EZlClearRow("ezl_clear_row"),
        EZLExtraCharactersWarning("ezl_extra_characters_warning"),
        EZLMenu("ezl_menu"),
        EZLMenuPrintingInstructions("ezl_menu_printing_instructions"),
        EZLMenuViewMyLabels("ezl_menu_view_my_labels")
    }

    /**
     * This is the single sink for the overloads below, and `from` is forwarded unchanged even when
     * it is null.
     */
    private fun logAnalyticsEvent(eventName: String, bundle: Bundle, from: SEModule?) {
        SEBusAnalytics.logEvent("seeasylabel", eventName, bundle, from)
    }

    /**
     * The sender is always the module instance, so callers never supply it.
     */
    fun logAnalyticsEvent(eventName: String, bundle: Bundle) {
        logAnalyticsEvent(eventName, bundle, SEEasyLabelModule.instance)
    }

    /**
     * With no parameters, the event is logged with an empty Bundle.
     */
    fun logAnalyticsEvent(eventName: String) {
        logAnalyticsEvent(eventName, Bundle())
    }

    /**
     * Screen changes go through a separate bus call but carry the same module instance as sender.
     */
    fun logScreenChangeEvent(
        activity: Activity,
        screenName: String,
    ) {
        SEBusAnalytics.logScreenChangeEvent(activity, screenName, SEEasyLabelModule.instance)
    }

    /**
     * The layout is inflated with a null parent and then set as the dialog's content, which is
     * what the suppressed lint check flags. The method prefills the name, number and company
     * fields and shows an optional cached picture. It then reports the outcome through blockSkip
     * or blockConfirm.
     */
    @SuppressLint("InflateParams")
    fun alertDialogAddDetails(
        activity: Activity,
        isCancelable: Boolean,
        name: String,
        number: String,
        companyName: String,
        imageName: String,
        blockAttach: (View) -> Unit,
        blockSkip: () -> Unit,
        blockConfirm: (String, String, String, String, Boolean) -> Unit,
    ) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(
            R.layout.seeasylabel_add_detail_dialog,
            null,
        )
        alertDialogBuilder.setView(view)
        // When isCancelable is false, only Skip or Confirm can close the dialog. A cancel by back
        // press or an outside tap calls none of the lambdas.
        alertDialogBuilder.setCancelable(isCancelable)
        val editTextName = view.findViewById<TextInputLayout>(R.id.seeasylabelEdittexttextpersonname2)
        editTextName.editText?.setText(name)
        editTextName.editText?.setSelection(name.length)
        // For the MX country this field accepts at most 16 characters; other countries keep the
        // layout's own filters. The same rule repeats for the number and company fields below.
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.MX) {
            editTextName.editText?.filters =
                arrayOf(InputFilter.LengthFilter(16))
        }

        val editTextNumber = view.findViewById<TextInputLayout>(R.id.seeasylabelEdittexttextpersonname3)
        editTextNumber.editText?.setText(number)
        editTextNumber.editText?.setSelection(number.length)
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.MX) {
            editTextNumber.editText?.filters =
                arrayOf(InputFilter.LengthFilter(16))
        }

        val editTextCompanyName = view.findViewById<TextInputLayout>(R.id.seeasylabelEdittexttextpersonname4)
        editTextCompanyName.editText?.setText(companyName)
        editTextCompanyName.editText?.setSelection(companyName.length)
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.MX) {
            editTextCompanyName.editText?.filters =
                arrayOf(InputFilter.LengthFilter(16))
        }

        // create the alert dialog
        val alertDialog = alertDialogBuilder.create()

        val attachPicture = view.findViewById<AppCompatTextView>(R.id.seeasylabelTextview13)

        // blockAttach receives the dialog's root view, so the caller can find img and the other
        // views by id and show a chosen picture there.
        attachPicture.setOnClickListener {
            blockAttach(view)
        }
        val img = view.findViewById<ImageView>(R.id.img)
        val camera = view.findViewById<ImageView>(R.id.seeasylabelImageview)
        val cl = view.findViewById<ConstraintLayout>(R.id.contraint_image)
        // The ImageView's tag holds the cached image's file name, or an empty string when there is
        // none. Confirm reads the tag, not the image, to report and save the picture.
        if (imageName.isNotEmpty()) {
            camera.setVisibility(View.GONE)
            attachPicture.setVisibility(View.GONE)
            cl.setVisibility(View.VISIBLE)
            // The image must already sit in the app cache directory under imageName, the place
            // where getFileFromUri writes its copies.
            val file = File(view.context.cacheDir, imageName)
            img.setImageURI(Uri.fromFile(file))
            img.setTag(imageName)
        } else {
            camera.setVisibility(View.VISIBLE)
            attachPicture.setVisibility(View.VISIBLE)
            cl.setVisibility(View.GONE)
            img.setImageURI(null)
            img.setTag("")
        }

        // Remove clears the picture and the tag but keeps the dialog open, so a later Confirm
        // reports no image.
        view.findViewById<TextView>(R.id.txt_remove).setOnClickListener {
            camera.setVisibility(View.VISIBLE)
            attachPicture.setVisibility(View.VISIBLE)
            cl.setVisibility(View.GONE)
            img.setImageURI(null)
            img.setTag("")
        }

        //Skip
        val skip = view.findViewById<AppCompatTextView>(R.id.seeasylabelTextview14)
        // Skip dismisses the dialog without reading or saving any field.
        skip.setOnClickListener {
            alertDialog.dismiss()
            blockSkip()
        }

        //Confirm
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.seeasylabelTextview15)
        tvConfirm.setOnClickListener {
            val contact = editTextName.editText?.text.toString()
            val phone = editTextNumber.editText?.text.toString()
            val compName = editTextCompanyName.editText?.text.toString()
            val checkBox = view.findViewById<CheckBox>(R.id.seeasylabelCheckbox2)
            // Only a checked box saves the four values to ApplicationPreferences. blockConfirm
            // receives the values either way, together with the box state.
            if (checkBox.isChecked) {
                ApplicationPreferences.setDetailName(contact, view.context)
                ApplicationPreferences.setDetailNumber(phone, view.context)
                ApplicationPreferences.setDetailCompanyName(compName, view.context)
                val img_name = img.getTag().toString()
                ApplicationPreferences.setDetailImageName(img_name, view.context)
            }
            // The dialog is dismissed before blockConfirm runs, so the callback cannot rely on the
            // dialog still showing.
            alertDialog.dismiss()
            blockConfirm(contact, phone, compName, img.getTag().toString(), checkBox.isChecked)
        }

        alertDialog.show()
    }

    /**
     * Copies the content behind uri into the cache directory under its display name and returns
     * that file. Any exception in the lookup or the copy, including one thrown by
     * getFileNameFromUri, yields null.
     */
    fun getFileFromUri(
        uri: Uri,
        ctx: Context,
    ): File? {
        val file: File
        try {
            val cacheDir = ctx.cacheDir
            // Keeping only .name of the display name drops any directory part; for example,
            // "a/b.jpg" becomes "b.jpg". The canonical-path check below then rejects any result
            // whose parent is not the cache directory itself.
            file = File(cacheDir, File(getFileNameFromUri(uri, ctx)).name)
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                return null
            }
            val inputStream: InputStream? = ctx.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.use {
                    FileOutputStream(file).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Queries only the DISPLAY_NAME column and reads it from the first row; with a null cursor the
     * initial value is returned. A missing column makes getColumnIndexOrThrow throw, and
     * getFileFromUri catches that exception.
     */
    private fun getFileNameFromUri(
        uri: Uri,
        ctx: Context,
    ): String {
        var fileName = ""
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val cursor: Cursor? =
            ctx.contentResolver.query(uri, projection, null, null, null)

        try {
            cursor?.moveToFirst()
            val columnIndex =
                cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            if (columnIndex != null) {
                fileName = cursor!!.getString(columnIndex)
            }
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            cursor?.close()
        }
        return fileName
    }
}
