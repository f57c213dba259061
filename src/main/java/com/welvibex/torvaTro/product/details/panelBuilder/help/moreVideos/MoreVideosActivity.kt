/*
 * Lists a product's how-to videos and plays one on tap. newIntent puts the Product in the intent
 * extras under PRODUCT, and the lazy product reads it back. onCreate keeps only videos of type
 * HOW_TO_VIDEO, hands them to MoreVideosAdapter, and starts YoutubeVideoPlayerActivity with the
 * tapped video.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help.moreVideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.product.details.panelBuilder.help.MoreVideosAdapter
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.qrcode.tocase.databinding.ActivityMoreVideosBinding

class MoreVideosActivity : BaseActivity() {
    companion object {

        const val PRODUCT = "product"
        private const val HOW_TO_VIDEO = "How to video"
        private const val APC_SUFFIX = "_APC"

        fun newIntent(context: Context, product: Product) = Intent(
            context,
            MoreVideosActivity::class.java
        ).apply {
            putExtra(PRODUCT, product)
        }
    }

    private val binding by lazy<ActivityMoreVideosBinding> {
        ActivityMoreVideosBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Throws if the intent has no Product under PRODUCT, so the activity must be opened with
     * newIntent.
     */
    private val product by lazy {
        intent.getParcelableExtra<Product>(PRODUCT)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only videos whose type equals "How to video" exactly are shown; a null videos list gives
        // an empty adapter.
        binding.videosRecycler.adapter = MoreVideosAdapter(
            product.videos?.filter { it.type == HOW_TO_VIDEO } ?: emptyList(),
            false
        ).apply {
            onItemClickListener = {
                startActivity(YoutubeVideoPlayerActivity.newIntent(this@MoreVideosActivity, it))
            }
        }

        /**
         * removeSuffix(suffix: String) removes the _APC suffix from the product id
         * if it ends with that suffix.
         * Note: We don't remove _APC from the original string, only when displaying it.
         */
        binding.titleMoreVideosActivity.text = product.productId.removeSuffix(APC_SUFFIX)

        // The toolbar's navigation icon triggers the normal back behaviour.
        binding.toolbarDialog.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun keyBucket(): String? = null

}
