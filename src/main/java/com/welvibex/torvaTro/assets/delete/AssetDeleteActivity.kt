/*
 * Hosts the asset-deletion screen. An optional Asset travels in the launching intent, is read back
 * in onCreate and is passed to AssetDeleteFragment, which is added to the container layout only on
 * a fresh start. The base context is wrapped with Sydalio, and each inflated view is reported to
 * Sydalio before normal inflation.
 */
package com.welvibex.torvaTro.assets.delete

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.qrcode.tocase.R

class AssetDeleteActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ASSET = "EXTRA_ASSET"

        fun newIntent(context: Context, asset: Asset?): Intent {
            return Intent(context, AssetDeleteActivity::class.java).apply {
                // The extra is left out when asset is null, so the fragment later receives null.
                asset?.let { putExtra(EXTRA_ASSET, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // API 33 added the typed overload; older versions cast instead, which yields null if
            // the extra is missing or is not an Asset.
            val asset = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(EXTRA_ASSET, Asset::class.java) else intent.getParcelableExtra<Parcelable>(EXTRA_ASSET) as? Asset
            val instance = AssetDeleteFragment.newInstance(asset)
            supportFragmentManager.beginTransaction().add(R.id.container, instance).commit()
        }
    }

    /**
     * @see Sydalio#wrap(Context)
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    /**
     * @see Sydalio#keyBucket()
     */
    override fun keyBucket(): String? {
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        Sydalio.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
