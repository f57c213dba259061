/*
 * Shows a list of retailers as numbered cards and adds one extra footer row holding a progress
 * bar, always at the last position. `setValues` replaces the list and picks the click mode, while
 * `addValues` appends to it, and both redraw everything. Binding stores each `Retailer` in the
 * tags of its phone, web and email views. `onClick` reads those tags and hands the retailer to the
 * `makePhoneCall` or `openWebSite` callback, or starts an email chooser. When `isSend` is true, a
 * tap on a card goes to `itemClick` instead, and the email view gets no click listener.
 */
package com.welvibex.torvaTro.product.partnerLocator.partnersList

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.callback.Callback
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.utils.isTelephonyEnabled
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toCurrentLocaleString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemPartnerTypeBinding

class PartnersLocatorListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Set only when a partner holder is created. The phone and email branches of `onClick` depend
     * on it, and those clicks can only come from views created there.
     */
    lateinit var context: Context

    var mValues: ArrayList<Retailer> = arrayListOf()
    var itemClick: ((Retailer) -> Unit)? = null


    /**
     * Read when a holder is created, so holders that already exist keep the listeners chosen at
     * that time.
     */
    var isSend: Boolean = false
    /**
     * `isEmail` defaults to false, so calling this without it switches the adapter back out of
     * send mode.
     */
    fun setValues(retailers: List<Retailer>, isEmail: Boolean = false) {
        mValues.clear()
        mValues.addAll(retailers)
        isSend = isEmail
        notifyDataSetChanged()
    }

    fun addValues(retailers: List<Retailer>) {
        mValues.addAll(retailers)
        notifyDataSetChanged()
    }

    /**
     * Read only when the footer is bound, to decide whether its progress bar shows.
     */
    var isLoading: Boolean = false

    /**
     * With an empty list, `itemCount` is 1, so position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_PARTNER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PARTNER) {
            val binding = ItemPartnerTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            context = parent.context
            PartnerViewHolder(binding).apply {
                web.setOnClickListener(this@PartnersLocatorListAdapter)
                phone.setOnClickListener(this@PartnersLocatorListAdapter)
                // In send mode the email view is not clickable and the card tap replaces it.
                if (!isSend)
                    email.setOnClickListener(this@PartnersLocatorListAdapter)

                if (isSend) {
                    cardView.setOnClickListener { view ->
                        Callback.onClick_enter(view)
                        try {
                            // `getOrNull` covers `bindingAdapterPosition` being `NO_POSITION`
                            // (-1), in which case `itemClick` is not called.
                            mValues.getOrNull(bindingAdapterPosition)?.let { itemClick?.invoke(it) }
                        } finally {
                            Callback.onClick_exit()
                        }
                    }
                }
            }
        } else if (viewType == TYPE_FOOTER) {
            FooterViewHolder(ProgressBar(parent.context))
        } else {
            throw IllegalArgumentException("Unknown view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PartnerViewHolder -> {
                // Safe to index, because the only position past the retailers is the footer, which
                // takes the other branch.
                val item = mValues[position]

                // Numbering is 1-based, so position 0 shows "1.".
                holder.counter.text = ("${position + 1}.")
                holder.name.text = item.customerName

                // A non-empty city is appended as "address - city"; otherwise only the trimmed
                // address is shown.
                holder.address.text =
                    if (item.city != null && !item.city!!.isEmpty()) {
                        item.address?.trim() + " - " + item.city?.trim()
                    } else {
                        item.address?.trim()
                    }

                holder.cardView.setTag(R.id.tag_holder, position)
                // Blank or whitespace-only numbers hide the row, but the shown text is the
                // untrimmed value.
                if (!item.phoneNumber?.trim().isNullOrEmpty()) {
                    holder.phone.text = item.phoneNumber
                    holder.phone.tag = item
                    holder.phone.setVisible(true)
                    holder.phoneImage.setVisible(true)
                } else {
                    holder.phone.setVisible(false)
                    holder.phoneImage.setVisible(false)
                }

                if (!item.webSite?.trim().isNullOrEmpty()) {
                    var website = item.webSite
                    // Cut off everything after the first path separator following the scheme
                    val index = website!!.indexOf("/", 9);
                    if (index != -1) {
                        website = website.substring(0, index);
                    }
                    holder.web.text = website
                    holder.web.tag = item
                    holder.web.setVisible(true)
                    holder.webImage.setVisible(true)
                } else {
                    holder.web.setVisible(false)
                    holder.webImage.setVisible(false)
                }

                if (!item.emailAddress?.trim().isNullOrEmpty()) {
                    holder.email.text = item.emailAddress
                    holder.email.tag = item
                    holder.email.setVisible(true)
                    holder.emailImage.setVisible(true)
                } else {
                    holder.email.setVisible(false)
                    holder.emailImage.setVisible(false)
                }
                // A distance of exactly 0.0 counts as unknown, and the distance is also hidden
                // when the unit is blank.
                if (item.distance != 0.0 && !item.unit.isNullOrBlank()) {
                    holder.distance.text =
                        item.distance.toCurrentLocaleString() + " " + item.unit
                    holder.distance.setVisible(true)
                } else {
                    holder.distance.setVisible(false)
                }

            }
            is FooterViewHolder -> {
                holder.bind(isLoading)
            }
            else -> {
                throw IllegalArgumentException("Unknown holder")
            }
        }

    }

    /**
     * The extra 1 is the footer row.
     */
    override fun getItemCount() = mValues.size + 1
    /**
     * Number of retailers only, without the footer.
     */
    fun getRetailersCount() = mValues.size

    override fun onClick(v: View) {
        // `onClick_exit` sits in `finally` so it runs even if a handler throws, keeping enter and
        // exit calls paired.
        Callback.onClick_enter(v)
        try {
            when (v.id) {
                R.id.phone -> {
                    // Without telephony the tap is ignored. The tag cast relies on the tag set
                    // during binding, which happens whenever the phone view is visible.
                    if (context.isTelephonyEnabled()) {
                        (v.tag as Retailer).let {
                            makePhoneCall?.invoke(it)
                        }
                    }
                }
                R.id.web -> {
                    (v.tag as Retailer).let {
                        // A null `openWebSite` makes the tap a no-op.
                        openWebSite?.invoke(it)
                    }
                }
                R.id.email -> {
                    // The recipient is passed as a one-element array in `EXTRA_EMAIL`, and the
                    // chooser title comes from a string resource.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "vnd.android.cursor.dir/email"
                    intent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf((v.tag as Retailer).emailAddress)
                    )
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            `$InternalALPlugin`.getStringNoDefaultValue(v.resources, R.string.faq_send_email)
                        )
                    )
                }
            }
        } finally {
            Callback.onClick_exit()
        }
    }

    /**
     * Left null, phone taps do nothing.
     */
    var makePhoneCall: ((Retailer) -> Unit)? = null

    var openWebSite: ((Retailer) -> Unit)? = null

    /**
     * Caches the binding's views so binding does not look them up again.
     */
    class PartnerViewHolder(binding: ItemPartnerTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        val name: TextView = binding.name
        val counter: TextView = binding.counter
        val address: TextView = binding.address
        val phone: TextView = binding.phone
        val phoneImage: ImageView = binding.phoneImage
        val web: TextView = binding.web
        val webImage: ImageView = binding.webImage
        val email: TextView = binding.email
        val emailImage: ImageView = binding.emailImage
        val cardView: CardView = binding.cardView
        val distance: TextView = binding.distance

    }

    class FooterViewHolder(val progress: View) : RecyclerView.ViewHolder(progress) {


        init {
            // Full-span layout params make the footer stretch across every column when a
            // `StaggeredGridLayoutManager` is used.
            StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }.let {
                itemView.layoutParams = it
            }
        }

        fun bind(isLoading: Boolean) {

            progress.setVisible(isLoading)

            // Height 0 when not loading makes the footer take no space while keeping its position
            // in the list.
            itemView.layoutParams.height = if (isLoading) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    /**
     * View types: 0 for retailer cards, 1 for the footer.
     */
    companion object {
        private const val TYPE_PARTNER = 0

        private const val TYPE_FOOTER = 1
    }


}
