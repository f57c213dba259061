/*
 * Hosts SubscriptionsFragment in a screen with a toolbar whose up arrow closes it, and closes
 * itself whenever SENotificationCenterModule has no instance. The check runs in onCreate and again
 * in onResume, so the screen also closes if the instance is gone when the user returns to it.
 */
package com.se.module.senotificationcenter.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.databinding.SenotificationcenterActivitySuscriptionsBinding

class SubscriptionsActivity : AppCompatActivity() {

    companion object {

        /**
         * Builds an explicit intent with no extras, and the caller starts it.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SubscriptionsActivity::class.java)
        }

    }

    private lateinit var binding: SenotificationcenterActivitySuscriptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (SENotificationCenterModule.getInstance() == null) {
            // finish() does not return from onCreate, so the layout, toolbar and fragment below
            // are still set up before the activity closes.
            finish()
        }

        binding = SenotificationcenterActivitySuscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(com.se.module.senotificationcenter.R.string.senotificationcenter_screen_settings_title)

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(com.se.module.senotificationcenter.R.id.container, SubscriptionsFragment::class.java, null)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (SENotificationCenterModule.getInstance() == null) {
            finish()
        }
    }
}
