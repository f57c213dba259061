/*
 * Hosts ImagePreviewFragment for a Uri passed in the launch intent, and reports a deletion to the
 * caller as an OK result carrying that same Uri. The fragment calls delete from its menu. The
 * fragment is added only on first creation, because after recreation the fragment manager restores
 * the existing one.
 */
package com.welvibex.torvaTro.prm.reward.upload.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R

class ImagePreviewActivity : BaseActivity() {

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // The typed getParcelableExtra overload exists only from API 33
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(KEY_URI) as? Uri
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ImagePreviewFragment.newInstance(uri))
                .commit()
        }
    }

    fun delete(uri: Uri) {
        // The result reuses the launch extra's key, so the caller reads the deleted Uri back with
        // KEY_URI.
        setResult(RESULT_OK, Intent().putExtra(KEY_URI, uri))
        finish()
    }

    override fun finish() = finishActivityAnimated()

    companion object {
        const val KEY_URI = "uri"

        // Pairs with the intent read in onCreate, which looks for the Uri under the same KEY_URI
        // extra.
        fun newIntent(context: Context, uri: Uri) = Intent(context, ImagePreviewActivity::class.java)
            .putExtra(KEY_URI, uri)
    }
}
