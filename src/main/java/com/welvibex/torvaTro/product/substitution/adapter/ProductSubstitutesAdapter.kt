/*
 * Binds product substitutes into RecyclerView cards in one of two modes. In the first mode there
 * is one card per group, showing the group's first item with a stacked background and a "+N more"
 * label. In the second mode there is one card per item of the group at index. onCreateViewHolder
 * inflates and localizes the card and captures the context that onBindViewHolder later uses for
 * drawables and strings. Card and info-button taps are not handled here; they post
 * EventSubstitution events on the default EventBus.
 */
package com.welvibex.torvaTro.product.substitution.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.Product.GroupSubstitute
import com.welvibex.torvaTro.base.model.Product.ItemSubstitute
import com.welvibex.torvaTro.product.substitution.event.EventSubstitution
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class ProductSubstitutesAdapter(
        private val substitutes: ArrayList<GroupSubstitute>,
        private val substitutionType: SubstitutionType,
        val index: Int
) : RecyclerView.Adapter<ProductSubstitutesAdapter.ProductSubstitutesViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before binding the holder it
     * creates.
     */
    lateinit var context: Context

    /**
     * Selects whether positions index groups or items within the group at index.
     */
    enum class SubstitutionType {
        GROUPS_OF_SUBSTITUTES,
        ITEMS_OF_ONE_SUBSTITUTE
    }

    class ProductSubstitutesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardLayout = itemView.findViewById<LinearLayout>(R.id.layout_substitute_card)
        val imageView = itemView.findViewById<ImageView>(R.id.image_substitute)
        val infoButton = itemView.findViewById<ImageButton>(R.id.button_substitutes_info)
        val referenceTextView = itemView.findViewById<TextView>(R.id.text_substitute_reference)
        val descriptionTextView = itemView.findViewById<TextView>(R.id.text_substitute_description)
        val commentsTextView = itemView.findViewById<TextView>(R.id.text_substitute_comments)
        val moreProductsTextView = itemView.findViewById<TextView>(R.id.text_more_products)
    }

    override fun getItemCount(): Int {
        return when (substitutionType) {
            SubstitutionType.GROUPS_OF_SUBSTITUTES -> substitutes.size
            // A null item list yields zero rows, so onBindViewHolder is never reached for it.
            SubstitutionType.ITEMS_OF_ONE_SUBSTITUTE -> substitutes[index].substitutes?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: ProductSubstitutesViewHolder, position: Int) {

        val item: ItemSubstitute?

        if (substitutionType == SubstitutionType.GROUPS_OF_SUBSTITUTES) {
            // Group mode expects index -1, which is then posted as the index in Selection events.
            assert(index == -1)
            val groupSubstitute = substitutes[position]
            // The first item stands for the whole group; a null or empty list shows no item.
            item = groupSubstitute.substitutes?.firstOrNull()

            // For example, three items draw the stacked background with a "+2" label, and one item
            // or none draws a single card.
            val numberOfProducts = groupSubstitute.substitutes?.size ?: 0
            if (numberOfProducts > 1) {
                holder.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.multiple_cards_background)
                holder.moreProductsTextView.visibility = View.VISIBLE
                // The quantity value fills the named placeholder in the localized string.
                Sydalio.setText(holder.moreProductsTextView, context.getString(R.string.plus_quantity_more, hashMapOf(
                        "quantity" to (numberOfProducts-1).toString()
                )))
            } else {
                holder.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.one_card_background)
                holder.moreProductsTextView.visibility = View.GONE
            }


            if (TextUtils.isEmpty(groupSubstitute.comments)) {
                holder.commentsTextView.visibility = View.GONE
            } else {
                holder.commentsTextView.visibility = View.VISIBLE
                Sydalio.setText(holder.commentsTextView, groupSubstitute.comments)
            }

            // The button is shown if either the reason or the date is non-empty; a null value is
            // sent as an empty string.
            if (!TextUtils.isEmpty(groupSubstitute.reason) || !TextUtils.isEmpty(groupSubstitute.substitutionDate)) {
                holder.infoButton.visibility = View.VISIBLE
                // The listener is set again on every bind because holders are recycled across
                // positions.
                holder.infoButton.setOnClickListener({
                    EventBus.getDefault().post(EventSubstitution.Info(
                            groupSubstitute.reason ?: "",
                            groupSubstitute.substitutionDate ?: ""
                    ))
                })
            } else {
                holder.infoButton.visibility = View.GONE
            }

        } else {
            assert(index > -1)
            val group = substitutes[index]
            // The `!!` cannot fail here, since getItemCount returns 0 when this list is null.
            item = group.substitutes!![position]
            // Group-only views are reset so that a recycled holder shows none of them.
            holder.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.one_card_background)
            holder.infoButton.visibility = View.GONE
            holder.commentsTextView.visibility = View.GONE
            holder.moreProductsTextView.visibility = View.GONE
        }


        // Empty text is used when the group has no first item.
        Sydalio.setText(holder.referenceTextView, item?.commercialReference ?: "")
        Sydalio.setText(holder.descriptionTextView, item?.shortDescription ?: "")
        // Clearing the image keeps a recycled holder from showing a previous picture.
        if (item != null) holder.imageView.loadImage(item.pictureUrl) else holder.imageView.setImageDrawable(null)

        holder.cardLayout.setOnClickListener({
            // In group mode this sends (-1, group position); in item mode it sends (group index,
            // item position).
            EventBus.getDefault().post(EventSubstitution.Selection(
                    index,
                    position
            ))
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSubstitutesViewHolder {
        val view = parent.inflate(R.layout.item_product_substitute)
        Sydalio.localizeViewFromLayoutInflater(null, view)
        // The parent's context is kept for later binds.
        context = parent.context
        return ProductSubstitutesViewHolder(view)
    }


}
