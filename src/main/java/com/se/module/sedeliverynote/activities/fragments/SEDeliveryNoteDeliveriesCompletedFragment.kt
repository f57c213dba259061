/*
 * Lists completed deliveries from a view model shared across the host activity, and switches
 * between the list and an empty-state layout as the LiveData changes. Tapping a delivery stores
 * the current time in the view model, logs a details-view analytics event, and publishes the
 * delivery number as a fragment result under request key "0". Each resume logs a screen-view
 * event.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteDeliveriesCompletedRecyclerAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDeliveriesSharedViewModel
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentDeliveriesCompletedBinding
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

class SEDeliveryNoteDeliveriesCompletedFragment : Fragment() {
    private lateinit var binding: SedeliverynoteFragmentDeliveriesCompletedBinding
    private lateinit var viewModel: SEDeliveryNoteDeliveriesSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is scoped to the activity, other fragments of that activity share this view
        // model and its LiveData. It must be set here, before onViewCreated observes it.
        viewModel = ViewModelProvider(requireActivity())[SEDeliveryNoteDeliveriesSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SedeliverynoteFragmentDeliveriesCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SEDeliveryNoteDeliveriesCompletedRecyclerAdapter {
            // A null delivery number from the adapter is ignored, so nothing is saved, logged or
            // published.
            it?.let { deliveryNumber ->
                viewModel.saveLastDateForScan(TimeZoneHelper().getCurrentTimeInMillis())
                setAnalyticsForCompletedDeliveryClick(deliveryNumber)

                // The listener must use request key "0" and read the same bundle keys, including
                // the space in "delivery Number". From this screen isExported is always true.
                setFragmentResult(
                    "0",
                    bundleOf("delivery Number" to it, "isExported" to true)
                )
            }
        }

        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is only touched while the view exists.
        viewModel.deliveriesCompletedLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                binding.recyclerDeliveriesCompleted.run recycler@{
                    // The layout manager and adapter are set again on every non-empty emission.
                    // The same adapter instance is reused and then given the new list.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    this@recycler.adapter = adapter
                }
                binding.layoutNoItems.root.visibility = View.GONE
                binding.recyclerDeliveriesCompleted.visibility = View.VISIBLE

                adapter.updateItems(list)
            } else {
                binding.recyclerDeliveriesCompleted.visibility = View.GONE
                // On this tab, the in-progress info text inside the shared empty-state layout
                // stays hidden.
                binding.layoutNoItems.txtInfoInProgress.visibility = View.GONE
                binding.layoutNoItems.root.visibility = View.VISIBLE
            }
        }
    }

    private fun setAnalyticsForCompletedDeliveryClick(deliveryNumber: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param,
            deliveryNumber
        )
        // The as cast throws if the module instance is not an SEModule.
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.DETAILS_VIEW.event,
            analyticsBundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    companion object {
        fun newInstance(): SEDeliveryNoteDeliveriesCompletedFragment {
            return SEDeliveryNoteDeliveriesCompletedFragment()
        }
    }

    /**
     * Runs on every resume, for example whenever this page becomes the current one again, so the
     * screen-view event repeats each time the tab is revisited.
     */
    override fun onResume() {
        super.onResume()
        setAnalyticsForCompletedDeliveriesScreen()
    }

    private fun setAnalyticsForCompletedDeliveriesScreen() {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN List Completed"
        )
        analyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )

        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            analyticsBundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

}
