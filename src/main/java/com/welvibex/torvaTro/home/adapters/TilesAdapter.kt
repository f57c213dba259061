/*
 * Adapter for home tiles that builds each TileHolder with the shared UserManager and routes tile
 * clicks, by position, to an optional listener.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.home.TileHolder
import com.welvibex.qrcode.tocase.databinding.ItemTileBinding

class TilesAdapter(val user: UserManager) : RecyclerView.Adapter<TileHolder>() {

    val items = ArrayList<HomeTile>()
    /**
     * While this is null, taps and clickTile calls do nothing.
     */
    var clickListener: ((HomeTile) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTileBinding.inflate(layoutInflater, parent, false)
        return TileHolder(binding, user) { position -> clickListener?.invoke(items[position]) }
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(vh: TileHolder, pos: Int) = vh.bind(items[pos])

    fun refresh(tiles: List<HomeTile>) {
        items.clear()
        items.addAll(tiles)
        notifyDataSetChanged()
    }

    /**
     * Fires the listener as if tapped for the first tile with the given name; nothing happens when
     * no tile matches.
     */
    fun clickTile(name: HomeTile.TileName) {
        items.firstOrNull { it.tileName == name }?.let { clickListener?.invoke(it) }
    }
}
