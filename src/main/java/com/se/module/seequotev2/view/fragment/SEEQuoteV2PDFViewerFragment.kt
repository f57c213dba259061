package com.se.module.seequotev2.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentPdfViewerBinding
import com.se.module.seequotev2.helper.setStatusBarColor
import java.io.File
import java.io.IOException

/**
 * Dialog that shows the PDF file passed in its arguments one page at a time, with previous and
 * next buttons and a close control.
 */
class SEEQuoteV2PDFViewerFragment : DialogFragment() {

    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var imageView: ImageView
    private lateinit var btnPrevious: Button
    private lateinit var btnNext: Button
    private lateinit var fileDescriptor: ParcelFileDescriptor
    private lateinit var currentPage: PdfRenderer.Page


    private val STATE_CURRENT_PAGE_INDEX = "current_page_index"
    private var INITIAL_PAGE_INDEX = 0
    private var FILENAME = "sample.pdf"
    private val TAG = "PdfRendererBasicFragment"
    private var pageIndex = INITIAL_PAGE_INDEX
    private var rendererOpen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = Seequotev2FragmentPdfViewerBinding.inflate(inflater, container, false)
        setStatusBarColor(view.root)
        imageView = view.image
        btnPrevious = view.previous
        btnNext = view.next

        // Each new view starts from INITIAL_PAGE_INDEX.
        pageIndex = INITIAL_PAGE_INDEX

        btnPrevious.setOnClickListener {
            showPage(currentPage.index - 1)
        }
        btnNext.setOnClickListener {
            showPage(currentPage.index + 1)
        }

        view.txtClose.setOnClickListener {
            dismiss()
        }

        return view.root
    }

    /**
     * The renderer and file descriptor are held only between onStart and onStop, so every restart
     * reopens the file at pageIndex.
     */
    override fun onStart() {
        super.onStart()
        try {
            openRenderer(activity)
            showPage(pageIndex)
        } catch (e: IOException) {
            dismiss()
        }
    }

    override fun onStop() {
        try {
            closeRenderer()
        } catch (e: IOException) {
        }

        super.onStop()
    }


    @Throws(IOException::class)
    private fun openRenderer(context: Context?) {
        // Without an attached activity nothing is opened.
        if (context == null) {
            return
        }
        // The PDF file is passed in the fragment arguments.
        val file = arguments?.getSerializable("file") as File
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            pdfRenderer = PdfRenderer(fileDescriptor)
        } catch (e: IOException) {
            fileDescriptor.close()
            throw e
        }
        // A page is opened here because showPage always closes currentPage before opening the
        // next, and PdfRenderer allows only one open page at a time.
        currentPage = pdfRenderer.openPage(pageIndex)
        rendererOpen = true
    }

    /**
     * Closes PdfRenderer and related resources.
     *
     * @throws IOException When the PDF file cannot be closed.
     */
    @Throws(IOException::class)
    private fun closeRenderer() {
        // Order matters: the open page goes before its renderer, and the renderer before the
        // descriptor it reads from.
        if (!rendererOpen) {
            return
        }
        rendererOpen = false
        currentPage.close()
        pdfRenderer.close()
        fileDescriptor.close()
    }


    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private fun showPage(index: Int) {
        // Indexes at or past the page count are ignored. A negative index is not checked here;
        // updateUi disables Previous on page 0 instead.
        if (pdfRenderer.pageCount <= index) {
            return
        }
        // Close the current page before opening another one.
        currentPage.close()
        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index)
        pageIndex = index
        // Important: the destination bitmap must be ARGB (not RGB).
        val bitmap = Bitmap.createBitmap(
            currentPage.width, currentPage.height,
            Bitmap.Config.ARGB_8888
        )

        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // Display the page
        imageView.setImageBitmap(bitmap)
        // Runs after currentPage is replaced, so the button states follow the new index.
        updateUi()
    }


    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private fun updateUi() {
        val index = currentPage.index
        val pageCount = pdfRenderer.pageCount
        // With 3 pages, index 0 disables Previous and index 2 disables Next (2 + 1 < 3 is false).
        btnPrevious.isEnabled = (0 != index)
        btnNext.isEnabled = (index + 1 < pageCount)
    }

}
