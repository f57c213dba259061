package com.welvibex.torvaTro.programs.fragments.enrolled

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.base.model.UploadFileResponse
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.programs.allowedFormats
import com.welvibex.torvaTro.programs.adapters.ProgramsRequirementAdapter
import com.welvibex.torvaTro.programs.adapters.ProgramsRequirementAdapter.ChildData
import com.welvibex.torvaTro.programs.getDownloadDirectoryPath
import com.welvibex.torvaTro.programs.viewmodels.enrolled.EnrolledDetailsViewModel
import com.welvibex.torvaTro.programs.viewmodels.enrolled.ProgramStatusListener
import com.welvibex.torvaTro.projects.getHeaderMapForProgram
import com.welvibex.torvaTro.utils.getImageBody
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsRequirementsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class EnrolledRequirementsFragment : BaseFragment<ProgramsRequirementsBinding>
    (ProgramsRequirementsBinding::inflate), ProgramStatusListener {

    /**
     * On API 33+ the typed getParcelable is used. Older versions use the untyped call with a safe
     * cast, which gives null for a value of another type.
     */
    private val mRequirementsData: ProgramDetailsDto? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(REQUIREMENT_DATA, ProgramDetailsDto::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(REQUIREMENT_DATA) as? ProgramDetailsDto
        }
    }
    private lateinit var photoFile: File
    private lateinit var mAdapter: ProgramsRequirementAdapter
    private var mLevelPos = 0
    private var tmpPhotoPath: Uri? = null
    private var data: ChildData? = null
    private val maxSizeInMB = 10.0

    /**
     * Scoped to the parent fragment so siblings share one instance. requireParentFragment throws
     * IllegalStateException if this fragment is not nested in another fragment.
     */
    private val sharedViewModel: EnrolledDetailsViewModel by viewModels(ownerProducer = {requireParentFragment()})

    companion object {
        private const val REQUIREMENT_DATA = "requirementsData"

        fun newInstance(requirementsData: ProgramDetailsDto?): EnrolledRequirementsFragment {
            return EnrolledRequirementsFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(REQUIREMENT_DATA, requirementsData)
                }
            }
        }
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PROGRAM_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override val viewId: Int
        get() = R.layout.programs_requirements

    override fun keyBucket(): String? = null

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, so the stored state is compared with freshly loaded data before any new
        // state is written.
        sendDataToAnalytics(mRequirementsData)
        setFragmentData()
        initViewClickEvents()
        setUpListener()
    }

    // Send analytics that an user finished a task or level after returning from open link
    private fun sendDataToAnalytics(mRequirementsData: ProgramDetailsDto?) {
        requireContext().getSharedPreferences(
            "task_completion_enrolled", Context.MODE_PRIVATE
        )?.let {
            it.getString("task_completion_enrolled", null)
                ?.let { sharedPrefDataJson ->
                    val data = Gson().fromJson(sharedPrefDataJson, SharedPrefData::class.java)
                    val levelPosition = data.levelPosition
                    val completedTasks = data.completedTasks
                    // Reset shared prefs to avoid duplicate events
                    it.edit().putString("task_completion_enrolled", null)
                        .commit()
                    val maxLevel = mRequirementsData?.levels?.size ?: -1
                    // The bound check keeps levels.get from throwing when the stored position no
                    // longer fits the current data.
                    if (maxLevel != -1 && levelPosition < maxLevel) {
                        val inCompletedTasks = mRequirementsData?.levels?.get(levelPosition)
                            ?.requirements?.count { reqData -> reqData.isCompleted == true } ?: -1
                        val totalTask =
                            mRequirementsData?.levels?.get(levelPosition)?.requirements?.size

                        // inCompletedTasks counts requirements that are completed now, while
                        // completedTasks was stored before the browser opened. Stored 2 and now 3
                        // of 3 sends both the task and the level event.
                        if (inCompletedTasks > completedTasks) {
                            trackEvent(
                                Category.PROGRAM,
                                Action.PROGRAM_TASK_COMPLETE,
                                mRequirementsData?.id
                            )
                        }
                        if (totalTask != null && inCompletedTasks == totalTask) {
                            trackEvent(
                                Category.PROGRAM,
                                Action.PROGRAM_LEVEL_COMPLETE,
                                mRequirementsData?.id
                            )
                        }
                    }
                }
        }
    }


    private fun setUpListener() {
        setFragmentResultListener("request-enroll-requirement") { _, bundle ->
            val selectedPos =
                bundle.getInt("response-enroll-requirement")
            updateListItems(selectedPos)
        }
    }

    private fun setFragmentData() {
        //find the active level
        val indexRequired =
            mRequirementsData?.levels?.indexOfFirst {
                it.status?.lowercase().equals("active")
            }
        //check for -1 in case of no active tasks or no tasks were required by user
        if (indexRequired != null && indexRequired != -1) {
            val reqListData = mRequirementsData?.levels?.get(indexRequired)?.requirements
            if (!reqListData.isNullOrEmpty()) {
                updateListItems(indexRequired)
            }
        }
    }

    private fun collapseOrShowRequirementCompletedView(
        inCompletedItems: Int,
        totalItem: Int?
    ) {
        // A null total or any unfinished requirement keeps the completed section collapsed.
        if (totalItem == null || inCompletedItems != totalItem) {
            mAdapter.toggleRequirements(false)
        } else {
            binding.tvCompleteRequirementText.text =
                getString(R.string.programs_all_requirements_completed)
            // Sent each time a level is shown with every requirement completed.
            trackEvent(Category.PROGRAM, Action.PROGRAM_COMPLETE, mRequirementsData?.id)
            mAdapter.toggleRequirements(true)
        }
    }

    private fun updateListItems(selectedPos: Int?) {
        checkIfAdapterIsInitialized()
        selectedPos?.run {
            val size = mRequirementsData?.levels?.size ?: return
            // Shows the level after selectedPos, not selectedPos itself. With 3 levels,
            // selectedPos 1 shows level 2; selectedPos 2 (the last) or null changes nothing.
            if (this < size - 1) {
                mLevelPos = this + 1
                val requirements = mRequirementsData?.levels?.get(mLevelPos)?.requirements
                if (!requirements.isNullOrEmpty()) {
                    val inCompletedItems =
                        requirements.count { reqData -> reqData.isCompleted == true }
                    val totalItem = requirements.size
                    binding.tvRequirementsStatusCount.text = getString(
                        R.string.programs_requirements_status_count,
                        inCompletedItems,
                        totalItem
                    )
                    binding.rvRequirementUncompleted.layoutManager =
                        LinearLayoutManager(activity)
                    mAdapter.addHeaderCategory(requirements)
                    binding.rvRequirementUncompleted.setAdapter(mAdapter)
                    collapseOrShowRequirementCompletedView(inCompletedItems, totalItem)
                } else {
                    binding.relativeLayoutStatus.setVisible(false)
                    binding.tvCompleteRequirementText.setVisible(false)
                }
            }
        }
    }

    private fun initViewClickEvents() {
        checkIfAdapterIsInitialized()
        mAdapter.showHideClickListener = { childData: ChildData ->
            if (childData.isExpanded)
                trackEvent(
                    Category.PROGRAM,
                    Action.PROGRAM_TAP_SHOW,
                    mRequirementsData?.id
                )
            else
                trackEvent(
                    Category.PROGRAM,
                    Action.PROGRAM_TAP_HIDE,
                    mRequirementsData?.id
                )
            // Flips the expanded state that was just reported.
            mAdapter.toggleRequirements(if (childData.isExpanded) false else true)
        }

        mAdapter.uploadFileClickListener = { childData: ChildData ->
            data = childData
            uploadFileClick(childData)
        }
        mAdapter.downloadFileClickListener = { childData: ChildData ->
            openFile(childData)
        }
        mAdapter.externalLinkClickListener = { childData: ChildData ->
            // "TR" and "ES" and "GR"
            if (listOf("GR", "TR", "ES").any { it.equals(user.countryCode, false) }) {
                val certificationNotes = childData.requirementDto?.required
                // The tax-id screen is used only when taxId is the single required field. If the
                // host activity is not a CatalogActivity, the web link opens instead.
                if (certificationNotes!=null && certificationNotes.size==1
                    && certificationNotes[0].fieldName.equals("taxId")
                    ) {
                    (activity as? CatalogActivity)?.openTaxIdFragment(
                        childData.requirementDto?.title.orEmpty(),
                        childData.requirementDto?.description.orEmpty()
                    ) ?: navigateToWebUI(childData)
                }else{
                    navigateToWebUI(childData)
                }

            } else {
                navigateToWebUI(childData)
            }
        }
    }

    private fun downloadFile(childData: ChildData) {
        sharedViewModel.getAmplifyToken().observe(viewLifecycleOwner) { token ->
            token?.let {
                val header = getHeaderMapForProgram(token)
                val taskId = childData.requirementDto?.taskId
                val filename = childData.requirementDto?.fileUploaded
                if (taskId != null && filename != null) {
                    sharedViewModel.downloadAndSaveFile(taskId, filename, header, this)
                }
            }?: postToAdapter(isDownloaded = false, taskId = data?.requirementDto?.taskId.orEmpty(), errorMessage = "Download Failed due to server error")
        }
    }

    /**
     * A null or empty message falls back to the generic server error text.
     */
    private fun checkErrorMessage(errorMessage: String?): String {
        return if (errorMessage.isNullOrEmpty()) getString(
            R.string.mysa_file_upload_error_server
        ) else errorMessage
    }

    private fun uploadFileClick(childData: ChildData) {
        val uploadActionListener =
            UploadActionBottomSheet.newInstance(true)

        uploadActionListener.setUploadActionsListener(object :
            UploadActionBottomSheet.UploadActionListener {
            /**
             * Checks whether we have the permission or not.
             * If yes, calls [onGranted],
             * else calls the [onDeny] if it was specified
             * */
            fun runWithPermission(
                permission: String,
                onDeny: (() -> Unit)? = null,
                onGranted: () -> Unit
            ) {
                checkPermission(permission) { isGranted ->
                    if (isGranted) {
                        onGranted()
                    } else {
                        onDeny?.invoke()
                    }
                }
            }

            override fun takePicture() {
                runWithPermission(
                    Manifest.permission.CAMERA,
                    onDeny = {
                        toast(R.string.camera_error_need_permission)
                    }) {
                    try {
                        val pictureIntent = Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE
                        )
                        //create a file to write bitmap data
                        val timeStamp =
                            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val imageFileName =
                            "${childData.requirementDto?.taskId}_${timeStamp}_"
                        // Every non-word character becomes "_", for example "a.b c" becomes
                        // "a_b_c", so the task id cannot break the file name.
                        val sanitize = """\W""".toRegex().replace(imageFileName, "_")
                        val dir = File(context?.cacheDir, "tmp")
                        if (!dir.exists()) {
                            dir.mkdir()
                        }
                        // createTempFile throws IOException if the directory could not be created,
                        // and the catch below turns that into a toast.
                        val tmpFile = File.createTempFile(sanitize, ".jpg", dir)
                        //let the camera write into the file
                        pictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            context?.run {
                                // FileProvider.getUriForFile throws IllegalArgumentException
                                // unless this authority is declared with a path covering the cache
                                // "tmp" directory.
                                FileProvider.getUriForFile(
                                    this, "$packageName.provider", tmpFile
                                )
                            })
                        tmpPhotoPath = Uri.fromFile(tmpFile)
                        // The camera writes into this file, and uploadDocumentByUri reads it back
                        // when isFromCamera is true.
                        photoFile = tmpFile
                        // Request codes 655, 656 and 657 must match the cases in onActivityResult.
                        startActivityForResult(pictureIntent, 655)
                    } catch (e: IOException) {
                        toast("Cannot take photo")
                    }
                }
            }

            override fun chooseFromGallery() {
                runWithPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) {
                    val pickPhoto = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickPhoto, 656)
                }
            }

            override fun chooseFile() {
                runWithPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) {
                    val chooseIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                    }
                    startActivityForResult(
                        chooseIntent,
                        657
                    )
                }
            }
        })
        uploadActionListener.show(childFragmentManager, null)
    }

    private fun navigateToWebUI(childData: ChildData) {
        trackEvent(
            Category.PROGRAM,
            Action.PROGRAM_REQUIREMENTS_WEBLINK,
            mRequirementsData?.id
        )
        setCurrentStateToSharedPref(mRequirementsData)
        startBrowser(requireActivity(), childData.requirementDto?.link)
    }

    /**
     * Both setFragmentData and initViewClickEvents can be the first to need the adapter, so it is
     * created on first use.
     */
    private fun checkIfAdapterIsInitialized() {
        if (!::mAdapter.isInitialized)
            mAdapter = ProgramsRequirementAdapter(requireActivity(), user)
    }

    private fun setCurrentStateToSharedPref(mRequirementsData: ProgramDetailsDto?) {
        // This count is the baseline that sendDataToAnalytics compares against when the fragment's
        // view is created again.
        val completedTask = mRequirementsData?.levels?.get(mLevelPos)?.requirements?.count { data ->
            data.isCompleted==true
        }?: 0
        val data = SharedPrefData(
            levelPosition = mLevelPos,
            completedTasks = completedTask,
            data = mRequirementsData
        )
        val json = Gson().toJson(data)
        requireContext().getSharedPreferences(
            "task_completion_enrolled",
            Context.MODE_PRIVATE
        ).edit()
            .putString(
                "task_completion_enrolled",
                json
            ).commit()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, and no loader was shown for them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                655 -> handlePickPhotoResult()
                656,
                657 -> handlePickImageOrFileResult(data)
            }
        }
    }

    private fun handlePickPhotoResult() {
        // Returns when no photo was started from this instance, so no upload runs.
        val data = tmpPhotoPath ?: return
        this.data?.requirementDto?.taskId?.let {
            postProgressStatus(it, isUploading = true)
        }
        uploadDocumentByUri(data, isFromCamera = true)
    }

    private fun handlePickImageOrFileResult(data: Intent?) {
        val uri = data?.data ?: return
        this.data?.requirementDto?.taskId?.let {
            postProgressStatus(it, isUploading = true)
        }
        uploadDocumentByUri(uri)
    }

    private fun postProgressStatus(
        taskId: String,
        isUploading: Boolean? = false,
        isDownloading: Boolean? = false
    ) {
        // Only shows the blocking loader; postToAdapter is what hides it again.
        lifecycleScope.launch(Dispatchers.Main) {
            showBlockingLoader()
        }
    }

    private fun postToAdapter(
        isUploaded: Boolean? = false,
        isDownloaded: Boolean? = false,
        taskId: String = "",
        errorMessage: String = "",
        filename: String = ""
    ) {
        // Hides the loader and updates the adapter on the main dispatcher, and does nothing once
        // the lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            hideBlockingLoader()
            mAdapter.postUpdate(
                isUploaded = isUploaded,
                isDownloaded = isDownloaded,
                taskId = taskId,
                errorMessage = errorMessage,
                filename = filename
            )
        }
    }

    private fun uploadDocumentByUri(uri: Uri, isFromCamera: Boolean? = false) {
        try {
            val file: File
            if (isFromCamera == true) {
                file = photoFile
            } else {
                file = uri.imageBody
            }

            // Size is checked before format, so an oversized file with a wrong extension reports
            // the size error.
            if (!isValidFileSize(file)) {
                val errorMessage = checkErrorMessage(
                    getString(R.string.mysa_file_upload_error_size_limit)
                )
                postToAdapter(
                    isUploaded = false,
                    taskId = data?.requirementDto?.taskId.orEmpty(),
                    errorMessage = errorMessage
                )
                return
            }

            if (!isValidFileFormat(file.name)) {
                val errorMessage = checkErrorMessage(
                    getString(R.string.mysa_file_upload_error_unsupported)
                )
                postToAdapter(
                    isUploaded = false,
                    taskId = data?.requirementDto?.taskId.orEmpty(),
                    errorMessage = errorMessage
                )
                return
            }

            // A null token reports a server error instead of uploading.
            sharedViewModel.getAmplifyToken().observe(viewLifecycleOwner) { token ->
                token?.let {
                    val header = getHeaderMapForProgram(token)
                    val taskId = data?.requirementDto?.taskId ?: ""
                    sharedViewModel.uploadDocument(header, taskId, file, this)
                } ?: run {
                    val errorMessage = checkErrorMessage(
                        getString(R.string.mysa_file_upload_error_server)
                    )
                    postToAdapter(
                        isDownloaded = false,
                        taskId = data?.requirementDto?.taskId.orEmpty(),
                        errorMessage = errorMessage
                    )
                }
            }

        } catch (throwable: Throwable) {
            val errorMessage =
                checkErrorMessage(getString(R.string.mysa_file_upload_error_server))
            postToAdapter(
                isUploaded = false,
                taskId = data?.requirementDto?.taskId.orEmpty(),
                errorMessage = errorMessage
            )
        }
    }

    private fun isValidFileFormat(fileName: String): Boolean {
        // The text after the last dot, lower-cased: "Scan.PDF" gives "pdf", and a name without a
        // dot gives "".
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return allowedFormats.contains(extension)
    }

    private fun isValidFileSize(file: File): Boolean {
        // Uses decimal megabytes. The limit is 10,000,000 bytes inclusive, so 10,000,001 bytes
        // gives 10.000001 and is rejected.
        val fileSizeInMB = file.length() / (1000.0 * 1000)
        return fileSizeInMB <= maxSizeInMB
    }

    private fun openFile(childData: ChildData) {
        hideBlockingLoader()

        val filename = childData.requirementDto?.fileUploaded ?: ""
        // A local copy is opened directly. Otherwise the file is downloaded, and onDownloadSuccess
        // calls openFile again with the stored data.
        if (checkFileInInternalStorage(filename)) {
            val file = File(getDownloadDirectoryPath(), filename)
            if (!file.exists()) {
                toast("File not found")
                return
            }

            // Get mime type dynamically based on file extension
            val mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            if (mimeType.isNullOrEmpty()) {
                toast("Unsupported file type")
                return
            }

            val fileUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, mimeType)
                // Lets the viewer app read the content URI, which it could not do otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                toast("No application found to open this file")
            }
        } else {
            // Start download
            data = childData
            childData.requirementDto?.taskId?.let {
                postProgressStatus(taskId = it, isDownloading = true)
            }
            downloadFile(childData)
        }
    }

    private fun checkFileInInternalStorage(fileName: String): Boolean {
        return File(getDownloadDirectoryPath(), fileName).exists()
    }

    override fun onSuccess(status: UploadFileResponse, taskId: String) {
        val filename = status.uploadedFilename

        // check that the response is correct
        if (status.uploadedFilename.orEmpty().isNotEmpty()) {
            postToAdapter(isUploaded = true, taskId = taskId, filename = filename.orEmpty())
            toast(R.string.mysa_file_upload_confirmation_message)

        } else {
            // error message
            val errorMessage: String = status.message ?: getString(
                R.string.mysa_file_upload_error_server
            )
            val message = checkErrorMessage(errorMessage)
            postToAdapter(isUploaded = false, taskId = taskId, errorMessage = message)
        }
    }

    override fun onFailure(message: String, taskId: String) {
        val errorMessage = checkErrorMessage(message)
        postToAdapter(isUploaded = false, taskId = taskId, errorMessage = errorMessage)
    }

    override fun onDownloadSuccess(taskId: String) {
        postToAdapter(isDownloaded = true, taskId = taskId)
        toast(R.string.mysa_file_download_message)
        // Opens the file that was just saved, which now passes the local-copy check.
        data?.let { openFile(it) }
    }

    /**
     * Stored as Gson JSON under "task_completion_enrolled", so the property names form the stored
     * format. Renaming one leaves a stored value unreadable into that field.
     */
    data class SharedPrefData(
        var levelPosition: Int,
        var completedTasks: Int,
        var data: ProgramDetailsDto?
    )
}
