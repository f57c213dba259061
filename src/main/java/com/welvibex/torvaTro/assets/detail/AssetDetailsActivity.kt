/*
 * Hosts one fragment that shows either a single asset or a list of assets, chosen from the
 * launching intent's extras. The companion starters build that intent: the single-asset starters
 * differ only in the flags they set, while the multiple-asset starter passes a list and always
 * uses edit mode with clear-top. onCreate reads the extras on first creation and puts the matching
 * fragment in the container. Later intents delivered to this instance pass their asset to the
 * registered update listener, and back presses go to the registered back listener when one is set.
 */
package com.welvibex.torvaTro.assets.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsFragment
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.utils.OnBackPressedListener
import com.welvibex.torvaTro.utils.OnUpdateDataListener
import com.welvibex.qrcode.tocase.R

class AssetDetailsActivity : BaseActivity() {

    companion object {
        /**
         * onCreate uses the presence of EXTRA_ASSET, not the list key, to choose between single-
         * and multiple-asset mode.
         */
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_ASSET_REGISTER_STARTUP_MODE = "EXTRA_ASSET_REGISTER_STARTUP_MODE"
        private const val EXTRA_MULTIPLE_ASSETS = "EXTRA_MULTIPLE_ASSETS"

        fun start(
            context: Context,
            asset: Asset,
            startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT,
        ) {
            startActivity(context, asset, startupMode, false, false)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch the screen, and TASK_ON_HOME
         * makes the task return to home when it finishes.
         */
        fun startNewTask(
            context: Context,
            asset: Asset,
            startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT,
        ) {
            startActivity(context, asset, startupMode, true, false)
        }

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing instance in the task are
         * finished before this one is shown.
         */
        fun startClearTop(
            context: Context,
            asset: Asset,
            startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT,
        ) {
            startActivity(context, asset, startupMode, false, true)
        }

        /**
         * EXTRA_ASSET is left out on purpose, which sends onCreate into the list branch; the
         * startup mode is fixed to ASSET_EDIT.
         */
        fun startForMultipleAsset(context: Context, assets: ArrayList<Asset>) {
            val intent = Intent(context, AssetDetailsActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_MULTIPLE_ASSETS, assets)
                putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, AssetRegisterStartupMode.ASSET_EDIT)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }

        private fun startActivity(
            context: Context,
            asset: Asset,
            startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT,
            isNewTask: Boolean = false,
            isClearTop: Boolean = false,
        ) {
            val intent = Intent(context, AssetDetailsActivity::class.java).apply {
                putExtra(EXTRA_ASSET, asset)
                putExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE, startupMode)
                // flags is assigned rather than combined with or, so if both booleans were true
                // the clear-top assignment would replace the new-task flags; the public starters
                // pass at most one true.
                if (isNewTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                }
                if (isClearTop) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            context.startActivity(intent)
        }
    }

    var onBackPressedListener: OnBackPressedListener? = null
    /**
     * Assigned only in the single-asset branch of onCreate, and only on first creation.
     */
    private lateinit var startupMode: AssetRegisterStartupMode
    var onOnUpdateDataListener: OnUpdateDataListener<Asset>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // After recreation the fragment manager restores the existing fragment, so the replace
        // runs only on first creation.
        if (savedInstanceState == null) {
            if (intent.hasExtra(EXTRA_ASSET)) {
                // Falls back to ASSET_EDIT when the extra is missing or cannot be read as this
                // enum type.
                startupMode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            EXTRA_ASSET_REGISTER_STARTUP_MODE,
                            AssetRegisterStartupMode::class.java
                        )
                    } else {
                        intent.getSerializableExtra(EXTRA_ASSET_REGISTER_STARTUP_MODE) as? AssetRegisterStartupMode
                    } ?: AssetRegisterStartupMode.ASSET_EDIT

                val asset =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(EXTRA_ASSET, Asset::class.java)
                    } else {
                        intent.getParcelableExtra<Asset>(EXTRA_ASSET)
                    }

                // The asset may be null here and is passed to the fragment as it is.
                val fragment = AssetDetailsFragment.newInstance(asset, startupMode)
                supportFragmentManager.beginTransaction()
                    .replace(com.appsflyer.R.id.container, fragment)
                    .commit()
            } else {
                val assets: ArrayList<Asset>? =
                    intent.getParcelableArrayListExtra(EXTRA_MULTIPLE_ASSETS)

                // The !! throws if the list extra is missing, so any intent without EXTRA_ASSET
                // must carry the asset list.
                supportFragmentManager.beginTransaction()
                    .replace(com.appsflyer.R.id.container, MultipleAssetDetailsFragment.newInstance(assets!!))
                    .commit()
            }
        }
    }

    override fun keyBucket(): String? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the new intent's asset, or null when it has none; nothing happens if no
        // listener is registered.
        onOnUpdateDataListener?.onUpdate(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_ASSET, Asset::class.java)
            } else {
                intent.getParcelableExtra<Asset>(EXTRA_ASSET)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Copying the mutable property into a local allows the null check to smart-cast it.
        val onBackPressedListener1 = onBackPressedListener
        if (onBackPressedListener1 != null) {
            onBackPressedListener1.doBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The context is wrapped by the Sydalio plugin before it is attached, so resources load
     * through the wrapper.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees every view inflation first; its return value is ignored and default
        // creation still runs.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
