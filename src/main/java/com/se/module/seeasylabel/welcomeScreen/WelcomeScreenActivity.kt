/*
 * Lists saved projects and offers a button that starts a new one. onCreate loads preferences
 * before building the view, fills the list and wires the button. It shows a welcome dialog the
 * first time any instance is created in the process. onResume rebuilds the adapter from
 * BackupManager each time, so projects saved or removed on other screens appear on return.
 */
package com.se.module.seeasylabel.welcomeScreen

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.startProjectScreen.StartProjectActivity

class WelcomeScreenActivity : BaseActivity() {


    companion object {
        /**
         * Shared by all instances, set after the first dialog and never cleared.
         */
        private var launched = false
    }

    // CALLBACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load app preferences
        ApplicationPreferences.loadAppPreferences(this)

        // build View
        setContentView(R.layout.seeasylabel_welcome_screen)
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_welcome_title))
        displayProjectsList()
        buildButtonCreateProject()

        // show the welcome popup only once per process
        if (!launched) {
            Tools.displayDialog(this, this, getString(R.string.seeasylabel_welcome_popupDescription), false, {}, {})
            launched = true
        }
    }

    override fun onResume() {
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Welcome")
        AppUtils.logScreenChangeEvent(this, "EZL Welcome")
        super.onResume()
        // refresh list
        displayProjectsList()

    }

    // BUILD VIEW

    private fun buildButtonCreateProject() {
        // Button to create a new project
        val btnCreateProject = findViewById<Button>(R.id.btn_creer_projet)
        btnCreateProject.setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "Create", "")
            val intent = Intent(this, StartProjectActivity::class.java)
            intent.putExtra("sessionStartedTime", System.currentTimeMillis())

            startActivity(intent)
        }

    }

    // NAVIGATION

    override fun onSupportNavigateUp(): Boolean {
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "")
        // Up navigation finishes this activity rather than going to a parent screen.
        finish()
        return true
    }

    /**
     * Called from both onCreate and onResume, so on first start the list is built twice. Each call
     * sets a fresh adapter over a new snapshot of saved projects.
     */
    private fun displayProjectsList() {
        // Displays list with the projects you saved
        val recyclerProjectList = findViewById<RecyclerView>(R.id.recyclerview_project_list)
        recyclerProjectList.layoutManager = LinearLayoutManager(this)
        // Declares that item changes do not alter the RecyclerView's own size, so they trigger no
        // relayout of it.
        recyclerProjectList.setHasFixedSize(true)
        val listOfProjects = BackupManager.getSavedProjects(this)
        val adapter = ProjectsListAdapter(listOfProjects)
        recyclerProjectList.adapter = adapter
    }
}
