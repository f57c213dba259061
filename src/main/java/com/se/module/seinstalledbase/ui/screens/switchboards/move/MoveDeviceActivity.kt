/*
 * Hosts a MoveDeviceFragment for one device asset, built from the site id, switchboard id and
 * asset read from the launching intent. The activity also implements the action callback, so the
 * fragment can drive the toolbar title, navigation icon and menu, and the loading overlay. Both
 * the system back gesture and the toolbar home button go to handleOnBackPress(null, true).
 */
package com.se.module.seinstalledbase.ui.screens.switchboards.move

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityMoveDeviceBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.utils.setVisible

/**
 * getMenu returns this value. When the system creates the activity through the no-argument
 * constructor, menu stays null.
 */
class MoveDeviceActivity(
    private val menu: Menu? = null
) : BaseSEInstalledBaseActivity(), SEInstalledBaseActionCallback {

    private lateinit var binding: SeinstalledbaseActivityMoveDeviceBinding
    private lateinit var siteId: String
    private lateinit var swbId: String
    private var deviceAsset: Asset? = null

    override fun getMenu(): Menu? {
        return menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings, so both lateinit ids are set before the
        // fragment is created.
        siteId = intent.extras?.getString("siteId", "") ?: ""
        swbId = intent.extras?.getString("swbId", "") ?: ""
        deviceAsset = intent.extras?.let {
            // Reads the typed parcelable in a way that works on every API level, and yields null
            // when the key is absent.
            BundleCompat.getParcelable(it, "deviceAsset", Asset::class.java)
        }
        binding = SeinstalledbaseActivityMoveDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The intent must carry a deviceAsset with a non-null id, or the !! throws before the
        // fragment is added.
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(
                R.id.fragmentInstalledBaseMoveDevice,
                MoveDeviceFragment.newInstance(siteId, swbId, deviceAsset?.id!!),
                "moveDeviceToSwbView"
            ).commit()

        // Enabled from the start, so every back press goes to the shared back handler instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@MoveDeviceActivity.handleOnBackPress(null, true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (this as SEInstalledBaseActionCallback).onToolbarTitleUpdate(
            getString(R.string.seinstalledbase_toolbar_header_move_device)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleOnBackPress(null, true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getToolbarHeight(): Int {
        // Returns the raw layout height, which is a negative constant such as WRAP_CONTENT when no
        // fixed height is set.
        return binding.toolbarView.toolbar.layoutParams.height
    }

    override fun onToolbarTitleUpdate(title: String) {
        binding.toolbarView.toolbarTitle.text = title
    }

    override fun onToolbarBackIconUpdate(iconRes: Int) {
        binding.toolbarView.toolbar.setNavigationIcon(iconRes)
    }

    override fun onToolbarMenuUpdate() {
        // Only removes menu items and adds none back.
        binding.toolbarView.toolbar.menu.clear()
    }

    override fun onDataLoaderUpdate(show: Boolean) {
        binding.loaderView.loader.setVisible(show)
        // While the loader shows, the window ignores all touches so the user cannot act during
        // loading; hiding the loader removes the flag.
        if (show) window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        ) else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
