/*
 * Shows a screen where the user picks a locale and a document type for a document query, then
 * returns the choice to the calling activity as its result. On start the fragment attaches itself
 * to the injected presenter and reads the query from its arguments. If the adapter is still empty
 * it asks for locales and document types; otherwise it reloads only the document types for the
 * selected locale. The presenter answers through the show and error methods, and picking a locale
 * in the adapter starts a fresh document-type load. The apply menu item is routed to the
 * presenter, while this fragment's own onApplyFilterPressed sets the activity result and finishes
 * it.
 */
package com.welvibex.torvaTro.catalog.document.filter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.catalog.document.filter.DocumentFilterActivity.Companion.KEY_DOC_TYPE
import com.welvibex.torvaTro.catalog.document.filter.DocumentFilterActivity.Companion.KEY_LOCALE
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentDocumentsFilterBinding
import javax.inject.Inject

class DocumentsFilterFragment :
    BaseFragment<FragmentDocumentsFilterBinding>(FragmentDocumentsFilterBinding::inflate),
    DocumentsFilterMVPView {

    /**
     * Injected in onCreate; being lateinit, any use before injection throws.
     */
    @Inject
    lateinit var presenter: DocumentsFilterPresenter

    override fun getViewId(): Int = R.layout.fragment_documents_filter

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_DOCUMENT_FILTER
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Products
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Assigned in onStart from the arguments, so loadLocaleAndDocumentType and onLocaleSelected
     * must not run before onStart.
     */
    private lateinit var query: DocumentQuery

    /**
     * Kept as a field so its lists outlive a stop and start; onStart uses them to tell a first
     * opening from a reopening. A locale pick reloads document types, while a document-type pick
     * only logs analytics.
     */
    private val adapter = DocumentFilterAdapter(::onLocaleSelected, ::onDocTypeSelected)

    override fun keyBucket(): String? = "torvaTroAppSelectOffer"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // Added and removed rows animate for 500 ms, but a change duration of 0 finishes change
        // animations at once.
        val animator = DefaultItemAnimator()
        animator.addDuration = 500
        animator.removeDuration = 500
        animator.changeDuration = 0
        binding.recyclerView.itemAnimator = animator

        setHasOptionsMenu(true)

        baseActivity.setSupportActionBar(binding.documentFilterToolbar)
        // The non-null assertion relies on setSupportActionBar on the line above having just
        // installed the toolbar.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.documentFilterToolbar.setNavigationIcon(R.drawable.icon_close)
        (binding.documentFilterToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        // The root passes true only for the last of four flags, while the toolbar's parent uses
        // the defaults.
        binding.root.applyEdgeToEdgeInsetsCompat(false, false, false, true)
    }

    internal fun loadLocaleAndDocumentType() {
        binding.retry.setVisible(false)
        // Falls back to the default locale when the argument is missing or was stored as null by
        // newInstance.
        val localeId = arguments?.getString(KEY_LOCALE) ?: LocaleUtils.getDefaultLocaleId()

        // Stays visible until showLocalesAndDocumentTypes or showError hides it.
        binding.progressbar.setVisible(true)
        presenter.getLanguageAndDocumentType(query, localeId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_document_filters, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.apply) {
            presenter.onApplyFilterPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        // The typed getParcelable exists only from API 33; older versions use the untyped call
        // plus a cast. The trailing non-null assertion throws if the argument is missing or of
        // another type.
        query = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("query", DocumentQuery::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("query") as? DocumentQuery
        })!!

        if (adapter.locales.isEmpty()) {
            // open the page for the first time
            loadLocaleAndDocumentType()
        } else {
            // reopen the page
            if (adapter.docTypes.isEmpty()) {
                // On reopening with no document types, they are requested again for the selected
                // locale; if no locale is selected, nothing is loaded.
                adapter.getSelectedLocale()?.let {
                    onLocaleSelected(it)
                }
            }
        }
    }

    /**
     * Pairs with attachView in onStart, so the view is attached only between start and stop.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun showLocalesAndDocumentTypes(locales: List<DocumentFilter>, docTypes: List<DocumentFilter>) {
        binding.progressbar.setVisible(false)
        // The preselection always comes from the arguments, not from any earlier choice made in
        // the adapter.
        val localeId = arguments?.getString(KEY_LOCALE) ?: LocaleUtils.getDefaultLocaleId()
        val docTypeId = arguments?.getString(KEY_DOC_TYPE)
        adapter.setLocalesAndDocTypes(locales, docTypes, localeId, docTypeId)
    }

    override fun showDocumentTypes(list: List<DocumentFilter>) {
        adapter.setDocTypes(list)
    }

    override fun onApplyFilterPressed() {
        val selectedLocale = adapter.getSelectedLocale()
        val selectedDocType = adapter.getSelectedDocType()
        val intent = Intent()
        // With no locale the result is CANCELED. A document type is added only when it has an id,
        // so an id-less one (logged as "all" below) leaves the extra out.
        if (selectedLocale != null) {
            intent.putExtra(KEY_LOCALE, selectedLocale)
            if (selectedDocType?.id != null) {
                intent.putExtra(KEY_DOC_TYPE, selectedDocType)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        // finish does not end this method, so the analytics calls below still run.
        activity?.finish()

        trackEvent(AnalyticConstants.Category.DOCUMENT_FILTER, AnalyticConstants.Action.APPLY)
        Analytics55.logEvent(A55Event.DocumentFilterApply())
    }

    override fun showError(error: Throwable, failedRequest: FailedRequest) {
        binding.progressbar.setVisible(false)
        when (failedRequest) {
            // A failed full load shows a retry view that reruns the whole load, while a failed
            // document-type load only shows a toast.
            FailedRequest.LOCALE_AND_DOCTYPE -> binding.retry.setError(error) {
                loadLocaleAndDocumentType()
            }

            FailedRequest.DOCTYPE -> toast(R.string.documents_error_load_filters_failed)
        }
    }

    internal fun onLocaleSelected(locale: DocumentFilter?) {
        adapter.setDocTypesIsLoading()
        // The non-null assertion throws when the locale or its id is null, so callers must pass a
        // locale that has an id.
        presenter.getDocTypesFilter(query, locale?.id!!)

        trackEvent(AnalyticConstants.Category.FILTER_LANGUAGE, AnalyticConstants.Action.SELECT, locale.id)
        Analytics55.logEvent(A55Event.LanguageFilter(locale.id ?: ""))
    }

    internal fun onDocTypeSelected(checkedDocType: DocumentFilter?) {
        // A null document type, or one without an id, is logged as "all".
        val value = checkedDocType?.id ?: "all"
        trackEvent(AnalyticConstants.Category.FILTER_DOCUMENT_TYPE, AnalyticConstants.Action.SELECT, value)
        Analytics55.logEvent(A55Event.DocumentTypeFilter(value))
    }


    companion object {

        /**
         * The query is stored under "query" for onStart to read. Either id may be null, in which
         * case the defaults above apply.
         */
        fun newInstance(query: DocumentQuery, localeId: String?, docTypeId: String?) = DocumentsFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("query", query)
                putString(KEY_LOCALE, localeId)
                putString(KEY_DOC_TYPE, docTypeId)
            }
        }
    }

}
