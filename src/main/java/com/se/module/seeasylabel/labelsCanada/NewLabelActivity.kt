/*
 * Hosts the screen for adding a label as a set of swipeable tabs. A ViewPager2 is driven by a
 * pager adapter that receives the launching intent's extras, and the tab titles come from the
 * `labelTabName` string ids, upper-cased. When extras are present and "is_from_room" is false, the
 * screen opens on the second page. Both the toolbar up arrow and the system back button go through
 * `onSupportNavigateUp`, which records a back event when a project is loaded and then finishes.
 */
package com.se.module.seeasylabel.labelsCanada

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityNewLabelBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.NewLabelActivityPagerAdapter
import com.se.module.seeasylabel.helpers.labelTabName
import java.util.Locale

class NewLabelActivity : BaseActivity() {

    private val vm: NewLabelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SeeasylabelActivityNewLabelBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_add_usage))

        val viewPager2: ViewPager2 = binding.viewPager2
        val adapter = NewLabelActivityPagerAdapter(
            supportFragmentManager,
            lifecycle,
            intent.extras
        )
        viewPager2.adapter = adapter
        val mTitles = labelTabName

        // Titles are looked up by page position in `labelTabName`, so it needs at least as many
        // entries as the adapter has pages, or indexing throws.
        TabLayoutMediator(binding.seeasylabelTablayout, viewPager2)
        { tab: TabLayout.Tab, position: Int ->
            tab.text = getString(mTitles[position]).uppercase(Locale.ROOT)
        }.attach()

        // Open on the second tab unless the screen was started from a room
        val extras = intent.extras
        // With no extras the first tab stays selected. `getBoolean` returns false for an absent
        // key, so extras without the flag also open page 1.
        if (extras != null && !extras.getBoolean("is_from_room")) {
            viewPager2.currentItem = 1
        }

        onBackPressedSystemButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        val projectModel = BackupManager.project
        // With no project loaded, no event is sent, but the screen still closes.
        if (projectModel != null) {
            // The payload is a one-field JSON string, and the safe call skips tracking when no
            // listener is set.
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-General",
                "Back",
                "{\"prj_id\":\"${BackupManager.generateProjectName(projectModel)}\"}"
            )
        }
        finish()
        return true
    }

    private fun onBackPressedSystemButton() {

        // The callback is tied to this activity's lifecycle and sends system back through the same
        // analytics-and-finish path as the up arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }
}
