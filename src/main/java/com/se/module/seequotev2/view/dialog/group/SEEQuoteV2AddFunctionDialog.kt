/*
 * Lets the user refine a function group for one dwelling room by choosing criteria values, keeping
 * them in a request map and asking the shared view model for matching sub-data. It reads the
 * selected room and the chosen Value from its arguments, seeds the map and fetches. Each time
 * sub-data arrives it rebuilds the criteria list. Picking a criterion opens a product-type dialog,
 * whose result adds one entry to the map and fetches again. The view-selection area requests a
 * description, and its arrival opens a view-selection dialog that carries the product subset.
 */
package com.se.module.seequotev2.view.dialog.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentAddFunctionBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.helper.setFunctionGroupImage
import com.se.module.seequotev2.helper.setStatusBarColor
import com.se.module.seequotev2.model.group.Value
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.view.adapter.group.SEEQuoteV2FunctionGroupsSubDataAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import java.util.Locale

class SEEQuoteV2AddFunctionDialog : DialogFragment() {
    /**
     * Scoped to the hosting activity, so other dialogs in the same activity share this state.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    /**
     * Criteria id to chosen value; entries build up across callSubDataApi calls and are cleared
     * only by callDataApi.
     */
    private val req = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        val binding = Seequotev2FragmentAddFunctionBinding.inflate(inflater, container, false)
        val view: View = binding.root
        setStatusBarColor(view)
        // The views are only rebuilt when the event yields content.
        vm.functionGroupSubData.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                initViews(binding)
                // No branch for VISIBLE, so the containers are only shown once and then stay
                // visible.
                when (binding.linearContainer.visibility) {
                    View.INVISIBLE, View.GONE -> {
                        binding.linearContainer.visibility = View.VISIBLE
                        binding.seequotev2Constraintlayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Runs after the sub-data observer is registered, so the first response rebuilds the
        // views.
        callDataApi()

        vm.functionGroupDescription.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // The selection dialog gets this dialog's arguments, with the room and Value, plus
                // the product subset currently in the request map.
                val b = arguments
                activity?.supportFragmentManager?.let {
                    val df = SEEQuoteV2ViewSelectionDialog()
                    df.arguments = b
                    df.arguments?.putString(
                        "SEEQuoteV2ViewSelectionDialog.product.subset",
                        req["PRODUCTSUBSET"]
                    )
                    df.show(it, "SEEQuoteV2ViewSelectionDialog")
                }

            }
        }

        // A result under TAG replaces the arguments wholesale, and callDataApi then clears the
        // map, dropping earlier criterion choices.
        setFragmentResultListener(TAG) { _, b ->
            arguments = b
            callDataApi()
        }

        // Results from the product-type dialog add or overwrite a single criterion without
        // clearing the others.
        setFragmentResultListener("SEEQuoteV2ProductTypeDialog") { _, b ->
            callSubDataApi(b)
        }
        binding.tvFung.text = vm.functionGroupsLocale
        binding.seequotev2Textview19.text = vm.addFunctionLocale
        binding.txtFeatures.text = vm.defineFunctionFeaturesLocale
        binding.seequotev2Textview2.text = vm.selectionViewLocale

        binding.save.setOnClickListener {
            // Finishes the whole activity, not just this dialog.
            vm.passQuote("add_function")
            activity?.finish()
        }
        return view
    }

    /**
     * Does nothing, including analytics, when no room is in the arguments. A missing key or value
     * falls back to "". A criterion whose id is "COLOR" overwrites the colour seeded by
     * callDataApi.
     */
    private fun callSubDataApi(b: Bundle) {
        val selectedRoom = arguments?.getParcelable<UserDwellingRoom>(
            "SEEQuoteAddFunctionGroupsDialog.dwelling.room"
        )
        selectedRoom?.let {
            val type = b.getString("SEEQuoteV2ProductTypeDialog.criteria.id", "")
            val value = b.getString("SEEQuoteV2ProductTypeDialog.value", "")
            addCTAEvent(value)
            req[type] = value
            vm.getFunctionGroupSubData(
                it.userDwellingRoomId,
                req
            )
        }
    }

    /**
     * Rebuilds the request from scratch. It needs both the room and the Value argument; if either
     * is missing, no fetch is made.
     */
    private fun callDataApi() {
        val selectedRoom = arguments?.getParcelable<UserDwellingRoom>(
            "SEEQuoteAddFunctionGroupsDialog.dwelling.room"
        )
        selectedRoom?.let { room ->
            val data = arguments?.getParcelable<Value>(DATA)
            data?.let {
                // Stops criteria from an earlier Value carrying over into the new request.
                req.clear()
                req["PRODUCTSUBSET"] = data.valueId
                // "Other product" subsets have no colours, so the backend expects "NA"
                val color =
                    if (it.valueId == "OTHER PRODUCT") "NA"
                    else vm.getSelectedRoomStyleFunctionColor(room.userDwellingRoomId)?.name?.uppercase(
                        Locale.ENGLISH
                    )
                        ?: ""
                // Empty when the room has no style colour selected.
                req["COLOR"] = color
                val frameColor =
                    if (it.valueId == "OTHER PRODUCT") "NA"
                    else vm.getSelectedRoomStyleFrameColor(room.userDwellingRoomId)?.name?.uppercase(
                        Locale.ENGLISH
                    )
                        ?: ""
                req["FRAME COLOR"] = frameColor

                // Only the first installation value is sent. The key is left out if there is no
                // criteria item or it has no values.
                vm.typeOfInstallationItem?.let { instCriteria ->
                    if (instCriteria.values.isNotEmpty()) {
                        req["TYPE OF INSTALLATION"] =
                            instCriteria.values[0].valueId
                    }
                }

                vm.getFunctionGroupSubData(room.userDwellingRoomId, req)
            }
        }
    }

    /**
     * Runs on every sub-data arrival, so the adapter and click listeners are replaced each time.
     */
    private fun initViews(
        binding: Seequotev2FragmentAddFunctionBinding
    ) {
        val data = arguments?.getParcelable<Value>(DATA)
        data?.let {
            binding.tvFunGrp.text = it.value
            setFunctionGroupImage(
                binding.tvSc,
                binding.imageView,
                it.valueId,
                binding.root.context
            )
        }

        // INVISIBLE rather than GONE keeps the edit control's layout space in these countries.
        if (isBackendV2CountrySpain() || isBackendV2CountryFrance()) {
            binding.tvEdit.visibility = View.INVISIBLE

        } else {
            binding.tvEdit.visibility = View.VISIBLE
        }

        binding.tvEdit.setOnClickListener {
            activity?.supportFragmentManager?.let {
                val df = SEEQuoteAddFunctionGroupsDialog()
                df.arguments = arguments
                df.show(it, "SEEQuoteAddFunctionGroupsDialog")
            }
        }

        // When criteriaData is null, no criteria list is attached.
        vm.criteriaData?.let {

            val adapter = SEEQuoteV2FunctionGroupsSubDataAdapter(
                it,
                vm.selectLocale
            ) { data ->
                activity?.supportFragmentManager?.let { fm ->
                    val fragment = SEEQuoteV2ProductTypeDialog()
                    // The product-type dialog gets only the clicked criterion. Its result comes
                    // back through the listener registered in onCreateView.
                    val ar = Bundle()
                    ar.putParcelable("SEEQuoteV2ProductTypeDialog.data", data)
                    fragment.arguments = ar
                    fragment.show(fm, "SEEQuoteV2ProductTypeDialog")
                }
            }

            binding.rlFunctionGroup.apply {
                layoutManager = LinearLayoutManager(binding.root.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                hasFixedSize()
                this.adapter = adapter

            }
        }


        binding.close.setOnClickListener {
            dismiss()
        }

        // The response arrives through the functionGroupDescription observer, which opens the
        // view-selection dialog.
        binding.constraintViewSelection.setOnClickListener {
            vm.getFunctionGroupDescription(
                FunctionGroupDescriptionReq(
                    refIds = vm.functionGroupProductRefForDescription
                )
            )
        }
    }

    /**
     * Logged under "add_function" with the value chosen in the product-type dialog.
     */
    private fun addCTAEvent(value: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("add_function", value)
    }

    companion object {
        /**
         * Also serves as the fragment result key that resets this dialog's arguments.
         */
        const val TAG = "SEEQuoteV2AddFunctionFragment"
        const val DATA = "SEEQuoteV2AddFunctionFragment.data"
    }
}
