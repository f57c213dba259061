/*
 * Shows a paged, filterable list of notifications with pull-to-refresh, multi-select delete, swipe
 * gestures and a toolbar menu. Data comes from the activity-scoped view model: its listViewState
 * feeds a ConcatAdapter made of a hidden header, the notifications adapter and a load-state
 * footer. The shared config holds the status filter; a category change rewrites it and calls
 * refresh, which resets the view state and asks the view model to refresh with the config and then
 * load more. A selection tracker drives the contextual action mode, and a scroll listener requests
 * the next page near the end of the list. Loading only starts when the network check passes.
 */
package com.se.module.senotificationcenter.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.categories.Category
import com.se.module.senotificationcenter.categories.CategoryAdapter
import com.se.module.senotificationcenter.categories.CategoryExtended
import com.se.module.senotificationcenter.categories.CategoryItemDecoration
import com.se.module.senotificationcenter.categories.CategoryUtils
import com.se.module.senotificationcenter.databinding.SenotificationcenterFragmentNotificationsBinding
import com.se.module.senotificationcenter.debug.DebugDialogFragment
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.utils.NetworkUtils
import com.se.module.senotificationcenter.widgets.GoneAdapter
import com.se.module.senotificationcenter.widgets.LoadStateAdapter

/**
 * Extra number of items, beyond the last visible position plus the visible child count, at which
 * the next page is requested.
 */
private const val VISIBLE_THRESHOLD = 3

internal class NotificationsFragment :
    Fragment(), NotificationItemTouchHelper.NotificationItemTouchHelperListener {

    /**
     * Scoped to the activity, so the list state outlives view recreation and is shared with other
     * fragments of the same activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()
    private var _binding: SenotificationcenterFragmentNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Starts with both statuses, so the first load includes read and unread notifications;
     * onCategoriesChange later replaces the status list.
     */
    private val config = NotificationsConfig(mutableListOf(NotificationStatus.READ,NotificationStatus.UNREAD))

    private lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var loadStateAdapter: LoadStateAdapter

    /**
     * Non-null while the contextual bar is shown; the selection observer checks it so that a
     * second action mode is never started.
     */
    internal var actionMode: ActionMode? = null
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(
                R.menu.senotificationcenter_activity_notifications_toolbar_action_mode_menu,
                menu
            )
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_instances_delete -> {
                    // Selection keys are item ids, because the tracker uses long storage; the
                    // tracker is set in onViewCreated before any selection can exist.
                    viewModel.deletedItems(notificationsAdapter.tracker!!.selection.toList())
                    // Finishing leads to onDestroyActionMode, which clears the selection.
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Cleared before the selection is cleared: clearing fires onSelectionChanged with an
            // empty selection, and because actionMode is already null, finish is not called again
            // on this mode.
            actionMode = null
            notificationsAdapter.tracker?.clearSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts here rather than in onViewCreated, so it runs once per fragment creation
        // and not on every view recreation.
        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                viewModel.refresh(config)
                viewModel.loadMore()
            } else {
                // The view is not built yet at this point, so the footer adapter may not exist;
                // onViewCreated later replaces it with a new instance.
                if (!this::loadStateAdapter.isInitialized) {
                    loadStateAdapter = LoadStateAdapter()
                }
                loadStateAdapter.loadState = LoadStateAdapter.LoadState.EndReached
                NetworkUtils.openNoNetworkDialog(requireContext())
            }
        } catch (exc: Exception) {
            SENotificationCenterLog.logError(exc.toString())
            // Every exception is logged, but a toast is shown only when the message is non-empty.
            if (exc.message != null && exc.message!!.isNotEmpty()) {
                Toast.makeText(requireContext(), exc.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = SenotificationcenterFragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        binding.swipeRefresh.setOnRefreshListener {
            refresh()
        }


        binding.recyclerViewCategories.addItemDecoration(CategoryItemDecoration(resources))
        // Two categories are offered; a selection change passes the selected categories to
        // onCategoriesChange.
        binding.recyclerViewCategories.adapter =
            CategoryAdapter(
                mutableListOf(
                    CategoryExtended.ALL_NOTIFICATIONS,
                    NotificationStatus.UNREAD
                ), 0, onItemClickListener = { onCategoriesChange(it) })

        notificationsAdapter = NotificationsAdapter { onNotificationClicked(it) }
        loadStateAdapter = LoadStateAdapter()

        binding.recyclerViewNotifications.run {
            setHasFixedSize(true)
            addItemDecoration(
                NotificationsItemDecoration(
                    resources
                )
            )
            // With shared stable ids, the ids from all three adapters live in one space, so the
            // header, notification and footer ids must not collide; the selection tracker keys
            // rely on these ids.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(true)
                    .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                    .build(),
                GoneAdapter().apply { setHasStableIds(true) },
                notificationsAdapter.apply { setHasStableIds(true) },
                loadStateAdapter.apply { setHasStableIds(true) }
            )

            // The cast throws if the layout gives the list a layout manager that is not a
            // LinearLayoutManager.
            val manager = layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example: 20 items, last visible position 10, 6 children: 20 <= 19 is false;
                    // at position 11 it becomes 20 <= 20 and loadMore is called. itemCount
                    // includes the header and footer rows, and the call repeats on each scroll
                    // event while the condition holds.
                    if (manager.itemCount <= manager.findLastVisibleItemPosition() + manager.childCount + VISIBLE_THRESHOLD) {
                        viewModel.loadMore()
                    }
                }
            })
        }

        // Selection predicate allows any number of items to be selected; the id string names this
        // tracker's saved state.
        val tracker : SelectionTracker<Long> = SelectionTracker.Builder(
            "notifications",
            binding.recyclerViewNotifications,
            ItemKeyProvider(binding.recyclerViewNotifications),
            ItemDetailsLookup(binding.recyclerViewNotifications),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()

        // Stored on the adapter so that the action mode, refresh and click handlers can read or
        // clear the selection through it.
        notificationsAdapter.tracker = tracker

        tracker.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    if (tracker.selection.isEmpty) {
                        // Finishing runs onDestroyActionMode, which resets actionMode to null.
                        actionMode?.finish()
                    }
                    else {
                        val currentActionMode = actionMode
                        if (currentActionMode == null) {
                            val activity = requireActivity()
                            // The support action mode needs an AppCompatActivity; in any other
                            // host no bar appears, but the selection is still kept.
                            if (activity is AppCompatActivity) {
                                actionMode = activity.startSupportActionMode(actionModeCallback)
                            }
                        }

                        // The title shows the selected count, for example "3" for three rows.
                        actionMode?.title = tracker.selection.size().toString()
                    }
                }
            }

        )

        //Add right and left swipe condition to the item
        val itemTouchHelperCallback = NotificationItemTouchHelper(this)
        // Swipes are reported back through onSwipeLeft and onSwipeRight, because this fragment is
        // passed in as the listener.
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerViewNotifications)

        // Bound to the view lifecycle, so updates stop once onDestroyView has cleared the binding.
        viewModel.listViewState.observe(viewLifecycleOwner) {
            if (it is NotificationDataItemResult.Result) {
                // The empty message appears only when nothing was loaded and no further page
                // exists; an empty list with more pages keeps the list visible so that the footer
                // can show progress.
                if (it.items.isEmpty() && it.loadState == LoadStateAdapter.LoadState.EndReached) {
                    binding.textViewEmpty.visibility = View.VISIBLE
                    binding.recyclerViewNotifications.visibility = View.GONE
                } else {
                    binding.textViewEmpty.visibility = View.GONE
                    binding.recyclerViewNotifications.visibility = View.VISIBLE
                    notificationsAdapter.submitList(it.items)
                }

                // The footer state is applied for every result, including the empty case.
                loadStateAdapter.loadState = it.loadState
            }
        }

        // Applied again because onViewCreated replaced the footer adapter that onCreate may have
        // set to EndReached.
        if(!NetworkUtils.isNetworkAvailable(activity)){
            loadStateAdapter.loadState = LoadStateAdapter.LoadState.EndReached
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.senotificationcenter_activity_notifications_toolbar_menu, menu)

        val seEnvironment =
            context?.let {
                // The default is the text "null"; with no context the value is null. Either way
                // the debug item stays hidden.
                SEPersistentData.getString(
                    it,
                    "settings_preferences",
                    "seenvironment",
                    "null"
                )
            }

        //Check whether the environment is "dev"/"uat"/"preprod", after which show the debug menu item
        val showDebugMenu = when (seEnvironment) {
            "dev"/*development*/ -> true
            "uat" -> true
            "preprod" -> true
            else -> false
        }
        // Assumes the inflated menu contains the debug item; findItem returns null otherwise and
        // this line throws.
        menu.findItem(R.id.toolbar_notifications_debug).isVisible = showDebugMenu
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; the binding getter must not be used
        // after this.
        _binding = null
    }

    private fun onCategoriesChange(selectedCategories: List<Category>) {
        // Filter changes take effect only through the refresh that follows.
        config.status = CategoryUtils.getStatus(selectedCategories)

        refresh()
    }

    private fun refresh() {
        // Stops the pull-to-refresh spinner at once instead of waiting for data.
        binding.swipeRefresh.isRefreshing = false

        notificationsAdapter.tracker?.clearSelection() //Clear the notification selection when refresh

        // Resets to the list view with a HasMore footer before the network check; an offline
        // result then flips the footer to EndReached.
        binding.textViewEmpty.visibility = View.GONE
        binding.recyclerViewNotifications.visibility = View.VISIBLE
        loadStateAdapter.loadState = LoadStateAdapter.LoadState.HasMore

        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // refresh must come before loadMore so that the new config applies to the page
                // being requested.
                viewModel.refresh(config)
                viewModel.loadMore()
            } else {
                loadStateAdapter.loadState = LoadStateAdapter.LoadState.EndReached
                NetworkUtils.openNoNetworkDialog(requireContext())
            }
        } catch (exc: Exception) {
            SENotificationCenterLog.logError(exc.toString())
            if (exc.message != null && exc.message!!.isNotEmpty()) {
                Toast.makeText(requireContext(), exc.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onNotificationClicked(notification: NotificationItem) {
        // Clearing the selection also ends any open action mode, through the observer.
        notificationsAdapter.tracker?.clearSelection() //Clear the notification selection when click on the notification
        viewModel.clickedItem(notification)
    }

    // list of the notification must be marked as read
    private fun onMarkAsReadNotifications(ids: List<Long>){
        viewModel.updateNotificationsStatus(ids, NotificationStatus.READ)
    }

    override fun onSwipeLeft(position: Int) {
        // Swiping left deletes just that notification, identified by its adapter item id.
        viewModel.deletedItems(listOf(notificationsAdapter.getItemId(position)))
    }

    override fun onSwipeRight(position: Int) {
        // Swiping right marks the single notification as read.
        onMarkAsReadNotifications(listOf(notificationsAdapter.getItemId(position)))

        // When read items still match the filter, the row stays in the list, so it is rebound to
        // bring it back from its swiped-off position.
        if(config.status.contains(NotificationStatus.READ)){
            notificationsAdapter.notifyItemChanged(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.toolbar_notifications_delete_all -> {
                viewModel.deletedAllItems()
                true
            }

            R.id.toolbar_notifications_settings -> {
                // The module instance is nullable; if it is absent, the tap is consumed without
                // opening settings.
                SENotificationCenterModule.getInstance()?.showSettings(requireContext())
                true
            }

            R.id.toolbar_notifications_debug -> {
                // The debug item is visible only in the environments checked in
                // onCreateOptionsMenu.
                DebugDialogFragment().show(parentFragmentManager, "Debug")
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
