/*
 * Shows the third-party licenses held by the module as a list under a toolbar, and closes itself
 * once the module singleton is gone. onCreate builds the views and hands the list to
 * LicensesListAdapter once, the Up arrow goes through the back dispatcher, and onResume finishes
 * the activity when no module instance exists.
 */
package com.se.module.selicensesviewer.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.se.module.selicensesviewer.R
import com.se.module.selicensesviewer.SELicensesViewer
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.selicensesviewer.activities.adapters.LicensesListAdapter
import com.se.module.selicensesviewer.databinding.SelicensesviewerActivityListBinding

/**
 * Licenses list activity
 * Just shows master Licenses list view
 */
class SELicensesListActivity : AppCompatActivity() {

    /**
     * ViewBinding for accessing views in the layout
     *
     */
    private lateinit var binding: SelicensesviewerActivityListBinding

    /**
     * On create override method
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelicensesviewerActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.selicensesviewer_open_source_licenses)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // SELicensesViewer.licenses is null (after logging a warning) when the module is not
        // activated, so the adapter then gets an empty list and shows no rows; the list is read
        // only here.
        binding.recyclerViewLicenses.adapter = LicensesListAdapter(this, SELicensesViewer.licenses ?: listOf())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the id the action bar gives the Up arrow enabled just above.
            android.R.id.home -> {
                // Handle the Up button clicked (Up means back)
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so destroying the module while this screen is in the background
        // closes it on return.
        if (SELicensesViewerModule.getInstance() == null) {
            finish()
        }
    }
}
