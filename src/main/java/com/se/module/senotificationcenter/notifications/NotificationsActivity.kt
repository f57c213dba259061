/*
 * Hosts the notification screens. It closes at once when the module has no instance. Otherwise it
 * builds the view model from the module's services and shows the list fragment. A clicked item
 * swaps in the details fragment on the back stack. Deleted ids are hidden immediately and an undo
 * snackbar is offered. The DELETED status is stored only when that snackbar is dismissed. Undo
 * restarts the activity instead of re-showing the hidden rows.
 */
package com.se.module.senotificationcenter.notifications

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.databinding.SenotificationcenterActivityNotificationsBinding
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import androidx.appcompat.app.AppCompatActivity

class NotificationsActivity : AppCompatActivity() {
  companion object {
    fun getIntent(context: Context): Intent {
      return Intent(context, NotificationsActivity::class.java)
    }
  }

  private var viewModel: NotificationsViewModel? = null
  private lateinit var binding: SenotificationcenterActivityNotificationsBinding
  private var snackbar: Snackbar? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // onResume repeats this check, so the screen also closes if the instance disappears later.
    if (SENotificationCenterModule.instance == null) {
      finish()
      return
    }

    binding = SenotificationcenterActivityNotificationsBinding.inflate(layoutInflater)

    // The non-null assertion holds because the null case returned above.
    val factory = NotificationsViewModelFactory(SENotificationCenterModule.instance!!.services)

    viewModel = ViewModelProvider(this, factory).get(NotificationsViewModel::class.java)

    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setTitle(R.string.senotificationcenter_screen_notifications_title)

    // After recreation, the fragment manager restores the current fragment. Replacing it again
    // would drop a restored details screen.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        setReorderingAllowed(true)
        replace<NotificationsFragment>(R.id.container)
      }
    }

    viewModel?.clickedItemViewState?.observe(this) {
      binding.appBarLayout.setExpanded(false)

      supportFragmentManager.commit {
        setReorderingAllowed(true)
        // The back stack entry lets back, or the toolbar up button, return to the list.
        addToBackStack(null)
        replace<NotificationsDetailsFragment>(R.id.container)
      }
    }

    viewModel?.deletedItemsViewState?.observe(this) {
      onMarkAsDeletedNotifications(it)
    }
  }

  private fun onMarkAsDeletedNotifications(ids: List<Long>) {
    // The rows disappear at once, while the status change waits for the snackbar.
    viewModel?.hide(ids)

    val count = ids.size
    val callback = object : Snackbar.Callback() {
      // This runs on every dismissal, including timeout, swipe away, or being replaced by a newer
      // snackbar, so each batch is eventually stored.
      override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)
        viewModel?.updateNotificationsStatus(ids, NotificationStatus.DELETED)
      }
    }

    // Dismissing the previous snackbar fires its callback, so that batch is stored as DELETED
    // before the new batch is shown.
    snackbar?.dismiss()
    snackbar = Snackbar.make(
        this,
        findViewById(R.id.container),
        resources.getString(R.string.senotificationcenter_notification_deleted, count),
        Snackbar.LENGTH_LONG
    ).setAction(getString(R.string.senotificationcenter_button_undo)) {
      // Detaching the callback first keeps the dismissal caused by the action from storing the
      // deletion.
      snackbar?.removeCallback(callback)
      // Restarting discards this activity's view model along with its hidden ids.
      reloadActivity()
    }.addCallback(callback).also { it.show() }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Up behaves like back, popping the details fragment when one is on the back stack.
        onBackPressedDispatcher.onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()

    if (SENotificationCenterModule.instance == null) {
      finish()
    }
  }

  private fun reloadActivity() {
    // Zero enter and exit animations make the restart appear in place.
    val overrideOptions = ActivityOptions.makeCustomAnimation(
        this, 0, 0
    )
    startActivity(this.intent, overrideOptions.toBundle())
    finish()
  }
}
