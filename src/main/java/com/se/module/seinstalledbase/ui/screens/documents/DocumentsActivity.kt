/*
 * Hosts DocumentsFragment for the asset whose id and status arrive as intent extras, and supplies
 * the toolbar and loading overlay it updates through the callback overrides. Toolbar back and
 * system back both go to handleOnBackPress with finishActivity set to true.
 */
package com.se.module.seinstalledbase.ui.screens.documents

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityDocumentsBinding
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.utils.setVisible

/**
 * getMenu returns the constructor's menu, which stays null unless a menu is passed in.
 */
class DocumentsActivity(private val menu: Menu? = null) : BaseSEInstalledBaseActivity(),
    SEInstalledBaseActionCallback {

    private var swbId: String = ""
    private var swbStatus: AssetStatus? = null
    private lateinit var binding: SeinstalledbaseActivityDocumentsBinding

    override fun getMenu(): Menu? = menu
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras leave swbId empty and swbStatus null, and both are passed on to the
        // fragment as they are.
        swbId = intent.extras?.getString("swbId") ?: ""
        swbStatus = intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                "swbStatus",
                AssetStatus::class.java
            )
        }
        binding = SeinstalledbaseActivityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is placed under the tag "documentListView" in the container view.
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(
                R.id.fragmentInstalledBaseDocuments,
                DocumentsFragment.newInstance(swbId, swbStatus), "documentListView"
            ).commit()
        // The callback is enabled from the start, so system back always goes through
        // handleOnBackPress instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPress(finishActivity = true)
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button behaves exactly like system back.
        if (item.itemId == android.R.id.home) {
            handleOnBackPress(finishActivity = true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getToolbarHeight(): Int {
        // This is the layout parameter, not a measured size, so it may be a special constant such
        // as WRAP_CONTENT instead of pixels.
        return binding.toolbarView.toolbar.layoutParams.height
    }

    override fun onToolbarTitleUpdate(title: String) {
        binding.toolbarView.toolbarTitle.text = title
    }

    override fun onToolbarBackIconUpdate(@DrawableRes iconRes: Int) {
        binding.toolbarView.toolbar.setNavigationIcon(iconRes)
    }

    override fun onToolbarMenuUpdate() {
        // Removes every item from the toolbar menu.
        binding.toolbarView.toolbar.menu.clear()
    }

    override fun onDataLoaderUpdate(show: Boolean) {
        binding.loaderView.loader.setVisible(show)
        // While the loader is visible, FLAG_NOT_TOUCHABLE makes the whole window ignore touches.
        // Hiding the loader clears the flag so input works again.
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
