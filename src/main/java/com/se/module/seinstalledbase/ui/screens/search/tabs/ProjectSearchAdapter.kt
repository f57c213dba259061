/*
 * Lists project and site search results together. Each Project's type string chooses whether the
 * row is drawn as a project or as its first site. Tapping a result either navigates to the main
 * view, with the project in a Bundle, or shows a snackbar when the result has no assets. bind
 * applies the type-specific content first and the asset-count styling second, so the count decides
 * the final backgrounds.
 */
package com.se.module.seinstalledbase.ui.screens.search.tabs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemProjectSearchBinding
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.alphanumericToLong
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar

class ProjectSearchAdapter(
    private val navCallback: SEInstalledBaseNavCallback? = null
) : BaseRecyclerViewAdapter<Project, ProjectSearchAdapter.ProjectSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectSearchViewHolder {
        val projectItemBinding = SeinstalledbaseItemProjectSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProjectSearchViewHolder(projectItemBinding)
    }

    override fun getItemId(position: Int): Long {
        // The type is compared case-insensitively, so "Site" and "SITE" match too. A site result
        // with no sites gets 0L, so all such rows share that id. Unrecognised types fall back to
        // the project id.
        return when (data[position].type.lowercase()) {
            "project" -> data[position].id.alphanumericToLong(position.toLong())
            // Site results are identified by their first site's id
            "site" -> data[position].sites?.getOrNull(0)?.id?.alphanumericToLong(position.toLong()) ?: 0L
            else -> data[position].id.alphanumericToLong(position.toLong())
        }
    }

    inner class ProjectSearchViewHolder(
        private val projectItemBinding: SeinstalledbaseItemProjectSearchBinding
    ) : BaseViewHolder<Project>(projectItemBinding) {

        init {
            projectItemBinding.cardViewMyProject.setOnClickListener {
                val project = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                // assetCount is a string, and only the exact value "0" counts as empty. Values
                // like "00" or null go on to navigate.
                if (project.assetCount == "0") {
                    // The callback is smart-cast here: the snackbar appears only when the callback
                    // is itself an Activity, and it uses that Activity's resources. Otherwise,
                    // tapping an empty result does nothing.
                    if (navCallback is Activity) {
                        navCallback.showSnackBar(navCallback.resources.getString(R.string.seinstalledbase_noProjects_msg_snackBar))
                    }
                } else {
                    val arguments = Bundle()
                    // The receiving screen reads the "defaultView" and "project" keys, so these
                    // names must stay in step with it.
                    arguments.putString("defaultView", "argDefaultViewSwb")
                    arguments.putParcelable("project", project)
                    navCallback?.navToMainView(arguments)
                }
            }
        }

        override fun bind(item: Project) {
            with(itemView.context.resources) {
                // No branch handles other types. Such rows keep the texts and visibilities left by
                // whatever item the recycled holder showed before.
                when (item.type.lowercase()) {
                    "project" -> {
                        with(projectItemBinding) {
                            txtProjectNo.setVisible(true)
                            txtSiteAddress.setVisible(false)
                            txtTypeValue.text = getString(R.string.seinstalledbase_project_detail_title)
                            txtProjectNo.text = item.number
                            txtProjectName.text = item.name
                        }
                    }
                    "site" -> {
                        with(projectItemBinding) {
                            txtProjectNo.setVisible(false)
                            txtSiteAddress.setVisible(true)
                            txtTypeValue.text = getString(R.string.seinstalledbase_asset_lbl_site)
                            // If the site list is null or empty, the name and address keep their
                            // previous values.
                            item.sites?.getOrNull(0)?.let { site ->
                                var siteAddress = ""
                                if (site.address.city.isNotEmpty()) {
                                    siteAddress += site.address.city + ", "
                                }
                                if (site.address.zipCode.isNotEmpty()) {
                                    siteAddress += site.address.zipCode + ", "
                                }
                                if (site.address.country.isNotEmpty()) {
                                    siteAddress += site.address.country
                                }
                                siteAddress = siteAddress.removeSuffix(", ")
                                txtProjectName.text = site.name
                                txtSiteAddress.text = siteAddress
                            }
                            // These white backgrounds are always overwritten by the asset-count
                            // block that follows.
                            cardViewMyProject.setBackgroundColor(
                                getColor(R.color.seui_white, null)
                            )
                            layoutProjectItem.setBackgroundColor(
                                getColor(R.color.seui_white, null)
                            )
                        }
                    }
                }
                // This runs for every type after the type-specific block, so its backgrounds take
                // effect.
                if (item.assetCount == "0") {
                    projectItemBinding.txtProjectEmptyStatus.setVisible(true)
                    projectItemBinding.cardViewMyProject.setBackgroundColor(
                        getColor(R.color.seinstalledbase_screenbg_color, null)
                    )
                    // Empty results use a drawable on the inner layout. The else branch resets
                    // both views to white because holders are reused.
                    projectItemBinding.layoutProjectItem.setBackgroundResource(
                        R.drawable.bg_project_empty_state
                    )
                } else {
                    projectItemBinding.txtProjectEmptyStatus.setVisible(false)
                    projectItemBinding.cardViewMyProject.setBackgroundColor(
                        getColor(R.color.seui_white, null)
                    )
                    projectItemBinding.layoutProjectItem.setBackgroundColor(
                        getColor(R.color.seui_white, null)
                    )
                }
            }
        }
    }
}
