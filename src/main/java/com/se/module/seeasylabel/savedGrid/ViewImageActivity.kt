/*
 * Shows the panel picture of the project held in BackupManager.project, with the project name as
 * the action bar title and an up arrow that closes the screen. If no project is loaded, it shows
 * an error dialog with a callback that finishes the activity, and skips the rest of setup.
 */
package com.se.module.seeasylabel.savedGrid

import android.os.Bundle
import android.widget.ImageView
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools

class ViewImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_saved_grid_view_image)

        val currentProject = BackupManager.project
        if (currentProject == null) {
            Tools.displayDialog(this, this, "Sorry, we did not succeed in loading the desired project",
                false, { finish() }, { }, "Error")
            // Returning here matters because displayBackArrow reads the project with !!, which
            // would throw on null.
            return
        }
        val photo = BackupManager.loadImage(currentProject.panelPicture)
        findViewById<ImageView>(R.id.photo_used).setImageBitmap(photo)
        displayBackArrow()
    }

    private fun displayBackArrow() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            val currentProject = BackupManager.project
            title = currentProject!!.name
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
