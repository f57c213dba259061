/*
 * Lets the user supply an invoice as a camera photo, a gallery image or a PDF, and hands the
 * resulting file to the activity-scoped view model. Each option starts an activity-result launcher
 * registered as a field. The matching callback compresses or copies the content, then calls
 * sendImageUriToServer or sendPdfUriToServer. The camera path relies on setImageUri having stored
 * imgPath before capture, because the capture result carries no path. Cancel and the back key
 * clear the first-invoice flag, send null and pop the back stack, while the setPdfVisibility flag
 * shows or hides the PDF option.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsFileChooserDialogBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.Helpers.showSnackBar
import com.se.module.seelectricianrewards.utils.compressImageFile
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SEElectricianRewardsFileChooserDialogFragment : DialogFragment(){

    /**
     * Scoped to the host activity, so values sent here outlive this dialog and reach other screens
     * using the same view model.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private lateinit var binding: SeelectricianrewardsFileChooserDialogBinding
    /**
     * Set by the camera and gallery paths to a file Uri for the chosen image; nothing in this
     * class reads it back.
     */
    internal var imageUri: Uri? = null
    /**
     * Absolute path of the camera output file, written by setImageUri before capture and read by
     * handleCameraRequest afterwards; empty until a photo is requested.
     */
    private var imgPath: String = ""
    /**
     * Assigned inside the camera and gallery coroutines before each read.
     */
    internal lateinit var queryImageUrl: String
    /**
     * Handed to compressImageFile so its compression work can run on the IO dispatcher.
     */
    internal val dispatcherIO = Dispatchers.IO

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_file_chooser_dialog,
            container,
            false
        )
        // Lets LiveData expressions in the bound layout update the views while this fragment is
        // alive.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed on viewLifecycleOwner so the observer is removed when the dialog's view is
        // destroyed.
        mainActivityViewModel.setPdfVisibility.observe(viewLifecycleOwner) {
            if (it) {
                binding.constraintPdfChooser.visibility = View.VISIBLE
            } else {
                binding.constraintPdfChooser.visibility = View.GONE
            }
        }
        // Cancelling sends null so the view model knows no file was chosen, then leaves through
        // navigation.
        binding.tvCancel.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            mainActivityViewModel.sendImageUriToServer(null)
            findNavController().popBackStack()
        }

        binding.constraintCameraChooser.setOnClickListener {
            checkPermissionAndStartCamera()
        }

        binding.constraintGalleryChooser.setOnClickListener {
            // Picks from external image storage; the result returns through the getImageFromDevice
            // launcher, not through the requestCode extra.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.putExtra("requestCode", 100)
            getImageFromDevice.launch(intent)
        }

        binding.constraintPdfChooser.setOnClickListener {
            // CATEGORY_OPENABLE asks for a Uri that can be opened as a stream and queried for
            // OpenableColumns, which handlePdfRequest needs.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            getSingleFileFromDevice.launch(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, when the dialog window exists.
        Helpers.setWidthPercent(this, 85)
        // Back is handled the same way as Cancel; returning true consumes the key so the dialog's
        // default back handling does not also run.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mainActivityViewModel.setFirstInvoiceData(false)
                mainActivityViewModel.sendImageUriToServer(null)
                findNavController().popBackStack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun getTheme(): Int {
        return R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
    }

    /**
     * Reuses one fixed file name in the cache directory, deleting any earlier capture first, and
     * returns a FileProvider content Uri for the camera app to write into.
     */
    private fun setImageUri(): Uri {
        // Falls back to the bound view's context when the fragment has no context.
        val imgFile = File(context?.cacheDir ?: binding.root.context.cacheDir, "Image_Tmp.jpg")
        if (imgFile.exists()) if (imgFile.delete()) Log.d(TAG, "file deleted") else Log.d(
            TAG,
            "file not deleted"
        )
        val imgUri = imgFile.let {
            FileProvider.getUriForFile(requireContext(), "com.se.module.seelectricianrewards.fileprovider", it)
        }
        imgPath = imgFile.absolutePath
        return imgUri
    }


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val getSingleFileFromDevice =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) r@{
            // The result code is not checked here; a cancelled picker gives null data, which
            // handlePdfRequest treats as a missing MIME type and ignores.
            if (it != null) {
                handlePdfRequest(it.data)

            }
        }

    private val getCapturedImageFromDevice =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) r@{
            // The camera writes to the EXTRA_OUTPUT Uri, so the returned intent is not needed;
            // only success matters.
            if (it.resultCode != RESULT_OK) return@r

            handleCameraRequest()
        }


    /**
     * imageUri points to the compressed copy, while the view model receives a File built from the
     * original imgPath. Exceptions are printed by the handler, and dismiss is then skipped.
     */
    private fun handleCameraRequest() {
        val uiHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }
        GlobalScope.launch(Dispatchers.Main + uiHandler) {
            queryImageUrl = imgPath
            imageUri = Uri.fromFile(File(Helpers.compressImageToFile(queryImageUrl)))
            mainActivityViewModel.sendImageUriToServer(File(queryImageUrl))
            this@SEElectricianRewardsFileChooserDialogFragment.dismiss()
        }
    }

    /**
     * Replaces queryImageUrl with the path returned by compressImageFile for the picked Uri; when
     * the activity is gone or the result is null it becomes an empty string.
     */
    private fun handleImageRequest(data: Intent?) {
        val uiHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }
        GlobalScope.launch(Dispatchers.Main + uiHandler) {

            data?.data?.let {
                imageUri = it
                queryImageUrl = imageUri?.path!!
                queryImageUrl = imageUri?.let { uri ->
                    activity?.let { hostActivity ->
                        hostActivity.compressImageFile(queryImageUrl, false, uri, dispatcherIO
                        )
                    }
                } ?: ""

            }
            // Rebuilds imageUri as a file Uri of the compressed path.
            imageUri = Uri.fromFile(File(queryImageUrl))
            mainActivityViewModel.sendImageUriToServer(File(queryImageUrl))
            this@SEElectricianRewardsFileChooserDialogFragment.dismiss()
        }
    }

    /**
     * Accepts content only when the resolver's MIME type contains "pdf". A null or empty type
     * returns silently, and any other type shows an error on the parent fragment's view.
     */
    private fun handlePdfRequest(data: Intent?) {
        val uri: Uri? = data?.data
        val mimeType: String? = uri?.let { returnUri ->
            requireActivity().contentResolver.getType(returnUri)
        }
        Log.d(TAG, "FileType: $mimeType")

        if (!mimeType.isNullOrEmpty()) {
            if (mimeType.contains("pdf")) {
                // The dialog is dismissed before reading, so later messages are shown on
                // parentFragment's view rather than this dialog's.
                dismiss()
                data!!.data?.let { returnUri ->
                    requireActivity().contentResolver.query(returnUri, null, null, null, null)
                }?.use { cursor ->
                    val fileNameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val fileSizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // Only the first row is read; its display name and size feed the upload check.
                    cursor.moveToFirst()
                    val filename: String = cursor.getString(fileNameIndex)
                    Log.d(TAG, "FileName: $filename")
                    val fileSizeLong = cursor.getLong(fileSizeIndex)
                    Log.d(TAG, "FileSize: $fileSizeLong")
                    handleIsFileOkToUpload(fileSizeLong, data, filename)
                }
            } else {
                parentFragment?.view?.showSnackBar(getString(R.string.seelectricianrewards_error_file_type_issue_pdf))
            }
        }
    }

    /**
     * Passes the size and the limit 5 to Helpers.isFileOKToUpload, and the same "5" appears in the
     * size error. The whole document is read into memory as a byte array, despite the variable
     * name, and empty or unreadable content shows the file error.
     */
    private fun handleIsFileOkToUpload(fileSizeLong: Long, data: Intent, filename: String) {
        if (Helpers.isFileOKToUpload(fileSizeLong, 5)) {
            val inputStream = data.data?.let { uri ->
                requireActivity().contentResolver?.openInputStream(
                    uri
                ).use { it?.readBytes() }
            }

            Log.d("PDF_InputByteRead", inputStream.toString())
            if (inputStream != null && inputStream.isNotEmpty()) {
                data.data?.let { uri ->
                    var fileName: String = File(filename).name
                    val cacheDir = requireActivity().cacheDir
                    // Adds ".pdf" when missing: "invoice" becomes "invoice.pdf", while "bill.pdf"
                    // is kept.
                    val file = File(
                        cacheDir,
                        if (!fileName.endsWith(".pdf")) "$fileName.pdf" else fileName
                    )
                    // Resolving canonical paths confirms the target lies inside cacheDir;
                    // otherwise the copy is skipped and an error shown.
                    if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                        parentFragment?.view?.showSnackBar(
                            getString(R.string.seelectricianrewards_file_error_str)
                        )
                        return@let
                    }
                    Helpers.copyInputStreamToFile(ByteArrayInputStream(inputStream), file)
                    // The path is sent only if the copy produced a file.
                    if (file.exists()) {
                        mainActivityViewModel.sendPdfUriToServer(file.absolutePath)
                    }
                }
            } else {
                parentFragment?.view?.showSnackBar(
                    getString(R.string.seelectricianrewards_file_error_str)
                )
            }

        } else {
            parentFragment?.view?.showSnackBar(
                getString(R.string.seelectricianrewards_error_file_size_issue, "5")
            )
        }
    }


    private val getImageFromDevice =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) r@{
            println("file uri: $it")
            // A cancelled pick returns early, so handleImageRequest runs only on RESULT_OK.
            if (it.resultCode != RESULT_OK) return@r

            handleImageRequest(it.data)

        }


    /**
     * With the permission granted the camera opens at once; when denied, the permission request
     * runs and its callback continues.
     */
    private fun checkPermissionAndStartCamera() {
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            CAMERA_MANIFEST_PERMISSION
        )
        when (cameraPermission) {
            PackageManager.PERMISSION_GRANTED -> takePhoto()
            PackageManager.PERMISSION_DENIED -> cameraImagePermission.launch(
                CAMERA_MANIFEST_PERMISSION
            )
        }
    }

    // Check Permission contract
    private val cameraImagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The callback receives a Boolean grant result: true opens the camera, false shows the
            // denial message.
            if (it == true) takePhoto()
            if (it == false) parentFragment?.view?.showSnackBar(getString(R.string.seelectricianrewards_permission_denied_message))
        }

    private fun takePhoto() {
        val intent =
            Intent("android.media.action.IMAGE_CAPTURE")
        // setImageUri runs here, so imgPath is set before the camera is launched.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
        intent.putExtra("requestCode", 101)
        try {
            getCapturedImageFromDevice.launch(intent)
        } catch (error: SecurityException) {
            binding.root.showSnackBar(getString(R.string.seelectricianrewards_permission_denied_message))
        } catch (error: Exception) {
            Log.e(TAG, "Unable to start camera", error)
            binding.root.showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
        }
    }

    companion object {
        private const val TAG = "SEElectricianRewardsFileChooserDialogFragment"
        /**
         * Shared by the permission check and the permission request, so both refer to the same
         * permission.
         */
        const val CAMERA_MANIFEST_PERMISSION = android.Manifest.permission.CAMERA
    }
}
