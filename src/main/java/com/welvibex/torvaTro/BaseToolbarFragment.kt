package com.welvibex.torvaTro

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding

/**
 * A screen with its own toolbar and a progress bar under it; the screen's layout goes into
 * binding.content (subclasses inflate it there in onViewCreated).
 */
abstract class BaseToolbarFragment : BaseFragment<FragmentBaseToolbarBinding>(FragmentBaseToolbarBinding::inflate) {

    /** The layout the screen puts into the content container. */
    @LayoutRes
    abstract fun getContentViewId(): Int

    override fun getViewId(): Int = R.layout.fragment_base_toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is the activity's action bar while this screen shows, so the options menus
        // of the screens (setHasOptionsMenu/onCreateOptionsMenu) appear in it. A title given (even
        // empty) keeps the screen's own: the activity's label, posted after a first screen is made,
        // replaces only a null one.
        binding.baseToolBar.title = binding.baseToolBar.title ?: ""
        baseActivity.setSupportActionBar(binding.baseToolBar)
        binding.baseToolBar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    fun setTitle(title: CharSequence?) {
        binding.baseToolBar.title = title
    }

    /** The toolbar title, for callers that assign it (the same as [setTitle]). */
    var title: CharSequence?
        @JvmName("toolbarTitle") get() = binding.baseToolBar.title
        @JvmName("toolbarTitle") set(value) = setTitle(value)

    fun setTitle(@StringRes titleId: Int) {
        binding.baseToolBar.title = getStr(titleId)
    }

    /** Shows the back arrow, which runs onBack if given, else goes back like the system back. */
    fun setDisplayHomeAsUpEnabled(enabled: Boolean = true, onBack: (() -> Unit)? = null) {
        if (enabled) binding.baseToolBar.setNavigationIcon(R.drawable.icon_back)
        else binding.baseToolBar.navigationIcon = null
        binding.baseToolBar.setNavigationOnClickListener {
            onBack?.invoke() ?: activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun setNavigationIcon(@DrawableRes iconId: Int) = binding.baseToolBar.setNavigationIcon(iconId)

    fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    fun showProgressBar() = binding.toolbarProgressBar.setVisible(true)

    fun hideProgressBar() = binding.toolbarProgressBar.setVisible(false)

    fun isToolbarProgressBarVisible() = binding.toolbarProgressBar.visibility == View.VISIBLE
}
