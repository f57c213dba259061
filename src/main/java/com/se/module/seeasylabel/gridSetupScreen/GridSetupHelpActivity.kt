/*
 * Shows the grid setup help screen, marked as step 3 of the creation steps. It sets an OK result
 * carrying isTutorialShown = true as soon as it is created. The toolbar up arrow and the system
 * back button both end in onSupportNavigateUp, which finishes the activity, so the caller receives
 * that result either way.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.dependencies.Tools

class GridSetupHelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_grid_setup_help_screen)
        Tools.displayBackArrow(this as AppCompatActivity, getString(R.string.seeasylabel_welcome_createButton))
        (findViewById<View>(R.id.create_grid_step) as CreateGridSteps).setCurrentStep(3)
        val intent = Intent()
        intent.putExtra("isTutorialShown", true)
        // The result is set before any way of leaving exists, so every finish returns it.
        setResult(RESULT_OK, intent)
        onBackPressedSystemButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun onBackPressedSystemButton() {
        // Bound to this activity's lifecycle, this callback sends system back through the same
        // finish path as the up arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            }
        )
    }
}
