/*
 * Runs the invoice upload form in the rewards section. The user enters a name, picks a date and
 * attaches images or PDFs from the camera, the gallery or a file picker. Each attachment is
 * checked for duplicates, format and size, added to the invoice layout as an item, and uploaded at
 * once through the injected presenter. The presenter's callbacks find the matching item by its Uri
 * and mark it with a file id or an error. Every change to the name, date or attachments reruns
 * presenter.validate, and setUploadEnabled is the view callback that switches the upload button.
 * The form and its limits arrive through showInvoiceForm after the presenter is attached in
 * onViewCreated.
 */
package com.welvibex.torvaTro.prm.reward.upload

import android.Manifest.permission
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.InvoiceForm
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.upload.preview.ImagePreviewActivity
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getExtension
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startExternalActivityForResult
import com.welvibex.torvaTro.utils.toMBString
import com.welvibex.torvaTro.widget.InvoiceItem
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentUploadInvoiceBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Serves as the MVP view for UploadInvoicePresenter. It also receives the camera, gallery and file
 * choices from UploadActionBottomSheet and back presses forwarded by MyRewardActivity.
 */
class UploadInvoiceFragment : BaseToolbarFragment(), View.OnClickListener, UploadActionBottomSheet.UploadActionListener, UploadInvoiceMVPView, MyRewardActivity.OnBackPressListener {

    /**
     * Form received in showInvoiceForm. While it is null, the limit checks fall back to unlimited
     * and the upload click does nothing.
     */
    private var form: InvoiceForm? = null
    /**
     * Date chosen in the picker. It keeps the time of day at which it was picked and stays null
     * until the user picks a date.
     */
    private var selectedDate: Date? = null
    private var datePickerDialog: DatePickerDialog? = null
    private lateinit var fragmentBinding: FragmentUploadInvoiceBinding
    private var dialog: Dialog? = null
    /**
     * File Uri of the temp file the camera writes into. It is set just before the camera starts
     * and cleared once the photo has been added as an item.
     */
    private var currentPhotoPath: Uri? = null
    /**
     * Holds the most recent snackbar so that onDestroyView can dismiss it; each new snackbar
     * replaces the reference.
     */
    private var snackbar: Snackbar? = null
    @Inject
    lateinit var presenter: UploadInvoicePresenter

    companion object {
        /**
         * Request codes that onActivityResult switches on to tell which launched activity is
         * returning.
         */
        private const val GALLERY = 111
        private const val CAMERA = 112
        private const val FILE = 113
        private const val PREVIEW = 115
        /**
         * Compared exactly with the value getExtension returns, so an extension written in a
         * different case is rejected.
         */
        private val VALID_EXTENSIONS = arrayOf("jpg", "jpeg", "png", "pdf")
        /**
         * Subfolder of the cache directory that holds camera photos; onDestroyView deletes it.
         */
        private const val TEMP_FOLDER = "tmp"

        fun newInstance(): UploadInvoiceFragment {
            return UploadInvoiceFragment()
        }
    }

    override val screenName: AnalyticConstants.Page?
        get() = AnalyticConstants.Page.PAGE_UPLOAD_INVOICE

    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that presenter is set before onViewCreated calls
        // attachView.
        appComponent()?.inject(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_upload_invoice
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates this screen's layout into the base toolbar fragment's content container.
        fragmentBinding = FragmentUploadInvoiceBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.my_rewards_upload_invoice)
        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.INVOICE, AnalyticConstants.Action.BACK)
            activity?.onBackPressed()
        }

        // The view is attached before the form is requested so that the progress, form or error
        // callbacks have a view to reach.
        presenter.attachView(this)
        presenter.loadInvoiceForm()

        fragmentBinding.termsAndConditions.setRightDrawable(R.drawable.icon_caret_right)
        fragmentBinding.termsAndConditions.compoundDrawablePadding = 4.px
        fragmentBinding.addPhoto.setOnClickListener(this)
        fragmentBinding.termsAndConditions.setOnClickListener(this)
        fragmentBinding.selectDate.setOnClickListener(this)
        fragmentBinding.upload.setOnClickListener(this)

        // Disables the add button once the item count reaches the form's file limit, and leaves it
        // unlimited while no form is loaded. Example: with a limit of 3, a count of 3 gives 3 < 3,
        // which is false, so the button is disabled.
        fragmentBinding.invoiceLayout.setOnItemCountChangedListener {
            val limit = form?.limit
            val files = limit?.files ?: Integer.MAX_VALUE
            fragmentBinding.addPhoto.isEnabled = it < files
        }

        // Deletion is deferred. The item is only hidden and the undo action shows it again;
        // removeItem runs from the snackbar's dismiss callback.
        fragmentBinding.invoiceLayout.setOnItemRemovedListener { removeCandidate ->
            removeCandidate.visibility = View.GONE

            snackbar = SnackbarBuilder(
                    fragmentBinding.container,
                    getSydalioString(R.string.my_rewards_upload_invoice_was_deleted, hashMapOf("fileName" to (removeCandidate.getFileName() ?: ""))),
                    Snackbar.LENGTH_LONG
            )
                    .setLeftIcon(R.drawable.icon_delete)
                    .setAction(R.string.undo) {
                        removeCandidate.visibility = View.VISIBLE
                    }
                    .setDismissCallback {
                        removeItem(removeCandidate)
                    }
                    .show()
        }

        // A name made only of whitespace is cleared so that it counts as empty. Every edit
        // triggers validation again.
        fragmentBinding.name.afterTextChanged { editable ->
            if (editable?.toString()?.trim()?.isEmpty() == true) {
                editable.clear()
            }
            validate()
        }

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    /**
     * When attachments exist, the method returns true to consume the back press and asks for
     * confirmation. On confirm, the item ids go to presenter.cleanup and the activity forces back.
     * With no items it returns false and leaves back handling to the activity.
     */
    override fun onBackPressed(): Boolean {
        if (fragmentBinding.invoiceLayout.getInvoiceItems().isNotEmpty()) {
            confirm(R.string.my_rewards_upload_cancel_title, R.string.my_rewards_upload_cancel_message, R.style.DefaultDialogTheme) {
                trackEvent(AnalyticConstants.Category.INVOICE, AnalyticConstants.Action.CANCEL)

                Analytics55.logEvent(A55Event.InvoiceCancel())

                presenter.cleanup(fragmentBinding.invoiceLayout.getInvoiceItemsIds())

                myRewardActivity().forceBack()
            }

            return true
        }

        return false
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.setVisible(show)
    }

    /**
     * Hides the form and shows the retry view. Retrying hides that view again and reloads the form
     * from the presenter.
     */
    override fun onError(throwable: Throwable) {
        fragmentBinding.container.setVisible(false)
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.setVisible(false)
            presenter.loadInvoiceForm()
        }
    }

    override fun showInvoiceForm(form: InvoiceForm) {
        fragmentBinding.container.setVisible(true)

        // Fills the note's placeholders with the valid days, the file count limit and the total
        // size limit from the form.
        fragmentBinding.note.text = getSydalioString(R.string.my_rewards_invoice_note, hashMapOf(
                "invoiceValidDays" to "${form.invoiceValidDays}",
                "invoiceNumberOfFiles" to "${form.limit.files}",
                "invoiceTotalFileSize" to (form.limit.size.toMBString() ?: "")
        ))

        this.form = form
        // Each known field is shown only when it is required. A field that is listed but not
        // required is hidden, and unknown field names are ignored.
        form.formFields.forEach {
            when (it.fieldName) {
                "invoiceName" -> fragmentBinding.nameContainer.setVisible(it.required)
                "invoiceDate" -> fragmentBinding.dateContainer.setVisible(it.required)
            }
        }

        // Replaces any existing filters on the name field with the form's maximum length plus an
        // emoji filter.
        fragmentBinding.name.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(form.limit.invoiceNameMaxLength), EmojiExcludeFilter())
    }

    override fun onUploadInvoiceSuccessful(name: String?, date: Date?) {
        trackEvent(AnalyticConstants.Category.INVOICE, AnalyticConstants.Action.DONE, name ?: "")

        Analytics55.logEvent(A55Event.InvoiceUpload(null, name, date?.time))

        SFMCUtils.trackEvent(SFMCConstants.Event.UPLOADED_INVOICE)

        // Returns to the rewards activity and asks it to show the success state.
        myRewardActivity().forceBack(showSuccess = true)
    }

    override fun onUploadInvoiceFailed(message: String) {
        RewardsUtil.showErrorDialog(
                requireActivity().supportFragmentManager,
                getSydalioString(R.string.mysa_upload_invoice_error_title_upload_failed),
                message, null, com.welvibex.torvaTro.utils.getSydalioString(R.string.rewards_close),
                null, {}, {}
        )
    }

    override fun showUploadProgress(show: Boolean) {
        if (show) {
            // Builds a new non-cancelable dialog that contains only a spinner each time show is
            // true, and overwrites the earlier reference.
            dialog = object : Dialog(requireContext()) {
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                    setContentView(ProgressBar(context))
                }
            }.apply {
                setCancelable(false)
            }

            dialog?.show()
        } else {
            // Dismisses only a dialog that is currently showing, so a hide with no prior show does
            // nothing.
            if (dialog?.isShowing == true)
                dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated and closes any open picker or snackbar tied to
        // this view.
        presenter.detachView()
        datePickerDialog?.dismiss()
        snackbar?.dismiss()
        // Deletes every temporary camera photo, including photos already added as items.
        File(context?.cacheDir, TEMP_FOLDER).deleteRecursively()
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.addPhoto -> {
                trackEvent(AnalyticConstants.Category.INVOICE_ATTACHMENT, AnalyticConstants.Action.ADD)

                Analytics55.logEvent(A55Event.InvoiceAttachmentAdd())

                // Opens the action sheet in the child fragment manager. The chosen action comes
                // back through takePicture, chooseFromGallery or chooseFile below.
                UploadActionBottomSheet().apply {
                    show(this@UploadInvoiceFragment.childFragmentManager, tag)
                }
            }
            R.id.termsAndConditions -> {
                trackEvent(AnalyticConstants.Category.REWARD_TC, AnalyticConstants.Action.VIEW)

                Analytics55.logEvent(A55Event.TcClick())

                myRewardActivity().showTermsAndConditions()
            }
            R.id.selectDate -> showDatePicker()
            R.id.upload -> {
                // The upload needs a loaded form and an internet connection. Without a form the
                // click is ignored, and when offline a toast is shown. Only the item ids are sent,
                // not the files.
                form?.let {
                    if (hasInternetConnection()) {
                        presenter.uploadInvoice(
                                form = it,
                                name = fragmentBinding.name.text.toString(),
                                selectedDate = selectedDate,
                                files = fragmentBinding.invoiceLayout.getInvoiceItemsIds()
                        )
                    } else {
                        Toast.makeText(context, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_no_internet), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun validate() {
        val name = fragmentBinding.name.text.toString()
        // true when at least one attachment is neither failed nor still uploading
        val hasUploadedFiles = fragmentBinding.invoiceLayout.getInvoiceItems().any { !it.isFailedOrUploading() }

        presenter.validate(form, name, selectedDate, hasUploadedFiles)
    }

    private fun addItem(itemUri: Uri) {
        // Adding the same Uri twice is ignored without any message.
        if (fragmentBinding.invoiceLayout.getInvoiceItems().find { it.getImageUri() == itemUri } != null) {
            return
        }

        // Rejects any extension outside VALID_EXTENSIONS and logs the error to analytics.
        val extension = itemUri.getExtension(requireContext())
        if (VALID_EXTENSIONS.contains(extension).not()) {
            showError("Unsupported file format", R.string.my_rewards_upload_error_unsupported_file_format)
            return
        }

        // A size that cannot be read counts as 0. The single-file limit is checked before the
        // total. Example: existing items of 4 and 5 plus a new file of 2 give a total of 11, which
        // is rejected against a total limit of 10 even though each file is under the single-file
        // limit.
        val newFileSize = itemUri.getFileSize(requireContext()) ?: 0L
        val totalSize = fragmentBinding.invoiceLayout.getInvoiceItems().sumOf { it.getImageUri().getFileSize(requireContext()) ?: 0L } + newFileSize
        if (newFileSize > (form?.limit?.fileSize ?: Long.MAX_VALUE)) {
            val value = form?.limit?.fileSize?.toMBString() ?: ""
            showError("Single file size limit exceeded", R.string.my_rewards_upload_error_file_size_limit_exceeded, hashMapOf("sizeLimit" to value))
            return
        }

        if (totalSize > (form?.limit?.size ?: Long.MAX_VALUE)) {
            val value = form?.limit?.size?.toMBString() ?: ""
            showError("Total file size limit exceeded", R.string.my_rewards_upload_error_total_size_limit_exceeded, hashMapOf("sizeLimit" to value))
            return
        }

        // Retry deletes the earlier upload for this item and uploads the same Uri again. Preview
        // opens ImagePreviewActivity with the PREVIEW request code.
        val item = InvoiceItem(
                context = requireContext(),
                uri = itemUri,
                retryListener = { uri, fileId ->
                    presenter.deleteFile(uri, fileId)
                    presenter.uploadFile(
                            uri = uri,
                            contentType = uri.getContentType(requireContext()),
                            fileName = uri.getFileName(requireContext()),
                            fileSize = uri.getFileSize(requireContext()) ?: 0L
                    )
                },
                previewListener = {
                    trackEvent(AnalyticConstants.Category.INVOICE_ATTACHMENT, AnalyticConstants.Action.VIEW)

                    Analytics55.logEvent(A55Event.InvoiceAttachmentClick())

                    startActivityForResultAnimated(ImagePreviewActivity.newIntent(requireContext(), it), PREVIEW)
                }
        )
        // The item is added before the upload starts so that onFileUploaded or onFileUploadFailed
        // can find it by its Uri.
        fragmentBinding.invoiceLayout.addView(item)

        presenter.uploadFile(
                uri = itemUri,
                contentType = itemUri.getContentType(requireContext()),
                fileName = itemUri.getFileName(requireContext()),
                fileSize = itemUri.getFileSize(requireContext()) ?: 0L
        )

        validate()
    }

    /**
     * Removes the view and then asks the presenter to delete the item's uploaded file by Uri and
     * file id; onFileRemoved then triggers validation again.
     */
    private fun removeItem(removeCandidate: InvoiceItem) {
        trackEvent(AnalyticConstants.Category.INVOICE_ATTACHMENT, AnalyticConstants.Action.REMOVE)

        Analytics55.logEvent(A55Event.InvoiceAttachmentRemove())

        fragmentBinding.invoiceLayout.deleteView(removeCandidate)
        presenter.deleteFile(removeCandidate.getImageUri(), removeCandidate.fId)
    }

    override fun onFileUploaded(uri: Uri, fileId: String) {
        // Looks up the item by Uri; if it has already been removed, the id is dropped and only
        // validation runs.
        fragmentBinding.invoiceLayout.findView(uri)?.setFileId(fileId)
        validate()
    }

    override fun onFileUploadFailed(uri: Uri) {
        fragmentBinding.invoiceLayout.findView(uri)?.setError()
        validate()
    }

    override fun onFileRemoved() {
        validate()
    }

    override fun setUploadEnabled(enabled: Boolean) {
        fragmentBinding.upload.isEnabled = enabled
    }

    override fun takePicture() {
        // The camera writes to a FileProvider content Uri under the app's package name plus
        // ".provider". currentPhotoPath keeps the plain file Uri so that resizeIfNeeded can read
        // the file by path. If no app can handle the intent, nothing happens.
        checkPermission(permission.CAMERA) { hasPermission ->
            if (hasPermission) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                context?.let { packageContext ->
                    if (packageContext.canHandle(takePictureIntent)) {
                        try {
                            // The timestamp prefix makes the name readable, and createTempFile
                            // adds a unique suffix so names never collide.
                            val photoFile = File.createTempFile("invoice_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                                    ".jpg", File(context?.cacheDir, TEMP_FOLDER).apply {
                                // A single mkdir is enough because the cache directory itself
                                // already exists.
                                if (!exists()) mkdir()
                            })
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(),
                                    requireContext().applicationContext.packageName + ".provider", photoFile))
                            currentPhotoPath = Uri.fromFile(photoFile)
                            startActivityForResult(takePictureIntent, CAMERA)
                        } catch (ex: IOException) {
                            toast("Cannot take photo")
                        }
                    }
                }
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }

    override fun chooseFromGallery() {
        // Unlike the camera path, a denied permission here shows no message.
        checkPermission(permission.READ_EXTERNAL_STORAGE) { hasPermission ->
            if (hasPermission) {
                val mediaIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startExternalActivityForResult(mediaIntent, GALLERY)
            }
        }
    }

    override fun chooseFile() {
        checkPermission(permission.READ_EXTERNAL_STORAGE) { hasPermission ->
            if (hasPermission) {
                val fileIntent = getFileChooserIntent()
                startExternalActivityForResult(fileIntent, FILE)
            }
        }
    }

    private fun getFileChooserIntent(): Intent {
        val mimeTypes = arrayOf("image/png", "image/jpeg", "image/jpg", "application/pdf")

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a canceled result is skipped, so every other result code goes on to the
        // request-code branches.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        when (requestCode) {
            CAMERA -> {
                // Shrinks a large photo in place before adding it, then clears the path so a later
                // result cannot add the same photo again.
                currentPhotoPath?.let {
                    it.resizeIfNeeded()
                    addItem(it)
                    currentPhotoPath = null
                }
            }
            FILE -> {
                try {
                    data?.data?.let { addItem(itemUri = it) }
                } catch (ex: Exception) {
                    toast("Cannot add file")
                }
            }
            GALLERY -> {
                data?.data?.let { addItem(itemUri = it) }
            }
            PREVIEW -> {
                // The preview screen returns the Uri of the item to remove. API 33 and higher use
                // the typed getter, and older versions cast the result.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra("uri", Uri::class.java)
                } else {
                    data?.getParcelableExtra<Parcelable>("uri") as? Uri
                }
                uri?.let { itemUri ->
                    val itemView = fragmentBinding.invoiceLayout.findView(itemUri)
                    itemView?.let {
                        // The preview result removes the view directly, without an undo snackbar
                        // and without calling presenter.deleteFile.
                        fragmentBinding.invoiceLayout.removeInvoiceItemView(itemView)
                    }
                }
            }
        }
    }

    private fun showDatePicker() {
        // The picker opens on today's date.
        val c = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // set changes only the year, month and day, so the current hour, minute and
                    // second stay in selectedDate.
                    calendar.set(year, month, dayOfMonth)

                    selectedDate = calendar.time
                    fragmentBinding.selectDate.text = DateTimeUtils.formatAssetsDate(selectedDate!!)
                    validate()
                }, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog?.show()
    }

    private fun myRewardActivity() = activity as MyRewardActivity

    /**
     * Reads only the image bounds first. If either side exceeds 2000 pixels, decodes at half size
     * and overwrites the file. Example: 4000x3000 becomes 2000x1500. 5000x3000 becomes 2500x1500,
     * because only one halving is applied.
     */
    private fun Uri.resizeIfNeeded() {
        val path = path
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(path, options)

        val targetWidth = 2000
        val targetHeight = 2000
        if (options.outHeight > targetHeight || options.outWidth > targetWidth) {
            options.inJustDecodeBounds = false
            options.inSampleSize = 2

            BitmapFactory.decodeFile(path, options)!!.saveFile(path!!)
        }
    }

    /**
     * eventName goes only to analytics. The user sees the localized textRes filled in from params,
     * shown in a raspberry snackbar with an info icon.
     */
    private fun showError(eventName: String, @StringRes textRes: Int, params: Map<String, String> = hashMapOf()) {
        trackEvent(AnalyticConstants.Category.INVOICE, AnalyticConstants.Action.ERROR, eventName)

        Analytics55.logEvent(A55Event.InvoiceError(value = eventName))

        snackbar = SnackbarBuilder(
                fragmentBinding.container,
                getSydalioString(textRes, params),
                Snackbar.LENGTH_LONG
        )
                .setLeftIcon(R.drawable.icon_info)
                .setTextColor(R.color.white)
                .setBackgroundColor(R.color.raspberry)
                .show()
    }
}
