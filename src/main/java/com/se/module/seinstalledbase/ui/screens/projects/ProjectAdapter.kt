/*
 * Shows projects as cards in a RecyclerView with stable ids, dimming those with no assets as an
 * empty state and listing the first site's address when one exists. Tapping a card with assets
 * hands the project to the navigation callback; tapping an empty one shows a snackbar, but only
 * when the callback is an Activity.
 */
package com.se.module.seinstalledbase.ui.screens.projects

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemProjectBinding
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.alphanumericToLong
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar

class ProjectAdapter constructor(val navCallback: SEInstalledBaseNavCallback? = null):
    BaseRecyclerViewAdapter<Project, ProjectAdapter.ProjectViewHolder>(
    ) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the project id through alphanumericToLong, with the row position as
        // its second argument.
        return data[position].id.alphanumericToLong(position.toLong())
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val itemBinding = SeinstalledbaseItemProjectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProjectViewHolder(itemBinding)
    }

    inner class ProjectViewHolder(private val projectItemBinding: SeinstalledbaseItemProjectBinding) :
        BaseViewHolder<Project>(projectItemBinding) {

        init {
            // Set once per holder, the listener reads the item at click time through
            // adapterPosition, so it follows whatever project was bound last.
            projectItemBinding.cardViewMyProject.setOnClickListener {
                val project = data[adapterPosition]
                // assetCount is a string, so only the exact text "0" counts as empty.
                if (project.assetCount == "0") {
                    (navCallback as? Activity)?.run {
                        showSnackBar(resources.getString(R.string.seinstalledbase_noProjects_msg_snackBar))
                    }
                } else {
                    navCallback?.navToSwbListView(project)
                }
            }

        }

        override fun bind(item: Project) {
            val resources = itemView.context.resources
            //Checking for the Empty State
            if (item.assetCount == "0") {
                // Both branches set all three views because holders are recycled; skipping one
                // would keep the previous project's styling.
                projectItemBinding.txtProjectEmptyStatus.setVisible(true)
                projectItemBinding.cardViewMyProject.setBackgroundColor(resources.getColor(R.color.seinstalledbase_screenbg_color,null))
                projectItemBinding.layoutProjectItem.setBackgroundResource(R.drawable.bg_project_empty_state)
            } else {
                projectItemBinding.txtProjectEmptyStatus.setVisible(false)
                projectItemBinding.cardViewMyProject.setBackgroundColor(resources.getColor(R.color.seui_white,null))
                projectItemBinding.layoutProjectItem.setBackgroundColor(
                    resources.getColor(R.color.seui_white, null)
                )
            }
            projectItemBinding.txtProjectNo.text = item.number
            projectItemBinding.txtProjectName.text = item.name

            //Set Site Details if available
            val site = item.sites?.getOrNull(0)
            // Stays null when sites is null or empty, which hides both site views below.
            var address: String? =null
            site?.run {
                // Each non-empty part is added with a trailing comma that is stripped afterwards;
                // a street of "1 Main St" alone gives "1 Main St". If every part is empty the
                // result is "" and the site views still show.
                address=""
                if (this.address.street.isNotEmpty()) address += "${this.address.street}, "
                if (this.address.city.isNotEmpty()) address += "${this.address.city}, "
                if (this.address.state.isNotEmpty()) address += "${this.address.state}, "
                if (this.address.zipCode.isNotEmpty()) address += "${this.address.zipCode}, "
                if (this.address.country.isNotEmpty()) address += this.address.country
                address = address?.removeSuffix(", ")
            }

            address?.let {
                projectItemBinding.txtSiteName.setVisible(true)
                projectItemBinding.txtSiteAddress.setVisible(true)
                projectItemBinding.txtSiteName.text = site?.name
                projectItemBinding.txtSiteAddress.text = it
            } ?:kotlin.run {
                // No address means no site, so both site views are hidden.
                projectItemBinding.txtSiteName.setVisible(false,true)
                projectItemBinding.txtSiteAddress.setVisible(false,true)
            }

        }
    }


}
