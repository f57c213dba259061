/*
 * Shows profiles as checkable rows and passes taps on unchecked rows to listener with the tapped
 * profile. A row is checked when its profile title matches the userProfile given to the
 * constructor, ignoring case. setProfiles replaces the whole list and redraws every row, and each
 * click is looked up by adapter position at tap time.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.KinveyProfile
import com.welvibex.torvaTro.utils.doIf
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.country_listview_row_layout.view.checkedTextView

class ProfileAdapter(private val userProfile: String?) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    /**
     * When null, taps are dropped; it can be set or swapped at any time because it is read on each
     * click.
     */
    var listener: ((KinveyProfile) -> Unit)? = null

    private val profiles: ArrayList<KinveyProfile> = ArrayList()

    /**
     * Copies into the private list, so later changes to the caller's list do not affect the
     * adapter until setProfiles is called again.
     */
    fun setProfiles(list: List<KinveyProfile>) {
        profiles.clear()
        profiles.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = profiles.size

    /**
     * The holder reports only a position, so the profile is resolved from the current list when
     * the tap happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent) { position ->
            listener?.let { it(profiles[position]) }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(profiles[position], userProfile)

    class ViewHolder(parent: ViewGroup, clickListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.country_listview_row_layout, false).apply { Sydalio.localizeViewFromLayoutInflater(null, this) }) {

        private val checkedTextView: CheckedTextView = itemView.checkedTextView

        init {
            // Only report clicks on profiles that aren't already selected
            itemView.setOnClickListener { doIf(!checkedTextView.isChecked) { clickListener(adapterPosition) } }
        }


        fun bind(profile: KinveyProfile, userProfile: String?) {

            Sydalio.setText(checkedTextView, profile.label)

            userProfile?.let {
                // For example, title "Admin" with userProfile "admin" checks the row. When
                // userProfile is null this line is skipped and the check state is left as it was.
                checkedTextView.isChecked = profile.title.equals(it, true)
            }

        }
    }


}
