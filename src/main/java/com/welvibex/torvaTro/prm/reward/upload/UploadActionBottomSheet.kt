/*
 * Shows a bottom sheet that offers three upload sources: camera, gallery and file. Each tap is
 * forwarded to an UploadActionListener, and then the sheet dismisses itself. The listener is
 * either set through setUploadActionsListener before onCreate or taken from the parent fragment.
 * If neither supplies one, onCreate throws. A boolean argument written by newInstance controls
 * whether the file option is visible.
 */
package com.welvibex.torvaTro.prm.reward.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.viewBinding
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentUploadActionBinding

class UploadActionBottomSheet : BottomSheetDialogFragment() {

    private val binding: FragmentUploadActionBinding by viewBinding(FragmentUploadActionBinding::bind)

    /**
     * Defaults to true when the arguments are missing or lack the key, so a sheet built with the
     * bare constructor shows the file option.
     */
    private val isFileEnabled: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_FILES_ENABLED) ?: true }

    private var uploadActionListener: UploadActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fall back to the parent fragment when no listener was set explicitly
        if (uploadActionListener == null) {
            (parentFragment as? UploadActionListener)?.let {
                uploadActionListener = it
            }
        }
        // Failing in onCreate makes a missing listener show up as soon as the sheet is created,
        // instead of as taps that do nothing through the null-safe calls below.
        if (uploadActionListener == null) {
            throw IllegalArgumentException(
                "Parent fragment should implement UploadActionListener or install appropriate field"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_upload_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option notifies the listener first and then dismisses the sheet.
        binding.ivPicture.setOnClickListener {
            uploadActionListener?.takePicture()
            dismiss()
        }
        binding.gallery.setOnClickListener {
            uploadActionListener?.chooseFromGallery()
            dismiss()
        }
        binding.file.setOnClickListener {
            uploadActionListener?.chooseFile()
            dismiss()
        }
        binding.file.setVisible(isFileEnabled)
    }

    /**
     * When the parent fragment does not implement the listener, this must be called before
     * onCreate, or onCreate throws. A listener set here is kept instead of the parent fragment.
     */
    fun setUploadActionsListener(listener: UploadActionListener) {
        this.uploadActionListener = listener
    }

    companion object {

        private const val EXTRA_IS_FILES_ENABLED = "files"

        fun newInstance(isFilesEnabled: Boolean) = UploadActionBottomSheet().apply {
            arguments = bundleOf(EXTRA_IS_FILES_ENABLED to isFilesEnabled)
        }
    }

    interface UploadActionListener {
        fun takePicture()
        fun chooseFromGallery()
        fun chooseFile()
    }
}
