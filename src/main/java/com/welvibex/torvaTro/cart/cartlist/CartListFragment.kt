/*
 * Shows the user's carts in a swipeable list, or a login prompt when login is forced, and sends
 * add and open actions to the hosting CatalogActivity. CartListPresenter is attached in onStart
 * and detached in onStop, and it answers through showCartList, setProgressVisible and showError.
 * The list reloads on resume, on returning to the top of the back stack, on a carts sync broadcast
 * and after an OK result for request code 10. Swipe-to-delete is deferred: the swiped cart is
 * marked pending in the adapter, and a five-second Rx timer is stored in pendingRemoval under its
 * id. Disposing that timer runs the deletion at once, and only undo removes the map entry before
 * disposing, which is what cancels the delete.
 */
package com.welvibex.torvaTro.cart.cartlist

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.welvibex.torvaTro.AppConfig
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.service.SyncCatalogService
import com.welvibex.torvaTro.utils.canScrollVertically
import com.welvibex.torvaTro.utils.changeVisibility
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.SwipeUtil
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.torvaTro.widget.EmptyViewRecyclerView
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.torvaTro.widget.SwipeToDeleteHintView
import com.welvibex.qrcode.tocase.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

class CartListFragment : BaseFragment(), CartListMVPView, BottomNavigationFragment.BackStackObserver {

    override fun getViewId(): Int = R.layout.fragment_cart_list

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_CART_LIST

    /**
     * Action the sync receiver listens for: the sync-completed action plus "_" plus
     * "CartsDataStore", so sync broadcasts suffixed for other data stores do not match.
     */
    private val CART_SYNC_COMPLETED = SyncCatalogService.ACTION_USERDATA_SYNC_COMPLETED + "_" + CartsDataStore::class.java.simpleName

    private val cartListPresenter: CartListPresenter = CartListPresenter(CartsDataStore(), SchedulerProvider)
    private val adapter = CartItemsAdapter()
    /**
     * Maps a cart _id to its delayed-delete subscription; an entry exists only while that delete
     * is still pending.
     */
    private val pendingRemoval = HashMap<String, Disposable>()
    /**
     * Kept so the previous helper can be detached before a new one is attached on each list
     * refresh.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null
    /**
     * Registered only between onStart and onStop, so broadcasts while the fragment is stopped
     * trigger no reload.
     */
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadCarts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show the login prompt instead of the cart list when login is required
        if (AppConfig.CartListFragment.forceToLogin()) {
            requireView().findViewById<LinearLayout>(R.id.loginView).setVisible(true)
            requireView().findViewById<FrameLayout>(R.id.content).setVisible(false)
            requireView().findViewById<Button>(R.id.loginButton).setOnClickListener(View.OnClickListener {
                startLoginActivity(AppsFlyerEvent.PROJECTS, NavigationPoint.MY_CART)
                trackAction(AnalyticConstants.Action.LOGIN)
            })
        } else {
            // The add button follows the list's empty state and is hidden when the list is empty,
            // because the empty view carries its own floatingBtnEmpty.
            requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).setCallback { isEmpty -> requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).changeVisibility(!isEmpty) }
            // When the view is recreated while the adapter still holds items, it is reattached at
            // once instead of waiting for the next load.
            if (adapter.itemCount > 0) {
                requireView().findViewById<SwipeToDeleteHintView>(R.id.swipeHint).proposeToBeVisible()
                requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).adapter = adapter
            }
            requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).setEmptyView(requireView().findViewById(R.id.emptyView))
            requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Minimum per-event scroll delta in pixels; for example dy 12 hides the button,
                // while dy 8 leaves it as it is.
                private val THRESHOLD = 10
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //apply hide/show floating action button on list scroll
                    if (recyclerView.canScrollVertically()) {
                        if (dy > 0 && dy > THRESHOLD)
                            if (requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).isShown) {
                                requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).hide()
                            }
                        if (dy < 0 && Math.abs(dy) > THRESHOLD)
                            if (!requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).isShown) {
                                requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).show()
                            }
                    } else {
                        // A list that cannot scroll keeps the button visible, since scrolling
                        // could never bring it back.
                        requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).show()
                    }
                }

                // newState 1 is RecyclerView.SCROLL_STATE_DRAGGING, so pending deletions are
                // committed when the user starts dragging, not on fling or settle.
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    //when scrolling list apply deleting for all removed items
                    if (newState == 1 && pendingRemoval.isNotEmpty())
                        deletePendingForRemoval()
                }
            })
            //floating button starts hidden
            requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).changeVisibility(false)
            requireView().findViewById<FloatingActionButton>(R.id.floatingBtn).setOnClickListener(View.OnClickListener {
                showAddToCartDialog()
            })
            //init listener for adding a new cart from the list
            adapter.setAddCartListener {
                showAddToCartDialog()
            }
            //empty view for first time open cart page if there is no cart items
            requireView().findViewById<FloatingActionButton>(R.id.floatingBtnEmpty).setOnClickListener {
                showAddToCartDialog()
            }
            //init listener for undoing a pending cart removal
            adapter.setUndoListener { cart ->
                val pendingRemovalRunnable = pendingRemoval.remove(cart._id)
                // The entry is removed first, so the doOnDispose call into remove() finds nothing
                // in the map and the cart is kept.
                pendingRemovalRunnable?.dispose()
                adapter.removePendingRemoval(cart)
            }
            //init listener for opening cart details
            adapter.setItemClick { cart ->
                (activity as CatalogActivity).openCartDetailsFragment(cart)
                trackAction(AnalyticConstants.Action.SELECTED)
            }
        }
    }

    override fun onTopInBackStack() {
        // Reloads when this fragment comes back to the top of the bottom-navigation back stack.
        loadCarts()
    }

    override fun onStart() {
        cartListPresenter.attachView(this)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                syncReceiver, IntentFilter(CART_SYNC_COMPLETED))

        super.onStart()
    }

    override fun onResume() {
        // Runs on every resume; loadCarts skips the request while login is forced.
        loadCarts()
        super.onResume()
    }

    override fun onStop() {
        // Commits every pending deletion while the receiver is still registered and the presenter
        // is still attached, before either is torn down.
        deletePendingForRemoval()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        cartListPresenter.detachView()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result for request code 10 reloads through the presenter directly, without the
        // forced-login check that loadCarts applies.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            cartListPresenter.loadCartList()
        }
    }

    override fun showCartList(listCartItems: List<Cart>) {
        if (listCartItems.isNotEmpty()) {
            requireView().findViewById<SwipeToDeleteHintView>(R.id.swipeHint).proposeToBeVisible()
        }
        // The adapter is still null on the first load of a fresh view, unless it was reattached at
        // view creation because items were cached, so the hint is revealed only then.
        if (requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).adapter == null)
            requireView().findViewById<SwipeToDeleteHintView>(R.id.swipeHint).reveal()
        requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler).adapter = adapter
        adapter.setItems(listCartItems)
        // Rebuilds the swipe helper after every load; the old helper is detached inside.
        initSwipeForRecyclerView()
    }

    override fun showError(error: Throwable) {
        // Errors are only printed, and nothing is shown to the user.
        error.printStackTrace()
    }


    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressCart).setVisible(visible)
    }

    private fun loadCarts() {
        // The list is hidden behind the login prompt in this mode, so there is nothing to load.
        if (!AppConfig.CartListFragment.forceToLogin())
            cartListPresenter.loadCartList()
    }

    //open new Activity for add carts
    private fun showAddToCartDialog() {
        (activity as CatalogActivity).openNewCartActivity()
        trackAction(AnalyticConstants.Action.CREATE)
    }

    private fun initSwipeForRecyclerView() {
        // Only left swipes are enabled, and they are drawn with the delete label and warning
        // colour set below.
        val swipeCallback = object : SwipeUtil(0, ItemTouchHelper.LEFT, requireActivity()) {

            // Returns 0 to block swiping on footers, section rows and rows already pending
            // removal. NO_POSITION, meaning a holder not bound to the adapter right now, falls
            // back to the default directions.
            override fun getSwipeDirs(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder): Int {
                val position = viewHolder.adapterPosition
                return if (position == RecyclerView.NO_POSITION) {
                    super.getSwipeDirs(recyclerView, viewHolder)
                } else if (adapter.isFooter(position) || adapter.isSection(position) || adapter.isPendingRemoval(position)) {
                    0
                } else {
                    super.getSwipeDirs(recyclerView, viewHolder)
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A position with no cart yields null, and then the swipe changes nothing.
                val cart = adapter.getItemByAdapterPosition(viewHolder.adapterPosition)
                cart?.let {
                    adapter.addPendingRemoval(cart)
                    startPendingRemoval(cart)
                }
            }
        }

        swipeCallback.setLeftSwipeLabel(getSydalioString(R.string.delete_file).toUpperCase())
        swipeCallback.setLeftColorCode(ContextCompat.getColor(requireActivity(), R.color.cart_activity_warning))
        // Detaching the previous helper stops repeated loads from stacking several helpers on the
        // same recycler.
        swipeTouchHelper?.attachToRecyclerView(null)
        val itemTouchhelper = ItemTouchHelper(swipeCallback)
        itemTouchhelper.attachToRecyclerView(requireView().findViewById<EmptyViewRecyclerView>(R.id.cartListRecycler))
        swipeTouchHelper = itemTouchhelper
    }

    private fun startPendingRemoval(cart: Cart) {
        requireView().findViewById<SwipeToDeleteHintView>(R.id.swipeHint).hide()
        // Only one deletion stays pending at a time: a new swipe first commits every earlier
        // pending deletion.
        deletePendingForRemoval()
        // delay emits the cart on RxJava's computation scheduler after five seconds, and observeOn
        // moves the remove to the main thread. Disposing earlier calls remove through doOnDispose
        // instead, so either path deletes the cart unless undo cleared the map entry first.
        val scheduledDeleteObservable = Observable.just(cart)
                .delay(5, TimeUnit.SECONDS)
                .doOnDispose { remove(cart) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { remove(cart) }
        pendingRemoval[cart._id] = scheduledDeleteObservable
    }

    private fun deletePendingForRemoval() {
        for (removalDisposable in pendingRemoval.values) {
            removalDisposable.dispose()
        }
    }

    private fun remove(cart: Cart) {
        // Removing from the map acts as a once-only guard: the timer, a dispose and undo race for
        // the entry, and later calls see null and do nothing.
        if (pendingRemoval.remove(cart._id) != null) {
            adapter.removeCart(cart)
            cartListPresenter.removeCart(cart)
            trackAction(AnalyticConstants.Action.REMOVE)
        }
    }

    private fun trackAction(action: AnalyticConstants.Action) {
        // Every tracked action shares the CARTS category, the SUCCESS label and the SELECT value;
        // only the action differs.
        trackEvent(AnalyticConstants.Category.CARTS, action, AnalyticConstants.Label.SUCCESS, AnalyticConstants.Value.SELECT)
    }
}
