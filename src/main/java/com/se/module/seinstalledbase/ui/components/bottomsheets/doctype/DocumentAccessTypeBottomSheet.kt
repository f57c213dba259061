/*
 * A bottom sheet that lets the user pick one access type from
 * SEInstalledBaseConstant.documentAccessTypes and reports the pick to
 * IOnDocumentAccessTypeSelectedListener. The sheet marks as selected the entry whose slugName
 * matches the documentAccessType it was given. Row taps come back from DocumentAccessTypeAdapter
 * through onDocumentAccessTypeClick, which moves the selected flag and redraws the rows. The
 * select button reads whichever item is flagged. Selection state lives only in the items' selected
 * flags. Constructor arguments are not saved, so a sheet recreated by the system closes itself.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.doctype

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetDocumentAccessTypeBinding
import com.se.module.seinstalledbase.models.DocumentAccessType
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import kotlin.LazyThreadSafetyMode

class DocumentAccessTypeBottomSheet constructor(
    private var uri: Uri = Uri.EMPTY,
    private var documentAccessType: DocumentAccessType? = null,
    private var iOnDocumentAccessTypeSelectedListener: IOnDocumentAccessTypeSelectedListener? = null
) : BaseSEInstalledBaseBottomSheet(), View.OnClickListener,
    DocumentAccessTypeAdapter.IOnDocumentAccessTypeClickListener {

    /**
     * The binding is created lazily on first access in onCreateView, on the main thread.
     * onViewCreated then works with that same instance.
     */
    private val binding: SeinstalledbaseBottomsheetDocumentAccessTypeBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetDocumentAccessTypeBinding.inflate(layoutInflater)
    }

    /**
     * toMutableList makes a new list, but its elements are the same objects held by the constant.
     * Setting selected here therefore also changes those shared objects.
     */
    private var documentAccessTypeValues: MutableList<DocumentAccessType> = ArrayList()
    private lateinit var documentAccessTypeAdapter: DocumentAccessTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
        // Recreated by the system (rotation, process restore): the uri and listener are gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        documentAccessTypeValues = SEInstalledBaseConstant.documentAccessTypes.toMutableList()

        /**
         * Check whether the selected doc type is the same as the current doc type
         * if yes, select the current doc type else not
         */
        documentAccessTypeValues.forEach {
            // If no documentAccessType was passed, no entry matches a non-null slugName. Nothing
            // starts selected, and the select button then only closes the sheet.
            it.selected = it.slugName == documentAccessType?.slugName
        }

        documentAccessTypeAdapter = DocumentAccessTypeAdapter(this)
        // The adapter and documentAccessTypeValues hold the same item objects. Flags changed
        // through documentAccessTypeValues are therefore what the rows show after a refresh.
        documentAccessTypeAdapter.data = documentAccessTypeValues

        binding.recyclerViewDocAccessType.adapter = documentAccessTypeAdapter

        binding.btnSelectDocAccessType.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                dismiss()
            }

            R.id.btnSelectDocAccessType -> {
                // The listener is told of the selected entry before the sheet closes; with no
                // selected entry or no listener the sheet only closes.
                documentAccessTypeAdapter.data.firstOrNull {
                    it.selected
                }?.let {
                    iOnDocumentAccessTypeSelectedListener?.onDocumentAccessTypeSelected(it)
                }
                dismiss()
            }
        }
    }

    interface IOnDocumentAccessTypeSelectedListener {
        fun onDocumentAccessTypeSelected(documentAccessType: DocumentAccessType)
    }

    /**
     * Keeps a single selection. For example, tapping the second of three rows sets selected to
     * true only on that entry. Refreshing positions 0 to 3 then redraws the previously checked row
     * as unchecked.
     */
    override fun onDocumentAccessTypeClick(documentAccessType: DocumentAccessType) {
        val size = documentAccessTypeAdapter.data.size
        documentAccessTypeValues.forEach {
            it.selected = it.slugName == documentAccessType.slugName
        }
        documentAccessTypeAdapter.notifyItemRangeChanged(0, size)
    }

}
