/*
 * Shows a bottom sheet listing the values of one Criteria passed in the arguments, and reports the
 * user's pick back through the fragment result API. onCreateView reads the Criteria stored under
 * DATA. When it is present, setData fills the title and sets up a vertical list whose item
 * callback dismisses the sheet and publishes a result under TAG. That result holds the criteria id
 * and the chosen value id, which callers listening for TAG read back with CRITERIA_ID and VALUE.
 */
package com.se.module.seequotev2.view.dialog.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogInstallationTypeBinding
import com.se.module.seequotev2.model.group.Criteria
import com.se.module.seequotev2.view.adapter.group.SEEQuoteV2InstallationTypeAdapter

internal class SEEQuoteV2ProductTypeDialog : BottomSheetDialogFragment() {
    companion object {
        //fragment result key
        internal const val TAG = "SEEQuoteV2ProductTypeDialog"

        //arguments
        internal const val DATA = "${TAG}.data"

        //fragment result
        internal const val CRITERIA_ID = "${TAG}.criteria.id"
        internal const val VALUE = "${TAG}.value"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied in onCreate because setStyle has to run before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogInstallationTypeBinding.inflate(inflater, container, false)
        val data = arguments?.getParcelable<Criteria>(DATA)
        // Without DATA in the arguments, the sheet still opens, but with no title, no list and no
        // close handler.
        data?.let { setData(it, binding) }
        return binding.root
    }


    private fun setData(data: Criteria, binding: Seequotev2DialogInstallationTypeBinding) {

        binding.seequotev2Textview8.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = data.criteriaName


        // Each tap on a value sends one result. The bundle carries the parent criteria id next to
        // the value id, so a single listener can tell which criteria the value belongs to.
        val adapter = SEEQuoteV2InstallationTypeAdapter(data) { selectedValue ->
            dismiss()
            setFragmentResult(
                TAG, Bundle().apply {
                    putString(CRITERIA_ID, data.criteriaId)
                    //value chosen
                    putString(VALUE, selectedValue.valueId)
                }
            )
        }
        binding.rlInstallationType.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
            // The divider uses the host activity as its context, while the layout manager uses the
            // binding's context.
            addItemDecoration(DividerItemDecoration(activity as Context?, DividerItemDecoration.VERTICAL))
        }
    }
}
