/*
 * Shows a program's requirements in a RecyclerView as one flat list of HeaderData rows, where each
 * row's type picks either a group-header holder or a requirement-card holder. addHeaderCategory
 * builds the list: a pending header followed by one CHILD row per incomplete requirement, then a
 * collapsed completed header. That completed header keeps its requirements in its own sublist
 * until expandAll inserts them as rows, and collapseAll removes them again. postProgressStatus and
 * postUpdate find a CHILD row by task id, change the transfer and error flags on its
 * RequirementDto, and rebind it, so bindChildItem redraws the upload, download and approval state
 * from those flags. User taps are handed out through four optional listener properties.
 */
package com.welvibex.torvaTro.programs.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.RequirementDto
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsItemRequirementsBinding
import com.welvibex.qrcode.tocase.databinding.ProgramsRequirementsHeaderItemBinding
import kotlinx.parcelize.Parcelize
import java.util.SortedMap
import java.util.TreeMap

/**
 * userManager is optional; when it is null, the country-code check in isNativeTaxIdEnabled never
 * matches and the company tax-number checks see null, so the tax-id text and link overrides are
 * not applied.
 */
class ProgramsRequirementAdapter(context: Context, private val userManager: UserManager? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for the resource strings and colors looked up while binding rows.
     */
    private val mContext: Context = context

    /**
     * Row list that adapter positions index directly; header rows and requirement rows are both
     * HeaderData and are told apart only by their type field.
     */
    private val listData = ArrayList<HeaderData>()


    /**
     * Receives the header row whose show/hide button was tapped; the adapter does not flip that
     * row's isExpanded on tap, it only reports it.
     */
    var showHideClickListener: ((HeaderData) -> Unit)? = null


    /**
     * Invoked only from the link button, and only when the requirement's link is non-null.
     */
    var externalLinkClickListener: ((ChildData) -> Unit)? = null

    /**
     * Invoked from the upload button after removePreviousMessage has cleared any error currently
     * shown.
     */
    var uploadFileClickListener: ((ChildData) -> Unit)? = null

    /**
     * Invoked from the uploaded-file container after removePreviousMessage has cleared any error
     * currently shown.
     */
    var downloadFileClickListener: ((ChildData) -> Unit)? = null



    /**
     * Replaces all rows. Example: A(isCompleted=false), B(true), C(null) gives counts 1 completed
     * of 3 and rows [pending header, A, completed header holding B and C], with the completed
     * header collapsed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addHeaderCategory(items: List<RequirementDto>) {
        listData.clear()

        // Only isCompleted == true is counted, so a null requirement adds to the total but not to
        // the completed count; bindHeaderName compares these two numbers.
        mCompletedCount = items.filter { it.isCompleted == true }.size
        mTotalCount = items.size

        //PROPER GROUPING (Parent is based on isCompleted = boolean only)
        val parentChild: SortedMap<Boolean, MutableList<RequirementDto>> = TreeMap()

        items.forEach {
            // The key is true for both true and null, so unknown status joins the completed group;
            // TreeMap orders false before true, so the pending group is always built first.
            parentChild.getOrPut(it.isCompleted != false) { mutableListOf() }.add(it)
        }

        for (key in parentChild.keys) {
            // Completed group: one header row whose children stay in its sublist instead of
            // becoming rows.
            if (key) {
                val listOfChildData: ArrayList<ChildData> = ArrayList<ChildData>()
                for (mChild in parentChild.getValue(key)) {
                    // These children start with isChildExpanded false and have no row position
                    // yet, so checkChildPosition cannot find them until expandAll inserts rows for
                    // them.
                    listOfChildData.add(ChildData(mChild, false))
                }
                val headerData = HeaderData().also {
                    // RIGHT_ARROW marks this as the collapsible group that expandAll, collapseAll
                    // and bindHeaderName match on; type is left at its default PARENT.
                    it.isHeader = RIGHT_ARROW
                    it.isExpanded = false
                    it.subListHeader = listOfChildData
                }
                listData.add(headerData)
            } else {
                // HEADER
                val headerData = HeaderData()
                headerData.type = PARENT
                // An UP_ARROW header is never matched by expandAll or collapseAll, and its sublist
                // is null because its requirements are permanent rows right after it.
                headerData.isHeader = UP_ARROW
                headerData.isExpanded = true
                headerData.subListHeader = null

                listData.add(headerData)
                // counter starts at the header's index, so each child goes right after the
                // previous one; with the header at 0, children land at 1, 2 and so on.
                var counter: Int = listData.lastIndex
                // SUBLIST
                for (mChild in parentChild.getValue(key)) {
                    val bbHeaderData1 = HeaderData()
                    bbHeaderData1.type = CHILD
                    bbHeaderData1.isHeader = UP_ARROW
                    bbHeaderData1.isExpanded = true
                    // Each CHILD row wraps exactly one ChildData; the rest of the adapter only
                    // ever reads the first element.
                    bbHeaderData1.subListHeader = mutableListOf(ChildData(mChild, true))
                    ++counter
                    listData.add(counter, bbHeaderData1)
                }
            }
        }

        // The whole list was rebuilt, so a full refresh is needed.
        notifyDataSetChanged()
    }

    /**
     * Applies the result of a finished transfer to the matching row. Only the first child of a
     * visible CHILD row is updated, and the header counts are not recalculated.
     */
    fun postUpdate(
        isUploaded: Boolean? = false,
        isDownloaded: Boolean? = false,
        taskId: String,
        errorMessage: String? = "",
        filename: String? = ""
    ) {
        // -1 means the task is not a visible CHILD row, for example while it sits collapsed under
        // the completed header; the call then does nothing.
        val childPosition = checkChildPosition(taskId)

        if (childPosition != -1) {
            val item = listData[childPosition].subListHeader?.firstOrNull()

            // uploadingFile takes the isUploaded value here, so a finished upload briefly sets it
            // true until the block below clears it.
            item?.requirementDto?.uploadingFile = isUploaded
            item?.requirementDto?.isDownloaded = isDownloaded
            item?.requirementDto?.errorMessage = errorMessage

            // A null or empty filename keeps the name already stored.
            if (!TextUtils.isEmpty(filename)) item?.requirementDto?.fileUploaded = filename


            // When both results are true, both in-progress flags are cleared. Otherwise only one
            // is cleared, download first: with isUploaded=true and isDownloading=false,
            // uploadingFile goes back to false; with isDownloading=true, only isDownloading is
            // cleared.
            if (isDownloaded == true && isUploaded == true) {
                item?.requirementDto?.isDownloading = false
                item?.requirementDto?.uploadingFile = false
            } else {
                if (item?.requirementDto?.isDownloading == true) {
                    item.requirementDto?.isDownloading = false
                } else if (item?.requirementDto?.uploadingFile == true) {
                    item.requirementDto?.uploadingFile = false
                }
            }
            // Success means isUploaded is true and errorMessage is null or empty; only the plain
            // "File Upload" type is marked completed here, while "File Upload - Admin Approval"
            // keeps its current state.
            if (isUploaded == true && TextUtils.isEmpty(errorMessage))
                if (item?.requirementDto?.type == "File Upload") {
                    item.requirementDto?.isCompleted = true
                }
            // Rebinds just this row.
            notifyItemChanged(childPosition)
        }
    }

    /**
     * Marks a transfer as started or stopped on the matching CHILD row; the error is cleared so an
     * earlier red message is not drawn next to the progress bar.
     */
    fun postProgressStatus(
        taskId: String,
        isUploading: Boolean? = false,
        isDownloading: Boolean? = false
    ) {
        val childPosition = checkChildPosition(taskId)

        if (childPosition != -1) {
            val item = listData[childPosition].subListHeader?.firstOrNull()

            item?.requirementDto?.isDownloading = isDownloading
            item?.requirementDto?.uploadingFile = isUploading
            item?.requirementDto?.errorMessage = ""

            notifyDataSetChanged()
        }
    }

    /**
     * Case-insensitive match on the first child of each CHILD row, returning the first hit or -1.
     * The collapsed completed header also holds children but is skipped, so a header row is never
     * returned.
     */
    private fun checkChildPosition(taskId: String): Int {
        // A row whose taskId is null never matches, because the nullable equals returns false
        // against the non-null argument.
        listData.forEachIndexed { index, item ->
            if (item.type == CHILD && item.subListHeader?.firstOrNull()?.requirementDto?.taskId.equals(
                    taskId,
                    ignoreCase = true
                )
            ) {
                return index
            }
        }

        return -1
    }


    /**
     * Scans every row, including header rows that carry a sublist, and clears only the first error
     * it finds before rebinding that row.
     */
    private fun removePreviousMessage() {

        val postionAlreadyLoaded = listData.indexOfFirst {
            it.subListHeader?.firstOrNull()?.requirementDto?.errorMessage?.isNotEmpty() == true
        }

        if (postionAlreadyLoaded != -1) {
            listData[postionAlreadyLoaded].subListHeader?.firstOrNull()?.requirementDto?.errorMessage =
                ""
            notifyItemChanged(postionAlreadyLoaded)
        }

    }

    /**
     * viewType comes from getItemViewType, so it is each row's type; rows added by expandAll use
     * the literal 2, which equals CHILD.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            PARENT -> {
                val rowItem = ProgramsRequirementsHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                HeaderNameViewHolder(
                    rowItem
                )
            }
            CHILD -> {
                val rowItem = ProgramsItemRequirementsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ChildItemViewHolder(
                    rowItem
                )
            }
            else -> throw IllegalArgumentException("Unknown holder type!")
        }

    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Row type doubles as view type: PARENT maps to a header holder and CHILD maps to a card
        // holder.
        return listData[position].type
    }


    @SuppressLint("UseCompatTextViewDrawableApis", "SetTextI18n")
    private fun bindChildItem(holder: ChildItemViewHolder, position: Int) {
        val item = listData[position].subListHeader?.first()

        //TITLE NAME
        if (!item?.requirementDto?.title.isNullOrEmpty()) {
            holder.mTitle.setVisible(true)
            holder.mTitle.text = item?.requirementDto?.title
            // For the native tax-id requirement, the server title is replaced by a resource
            // string.
            if (isNativeTaxIdEnabled(item)) {
                holder.mTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    mContext,
                    R.string.program_progressive_taxid_title
                )
            }
        } else holder.mTitle.setVisible(false)

        //TEXT DESCRIPTION
        if (!item?.requirementDto?.description.isNullOrEmpty()) {
            holder.mDesc.setVisible(true)

            // The placeholder key "programs_task_description" is swapped for its Sydalio
            // translation.
            holder.mDesc.text =
                checkForProgressiveProfileDesc(item?.requirementDto?.description)

            // The tax-id override applies only when a description exists: pending with a company
            // tax number shows the under-review text, and pending without one or not pending (true
            // or null) shows the enter-tax-id text.
            if (isNativeTaxIdEnabled(item)) {
                if (item?.requirementDto?.isCompleted == false)
                    if (userManager?.company?.taxIdentificationNumber != null)
                        holder.mDesc.text = `$InternalALPlugin`.getStringNoDefaultValue(
                            mContext,
                            R.string.program_progressive_taxid_under_review
                        )
                    else holder.mDesc.text = `$InternalALPlugin`.getStringNoDefaultValue(
                        mContext,
                        R.string.program_progressive_enter_taxid
                    )
                else holder.mDesc.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    mContext,
                    R.string.program_progressive_enter_taxid
                )
            }

        } else holder.mDesc.setVisible(false)

        //UPLOAD FILE
        // Enable upload button
        holder.mUploadButton.alpha = 1f
        // Both upload types share one layout. The button's alpha and enabled state are reset at
        // each bind because holders are recycled and the completed branch dims and disables the
        // button.
        if (item?.requirementDto?.type == "File Upload - Admin Approval" || item?.requirementDto?.type == "File Upload") {
            holder.mUploadFileLayout.visibility = View.VISIBLE
            holder.mTrainingLayout.visibility = View.GONE

            // The upload section repeats the requirement title in its own text view.
            holder.mTitleTextView.text = item.requirementDto?.title

            // Enable upload button by default
            holder.mUploadButton.isEnabled = true

            // CHECK IF ALREADY COMPLETED
            if (item.requirementDto?.isCompleted == true && !isDownloadInProgress(item) && !isUploadInProgress(
                    item
                )
            ) {
                // Completed with no transfer running: shows the stored file name and "uploaded"
                // text, hides the format and size hints, and shows the file container for
                // download.
                holder.mUploadedFileLayout.visibility = View.VISIBLE
                holder.mUploadedFileName.text = item.requirementDto?.fileUploaded
                holder.mUploadStatusIcon.visibility = View.VISIBLE
                holder.mProgressBarUpload.visibility = View.GONE
                holder.mFileFormatTextView.visibility = View.GONE
                holder.mFileSizeTextView.visibility = View.GONE
                holder.mUploadProgressText.text = getSydalioString(R.string.mysa_file_uploaded)
                holder.mUploadProgressText.visibility = View.VISIBLE
                holder.mFileAdminStatusTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.program_card_view_description_color
                    )
                )
                holder.mFileContainer.visibility = View.VISIBLE
                holder.mFileAdminStatusTextView.visibility = View.VISIBLE

                // A non-empty error overrides the approval line with red text and a cross icon.
                if (!TextUtils.isEmpty(item.requirementDto?.errorMessage)) {
                    holder.mFileAdminStatusTextView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.red
                        )
                    )
                    holder.mFileAdminStatusTextView.text = item.requirementDto?.errorMessage
                    holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.cross_circle_solid,
                        0,
                        0,
                        0
                    )
                } else {
                    holder.mFileAdminStatusTextView.text =
                        getSydalioString(R.string.mysa_file_upload_status_admin_approved)
                    holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.tooltip_container,
                        0,
                        0,
                        0
                    )
                    // The plain "File Upload" type shows no approval line when there is no error.
                    if (item.requirementDto?.type == "File Upload") {
                        holder.mFileAdminStatusTextView.visibility = View.GONE
                    }
                }

                // Disable upload button
                holder.mUploadButton.isEnabled = false
                // Stays dimmed and disabled until the next bind resets it.
                holder.mUploadButton.alpha = 0.5f

            } else if (item.requirementDto?.isCompleted != true && !TextUtils.isEmpty(item.requirementDto?.fileUploaded) && !isDownloadInProgress(
                    item
                ) && !isUploadInProgress(item)
            ) {

                // Not completed but a file name is stored and no transfer is running, so the file
                // is shown as uploaded and awaiting approval, with the format and size hints
                // visible.
                holder.mUploadedFileLayout.visibility = View.VISIBLE
                holder.mUploadedFileName.text = item.requirementDto?.fileUploaded
                holder.mUploadStatusIcon.visibility = View.VISIBLE
                holder.mProgressBarUpload.visibility = View.GONE
                holder.mFileFormatTextView.visibility = View.VISIBLE
                holder.mFileSizeTextView.visibility = View.VISIBLE
                holder.mUploadProgressText.text = getSydalioString(R.string.mysa_file_uploaded)
                holder.mUploadProgressText.visibility = View.VISIBLE
                holder.mFileAdminStatusTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.program_card_view_description_color
                    )
                )
                holder.mFileContainer.visibility = View.VISIBLE
                holder.mFileAdminStatusTextView.visibility = View.VISIBLE

                if (!TextUtils.isEmpty(item.requirementDto?.errorMessage)) {
                    holder.mFileAdminStatusTextView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.red
                        )
                    )
                    holder.mFileAdminStatusTextView.text = item.requirementDto?.errorMessage
                    holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.cross_circle_solid,
                        0,
                        0,
                        0
                    )
                } else {
                    // Without an error, the state is shown as pending approval with the warning
                    // icon.
                    holder.mFileAdminStatusTextView.text =
                        getSydalioString(R.string.mysa_file_upload_status_admin_pending)
                    holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.tooltip_container_warning,
                        0,
                        0,
                        0
                    )
                }

            } else {

                // Download is checked before upload, so if both flags are true the download layout
                // is shown.
                if (isDownloadInProgress(item)) {
                    // While a transfer runs, the progress row is aligned to the start.
                    holder.mProgressLayout.gravity = Gravity.START
                    holder.mUploadedFileLayout.visibility = View.VISIBLE

                    // With no stored file name, the name text view is left as it was.
                    if (!item.requirementDto?.fileUploaded.isNullOrEmpty()) holder.mUploadedFileName.text =
                        item.requirementDto?.fileUploaded

                    holder.mUploadStatusIcon.visibility = View.GONE
                    holder.mProgressBarUpload.visibility = View.VISIBLE
                    holder.mFileFormatTextView.visibility = View.VISIBLE
                    holder.mFileSizeTextView.visibility = View.VISIBLE
                    holder.mUploadProgressText.text =
                        getSydalioString(R.string.mysa_file_upload_download_indicator)
                    holder.mUploadProgressText.visibility = View.VISIBLE
                    holder.mFileAdminStatusTextView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.program_card_view_description_color
                        )
                    )
                    // The tappable file container, whose click requests a download, is hidden
                    // while a transfer runs.
                    holder.mFileContainer.visibility = View.GONE

                    if (!TextUtils.isEmpty(item.requirementDto?.errorMessage)) {
                        holder.mFileAdminStatusTextView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red
                            )
                        )
                        holder.mFileAdminStatusTextView.text = item.requirementDto?.errorMessage
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.cross_circle_solid,
                            0,
                            0,
                            0
                        )
                    } else {
                        holder.mFileAdminStatusTextView.text =
                            getSydalioString(R.string.mysa_file_upload_status_admin_pending)
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.tooltip_container_warning,
                            0,
                            0,
                            0
                        )
                    }

                } else if (isUploadInProgress(item)) {

                    // Same layout as the download case, but with the upload indicator text.
                    holder.mProgressLayout.gravity = Gravity.START

                    holder.mUploadedFileLayout.visibility = View.VISIBLE

                    if (!item.requirementDto?.fileUploaded.isNullOrEmpty()) holder.mUploadedFileName.text =
                        item.requirementDto?.fileUploaded

                    holder.mUploadStatusIcon.visibility = View.GONE
                    holder.mProgressBarUpload.visibility = View.VISIBLE
                    holder.mFileFormatTextView.visibility = View.VISIBLE
                    holder.mFileSizeTextView.visibility = View.VISIBLE
                    holder.mUploadProgressText.text =
                        getSydalioString(R.string.mysa_file_upload_indicator)
                    holder.mUploadProgressText.visibility = View.VISIBLE
                    holder.mFileAdminStatusTextView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.program_card_view_description_color
                        )
                    )
                    holder.mFileContainer.visibility = View.GONE

                    if (!TextUtils.isEmpty(item.requirementDto?.errorMessage)) {
                        holder.mFileAdminStatusTextView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red
                            )
                        )
                        holder.mFileAdminStatusTextView.text = item.requirementDto?.errorMessage
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.cross_circle_solid,
                            0,
                            0,
                            0
                        )
                    } else {
                        holder.mFileAdminStatusTextView.text =
                            getSydalioString(R.string.mysa_file_upload_status_admin_pending)
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.tooltip_container_warning,
                            0,
                            0,
                            0
                        )
                    }

                } else {

                    // This branch is reached only when no transfer runs, the requirement is not
                    // completed and no file name is stored, so only the upload button, hints and
                    // file container are shown.
                    holder.mUploadedFileLayout.visibility = View.GONE
                    holder.mUploadStatusIcon.visibility = View.GONE
                    holder.mProgressBarUpload.visibility = View.GONE
                    holder.mFileFormatTextView.visibility = View.VISIBLE
                    holder.mFileSizeTextView.visibility = View.VISIBLE
                    holder.mFileContainer.visibility = View.VISIBLE
                    // The pending-approval text is set here and again in the no-error branch
                    // below, while an error replaces it.
                    holder.mFileAdminStatusTextView.text =
                        getSydalioString(R.string.mysa_file_upload_status_admin_pending)
                    holder.mFileAdminStatusTextView.visibility = View.VISIBLE

                    if (!TextUtils.isEmpty(item.requirementDto?.errorMessage)) {
                        holder.mFileAdminStatusTextView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.red
                            )
                        )
                        holder.mFileAdminStatusTextView.text = item.requirementDto?.errorMessage
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.cross_circle_solid,
                            0,
                            0,
                            0
                        )
                    } else {
                        holder.mFileAdminStatusTextView.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.program_card_view_description_color
                            )
                        )
                        holder.mFileAdminStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.tooltip_container_warning,
                            0,
                            0,
                            0
                        )
                        holder.mFileAdminStatusTextView.text =
                            getSydalioString(R.string.mysa_file_upload_status_admin_pending)
                        // By the conditions that lead here, fileUploaded is always empty, so
                        // without an error the approval line is always hidden.
                        if (TextUtils.isEmpty(item.requirementDto?.fileUploaded)) {
                            holder.mFileAdminStatusTextView.visibility = View.GONE
                        }
                    }
                }
            }

            // Listeners are set again at each bind so they capture this row's item;
            // removePreviousMessage runs first and may rebind a different row whose error it
            // clears.
            holder.mUploadButton.setOnClickListener {

                removePreviousMessage()
                item?.let { childData ->
                    uploadFileClickListener?.invoke(childData)
                }

            }
            holder.mFileContainer.setOnClickListener {
                removePreviousMessage()
                item?.let { childData ->
                    downloadFileClickListener?.invoke(childData)
                }
            }
        } else {
            // Other requirement types show the training layout instead of the upload section.
            holder.mUploadFileLayout.visibility = View.GONE
            holder.mTrainingLayout.visibility = View.VISIBLE
        }

        // TICK MARK IMAGE
        if (item?.requirementDto?.isCompleted == false) {
            holder.mTickMarkLayout.setVisible(false)
        } else {
            if (item?.requirementDto?.isCompleted != null) holder.mTickMarkLayout.setVisible(true) else holder.mTickMarkLayout.setVisible(false)

        }

        //BUTTON (CONTINUE ACTIONS)
        if (!item?.requirementDto?.link.isNullOrEmpty()) {
            // The link button is shown only when the requirement has a non-empty link.
            Linkify.addLinks(holder.mLinkBtn, Linkify.ALL)
            holder.mLinkBtn.visibility = View.VISIBLE

            // For the tax-id requirement, the link is hidden once completed, or while pending if a
            // company tax number is already on file, which matches the under-review description.
            if (isNativeTaxIdEnabled(item)) {
                if (item?.requirementDto?.isCompleted == true) holder.mLinkBtn.setVisible(false)
                else {
                    if (userManager?.company?.taxIdentificationNumber != null) {
                        holder.mLinkBtn.setVisible(false)
                    }
                }
            }

            // The placeholder key "programs_task_link_label" is swapped for its Sydalio
            // translation; any other label is used as is.
            holder.mLinkBtn.text = checkForProgressiveProfileLink(item?.requirementDto?.linkLabel)

            holder.mLinkBtn.setOnClickListener {
                if (item?.requirementDto?.link != null) {
                    // Hands over the whole ChildData so the listener can read the link and task
                    // fields.
                    externalLinkClickListener?.invoke(item)
                }
            }
        } else holder.mLinkBtn.setVisible(false)

    }

    /**
     * A null isDownloading counts as no download running.
     */
    private fun isDownloadInProgress(childData: ProgramsRequirementAdapter.ChildData): Boolean {
        return if (childData.requirementDto?.isDownloading == null) {
            false
        } else {
            childData.requirementDto?.isDownloading!!
        }
    }

    /**
     * A null uploadingFile counts as no upload running.
     */
    private fun isUploadInProgress(childData: ProgramsRequirementAdapter.ChildData): Boolean {

        return if (childData.requirementDto?.uploadingFile == null) {
            false
        } else {
            childData.requirementDto?.uploadingFile!!
        }
    }

    /**
     * True only for a "Profile Completion" requirement whose required list has exactly one entry,
     * with fieldName "taxId", when the user's countryCode equals one of the three listed codes;
     * any null along the way gives false.
     */
    private fun isNativeTaxIdEnabled(child: ChildData?): Boolean {
        return child?.requirementDto?.let { req ->

            return@let req.required != null && req.required!!.size == 1 && req.type == "Profile Completion" && req.required!![0].fieldName == "taxId"
                    && listOf("GR", "TR", "ES").any { it == userManager?.countryCode }

        } ?: false

    }

    /**
     * The placeholder key is replaced by its Sydalio translation; any other label, including
     * null, passes through unchanged.
     */
    private fun checkForProgressiveProfileLink(linkLabel: String?): String? {
        return if (linkLabel != null && linkLabel == "programs_task_link_label") Sydalio.getTranslation(
            "programs_task_link_label"
        ) else linkLabel
    }

    /**
     * The placeholder key "programs_task_description" is swapped for its Sydalio translation; any
     * other value, including null, passes through unchanged.
     */
    private fun checkForProgressiveProfileDesc(description: String?): String? {
        return if (description != null && description == "programs_task_description") Sydalio.getTranslation(
            "programs_task_description"
        ) else description
    }

    /**
     * This method is used to bind the header data to the view holder
     * @see HeaderNameViewHolder
     */
    private fun bindHeaderName(holder: HeaderNameViewHolder, position: Int) {

        // Uses the counts from addHeaderCategory. For the collapsible header, 1 of 3 completed
        // shows the completed row and 3 of 3 hides it; the pending header always hides it.
        val item = listData[position]

        if (item.isHeader == RIGHT_ARROW) {
            if (mTotalCount == mCompletedCount) holder.mLayoutCompleted.setVisible(false)
            else holder.mLayoutCompleted.setVisible(true)
        } else holder.mLayoutCompleted.setVisible(false)

        // The button text and chevron follow isExpanded, so the expanded pending header shows the
        // hide text with the up chevron.
        if (item.isExpanded) {
            holder.mShowHideBtn.text = `$InternalALPlugin`.getStringNoDefaultValue(
                mContext,
                R.string.programs_hide_text
            )
            setCompoundDrawable(holder.mShowHideBtn, UP_ARROW)

        } else {
            holder.mShowHideBtn.text = `$InternalALPlugin`.getStringNoDefaultValue(
                mContext,
                R.string.programs_show_text
            )
            setCompoundDrawable(holder.mShowHideBtn, RIGHT_ARROW)
        }

        // The listener gets the same HeaderData instance stored in listData, so changes made to it
        // show up on the next bind.
        holder.mShowHideBtn.setOnClickListener {
            showHideClickListener?.invoke(item)
        }

    }


    /**
     * This method is used to set the drawable to the show hide button
     * @param arrowDirection the direction of the arrow to be set
     */
    private fun setCompoundDrawable(view: TextView, arrowDirection: Int) {

        // Padding is set for every call, but a direction other than UP_ARROW or RIGHT_ARROW leaves
        // the drawables unchanged; the chevron goes in the end (right) slot.
        view.compoundDrawablePadding = 7.px
        when (arrowDirection) {
            UP_ARROW -> view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.chevron_up_arrow_expanded_list,
                0
            )

            RIGHT_ARROW -> view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.chevron_up_arrow_collapsed_list,
                0
            )

        }

    }


    /**
     * Dispatch is by holder class, which onCreateViewHolder chose from the row type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderNameViewHolder -> bindHeaderName(holder, position)
            is ChildItemViewHolder -> bindChildItem(holder, position)
            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    /**
     * True inserts the rows of the collapsed completed group, and false removes them.
     */
    fun toggleRequirements(expandList: Boolean) {
        if (expandList) expandAll() else collapseAll()
    }

    /**
     * This method is used to expand all the collapsed parents and insert their child rows.
     */
    private fun expandAll() {
        // count is the position in the growing list, while the loop runs over the original size.
        // Example: [pending, A, completed(B,C)] moves count 0→1→2, inserts B at 3 and C at 4, then
        // stops after three passes.
        var count = 0
        val items = listData.size
        for (iteration in 0 until items) {
            val parentList = listData[count]
            val subList = parentList.subListHeader
            // Only a collapsed RIGHT_ARROW parent qualifies, so the pending header and the CHILD
            // rows are skipped.
            if (parentList.type == PARENT && !parentList.isExpanded && parentList.isHeader == RIGHT_ARROW) {
                parentList.isExpanded = true

                if (subList != null) {
                    for (child in subList) {

                        // The new row reuses the header's ChildData instance, so flags changed
                        // through postUpdate are seen in both the row and the header's sublist;
                        // isHeader stays -1 and isExpanded stays true.
                        val bbHeaderData1 = HeaderData().also {
                            it.type = 2
                            it.subListHeader = ArrayList<ChildData>().apply { add(child) }
                        }
                        ++count
                        listData.add(count, bbHeaderData1)
                    }
                }
                ++count
                // Refreshes once for each header expanded.
                notifyDataSetChanged()
            } else {
                ++count
            }
        }
    }

    /**
     * Collapses the first expanded RIGHT_ARROW header by removing as many rows right after it as
     * its sublist holds. Example: [pending, A, completed, B, C] removes index 3 twice, leaving
     * [pending, A, completed]. This relies on those rows being the ones expandAll inserted.
     */
    private fun collapseAll() {
        val size = listData.size
        val arrLength = listData.size
        while (true) {
            for (j in 0 until arrLength) {
                if (listData[j].type == PARENT && listData[j].isExpanded && listData[j].isHeader == RIGHT_ARROW) {
                    val subList = listData[j].subListHeader
                    listData[j].isExpanded = false

                    if (subList != null) {
                        for (child in subList) {
                            // The flag is written on the shared ChildData, so the header's sublist
                            // keeps it after the rows are gone.
                            child.isChildExpanded = false
                            listData.removeAt(j + 1)
                        }
                    }

                    notifyDataSetChanged()
                    // Stops after the first header, and the outer loop's body always returns after
                    // one pass.
                    break
                }
            }
            return
        }
    }


    /**
     * type is PARENT or CHILD; isHeader is UP_ARROW for the pending header, RIGHT_ARROW for the
     * completed header and -1 for rows from expandAll; subListHeader is null, one child, or a
     * whole completed group.
     */
    data class HeaderData(
        var type: Int = PARENT,
        var isExpanded: Boolean = true,
        var isHeader: Int = -1,
        var subListHeader: MutableList<ChildData>? = mutableListOf()
    )

    @Parcelize
    data class ChildData(
        var requirementDto: RequirementDto? = null,
        var isChildExpanded: Boolean = true
    ) : Parcelable

    /**
     * The values overlap: UP_ARROW, PENDING and PARENT are 1, while RIGHT_ARROW, COMPLETED and
     * CHILD are 2; type and isHeader are separate fields, so the shared values do not clash.
     */
    companion object {
        //HEADER , CHILD IMAGE, PARENT/CHILD TYPE
        const val PENDING = 1
        const val COMPLETED = 2
        const val RIGHT_ARROW = 2
        const val UP_ARROW = 1
        const val PARENT = 1
        const val CHILD = 2
    }

    /**
     * Set only by addHeaderCategory and read by bindHeaderName to decide whether the completed row
     * is shown.
     */
    private var mCompletedCount = 0
    private var mTotalCount = 0


    /**
     * ViewHolder class for managing the requirement data
     * @see HeaderNameViewHolder
     * @param binding: ProgramsRequirementsHeaderItemBinding -> binding layout used for the header item
     */
    class HeaderNameViewHolder(binding: ProgramsRequirementsHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * bindHeaderName toggles mLayoutCompleted and sets mShowHideBtn's text, chevron and click
         * listener.
         */
        val mLayoutCompleted: RelativeLayout = binding.llCompletedRow
        val mShowHideBtn: TextView = binding.tvRequirementHideShowButton

    }

    /**
     * Holds the view references for one requirement card; holders are reused across rows, so
     * bindChildItem rewrites these views on each bind.
     */
    class ChildItemViewHolder(binding: ProgramsItemRequirementsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val mTitle: TextView = binding.tvItemTitle
        val mTitle2: TextView = binding.tvItemTitle2
        val mDesc: TextView = binding.tvItemDesc
        val mDesc2: TextView = binding.tvItemDesc2
        val mLinkBtn: TextView = binding.tvItemButton
        val mLinkBtn2: TextView = binding.tvItemButton2
        val mOrLayout: LinearLayout = binding.llOrCondition
        val mTitleTextView: TextView = binding.tvItemTitleUpload
        val mTickMarkLayout: LinearLayout = binding.llTickMark
        val mUploadFileLayout: LinearLayout = binding.ltUploadLayout
        val mTrainingLayout: LinearLayout = binding.llTraining
        val mUploadedFileLayout: LinearLayout = binding.ltFileUploadName

        val mUploadedFileName: TextView = binding.tvItemFileName
        val mUploadStatusIcon: ImageView = binding.ivFileUploadStatusIcon
        val mProgressBarUpload: ProgressBar = binding.pbFileUpload
        val mUploadProgressText: TextView = binding.tvItemUploadStatus
        val mFileFormatTextView: TextView = binding.txtFileFormatHint
        val mFileSizeTextView: TextView = binding.txtFileSizeHint
        val mFileAdminStatusTextView: TextView = binding.txtFileAdminApprovalStatus
        val mUploadButton: TextView = binding.tvItemButtonUpload
        val mFileContainer: LinearLayout = binding.ltFileContainer
        val mProgressLayout: LinearLayout = binding.ltProgress

    }


}
