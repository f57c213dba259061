/*
 * Shows a promo dialog for one home tile: the tile's feature picks a header image and title,
 * description and button strings, which are written into the dialog's layout. The close icon only
 * dismisses, while the button dismisses and then hands control back through the login callback.
 */
package com.welvibex.torvaTro.home

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.sydalio.android.Sydalio
import com.welvibex.qrcode.tocase.R

class TileDescriptionDialog(context: Context, val data: HomePresenter.HomeFeatureTileData, val onLoginClickListener: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added; dropping the title leaves only the layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.home_tile_description_dialog)
        window?.setWindowAnimations(R.style.FadingAnimation)
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog background behind it.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        findViewById<ImageView>(R.id.homeTileDescriptionDialogCloseBtn).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.homeTileDescriptionDialogLoginBtn).setOnClickListener {
            // Dismissing before the callback means whatever the listener opens appears with this
            // dialog already closed.
            dismiss()
            onLoginClickListener()
        }

        // Seven features have their own promo resources, and YOUTUBE uses the videos set; every
        // other feature, such as MY_ORDERS or WEB, falls through to the default set.
        val itemInfo = when(data.feature.tile) {
            TilesFeature.ASSETS -> ItemInfo(R.drawable.home_tile_promo_header_assets, R.string.home_tile_promo_assets_title, R.string.home_tile_promo_assets_description, R.string.home_tile_promo_assets_btn)
            TilesFeature.TRAININGS -> ItemInfo(R.drawable.home_tile_promo_header_trainings, R.string.home_tile_promo_trainings_title, R.string.home_tile_promo_trainings_description, R.string.home_tile_promo_trainings_btn)
            TilesFeature.PARTNER_PORTAL -> ItemInfo(R.drawable.home_tile_promo_header_partners, R.string.home_tile_promo_partners_title, R.string.home_tile_promo_partners_description, R.string.home_tile_promo_partners_btn)
            TilesFeature.REWARDS -> ItemInfo(R.drawable.home_tile_promo_header_rewards, R.string.home_tile_promo_rewards_title, R.string.home_tile_promo_rewards_description, R.string.home_tile_promo_rewards_btn)
            TilesFeature.EVENTS -> ItemInfo(R.drawable.home_tile_promo_header_events, R.string.home_tile_promo_events_title, R.string.home_tile_promo_events_description, R.string.home_tile_promo_events_btn)
            TilesFeature.NEWS -> ItemInfo(R.drawable.home_tile_promo_header_news, R.string.home_tile_promo_news_title, R.string.home_tile_promo_news_description, R.string.home_tile_promo_news_btn)
            TilesFeature.YOUTUBE -> ItemInfo(R.drawable.home_tile_promo_header_videos, R.string.home_tile_promo_videos_title, R.string.home_tile_promo_videos_description, R.string.home_tile_promo_videos_btn)
            else -> ItemInfo(R.drawable.home_tile_promo_header_default, R.string.home_tile_promo_default_title, R.string.home_tile_promo_default_description, R.string.home_tile_promo_default_btn)
        }

        // For example, NEWS shows home_tile_promo_header_news here and the news title, description
        // and button strings below.
        findViewById<ImageView>(R.id.homeTileDescriptionDialogImage).setImageResource(itemInfo.header)
        // Sydalio.setText takes a string resource id, so the button label also changes with the
        // tile.
        Sydalio.setText(findViewById<TextView>(R.id.homeTileDescriptionDialogTitle), itemInfo.title)
        Sydalio.setText(findViewById<TextView>(R.id.homeTileDescriptionDialogDescription), itemInfo.description)
        Sydalio.setText(findViewById<AppCompatButton>(R.id.homeTileDescriptionDialogLoginBtn), itemInfo.button)
    }

    /**
     * Holds resource ids only: header is a drawable, and title, description and button are string
     * ids passed to Sydalio.setText.
     */
    data class ItemInfo(val header: Int, val title: Int, val description: Int, val button: Int)
}
