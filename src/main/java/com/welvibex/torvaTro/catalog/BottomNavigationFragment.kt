package com.welvibex.torvaTro.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvibex.qrcode.tocase.databinding.FragmentBottomNavigationContainerBinding

/**
 * The container of one bottom tab: it holds the tab's first screen and every screen opened from
 * it in its own back stack, so each tab keeps its place when the user switches tabs.
 */
class BottomNavigationFragment : Fragment() {

    /** A screen of a tab that reloads when it is again the top of its tab's back stack. */
    interface BackStackObserver {
        fun onTopInBackStack()
    }

    /** Set by the host before the container is added; the tab's first screen. */
    var rootFactory: (() -> Fragment)? = null

    private val backStackListener = androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
        (childFragmentManager.findFragmentById(CONTAINER_ID) as? BackStackObserver)?.onTopInBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomNavigationContainerBinding.inflate(inflater, container, false)
        binding.bottomContainerRoot.id = CONTAINER_ID
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        if (childFragmentManager.findFragmentById(CONTAINER_ID) == null) {
            rootFactory?.invoke()?.let { childFragmentManager.beginTransaction().replace(CONTAINER_ID, it).commitNow() }
        }
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    /** Opens [fragment] above the tab's current screen; back returns to it. */
    fun push(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).addToBackStack(null).commit()
    }

    /** Back within the tab; false when the tab is at its first screen. */
    fun popBackStack(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }

    val currentFragment: Fragment? get() = if (isAdded) childFragmentManager.findFragmentById(CONTAINER_ID) else null

    companion object {
        private val CONTAINER_ID = View.generateViewId()
    }
}
