/*
 * Feeds saved projects into a RecyclerView as pairs of file name and millisecond timestamp. Each
 * row shows the name with its last underscore suffix removed, plus the formatted date. Tapping a
 * row logs an analytics event and opens SavedGridActivity with the full file name and the tap
 * time.
 */
package com.se.module.seeasylabel.welcomeScreen

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.savedGrid.SavedGridActivity

class ProjectsListAdapter(private val listOfProjects: List<Pair<String, Long>>) : RecyclerView.Adapter<ProjectItemViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it must not be read before the first holder
     * exists.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectItemViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.seeasylabel_project_item, parent, false)
        return ProjectItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProjectItemViewHolder, position: Int) {
        val project = listOfProjects[position]
        // For "Kitchen_123" this shows "Kitchen". A name with no underscore gives lastIndexOf -1,
        // and subSequence then throws.
        holder.textProjectName.text = project.first.subSequence(0, project.first.lastIndexOf("_"))
        holder.textProjectDate.text = Tools.millisecondsToFormattedDate(project.second, context)
        holder.projectContainer.setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "View", "{\"prj_id\":\"${listOfProjects[position].first}\"}")
            val intent = Intent(context, SavedGridActivity::class.java)
            intent.putExtra("projectFilename", listOfProjects[position].first)
            intent.putExtra("sessionStartedTime", System.currentTimeMillis())
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int  = listOfProjects.size

}
