/*
 * Shows handling units as cards, each with a coloured box icon and status text chosen from its
 * check-in and issue state, plus up to two material rows in a collapsible section.
 * onCreateViewHolder inflates a binding for each row, onBindViewHolder opens the section on
 * position 0 and hands the item to ViewHolder.bind, which fills the views and sets two click
 * handlers. The expand handler toggles the material section. The see-action handler logs an
 * analytics event, then navigates to the HU details screen with the box number and the adapter's
 * delivery details bundled under the keys in huNumber and deliDetails.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.analytics.BaseDeliveryDetails
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutItemUnitDetailsListBinding
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

/**
 * A null list gives zero rows, and a null deliveryDetails is passed on as null in both analytics
 * and navigation.
 */
class SEDeliveryNoteUnitDetailsRecyclerAdapter(
    private val handlingUnitDetailsList: List<HandlingUnitDetails>?,
    private val deliveryDetails: DeliveryDetails?
) : RecyclerView.Adapter<SEDeliveryNoteUnitDetailsRecyclerAdapter.ViewHolder>() {
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever points at the latest inflated
     * row; binding code reads holder.binding instead.
     */
    private lateinit var binding: SedeliverynoteLayoutItemUnitDetailsListBinding
    /**
     * The destination screen must read its arguments under these exact key strings.
     */
    val huNumber = "huNumber"
    val deliDetails = "deliveryDetails"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = SedeliverynoteLayoutItemUnitDetailsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is non-null here whenever a row exists, because getItemCount reports 0 for a
        // null list.
        val handlingUnitItems = handlingUnitDetailsList?.get(position)

        // Only the first row is forced open with an upward arrow. Other positions keep whatever
        // section visibility the recycled view had, except that bind hides the section when the
        // unit has no materials.
        if (position == 0) {
            holder.binding.layoutMaterialDetails.visibility =
                View.VISIBLE
            holder.binding.imgBtnExpandCollapse.setImageResource(R.drawable.sedeliverynote_ic_upwards_arrow)
        }
        holder.bind(handlingUnitItems)
    }

    override fun getItemCount(): Int {
        return handlingUnitDetailsList?.size ?: 0
    }

    inner class ViewHolder(val binding: SedeliverynoteLayoutItemUnitDetailsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(handlingUnitItems: HandlingUnitDetails?) {
            binding.boxid.text = "HU" + handlingUnitItems?.boxNumber

            // Icon and text follow from the two status strings: Checked In with Issue Raised is
            // red, Checked In alone is green, any other status with Issue Raised is red, and
            // anything else is blue. Both red cases show the issue status if materials exist and
            // the missing-unit string if they don't. Green and blue show currentStatus.
            if (handlingUnitItems?.currentStatus == "Checked In") {
                if (handlingUnitItems?.issueStatus == "Issue Raised") {
                    binding.box.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                    val materialDetailsList = handlingUnitItems?.materialDetailsList
                    if (!materialDetailsList.isNullOrEmpty()) {
                        binding.txtStatus.text = handlingUnitItems?.issueStatus
                    } else {
                        binding.txtStatus.text =
                            binding.root.resources.getText(R.string.sedeliverynote_missing_unit)
                    }
                } else {
                    binding.box.setImageResource(R.drawable.sedeliverynote_ic_box_green)
                    binding.txtStatus.text = handlingUnitItems?.currentStatus
                }
            } else {
                if (handlingUnitItems?.issueStatus == "Issue Raised") {
                    binding.box.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                    val materialDetailsList = handlingUnitItems?.materialDetailsList
                    if (materialDetailsList.isNullOrEmpty()) {
                        binding.txtStatus.text =
                            binding.root.resources.getText(R.string.sedeliverynote_missing_unit)
                    } else {
                        binding.txtStatus.text = handlingUnitItems?.issueStatus
                    }
                } else {
                    binding.box.setImageResource(R.drawable.sedeliverynote_ic_box_blue)
                    binding.txtStatus.text = handlingUnitItems?.currentStatus
                }
            }

            // With one or more materials the first row and the toggle button are shown. With none,
            // the whole section and the toggle are hidden, so the unit cannot be expanded.
            val lenghtOfMaterials = handlingUnitItems?.materialDetailsList?.size ?: 0
            if (lenghtOfMaterials > 0) {
                binding.layoutMaterialOne.visibility =
                    View.VISIBLE
                binding.imgBtnExpandCollapse.visibility = View.VISIBLE
                binding.itemNumber.text =
                    (handlingUnitItems?.materialDetailsList?.get(0)?.catalogNumber)?.uppercase() ?: ""
                binding.txtMaterialDes1.text =
                    handlingUnitItems?.materialDetailsList?.get(0)?.productDescription ?: ""
                binding.quantity1.text =
                    (handlingUnitItems?.materialDetailsList?.get(0)?.shippedQuantity ?: "0").toString()
            }else{
                binding.layoutMaterialDetails.visibility = View.GONE
                binding.imgBtnExpandCollapse.visibility = View.GONE
            }

            val lengthofMaterialsV2 = handlingUnitItems?.materialDetailsList?.size ?: 0
            // The second row and its divider appear only for two or more materials. Items beyond
            // index 1 are never displayed.
            if (lengthofMaterialsV2 > 1) {
                binding.viewLine.visibility = View.VISIBLE
                binding.layoutMaterialTwo.visibility =
                    View.VISIBLE
                binding.itemNumber2.text =
                    (handlingUnitItems?.materialDetailsList?.get(1)?.catalogNumber)?.uppercase() ?: ""
                binding.txtMaterialDes2.text =
                    handlingUnitItems?.materialDetailsList?.get(1)?.productDescription ?: ""
                binding.quantity2.text =
                    (handlingUnitItems?.materialDetailsList?.get(1)?.shippedQuantity ?: "0").toString()
            } else {
                binding.viewLine.visibility = View.GONE
                binding.layoutMaterialTwo.visibility = View.GONE
            }

            // Listeners are replaced on every bind, so a recycled holder's lambdas always capture
            // the item now bound rather than an earlier one.
            binding.layoutExpandCollapse.setOnClickListener {
                onExpandClick(this, handlingUnitItems)
            }

            binding.seeAction.setOnClickListener {
                // The clicked view is passed so that findNavController can resolve the
                // NavController from its view hierarchy.
                onSeeActionClick(this, handlingUnitItems, this@SEDeliveryNoteUnitDetailsRecyclerAdapter, it)
            }
        }

        private fun onSeeActionClick(
            viewHolder: ViewHolder,
            handlingUnitItemsList: HandlingUnitDetails?,
            unitDetailsRecyclerAdapter: SEDeliveryNoteUnitDetailsRecyclerAdapter,
            view: View
        ) {
            // The event is logged before navigating, so it is recorded even though the screen
            // changes straight afterwards.
            viewHolder.setAnalyticsForSeeActions(handlingUnitItemsList)
            // bundleOf only accepts DeliveryDetails if it is Parcelable or Serializable and throws
            // otherwise. The destination receives it under the deliveryDetails key.
            val bundle = bundleOf(unitDetailsRecyclerAdapter.huNumber to handlingUnitItemsList?.boxNumber,unitDetailsRecyclerAdapter.deliDetails to unitDetailsRecyclerAdapter.deliveryDetails)
            view.findNavController()
                .navigate(
                    R.id.sedeliverynoteAction_unitDetailsListFragment_to_huDetailsListFragment,
                    bundle
                )
        }

        private fun setAnalyticsForSeeActions(handlingUnitItemsList: HandlingUnitDetails?) {

            // Here deliveryDetails still means the adapter property. The local String declared on
            // the next line shadows that name only from then on.
            val deliveryDetailedAnalyticsData = BaseDeliveryDetails(deliveryDetails?.deliveryNumber, handlingUnitItemsList?.boxNumber)
            // The label parameter carries the delivery number and box number as one JSON string.
            val deliveryDetails: String = Gson().toJson(deliveryDetailedAnalyticsData)
            val params = Bundle().apply {
                putString(SEDeliveryNoteAnalyticConstants.Parameters.SCREEN.toString(),SEDeliveryNoteAnalyticConstants.Page.PAGE_DDN_DELIVERY_DETAILS.page)
                putString(SEDeliveryNoteAnalyticConstants.Parameters.CATEGORY.toString(),SEDeliveryNoteAnalyticConstants.Category.DDN.category)
                putString(SEDeliveryNoteAnalyticConstants.Parameters.ACTION.toString(),SEDeliveryNoteAnalyticConstants.Action.UNIT_ACTIONS_VIEW.action)
                putString( SEDeliveryNoteAnalyticConstants.Parameters.LABEL.toString(), deliveryDetails)
            }
            // The event name is the DDN category and the unit-actions-view action joined by an
            // underscore. The module instance is cast to a nullable SEModule, so a null instance
            // is passed through as null.
            SEBusAnalytics.logEvent(
                "sedeliverynote",
                (SEDeliveryNoteAnalyticConstants.Category.DDN.category+ "_"
                        + SEDeliveryNoteAnalyticConstants.Action.UNIT_ACTIONS_VIEW.action), params,
                SEDeliveryNoteModule.getInstance() as SEModule?)

        }

        private fun onExpandClick(
            viewHolder: ViewHolder,
            handlingUnitItems: HandlingUnitDetails?
        ) {

            // The toggle reads the section's current visibility. Collapsing always works and shows
            // a downward arrow. Expanding happens only when the unit has at least one material, so
            // a unit with no materials stays collapsed.
            if (viewHolder.binding.layoutMaterialDetails.visibility == View.VISIBLE) {
                viewHolder.binding.imgBtnExpandCollapse.setImageResource(R.drawable.sedeliverynote_ic_downwards_arrow)
                viewHolder.binding.layoutMaterialDetails.visibility =
                    View.GONE
            } else {
                val lenghtOfMaterials = handlingUnitItems?.materialDetailsList?.size ?: 0
                if (lenghtOfMaterials > 0) {
                    viewHolder.binding.imgBtnExpandCollapse.setImageResource(R.drawable.sedeliverynote_ic_upwards_arrow)
                    viewHolder.binding.layoutMaterialDetails.visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
