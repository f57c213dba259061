/*
 * Shows the delivery-note landing screen: a two-tab pager, toolbar buttons for back, export and
 * delete, and a button that opens the scanner. onCreate builds the factory that the
 * activity-scoped shared view model needs. The factory must therefore be set before onViewCreated
 * first reads viewModel. Results posted under key "0" on the parent fragment's child fragment
 * manager lead to the unit details screen. Both system back and the toolbar back button go through
 * one handler.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDeliveriesSharedViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentDeliveriesLandingBinding

class SEDeliveryNoteDeliveriesLandingFragment : Fragment() {

    private lateinit var factory: SEDeliveryNoteViewModelFactory

    /**
     * The lambda reads factory lazily, so it only works after onCreate has assigned it. Because
     * the model is scoped to the activity, other fragments of the same activity asking for this
     * type get the same instance.
     */
    private val viewModel: SEDeliveryNoteDeliveriesSharedViewModel by activityViewModels { factory }

    private lateinit var binding: SedeliverynoteFragmentDeliveriesLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //StatusBar color for Android 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.let { window ->
                window.decorView.windowInsetsController?.apply {
                    // The first call clears the light-status-bar flag and the second sets it
                    // again, so the status bar ends up with dark icons.
                    setSystemBarsAppearance(
                        0,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                    setSystemBarsAppearance(
                        APPEARANCE_LIGHT_STATUS_BARS,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                    // Only runs on API 30 and above when windowInsetsController is non-null;
                    // otherwise the status bar colour stays unchanged.
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_statusbar_color
                    )
                }
            }
        }


        factory = SEDeliveryNoteViewModelFactory(
            supportRepository = SEDeliveryNoteSupport,
            deliveryDetailsRepository = DeliveryDetailsRepository(
                AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
            ),
            context = requireContext()
        )

        // Registered with this fragment as lifecycle owner, so results are only delivered while it
        // is at least started. The received bundle is passed on unchanged as the navigation
        // arguments.
        requireParentFragment().childFragmentManager.setFragmentResultListener("0", this) { _, bundle ->
            findNavController().navigate(
                R.id.sedeliverynoteAction_deliverieslandingfragment_to_unitdetailslistfragment,
                bundle
            )
        }

        // The callback is always enabled and tied to this fragment's lifecycle, so while it is
        // active the default back behaviour never runs.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleOnBackPress()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            SedeliverynoteFragmentDeliveriesLandingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are hosted by the parent fragment, so they live in the same child fragment
        // manager that the "0" result listener watches.
        binding.viewPager.adapter = FragmentAdapter(this.requireParentFragment())

        TabLayoutMediator(binding.tabLayout, binding.viewPager)
        { tab, position ->
            if (position == 0) {
                // Only position 0 is labelled in progress; every other position is labelled
                // completed.
                tab.text = activity?.getString(R.string.sedeliverynote_tab_inprogress)
            } else {
                tab.text = activity?.getString(R.string.sedeliverynote_tab_completed)
            }
            binding.viewPager.setCurrentItem(
                tab.position, true
            )
        }.attach()

        // Reloads on each view creation; the deliveriesList observer below then recomputes
        // progress.
        viewModel.getAllDeliveries()

        binding.fab.fab.setOnClickListener {
            findNavController().navigate(
                R.id.sedeliverynoteAction_deliveriesLandingFragment_to_scannerFragment,
            )
        }

        binding.toolbar.headerBackImageButton.setOnClickListener {
            handleOnBackPress()
        }
        binding.toolbar.imgBtnExport.setOnClickListener {
            findNavController().navigate(
                R.id.sedeliverynoteAction_deliveriesLandingFragment_to_filterDeliveriesFragment,
            )
        }
        binding.toolbar.imgBtnDelete.setOnClickListener {
            // Searches for a wrapper with at least one delivery whose isSelected is true. For
            // example, with wrappers A (none selected) and B (one selected), B is found and the
            // dialog opens. A null list or null deliveries counts as nothing selected, so the
            // toast is shown instead.
            val selectedDelivery = viewModel.filteredExportList.value?.firstOrNull { deliveryWrapper ->
                deliveryWrapper.deliveries?.any { it.isSelected == true } == true
            }
            if (selectedDelivery != null) {
                viewModel.setAlertDialog(requireContext())
            } else {
                Toast.makeText(requireContext(), "Please select at least one delivery!!", Toast.LENGTH_SHORT).show()
            }

        }
        observeLiveData()

    }

    private fun handleOnBackPress() {
        // A value of true means selection mode, and back ends that mode instead of leaving. A
        // false or null value finishes the whole activity.
        if(viewModel.showCheckBoxes.value == true){
            viewModel.setDeliveriesForDeletion()
        }
        else{
            requireActivity().finish()
        }
    }


    private fun observeLiveData(){

        // The emitted value is ignored; each emission just triggers a progress recomputation.
        viewModel.deliveriesList.observe(viewLifecycleOwner){
            viewModel.setDeliveriesProgress()
        }

        viewModel.showDeleteButton.observe(viewLifecycleOwner){
            // Export and delete never show together, and a null value is treated like false, which
            // shows export.
            if(it == true){
                binding.toolbar.imgBtnExport.visibility =  View.GONE
                binding.toolbar.imgBtnDelete.visibility =  View.VISIBLE
            }else{
                binding.toolbar.imgBtnExport.visibility =  View.VISIBLE
                binding.toolbar.imgBtnDelete.visibility =  View.GONE
            }

        }

    }


}
