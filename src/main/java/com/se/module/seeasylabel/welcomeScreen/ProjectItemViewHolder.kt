/*
 * Caches the container, name and date views of one project row. They are looked up by id once,
 * when the holder is created, so binding needs no repeated lookups.
 */
package com.se.module.seeasylabel.welcomeScreen

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R

class ProjectItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val projectContainer : RelativeLayout = itemView.findViewById(R.id.project_item_container)
    val textProjectName : TextView = itemView.findViewById(R.id.tv_project_name)
    val textProjectDate : TextView = itemView.findViewById(R.id.tv_project_date)

}
