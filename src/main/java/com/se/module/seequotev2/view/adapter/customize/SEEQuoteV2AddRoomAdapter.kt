/*
 * Shows a fixed list of dwelling room types as rows, each with a name, an image and an add button;
 * tapping add passes that row's room type to the onSelected callback. The list is taken as given
 * and has no update method here, so showing different rooms needs a new adapter.
 */
package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterAddRoomBinding
import com.se.module.seequotev2.helper.loadUserDwellingRoomImage
import com.se.module.seequotev2.model.product.DwellingRoomType

class SEEQuoteV2AddRoomAdapter(
    private val list: List<DwellingRoomType>,
    private val onSelected: (DwellingRoomType) -> Unit
) : RecyclerView.Adapter<SEEQuoteV2AddRoomAdapter.AddRoomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddRoomViewHolder {
        val binding = Seequotev2AdapterAddRoomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddRoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddRoomViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class AddRoomViewHolder(private val binding: Seequotev2AdapterAddRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DwellingRoomType) {
            // The localized name is shown unless it is empty, in which case the plain name is
            // used.
            binding.txtName.text = item.localeName.ifEmpty {
                item.name
            }
            loadUserDwellingRoomImage(item.image, binding.img, binding.root.context)

            binding.add.setOnClickListener {
                onSelected(item)
            }
        }
    }
}
