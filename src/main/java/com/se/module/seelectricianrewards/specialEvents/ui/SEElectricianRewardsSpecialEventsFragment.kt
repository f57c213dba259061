/*
 * Shows one special event, chosen by the navigation argument specialEventId, and lets the user
 * attach uploaded images and typed notes before submitting them. onCreateView starts the event
 * fetch, and the response observer finds the event, stores it in the view model and builds the
 * photo and notes panels from its maxAttachments counts. An image picked in the file chooser
 * arrives through the activity view model's setFileData and is uploaded. The server file name is
 * then appended to imagesList, which the adapter also renders. Notes live in the view model's
 * notes map, keyed 1..mNotes. Submit writes them to cache files, uploads them, and then sends
 * imagesList plus the returned note names to submitAPI.
 */
package com.se.module.seelectricianrewards.specialEvents.ui

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsFragmentBinding
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsNotesCategoryBinding
import com.se.module.seelectricianrewards.home.models.SESpecialEvent
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.specialEvents.adapters.SEElectricianRewardsSpecialImagesAdapter
import com.se.module.seelectricianrewards.specialEvents.viewmodel.SEElectricianRewardsSpecialEventsViewModel
import com.se.module.seelectricianrewards.utils.GlideApp
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import java.io.File

/**
 * Almost all screen state is in imagesList and the fragment view model. The view model holds the
 * chosen event and the notes text. The remaining fields are UI handles.
 */
class SEElectricianRewardsSpecialEventsFragment : Fragment() {

    /**
     * Supplies specialEventId, which selects the event from the fetched list by eventId.
     */
    private val args: SEElectricianRewardsSpecialEventsFragmentArgs by navArgs()
    /**
     * Fragment-scoped and built through its Factory. It holds userSpecialEventData (the selected
     * event, read for _id and maxAttachments) and the notes map, and performs every network call
     * on this screen.
     */
    private val vM: SEElectricianRewardsSpecialEventsViewModel by viewModels { SEElectricianRewardsSpecialEventsViewModel.Factory }
    /**
     * Shared with the activity. It carries the file picked in the chooser dialog, the bitmap for
     * the full-screen viewer and the PDF-visibility flag for the chooser.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Every helper below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: SeelectricianrewardsSpecialEventsFragmentBinding
    /**
     * The one blocking dialog used during image upload and submit. showProgressDialog replaces it
     * on each call, and onDestroyView clears it.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Server file names of the uploaded images. The adapter receives this same list instance, so
     * every add or remove must be followed by notifyDataSetChanged. The list also forms the first
     * part of the file list sent on submit.
     */
    private val imagesList = mutableListOf<String>()

    companion object {
        // Prefix for the notes cache files, giving names such as note_1.txt.
        const val NOTE = "note_"
    }
    /**
     * Back presses finish the whole activity instead of popping the navigation stack. The callback
     * is tied to this fragment's lifecycle, so it only applies while the fragment is active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        } )
    }

    /**
     * The content and the submit bar start hidden behind the loading overlay until the event
     * response arrives. The fetch starts here, before onViewCreated attaches the observer.
     * LiveData delivers the latest value once observed, so an early result is still handled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_special_events_fragment,container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_special_event)
        binding.layoutHeader.tvBack.setOnClickListener {
            activity?.finish()
        }
        binding.constraintNestedScrollParent.visibility = View.GONE
        binding.constraintSubmitLayout.visibility = View.GONE
        showLoadingOverlay()
        vM.getSpecialEventsData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every response state ends in hideLoadingOverlay after the when block, including Loading.
        vM.getSpecialEventDataResponse.observe(viewLifecycleOwner) {
            when (it) {
                is SEElectricianRewardsBaseResponse.Loading -> {

                }
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    // Null when the list is null or contains no event with the requested id. The
                    // else branch treats that case as "already participated".
                    val data = it.value?.specialEvent?.find { x -> x?.eventId == args.specialEventId }
                    if (data != null) {
                        val eventData = it.value?.specialEvent?.find { x -> x?.eventId == args.specialEventId }
                        if (eventData != null) {
                            // The event must be stored in the view model before
                            // setInitialScreenData runs. showNotes, onNotesViewSelected and the
                            // photo and notes counters all read maxAttachments from
                            // userSpecialEventData.
                            vM.setUserSpecialEventData(eventData)
                            setInitialScreenData(eventData)
                        }
                        binding.constraintNestedScrollParent.visibility = View.VISIBLE
                        binding.constraintSubmitLayout.visibility = View.VISIBLE
                        // Refreshes the counters, ticks and submit button now that the maximum
                        // counts are known.
                        updatePhotoView()
                        updateNotesView()
                    } else {
                        binding.constraintNestedScrollParent.visibility = View.GONE
                        binding.constraintSubmitLayout.visibility = View.GONE
                        // Only the OK answer (true) closes the activity. Any other answer leaves
                        // the empty screen in place.
                        Helpers.utilizedAlertDialog(
                            requireActivity(),
                            getString(R.string.seelectricianrewards_participated_title),
                            getString(R.string.seelectricianrewards_participated_msg)
                        ) { btnOk ->
                            if (btnOk) {
                                activity?.finish()
                            }
                        }
                    }
                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    // The content is shown again behind the error. After 3000 ms, the main
                    // activity instance is finished and the module is force-closed. This runs from
                    // a main-looper Handler, independent of this fragment's lifecycle.
                    SEElectricianRewardsOkhttpClientBuilder.handleError(binding.constraintParentLayout, it)
                    binding.constraintNestedScrollParent.visibility = View.VISIBLE
                    binding.constraintSubmitLayout.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        SEElectricianRewardsMainActivity.instance?.finish()
                        SEElectricianRewardsModule.mHandler?.moduleForceClose("Special Event Unsuccessful")
                    }, 3000)
                }
                else -> {
                    // Any state other than the three handled ones gets a generic message and the
                    // same delayed shutdown as a failure.
                    Helpers.showSnackBar(binding.constraintParentLayout, getString(R.string.seelectricianrewards_something_went_wrong))
                    binding.constraintNestedScrollParent.visibility = View.VISIBLE
                    binding.constraintSubmitLayout.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        SEElectricianRewardsMainActivity.instance?.finish()
                        SEElectricianRewardsModule.mHandler?.moduleForceClose("Special Event Unsuccessful")
                    }, 3000)
                }
            }
            hideLoadingOverlay()
        }


        // Only a non-null file starts an upload. After an upload succeeds or fails, the handlers
        // below pass null to sendImageUriToServer on the same shared view model.
        mainActivityViewModel.setFileData.observe(viewLifecycleOwner) {
            if (it != null) {
                uploadFileToTheServer(it)
            }
        }

        // Each result passes through getContentIfNotHandled, and the handler runs only when that
        // call returns non-null.
        vM.uploadFileResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleUploadFileResponse(it)
            }
        }

        vM.uploadNotesFileResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleUploadNotesFileResponse(it)
            }
        }

        vM.removeFileResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleRemoveFileResponse(it)
            }
        }
        vM.submitAPIResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleSubmitApiResponse(it)

            }
        }
    }

    /**
     * Takes Any, so a value of any other type falls through and is ignored. On success, the
     * value's toString() is treated as the uploaded file's endpoint path.
     */
    private fun handleUploadFileResponse(response: Any) {
        when (response) {
            is SEElectricianRewardsBaseResponse.Loading -> {

            }
            is SEElectricianRewardsBaseResponse.ResponseSuccess<*> -> {
                onImageUploadSuccess(response.value.toString())
            }
            is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                // On failure the blocking dialog must be closed here, because onImageUploadSuccess
                // is the only other place that closes it after an image upload.
                dismissProgressDialog()
                mainActivityViewModel.sendImageUriToServer(null)
                response.msg?.let {
                    showSnackBar(it)
                }
            }
        }

    }
    /**
     * The second step of submit, reached only when at least one note file was uploaded. The
     * success value is a space-separated string of note file names. It is trimmed and split, then
     * placed after the image names. For example, imagesList [a.jpg] and " n1.txt n2.txt" produce
     * [a.jpg, n1.txt, n2.txt].
     */
    private fun handleUploadNotesFileResponse(response: Any) {
        when (response) {
            is SEElectricianRewardsBaseResponse.Loading -> {

            }
            is SEElectricianRewardsBaseResponse.ResponseSuccess<*> -> {
                vM.userSpecialEventData.value?._id?.let { id ->
                    val initialList = response.value.toString().trim().split(" ")
                    val listToAdd = mutableListOf<String>()
                    listToAdd.addAll(imagesList)
                    listToAdd.addAll(initialList)
                    vM.submitAPI(id, listToAdd)
                }
            }
            is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                dismissProgressDialog()
                showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }
    /**
     * The overlay shown in handleFileRemovePressed is hidden first, whatever the outcome. On
     * success the value is the removed endpoint, and an empty value changes nothing.
     */
    private fun handleRemoveFileResponse(response: Any) {
        hideLoadingOverlay()
        when (response) {
            is SEElectricianRewardsBaseResponse.Loading -> {

            }
            is SEElectricianRewardsBaseResponse.ResponseSuccess<*> -> {
                val endpoint = response.value.toString()
                if (endpoint.isNotEmpty()) {
                    onImageDeleteSuccess(endpoint)
                }
            }
            is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                response.msg?.let {
                    showSnackBar(it)
                }
            }
        }
    }
    /**
     * Loading and any other state fall into the empty else branch, so the progress dialog stays up
     * until success or failure.
     */
    private fun handleSubmitApiResponse(response: SEElectricianRewardsBaseResponse<String>) {
        when (response) {

            is SEElectricianRewardsBaseResponse.ResponseSuccess<*> -> {
                dismissProgressDialog()
                // The analytics event records the title currently shown in tvEventName.
                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.SpecialEventSubmitted, "event_title" to binding.tvEventName.text.toString())
                // The success dialog has only a close button. It finishes the activity and then
                // force-closes the module with a success message.
                Helpers.alertDialogLatestWithTitle(
                    requireActivity(),
                    R.drawable.seelectricianrewards_correct_oval,
                    getString(R.string.seelectricianrewards_invoice_submission_successful),
                    null,
                    getString(R.string.seelectricianrewards_close),
                    false
                ) {
                    activity?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Special Event successful")
                }
            }
            is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                dismissProgressDialog()
                showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
            }
            else -> {}
        }
    }
    /**
     * Used when there are no notes to upload, so responseEndpoints is null and only image names
     * are sent. For example, imagesList [a, b] with null gives [a, b]. With "n1.txt" it would give
     * [a, b, n1.txt]. Nothing is sent if the stored event has no _id.
     */
    private fun callSubmitAPI(responseEndpoints: String?) {
        vM.userSpecialEventData.value?._id?.let { id ->
            val allFilesList = mutableListOf<String>()
            val splitValue = responseEndpoints?.trim()?.split(" ")
            if (imagesList.isNotEmpty()) {
                allFilesList.addAll(imagesList)
            }
            if (!splitValue.isNullOrEmpty()) {
                allFilesList.addAll(splitValue)
            }
            vM.submitAPI(id, allFilesList)
        }
    }
    /**
     * Runs again on return from the chooser dialog or the full-screen viewer. Before the event
     * loads, the maximum counts read as 0.
     */
    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Special Event")
        updatePhotoView()
        updateNotesView()
    }
    override fun onStop() {
        super.onStop()
        // Keep the typed notes in the view model (notes are numbered from 1)
        if (binding.uploadNotes.childCount > 0) {
            // Child order matches note numbers. onNotesViewSelected adds views for ids 1..mNotes
            // in sequence, so child index 0 is note 1.
            binding.uploadNotes.children.forEachIndexed { index, view ->
                val editText = view.findViewById<AppCompatEditText>(R.id.ev_notes)
                vM.setNotesMap(index + 1, (editText as EditText).text?.toString() ?: "")
            }
        }
    }
    /**
     * The dialog is dismissed before the view goes away, so its window is not left attached to a
     * destroyed view.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        progressDialog = null
        super.onDestroyView()
    }
    /**
     * A missing maxAttachments value counts as 0, which hides that section entirely.
     */
    private fun setInitialScreenData(data: SESpecialEvent?) {
        binding.tvEventName.text = data?.title
        binding.tvEventDescription.text = data?.description
        data?.file?.let {
            GlideApp.with(binding.root.context).load(Helpers.createEventImageUrl(it)).fitCenter()
                .into(binding.imageEvent)
        }
        val imageCount = data?.maxAttachments?.mImage ?: 0
        val noteCount = data?.maxAttachments?.mNotes ?: 0

        showImages(imageCount)
        // If both counts are non-zero, the photo panel is selected first. The notes panel is
        // selected at start only when there are no images.
        showNotes(imageCount, noteCount)

        // These two header rows act as tabs between the photo and notes panels.
        binding.constraintPhotoLayout.setOnClickListener {
            this.onPhotoViewSelected()
        }
        binding.constraintNotesLayout.setOnClickListener {
            this.onNotesViewSelected()
        }
        binding.btnSubmit.setOnClickListener {
            this.submitAPI()
        }
    }
    /**
     * With zero images, both the tab and the panel are hidden. enabledDisableSubmitBtn relies on
     * the tab's visibility to decide that images are not required.
     */
    private fun showImages(imageCount: Int) {
        if (imageCount == 0) {
            binding.constraintPhotoLayout.visibility = View.GONE
            binding.uploadPhoto.root.visibility = View.GONE
        } else {
            this.setPhotoViewOnStart()
            this.onPhotoViewSelected()
        }
    }
    /**
     * With zero notes, the notes tab and list are hidden. The notes views themselves are built
     * lazily by onNotesViewSelected.
     */
    private fun showNotes(imageCount: Int, noteCount: Int) {
        if (noteCount == 0) {
            binding.constraintNotesLayout.visibility = View.GONE
            binding.uploadNotes.visibility = View.GONE
        } else {
            if (imageCount <= 0) {
                this.onNotesViewSelected()
            }
        }
    }
    /**
     * The adapter gets imagesList itself. Tapping an image opens it full screen, and its delete
     * action asks for confirmation first. Both upload buttons open the chooser: one is for the
     * empty state and the other adds more images.
     */
    private fun setPhotoViewOnStart() {
        val adapter = SEElectricianRewardsSpecialImagesAdapter(imagesList, blockView = { model ->
            this.viewImage(model)
        }, blockDelete = { url, fileType ->
            this.handleFileRemovePressed(url, fileType)
        })
        val mLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.uploadPhoto.rvImageList.layoutManager = mLayoutManager
        binding.uploadPhoto.rvImageList.hasFixedSize()
        binding.uploadPhoto.rvImageList.adapter = adapter

        binding.uploadPhoto.btnPhotoUpload.setOnClickListener {
            this.openImageFileChooser()
        }
        binding.uploadPhoto.btnPhotoUpload1.setOnClickListener {
            this.openImageFileChooser()
        }
    }
    /**
     * Shows the photo panel and its underline and hides the notes panel, so only one panel is
     * visible at a time.
     */
    private fun onPhotoViewSelected() {
        binding.uploadPhoto.root.visibility = View.VISIBLE
        binding.viewPhotoBorder.visibility = View.VISIBLE

        if (binding.uploadNotes.isVisible == true) {
            binding.uploadNotes.visibility = View.GONE
        }
        if (binding.viewNotesBorder.isVisible == true) {
            binding.viewNotesBorder.visibility = View.GONE
        }
    }
    /**
     * The mirror of onPhotoViewSelected. It also builds the note inputs on first use.
     */
    private fun onNotesViewSelected() {
        if (binding.uploadPhoto.root.isVisible == true) {
            binding.uploadPhoto.root.visibility = View.GONE
        }
        if (binding.viewPhotoBorder.isVisible == true) {
            binding.viewPhotoBorder.visibility = View.GONE
        }
        binding.uploadNotes.visibility = View.VISIBLE
        binding.viewNotesBorder.visibility = View.VISIBLE

        // The childCount guard keeps repeated tab taps from adding duplicate note inputs. Views
        // are created once, numbered 1..mNotes.
        if (binding.uploadNotes.childCount == 0) {
            val maxNotes = vM.userSpecialEventData.value?.maxAttachments?.mNotes ?: 0
            for (id in 1 .. maxNotes) {
                val noteView = addNotesViewToLinearLayout()
                noteView.tvMaxCount.text = id.toString()
                // The saved text is restored before the watcher is attached. This way, restoring
                // does not itself trigger a save or a counter update.
                noteView.evNotes.setText(vM.getNotesMap(id))
                noteView.evNotes.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                    override fun afterTextChanged(editable: Editable?) {
                        if (editable != null) {
                            // The trimmed text is stored, so "  hi " is saved as "hi". The label
                            // check below uses the untrimmed text.
                            vM.setNotesMap(id, editable.trim().toString())
                            updateNotesView()
                            updateNotesMinMaxCharacterView(editable.toString(), noteView)
                        }
                    }
                })
                updateNotesMinMaxCharacterView(vM.getNotesMap(id), noteView)
            }
        }
    }
    /**
     * Empty input shows the minimum-characters hint in orange. Any text, even spaces alone,
     * switches to the maximum-characters hint in grey.
     */
    private fun updateNotesMinMaxCharacterView(inputValue: String, noteView: SeelectricianrewardsSpecialEventsNotesCategoryBinding) {
        if (inputValue.isNotEmpty()) {
            noteView.tvCharacters.text = getString(R.string.seelectricianrewards_max_characters)
            noteView.tvCharacters.setTextColor(ContextCompat.getColor(noteView.root.context, com.se.module.seui.R.color.seui_dark_grey))
        } else {
            noteView.tvCharacters.text = getString(R.string.seelectricianrewards_min_characters)
            noteView.tvCharacters.setTextColor(ContextCompat.getColor(noteView.root.context, com.se.module.seui.R.color.seui_honeysuckle_orange))
        }
    }
    /**
     * The bitmap reaches the full-screen fragment through the shared activity view model, not
     * through navigation arguments.
     */
    private fun viewImage (bitmapMap: Bitmap) {
        mainActivityViewModel.setBitmapData(bitmapMap)
        val action = SEElectricianRewardsSpecialEventsFragmentDirections.actionSpecialEventFragmentToShowFullScreenImageFragment()
        findNavController().navigate(action)
    }
    /**
     * PDF visibility is set to false before opening the chooser, so the chooser is opened for
     * images only.
     */
    private fun openImageFileChooser () {

        mainActivityViewModel.setPdfVisibilityData(false)
        val action = SEElectricianRewardsSpecialEventsFragmentDirections.actionSpecialEventsFragmentToFileChooserDialog()
        findNavController().navigate(action)
    }
    /**
     * Called after every add or remove and on resume, so the counter text, tick and buttons always
     * match imagesList.size.
     */
    private fun updatePhotoView() {
        if (imagesList.size == 0) {
            this.whenNoPhotos()
        } else {
            this.whenHasPhotos()
        }
    }
    /**
     * The counter reads "0/max", and only the empty-state upload button is shown.
     */
    private fun whenNoPhotos() {
        val maxImages = vM.userSpecialEventData.value?.maxAttachments?.mImage ?: 0
        binding.ivTick.visibility = View.INVISIBLE
        binding.ivPhotos.setTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_true_black))
        binding.tvPhotoCount.text = maxImages.toString()
        binding.uploadPhoto.tvMaxCount.text = "${imagesList.size}/$maxImages"
        binding.uploadPhoto.btnPhotoUpload.visibility = View.VISIBLE
        binding.uploadPhoto.btnPhotoUpload1.visibility = View.INVISIBLE
        binding.uploadPhoto.rvImageList.visibility = View.INVISIBLE
        this.enabledDisableSubmitBtn()
    }
    /**
     * The tick and the disabled add button (alpha 0.3) appear only when the count equals the
     * maximum. For example, with mImage 3, "3/3" shows the tick, while "2/3" keeps the button
     * enabled at full alpha.
     */
    private fun whenHasPhotos() {
        val maxImages = vM.userSpecialEventData.value?.maxAttachments?.mImage ?: 0
        binding.tvPhotoCount.text = maxImages.toString()
        binding.uploadPhoto.tvMaxCount.text = "${imagesList.size}/$maxImages"
        binding.uploadPhoto.btnPhotoUpload.visibility = View.INVISIBLE
        binding.uploadPhoto.btnPhotoUpload1.visibility = View.VISIBLE
        binding.uploadPhoto.rvImageList.visibility = View.VISIBLE
        if (imagesList.size == maxImages) {
            binding.ivTick.visibility = View.VISIBLE
            binding.ivPhotos.setTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_primary_active))
            binding.uploadPhoto.btnPhotoUpload1.isEnabled = false
            binding.uploadPhoto.btnPhotoUpload1.alpha = 0.3f
        } else {
            binding.ivTick.visibility = View.INVISIBLE
            binding.ivPhotos.setTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_true_black))
            binding.uploadPhoto.btnPhotoUpload1.isEnabled = true
            binding.uploadPhoto.btnPhotoUpload1.alpha = 1.0f
        }
        this.enabledDisableSubmitBtn()
    }
    /**
     * Counts notes whose text contains something other than whitespace. For example, {1:"a", 2:"
     * ", 3:""} gives 1.
     */
    private fun getNotesEditedCount(): Int {
        return vM.allNotesMap.filter { data ->
            data.value.isNotEmpty() && data.value.trim().isNotBlank()
        }.size
    }
    /**
     * The notes tick requires every allowed note to be filled and at least one allowed. For
     * example, 2 of 2 shows it, while 1 of 2, or 0 of 0, does not.
     */
    private fun updateNotesView() {
        val maxNotes = vM.userSpecialEventData.value?.maxAttachments?.mNotes ?: 0
        val editedCount = this.getNotesEditedCount()
        binding.tvNotesCount.text = maxNotes.toString()
        if (editedCount == maxNotes && maxNotes > 0) {
            binding.ivNotesTick.visibility = View.VISIBLE
            binding.ivNotes.setTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_primary_active))
        } else {
            binding.ivNotesTick.visibility = View.INVISIBLE
            binding.ivNotes.setTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_true_black))
        }
        this.enabledDisableSubmitBtn()
    }
    /**
     * Offline, the picked file is not queued. Only a message is shown.
     */
    private fun uploadFileToTheServer(file: File) {
        if (isInternetAvailable()) {
            showProgressDialog(R.string.seelectricianrewards_file_uploading)
            vM.uploadFile(file, requireActivity())
        } else {
            showSnackBar(getString(R.string.seelectricianrewards_no_internet))
        }
    }
    /**
     * A fileType of "image_type" (any case) selects the image-deletion text, and any other value
     * selects the PDF text. The connection is checked before the answer, so "no" while offline
     * still shows the no-internet message.
     */
    private fun handleFileRemovePressed (endpoint: String, fileType: String,) {
        Helpers.alertDialog(
            requireActivity(),
            getString(R.string.seelectricianrewards_delete_image_str),
            if (fileType.equals("image_type", ignoreCase = true))  getString(R.string.seelectricianrewards_delete_image_confirm_string) else getString(R.string.seelectricianrewards_delete_pdf_confirm_string),
            getString(R.string.seelectricianrewards_yes),
            getString(R.string.seelectricianrewards_no)
        ) {
            if (isInternetAvailable()) {
                if (it) {
                    showLoadingOverlay()
                    vM.removeFileApiCall(endpoint)
                }
            } else {
                showSnackBar(getString(R.string.seelectricianrewards_no_internet))
            }
        }
    }
    /**
     * Called with the endpoint path returned by the upload. Its last segment becomes the stored
     * name. The name is later matched by removal and sent on submit.
     */
    private fun onImageUploadSuccess(endpoint: String) {
        this.dismissProgressDialog()
        // The file name is the last non-empty path segment of the endpoint
        val filename = endpoint.split("/").run {
            var lastNotEmpty: String? = null
            // Scans from the end, so a trailing slash is skipped. For example, "a/b/img.jpg/"
            // yields "img.jpg".
            for (i in size - 1 downTo 0) {
                if (get(i).isNotEmpty()) {
                    lastNotEmpty = get(i)
                    break
                }
            }
            lastNotEmpty
        }
        imagesList.add(filename!!)
        binding.uploadPhoto.rvImageList.adapter?.notifyDataSetChanged()
        mainActivityViewModel.sendImageUriToServer(null)
        this.updatePhotoView()
    }
    /**
     * Removal matches by value. The endpoint returned by the remove call must equal a stored file
     * name, or the list stays unchanged.
     */
    private fun onImageDeleteSuccess(endPoint: String) {
        if (imagesList.isNotEmpty()) {
            imagesList.remove(endPoint)
        }
        binding.uploadPhoto.rvImageList.adapter?.notifyDataSetChanged()
        this.updatePhotoView()
    }
    /**
     * Inflated with the container for layout parameters but not attached by inflate. The root is
     * then added explicitly, and the binding is returned so the caller can fill it.
     */
    private fun addNotesViewToLinearLayout(): SeelectricianrewardsSpecialEventsNotesCategoryBinding {
        val layoutInflater = LayoutInflater.from(binding.uploadNotes.context)
        val linearLayout = SeelectricianrewardsSpecialEventsNotesCategoryBinding.inflate(layoutInflater, binding.uploadNotes, false)
        binding.uploadNotes.addView(linearLayout.root)
        return linearLayout
    }
    /**
     * The rules follow tab visibility. Both tabs visible requires at least one image and one
     * filled note. Only photos requires one image. Otherwise, one filled note is required.
     * Reaching the full maximum is never required.
     */
    private fun enabledDisableSubmitBtn() {
        if (binding.constraintPhotoLayout.visibility == View.VISIBLE && binding.constraintNotesLayout.visibility == View.VISIBLE) {
            val imageSize = imagesList.size
            val editedNotesSize = getNotesEditedCount()
            binding.btnSubmit.isEnabled = imageSize > 0 && editedNotesSize > 0
        } else if (binding.constraintPhotoLayout.visibility == View.VISIBLE) {
            val imageSize = imagesList.size
            binding.btnSubmit.isEnabled = imageSize > 0
        } else {
            val editedNotesSize = getNotesEditedCount()
            binding.btnSubmit.isEnabled = editedNotesSize > 0
        }
    }
    /**
     * The first step of submit. Non-blank notes become cache files and are uploaded first, and
     * handleUploadNotesFileResponse then submits. With no such notes, callSubmitAPI is called
     * right away with images only.
     */
    private fun submitAPI() {
        if (isInternetAvailable()) {
            showProgressDialog(R.string.seelectricianrewards_file_uploading)
            val notesMap = vM.allNotesMap
            val notesFileList = mutableListOf<File>()
            for ((key, value) in notesMap) {
                if (value.isNotBlank()) {
                    // Each non-empty note is written to the cache dir as note_<key>.txt, so key 2
                    // gives note_2.txt. A later submit overwrites the same file. Empty strings
                    // and text made only of spaces are skipped here.
                    val fileName = "$NOTE$key.txt"
                    val file = File(binding.root.context.cacheDir, fileName).apply {
                        this.writeText(value)
                    }
                    notesFileList.add(file)
                }
            }
            // notesFileList is never null here, so this check only tests whether any note was
            // written.
            if (!notesFileList.isNullOrEmpty()) {
                vM.uploadNotesFile(notesFileList, requireActivity())
            } else {
                this.callSubmitAPI(null)
            }
        } else {
            // The content is replaced by a retry screen. Retry restores the content and clicks
            // submit again, which runs this method from the start.
            showNoInternet(
                getString(R.string.seelectricianrewards_no_internet),
                getString(R.string.seelectricianrewards_please_check_internet_connection)
            ) {
                hideNoInternet()
                binding.btnSubmit.performClick()
            }
        }
    }
    /**
     * The dialog is not cancelable, so the user cannot dismiss it while an upload or submit is
     * running. It closes only through dismissProgressDialog.
     */
    private fun getDialogProgressBar(context: Context, title: String): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context, R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner)
        builder.setTitle(title)
        builder.setCancelable(false)
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.isIndeterminate = true
        progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.se.module.seui.R.color.seui_primary_active))
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        progressBar.layoutParams = params
        progressBar.setPadding(80, 50, 100, 80)
        builder.setView(progressBar)
        return builder
    }
    /**
     * Each call creates a new dialog and overwrites the reference to the previous one.
     */
    private fun showProgressDialog(msg: Int) {
        val dialog = this.getDialogProgressBar(binding.root.context, getString(msg))
        progressDialog = dialog.create()
        progressDialog?.show()
    }
    /**
     * Safe to call when no dialog exists or it is already closed. The reference is kept until
     * onDestroyView.
     */
    private fun dismissProgressDialog() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }
    private fun hideLoadingOverlay() {
        binding.progressBar.visibility = View.GONE
    }
    /**
     * Returns early when the overlay is already showing, so repeated calls change nothing.
     */
    private fun showLoadingOverlay() {
        if (binding.progressBar.isVisible == true) {
            return
        }
        binding.progressBar.visibility = View.VISIBLE
    }
    private fun isInternetAvailable(): Boolean {
        return Helpers.isInternetAvailable(binding.root.context)
    }
    private fun showSnackBar(msg: String) {
        Helpers.showSnackBar(binding.root, msg)
    }
    /**
     * The retry listener is replaced on each call, so only the latest callback runs.
     */
    private fun showNoInternet(msg: String, subMsg: String, callback: () -> Unit) {
        binding.constraintNestedScrollParent.visibility = View.GONE
        binding.constraintSubmitLayout.visibility = View.GONE
        binding.noInternetLayout.tvNoInternet.text = msg
        binding.noInternetLayout.tvInternetMsg.text = subMsg
        binding.noInternetLayout.root.visibility = View.VISIBLE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
        binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        binding.noInternetLayout.progressBar.visibility = View.GONE
        binding.noInternetLayout.tvRetry.setOnClickListener {
            callback.invoke()
        }
    }
    /**
     * Restores the content hidden by showNoInternet and hides every part of the no-internet
     * layout.
     */
    private fun hideNoInternet() {
        binding.constraintNestedScrollParent.visibility = View.VISIBLE
        binding.constraintSubmitLayout.visibility = View.VISIBLE
        binding.noInternetLayout.root.visibility = View.GONE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
        binding.noInternetLayout.constraintBlankScreen.visibility = View.GONE
        binding.noInternetLayout.progressBar.visibility = View.GONE
    }
}
