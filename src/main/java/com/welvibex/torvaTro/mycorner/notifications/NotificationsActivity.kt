/*
 * Hosts the notifications list and its detail in one container. On first creation the list
 * fragment is pushed; showNotificationDetails then pushes an animated detail fragment for the
 * chosen notification on top. Finishing goes through the animated exit, and the base context is
 * wrapped by Sydalio.
 */
package com.welvibex.torvaTro.mycorner.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.mycorner.notifications.detail.NotificationsDetailFragment
import com.welvibex.torvaTro.mycorner.notifications.list.NotificationsListFragment
import com.welvibex.qrcode.tocase.R

class NotificationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing stack and pushing again would add a second list.
        if (savedInstanceState == null) {
            push(R.id.container, NotificationsListFragment.newInstance())
        }
    }

    fun showNotificationDetails(notification: BaseNotification) {
        pushAnimated(R.id.container, NotificationsDetailFragment.newInstance(notification), true)
    }

    override fun finish() {
        finishActivityAnimated()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(Sydalio.wrap(context))
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, NotificationsActivity::class.java)
    }
}
