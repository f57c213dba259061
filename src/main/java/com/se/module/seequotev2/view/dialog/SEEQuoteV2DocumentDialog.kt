/*
 * Shows a dialog listing the documents a quote can produce, built from a DocumentOptions
 * parcelable passed in the arguments under DATA. Tapping a row, share-all or view-all logs an
 * analytics download event and hands the request to the activity-scoped view model's
 * onViewOrShareFile. After these default handlers are wired, an authentication token lookup either
 * finishes the activity or, when no access token comes back, rewires every action to pass the
 * quote and finish. oldOdaceLogic then decides whether Save is enabled and whether dismissing the
 * dialog also finishes the activity.
 */
package com.se.module.seequotev2.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogDocumentBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.helper.setStatusBarColor
import com.se.module.seequotev2.helper.setWidthPercent
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.view.adapter.SEEQuoteV2DocumentAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication

class SEEQuoteV2DocumentDialog : DialogFragment() {
    companion object {
        const val TAG = "SEEQuoteV2DocumentDialog"
        /**
         * Argument key, resolving to "SEEQuoteV2DocumentDialog.data". Without a DocumentOptions
         * under it, the list is empty and the share-all, view-all and row handlers do nothing.
         */
        const val DATA = "$TAG.data"
    }

    /**
     * One list row: the localized label and an id from 0 to 6, assigned in getArr and decoded
     * again in lambdaWrapper.
     */
    data class Options(
        val name: String,
        val id: Int
    )

    /**
     * Assigned in onCreateView, so reading it earlier, including from the token callback, throws.
     */
    lateinit var binding: Seequotev2DialogDocumentBinding

    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()
    /**
     * Row callback. It builds a DocumentOptions whose positional flags are true only where item.id
     * matches, so one document is requested. For example, id 3 sets only the fourth argument. The
     * second parameter acts both as the analytics type (pdf or excel) and as isPdf, and the third
     * as isViewFile.
     */
    private var lambdaWrapper = LambdaWrapper { item, share, view->
        arguments?.getParcelable<DocumentOptions>(DATA)?.let { docOption ->
            val documentOptions = DocumentOptions(
                item.id == 0,
                item.id == 1,
                item.id == 2,
                item.id == 3, false, item.id == 4, item.id == 5, item.id ==6
            )
            // Logs one analytics event per document feature the view model reports for this
            // selection.
            vm.getDocumentFeature(documentOptions, share, docOption.isWithPrice).forEach {
                callAnalyticsEventOnDownload(it.documentName, docType(share))
            }
            onViewOrShareFile(
                documentOptions,
                isWithPrice(docOption.isWithPrice),
                share,
                view
            )
        }
    }
    /**
     * Shared by every action when no user is logged in. It ignores the clicked view.
     */
    val notLoggedInUserClickListener= View.OnClickListener {
        vm.passQuote("document_ready")
        activity?.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)

        SEEQuoteV2AnalyticsUtil.onSetScreen("document_ready", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Seequotev2DialogDocumentBinding.inflate(inflater, container, false)
        setStatusBarColor(binding.root)

        // Rows appear in fixed id order, filtered by the flags in the arguments.
        val arr = getArr()

        val adapter = SEEQuoteV2DocumentAdapter(arr,
            {
                // Second adapter callback. It opens the declaration dialog on the parent fragment
                // manager.
                SEEQuoteV2DocumentDeclarationDialog().show(parentFragmentManager, "SEEQuoteV2DocumentDeclarationDialog")
            },
            lambdaWrapper
        )
        binding.list.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
        }

        /* localized texts */
        binding.seequotev2Textview19.text = vm.documentReadyLocale
        binding.seequotev2Textview13.text = vm.documentMessageLocale
        binding.seequotev2Textview2.text = vm.shareAllLocale
        binding.seequotev2Textview3.text = vm.viewAllPdfDocumentLocale
        binding.seequotev2Button1.text = vm.migrateToOdaceTitle

        binding.shareAll.setOnClickListener {
            arguments?.getParcelable<DocumentOptions>(DATA)?.let { docOption ->
                callAnalyticsEventOnDownload("view_all", docType(true))
                // Share-all sends the original options unchanged, with isPdf true and isViewFile
                // false.
                onViewOrShareFile(docOption, isWithPrice(docOption.isWithPrice),true, false)
            }
        }
        binding.viewAll.setOnClickListener {
            arguments?.getParcelable<DocumentOptions>(DATA)?.let { docOption ->
                callAnalyticsEventOnDownload("share_all", docType(true))
                // Same as share-all, except isViewFile is true.
                onViewOrShareFile(docOption, isWithPrice(docOption.isWithPrice), true, true)
            }
        }
        binding.seequotev2Button1.setOnClickListener {
            activity?.apply{
                SEEQuoteV2OdaceMigrationDialog().show(this.supportFragmentManager,
                    "SEEQuoteV2OdaceMigrationDialog")
            }
        }
        binding.txtClose.setOnClickListener {
            this.dismiss()
        }

        // Disabled by oldOdaceLogic when an old Odace is present in the quote.
        binding.save.setOnClickListener  {
            vm.passQuote("document_ready")
            activity?.finish()
        }
        //without a logged-in user, document actions just pass the quote and close
        SEEQuotev2Module.getInstance()?.let{ module ->
            SEBusAuthentication.getToken(module) { tokenMsg ->
                if (tokenMsg?.data?.get("seError") != null) {
                    //Failed to refresh token
                    activity?.finish()
                }
                else if(tokenMsg?.data?.get("accessToken") == null){
                    //no saved credentials
                    binding.shareAll.setOnClickListener(notLoggedInUserClickListener)
                    // These replacements run after the defaults above, so they override them for
                    // all three entry points. The adapter keeps the same wrapper instance, so rows
                    // pick up the new lambda.
                    binding.viewAll.setOnClickListener(notLoggedInUserClickListener)
                    lambdaWrapper.onSelectedLambda = { _, _, _ ->
                        notLoggedInUserClickListener.onClick(binding.list)
                    }
                }
            }
        }
        // Runs after the listeners are set, since it changes Save's enabled state and the dismiss
        // behavior.
        oldOdaceLogic()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, passing 99 to the setWidthPercent helper.
        setWidthPercent(99)
    }

    /**
     * Runs from onDismiss. oldOdaceLogic sets it to either finish the activity or do nothing.
     */
    private var lambda: ()->Unit = {}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lambda()
    }
    fun oldOdaceLogic(){
        // With an old Odace present, the migration button is shown, Save is dimmed to half alpha
        // and disabled, and closing the dialog finishes the activity, so the quote cannot be saved
        // from here.
        if(vm.isOldOdacePresentInQuote()){
            binding.seequotev2Button1.visibility= View.VISIBLE
            binding.save.alpha = 0.5f
            binding.save.isEnabled = false
            lambda = {
                activity?.finish()
            }
        }
        else{
            binding.seequotev2Button1.visibility= View.GONE
            binding.save.alpha = 1f
            binding.save.isEnabled = true
            lambda = {
            }
        }
    }
    private fun getArr(): Array<Options>{
        val arrNew: ArrayList<Options> = ArrayList<Options>()
        // Example: with isBom and isSld set, this returns [(productListLocale, 0), (sldLocale,
        // 2)]. Without arguments it returns an empty array.
        arguments?.getParcelable<DocumentOptions>(DATA)?.let { docOption ->
            if (docOption.isBom) {
                arrNew.add(Options(vm.productListLocale,
                    0
                ))
            }

            if (docOption.isLabel) {
                arrNew.add(Options(vm.labelsLocale,
                    1
                ))
            }

            if (docOption.isSld) {
                arrNew.add(Options(vm.sldLocale,
                    2
                ))
            }

            if (docOption.isSwb) {
                arrNew.add(
                    Options(vm.switchboardLocale,
                    3
                )
            )
            }

            if (docOption.isCircuit) {
                arrNew.add(
                    Options(vm.electricCircuitLocale,
                    4
                )
            )
            }

            if (docOption.isReport) {
                arrNew.add(
                    Options(vm.controlReportLocale,
                    5
                )
            )
            }

            if (docOption.isDeclaration) {
                // The declaration title comes from getSOCLocale rather than a fixed locale
                // property.
                arrNew.add(Options(vm.getSOCLocale("TITLE"),
                    6
                ))
            }
        }

        return arrNew.toTypedArray()
    }

    private fun onViewOrShareFile(datum: DocumentOptions, isWithPrice: Int, isPdf: Boolean, isViewFile: Boolean) {
        vm.onViewOrShareFile(datum, isWithPrice, isPdf, isViewFile)
    }

    private fun callAnalyticsEventOnDownload(documentName: String, documentType: String){
        SEEQuoteV2AnalyticsUtil.onDocumentDownloadEvent(
            documentName,
            documentType
        )
    }

    /**
     * The flag doubles as isPdf elsewhere, so true gives "pdf" and false gives "excel".
     */
    private fun docType(isPdf: Boolean) =
        if (isPdf) "pdf" else "excel"

    /**
     * Maps the boolean to the integer code the view model takes: with price gives 1, without gives
     * 2.
     */
    private fun isWithPrice(flag: Boolean) =
        if (flag) 1 else 2
}
