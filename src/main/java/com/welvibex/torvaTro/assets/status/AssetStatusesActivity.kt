/*
 * Hosts the asset status selection screen: newIntent packs the current status name and a launch
 * mode into extras, and onCreate unpacks them and places an AssetStatusesFragment in the container
 * layout. The fragment, not this activity, sets the result, under EXTRA_ASSETS_STATUSES.
 */
package com.welvibex.torvaTro.assets.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R

class AssetStatusesActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_ASSET_STATUSES = 2184

        const val EXTRA_CURRENT_ASSET_STATUS = "EXTRA_CURRENT_ASSET_STATUS"
        const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"
        const val EXTRA_ASSETS_STATUSES = "EXTRA_ASSETS_STATUSES"

        fun newIntent(context: Context, assetStatus: String?, launchMode: AssetStatus.LaunchMode): Intent {
            val intent = Intent(context, AssetStatusesActivity::class.java)
            intent.putExtra(EXTRA_CURRENT_ASSET_STATUS, assetStatus)
            intent.putExtra(EXTRA_LAUNCH_MODE, launchMode)
            return intent
        }
    }

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            val status = intent.getStringExtra(EXTRA_CURRENT_ASSET_STATUS)
            // The launch mode extra is required here, as newIntent always sets it, while the
            // status extra may be null.
            val launchMode = intent.getSerializableExtra(EXTRA_LAUNCH_MODE) as AssetStatus.LaunchMode
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AssetStatusesFragment.newInstance(status, launchMode))
                    .commit()
        }
    }
}
