/*
 * Renders product scopes as cards, each with an image picked by scope id, a checkbox and a chip
 * group of the product ranges that belong to that scope. At bind time the full productRange list
 * from the constructor is filtered down to the current scope and turned into newly inflated chips.
 * Card, checkbox and chip taps are passed to onSelected, onCheck and onChipSelected. Chip taps and
 * single-range scopes write isSelected straight into the shared ProductRange objects. Scope id 3
 * gets an extra label and a shifted chip margin, and the layout's original constraints are cached
 * on a view tag so later binds of other scopes can restore them.
 */
package com.se.module.seequotev2.view.adapter.project

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterProductScopeBinding
import com.se.module.seequotev2.helper.ProductScopeImage
import com.se.module.seequotev2.helper.toPX
import com.se.module.seequotev2.helper.getToProductScopeImageUrlJPG
import com.se.module.seequotev2.helper.getToProductScopeImageUrlPNG
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.product.ProductRangeState
import com.se.module.seequotev2.model.product.ProductScope

class SEEQuoteV2ProductAdapter(
    val list: List<ProductScope>,
    private val productRange: List<ProductRange>,
    private val onSelected: (position: Int, ProductScope) -> Unit,
    private val onCheck: (position: Int, isChecked: Boolean) -> Unit,
    private val onChipSelected: (ProductRange, ProductScope) -> Unit,
    private val controlYour: String
) : RecyclerView.Adapter<SEEQuoteV2ProductAdapter.ProductScopeViewHolder>() {

    inner class ProductScopeViewHolder(private val binding: Seequotev2AdapterProductScopeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int, item: ProductScope) {
            binding.txtName.text = item.productScopeNameLocale
            binding.textView7.text = item.productInfo
            loadImage(item.productScopeId, binding)

            binding.checkBox.isChecked = item.isSelected
            // This sends the checkbox's new state but leaves item.isSelected unchanged, so the
            // chips only follow after the model changes and the row is bound again.
            binding.checkBox.setOnClickListener { onCheck(pos, binding.checkBox.isChecked) }
            binding.constraint.setOnClickListener {
                onSelected(pos, item)
            }
            // Holders are recycled, so old chips must be removed or chips from earlier scopes
            // would pile up.
            binding.chipGroup.removeAllViews()
            // This keeps the ranges whose productScopeId matches this scope and leaves out any
            // range whose id is 999.
            val list = productRange.filter {
                (item.productScopeId == it.productScopeId) and
                        (it.productRangeId != 999)
            }

            bindLogic(item, list, binding)
        }
    }

    private fun bindLogic(item: ProductScope, list: List<ProductRange>, binding: Seequotev2AdapterProductScopeBinding) {

        val listCount = list.size
        if(listCount == 1){
            list[0].isSelected = true
        }

        list.forEach { productRange ->
            if(item.productScopeId == 1 || item.productScopeId == 2){
                binding.chipGroup.isSingleSelection = true
                binding.chipGroup.isSelectionRequired = true
            } else {
                binding.chipGroup.isSingleSelection = false
                binding.chipGroup.isSelectionRequired = false
            }

            // Only ENABLED uses the enabled chip layout; every other state gets the disabled one.
            // The chip is inflated against the root for layout params but is not attached to it.
            val chipEnabled = when(productRange.selection){
                ProductRangeState.ENABLED -> {
                    val view = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.seequotev2_chip_enabled, binding.root as ViewGroup, false)
                    view as Chip
                }
                else -> {
                    val view = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.seequotev2_chip_disabled, binding.root as ViewGroup, false)
                    view as Chip
                }
            }


            chipEnabled.text = productRange.localeName ?: productRange.name
            chipEnabled.setOnClickListener {
                // By the time the click listener runs, the chip has already toggled, so its new
                // checked state is copied into the model before the callback.
                productRange.isSelected = chipEnabled.isChecked
                onChipSelected(productRange, item)
            }

            // If the scope is unselected, every chip shows unchecked, but range.isSelected keeps
            // its value for when the scope is selected again.
            chipEnabled.isChecked = productRange.isSelected && item.isSelected

            // For example, a selected scope with 3 ENABLED ranges gets enabled chips, while the
            // same scope with 1 range gets a disabled one.
            chipEnabled.isEnabled = (item.isSelected) && (productRange.selection == ProductRangeState.ENABLED) && (listCount != 1)

            binding.chipGroup.addView(chipEnabled)

           // This is checked after each add, so the group ends up visible whenever the scope has
           // at least one range.
           if(binding.chipGroup.childCount == 0){
               binding.chipGroup.visibility = View.GONE
           }else{
               binding.chipGroup.visibility = View.VISIBLE
           }

        }

        // Only scope 3 changes the constraints. Other scopes reapply the saved original set, if
        // this view has ever stored one.
        if(item.productScopeId == 3){
            // The untouched constraints are saved once per view, before any change, so later binds
            // of other scopes can undo the margin.
            if(binding.constraint.getTag(R.id.constraint) == null){
                binding.constraint.setTag(R.id.constraint, ConstraintSet().apply { clone(binding.constraint) })
            }
            binding.textView9.text = "$controlYour :"
            binding.textView9.visibility = View.VISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraint)
            // Side 3 is ConstraintSet.TOP. The margin is set, not added, so binding again gives
            // the same result.
            constraintSet.setMargin(binding.chipGroup.id,3,6.toPX)
            constraintSet.applyTo(binding.constraint)
        } else {
            (binding.constraint.getTag(R.id.constraint) as? ConstraintSet)?.applyTo(binding.constraint)
        }
    }

    private fun loadImage(productScopeId: Int, binding: Seequotev2AdapterProductScopeBinding) {
        // Scopes 1 and 2 use JPG images and scope 3 a PNG; any other id falls back to the
        // Communication PNG.
        val url = when (productScopeId) {

            1 -> ProductScopeImage.ElectricalSwitchboard.toString().getToProductScopeImageUrlJPG()
            2 -> ProductScopeImage.switches_and_sockets_1.toString().getToProductScopeImageUrlJPG()
            3 -> ProductScopeImage.SmartHomesolution.toString().getToProductScopeImageUrlPNG()
            else -> ProductScopeImage.Communication.toString().getToProductScopeImageUrlPNG()
        }
        Glide.with(binding.root.context)
            .load(url)
            .into(binding.img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductScopeViewHolder {
        val binding =
            Seequotev2AdapterProductScopeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ProductScopeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductScopeViewHolder, position: Int) {
        // The adapter position is passed along so the callbacks can tell which row raised them.
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
