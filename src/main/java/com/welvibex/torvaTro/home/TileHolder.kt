package com.welvibex.torvaTro.home

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenmeria.UserManager
import com.sydalio.android.Sydalio
import com.welvibex.qrcode.tocase.databinding.ItemTileBinding
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.utils.currentPosition

/**
 * One tile of the home dashboard: its title and icon; a pending tile shows the pending mark, and a
 * tile a guest can't use shows the lock. A tap reports the tile's position.
 */
class TileHolder(
    private val binding: ItemTileBinding,
    private val user: UserManager,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clickRoot.setOnClickListener { currentPosition()?.let(onClick) }
    }

    fun bind(tile: HomeTile) {
        binding.txtTitle.text = tile.title?.let { Sydalio.getString(it, it) } ?: tile.name
        binding.pending.isVisible = tile.tileAvailability == HomeTile.TileAvailability.Pending
        binding.lock.isVisible = user.isGuestUser && tile.tileAvailability == HomeTile.TileAvailability.Disabled
        binding.redDotTxt.isVisible = false
        binding.onBoardingJourneyFrame.isVisible = false
        binding.ivImage.isVisible = !tile.icon.isNullOrEmpty()
        tile.icon?.takeIf { it.isNotEmpty() }?.let { Glide.with(binding.ivImage).load(it).into(binding.ivImage) }
    }
}
