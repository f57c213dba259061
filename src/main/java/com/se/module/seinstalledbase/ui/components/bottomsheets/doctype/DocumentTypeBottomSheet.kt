/*
 * Shows a bottom sheet listing the document types in SEInstalledBaseConstant.documentTypesMap,
 * lets the user pick one, and reports the pick through IOnDocumentTypeSelectedListener.
 * onViewCreated builds one DocumentType row per map entry, marks the row matching the preset
 * selection, and enables the "asset-image" row only when the uri's content type is an allowed
 * image type. Row taps come back through onDocumentTypeClick, which keeps a single row selected
 * and enables the confirm button. Confirming passes the selected row to the listener and
 * dismisses; the back image only dismisses.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.doctype

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetDocumentTypeBinding
import com.se.module.seinstalledbase.models.DocumentType
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.utils.getContentType

/**
 * Constructor arguments live only in this instance. The defaults give an empty uri, no
 * preselection and no listener.
 */
class DocumentTypeBottomSheet(
    private var uri: Uri = Uri.EMPTY,
    private var selectedDocumentType: DocumentType? = null,
    private var iOnDocumentTypeSelectedListener: IOnDocumentTypeSelectedListener? = null
) :
    BaseSEInstalledBaseBottomSheet(), View.OnClickListener, DocumentTypeAdapter.IOnDocumentTypeClickListener {

    /**
     * Built on first access, which is in onCreateView, from the fragment's layoutInflater, with no
     * thread synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetDocumentTypeBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Rows handed to the adapter. They are filled in onViewCreated and their selected flags are
     * changed in place by onDocumentTypeClick.
     */
    private val documentTypeValues = mutableListOf<DocumentType>()

    private lateinit var documentTypeAdapter: DocumentTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
        // Recreated by the system (rotation, process restore): the uri and listener are gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //init document type item values
        for ((key, value) in SEInstalledBaseConstant.documentTypesMap.entries) {
            // This is the same for every entry: true only when the uri's resolved content type is
            // in the allowed image list.
            val isImageAllowed = SEInstalledBaseConstant.MIME_TYPES_ALLOWED_IMAGE_TYPE.contains(
                uri.getContentType(
                    requireContext()
                )
            )
            // Example: with a preselected slug "asset-image" and a non-image uri, that row is
            // selected yet disabled; every other key is enabled and unselected.
            documentTypeValues.add(
                DocumentType(
                    slugName = key,
                    displayName = requireContext().resources.getString(value),
                    selected = if (selectedDocumentType?.slugName == key) true else false,
                    enable = if (key == "asset-image") isImageAllowed else true
                )
            )
        }

        documentTypeAdapter = DocumentTypeAdapter(this)
        documentTypeAdapter.data = documentTypeValues

        with(binding) {
            recyclerViewDocType.adapter = documentTypeAdapter
            // Starts disabled when nothing is preselected, so confirm stays off until a row is
            // tapped.
            btnSelectDocType.isEnabled = if (selectedDocumentType == null) false else true
            btnSelectDocType.setOnClickListener(this@DocumentTypeBottomSheet)
            imgBack.setOnClickListener(this@DocumentTypeBottomSheet)
        }
    }

    override fun onDocumentTypeClick(documentType: DocumentType) {
        // This is the size of the whole list, so the notify below redraws every row, clearing the
        // old check as well as drawing the new one.
        val previousSelectedSize = documentTypeAdapter.data.size

        //Unselect other selected item and select current one
        for (documentTypeItem in documentTypeValues) {
            documentTypeItem.selected = documentType.slugName == documentTypeItem.slugName
        }

        documentTypeAdapter.notifyItemRangeChanged(0, previousSelectedSize)
        binding.btnSelectDocType.isEnabled = true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                dismiss()
            }
            R.id.btnSelectDocType -> {
                // Takes the first row flagged selected; first throws if no row is flagged.
                val documentType = documentTypeAdapter.data.first { it.selected }
                iOnDocumentTypeSelectedListener?.onDocumentTypeSelected(documentType)
                dismiss()
            }
        }
    }

    /**
     * Receives the confirmed DocumentType just before the sheet dismisses itself.
     */
    interface IOnDocumentTypeSelectedListener {
        fun onDocumentTypeSelected(documentType: DocumentType)
    }
}
