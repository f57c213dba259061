/*
 * Offers three ways to add a document (take a picture, pick from the gallery, pick a file) and
 * reports the choice along with the swbId the sheet was opened for. Each tap calls the matching
 * method on docUploadCallback, then closes the sheet. The sheet can also be closed by back or an
 * outside tap, in which case no callback fires.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetUploadDocumentBinding
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet

class UploadDocOptionsBottomSheet(private val swbId: String = "") : BaseSEInstalledBaseBottomSheet(),
    View.OnClickListener {

    private val binding: SeinstalledbaseBottomsheetUploadDocumentBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetUploadDocumentBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogNormalStyle)
        isCancelable = true
        // Recreated by the system (rotation, process restore): the swbId is gone, so close.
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
        // This fragment is the click listener for all three rows; onClick tells them apart by view
        // id.
        binding.txtTakePicture.setOnClickListener(this)
        binding.txtChooseFromGallery.setOnClickListener(this)
        binding.txtChooseFile.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Views with any other id fall through and do nothing. The callback is called null-safely:
        // when none is set, the sheet still dismisses and the choice is lost.
        when (v.id) {
            R.id.txtTakePicture -> {
                docUploadCallback?.onTakePictureOptionClick(swbId)
                dismiss()
            }
            R.id.txtChooseFromGallery -> {
                docUploadCallback?.onChooseFromGalleryOptionClick(swbId)
                dismiss()
            }
            R.id.txtChooseFile -> {
                docUploadCallback?.onChooseFileOptionClick(swbId)
                dismiss()
            }
        }
    }
}
