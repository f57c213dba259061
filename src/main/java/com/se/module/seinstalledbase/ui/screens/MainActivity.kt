/*
 * Hosts the installed base screens in one activity and chooses the first screen from intent
 * extras. Back presses and the toolbar home button both go to handleOnBackPress with
 * finishActivity set. The menu items shown depend on which fragment is in the
 * fragmentInstalledBase container, and the info item forwards to that fragment. The activity also
 * implements the toolbar and loader callbacks so fragments can change the title, the navigation
 * icon, the menu and the busy state.
 */
package com.se.module.seinstalledbase.ui.screens

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.core.view.MenuProvider

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityMainBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.screens.devices.DeviceFragment
import com.se.module.seinstalledbase.ui.screens.projects.ProjectFragment
import com.se.module.seinstalledbase.ui.screens.switchboards.SwbFragment
import com.se.module.seinstalledbase.utils.setVisible

/**
 * MainActivity - View representing the main activity of the whole SE Installed Base feature
 *
 */
internal class MainActivity : BaseSEInstalledBaseActivity(), SEInstalledBaseActionCallback {

    /**
     * Set only when onCreateMenu runs, so getMenu returns null before the menu is first created.
     */
    private var mainMenu: Menu? = null
    private lateinit var binding: SeinstalledbaseActivityMainBinding

    override fun getMenu(): Menu? = mainMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract passed arguments.
        // Default view is used to indicate which view will be launched as first one.
        // If not specified, the projects list will be launched
        val defaultView = intent.extras?.getString("defaultView", "argDefaultViewProject")

        // The binding must exist before setSupportActionBar, because the toolbar comes from it.
        binding = SeinstalledbaseActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        when (defaultView) {
            "argDefaultViewProject" -> navToProjectsListView(false)
            "argDefaultViewSwb" -> {
                // If the "project" parcelable is absent, no navigation happens here and no screen
                // is opened.
                intent.extras?.let { BundleCompat.getParcelable(it, "project", Project::class.java) }?.let {
                    navToSwbListView(it, false)
                }
            }
            "argDefaultViewDevice" -> {
                val swb = intent.extras?.let { BundleCompat.getParcelable(it, "swb", Asset::class.java) }
                val siteId = intent.extras?.getString("siteId")
                // When "swb" is present, the "siteId" extra is required, because the !! throws
                // NullPointerException if it is missing.
                swb?.let { navToDeviceListView(it, siteId!!, false) }
            }
            else -> navToProjectsListView(false)
        }


        // Back press handling
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is always enabled, so every back press is handled here rather
                    // than by the default behaviour.
                    handleOnBackPress(finishActivity = true)
                }
            }
        )

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.seinstalledbase_main_menu, menu)
                // Keeps the inflated menu so getMenu can return it to callers.
                mainMenu = menu
            }

            override fun onPrepareMenu(menu: Menu) {
                // For any other fragment, or an empty container, item visibility is left as it
                // was.
                when (supportFragmentManager.findFragmentById(R.id.fragmentInstalledBase)) {
                    is ProjectFragment -> {
                        menu.findItem(R.id.menu_action_global_info).isVisible = false
                        menu.findItem(R.id.menu_action_global_search).isVisible = true
                    }

                    is SwbFragment,
                    is DeviceFragment -> {
                        menu.findItem(R.id.menu_action_global_info).isVisible = true
                        menu.findItem(R.id.menu_action_global_search).isVisible = true
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // Back button click
                    android.R.id.home -> return {
                        handleOnBackPress(finishActivity = true)
                        true
                    }()

                    // Global search button click
                    R.id.menu_action_global_search -> return {
                        navToGlobalSearchView()
                        true
                    }()

                    // This branch falls through to return false, so the info selection is reported
                    // as unhandled even after the info is shown.
                    R.id.menu_action_global_info -> {
                        when (val fragment =
                            supportFragmentManager.findFragmentById(R.id.fragmentInstalledBase)) {
                            is SwbFragment -> fragment.showProjectInfo()
                            is DeviceFragment -> fragment.showSwbInfo()
                        }
                    }
                }

                return false
            }
        })
    }

    override fun getToolbarHeight(): Int {
        // This is a pixel size only when the toolbar layout sets a fixed height; MATCH_PARENT and
        // WRAP_CONTENT come back as the negative constants -1 and -2.
        return binding.toolbarView.toolbar.layoutParams.height
    }

    override fun onToolbarTitleUpdate(title: String) {
        binding.toolbarView.toolbarTitle.text = title
    }

    override fun onToolbarBackIconUpdate(iconRes: Int) {
        binding.toolbarView.toolbar.setNavigationIcon(iconRes)
    }

    override fun onToolbarMenuUpdate() {
        // Removes every item from the toolbar's own menu.
        binding.toolbarView.toolbar.menu.clear()
    }

    override fun onDataLoaderUpdate(show: Boolean) {
        binding.loaderView.loader.setVisible(show)

        // While the loader is shown the whole window ignores touches, and it stays that way until
        // this is called with show set to false.
        if (show) window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
