/*
 * Reads an origin ordinal from the launch intent, maps it back to a WorkingHoursOrigin and pushes
 * a WorkingHoursFragment for that origin into the container layout. newIntent writes the ordinal
 * under the same key that onCreate reads. The base context and every view inflation are passed
 * through the Sydalio plugin.
 */
package com.welvibex.torvaTro.more.workingHours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R

/**
 * Activity hosting [WorkingHoursFragment]
 * with an Sydalio context wrapper
 */
class WorkingHoursActivity : BaseActivity() {

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is pushed only on first creation, not again when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            // A null intent or a missing extra gives ordinal 0, which is LIVE_CHAT.
            val origin = intent?.getIntExtra(KEY_ORIGIN, 0) ?: 0
            push(
                R.id.container,
                WorkingHoursFragment.newInstance(WorkingHoursOrigin.values()[origin])
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context sends this activity's resource lookups through the Sydalio
        // plugin.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees each inflation first; its result is ignored and super's view is
        // returned.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        private const val KEY_ORIGIN = "working_hours_origin"

        fun newIntent(context: Context, origin: WorkingHoursOrigin) =
            Intent(context, WorkingHoursActivity::class.java).apply {
                // The origin travels as its ordinal, so the enum's declaration order decides which
                // value onCreate reads back.
                putExtra(KEY_ORIGIN, origin.ordinal)
            }
    }
}
