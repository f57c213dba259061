package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.databinding.Seequotev2AdapterSwitchesSocketBinding
import com.se.module.seequotev2.helper.RoomOptions
import com.se.module.seequotev2.helper.SwipeRevealLayout
import com.se.module.seequotev2.helper.ViewBinderHelper
import com.se.module.seequotev2.helper.loadUserDwellingRoomImage
import com.se.module.seequotev2.model.quote.UserDwellingRoom

/**
 * This is customize adapter for inserting the switches & socket model data into RecyclerViews
 *
 * @property quantityLocale String value
 * @property onSelected setup the option for item click, copy, edit & delete.
 */
class SEEQuoteV2SwitchesSocketAdapter(
    private val list: List<UserDwellingRoom>,
    private val quantityLocale:String,
    private val onSelected: (pos: Int, userDwellingSwitchesSocketSelected:UserDwellingRoom, option:RoomOptions) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2SwitchesSocketAdapter.SwitchesSocketViewHolder>() {

    /**
     * One helper is shared by all rows, and each row is registered under its position as a string
     * key.
     */
    private val viewBinderHelper = ViewBinderHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchesSocketViewHolder {
        val binding = Seequotev2AdapterSwitchesSocketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchesSocketViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: SwitchesSocketViewHolder, position: Int) {

        holder.bind(position,list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This is swipe setup
     *
     * @param item Room model data that represent item in RecyclerViews
     * @param binding SwiPe Layout of switches sockets
     * @param pos RecyclerViews index.
     */
    private fun setSwipe(item: UserDwellingRoom, binding: Seequotev2AdapterSwitchesSocketBinding, pos: Int) {
        viewBinderHelper.setOpenOnlyOne(true)
        // Each bind registers the recycled layout again under its current position and starts it
        // closed, so a row does not keep the open state of the item it showed before.
        viewBinderHelper.bind(binding.swipelayout, pos.toString())
        viewBinderHelper.closeLayout(pos.toString())

        // the Hub row cannot be swiped open
        if (item.name.equals("Hub")) {
            viewBinderHelper.lockSwipe(pos.toString())
        } else {
            viewBinderHelper.unlockSwipe(pos.toString())
        }

        binding.swipelayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
            override fun onClosed(view: SwipeRevealLayout) {
                binding.seequotev2Textview17.visibility = View.VISIBLE
            }

            override fun onOpened(view: SwipeRevealLayout) {}

            override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
                // The label hides once slideOffset passes 0.07 and shows again below it. At
                // exactly 0.07 the visibility is left as it was.
                if (slideOffset > 0.07f) {
                    binding.seequotev2Textview17.visibility = View.INVISIBLE
                } else if (slideOffset < 0.07f) {
                    binding.seequotev2Textview17.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * This is for connecting the switches and socket model data to the Android UI
     *
     * @property binding Data Binding layout of switches sockets
     */
    inner class SwitchesSocketViewHolder(private val binding:Seequotev2AdapterSwitchesSocketBinding)
        :RecyclerView.ViewHolder(binding.root){

        /**
         * This is bind all the UI & layout setup
         *
         * @param pos I is the index where the data is located in the model.
         * @param item the actual model data.
         */
        fun bind(pos: Int,item:UserDwellingRoom){

            // Falls back to name when localeName is null or empty.
            binding.seequotev2Textview14.text =
                if (item.localeName==null){
                    item.name
                } else item.localeName!!.ifEmpty { item.name }

            val image = item.image
            if (image != null) loadUserDwellingRoomImage(image, binding.img,binding.root.context) else Glide.with(binding.root.context).clear(binding.img)

            // A missing range or colour becomes an empty string. For example, null range with
            // colour "White" gives " | White", and range "A" with null colour gives "A | ".
            val rangeColor = "${(item.localeRangeName ?: "")} | ${(item.localeColorName
                ?: "")}"


            // A missing range makes the text start with the separator, so the whole line is
            // cleared even when a colour is present. A range with no colour keeps its trailing " |
            // ".
            if (rangeColor.trim().startsWith("|")){
                binding.seequotev2Textview15.text = ""
            }else{
                binding.seequotev2Textview15.text = rangeColor
            }

            binding.seequotev2Textview18.text = (item.quantity).toString()

            //quantity:
            binding.seequotev2Textview16.text = "${quantityLocale} : "

            // Both branches set up the swipe. Only the wireless label differs.
            if ("Hub".equals(item.name, ignoreCase = true)) {
                binding.txtWireless.visibility = View.VISIBLE
                setSwipe(item, binding, pos)
            } else {
                binding.txtWireless.visibility = View.GONE
                setSwipe(item, binding, pos)
            }

            binding.item.setOnClickListener {
                // Clears the flag on every item so that only the tapped item is marked selected.
                for (items in list){
                    items.isUserDwellingRoomSelected = false
                }

                item.isUserDwellingRoomSelected=true
                // pos is the position captured when the row was bound.
                onSelected(pos,item,RoomOptions.SELECT)
                viewBinderHelper.closeLayout("")
            }

            binding.back.setOnClickListener {
                // Closes only this row's swipe layout.
                viewBinderHelper.closeLayout(pos.toString())
            }

            binding.copy.setOnClickListener {
                onSelected(pos,item,RoomOptions.COPY)
            }

            binding.edit.setOnClickListener {
                onSelected(pos,item,RoomOptions.EDIT)
            }

            binding.delete.setOnClickListener {
                onSelected(pos,item,RoomOptions.DELETE)
            }
        }
    }
}
