/*
 * Supplies default popup-menu behaviour for adapters that list DownloadableFile items.
 * createPopUpMenu inflates a themed menu anchored to the tapped view and hides the entries that do
 * not fit the file's state. It then passes the chosen entry to documentFileClick as a
 * DownloadFileAction together with the file. Implementers provide the callback, the
 * downloadedFiles set and notifyDataSetChanged.
 */
package com.welvibex.torvaTro.download

import android.net.Uri
import androidx.appcompat.widget.PopupMenu
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import com.sydalio.android.Sydalio
import com.torvaTro.login.R

interface DownloadFileAdapter<T : DownloadableFile> {

    /**
     * Nullable, so a menu choice is dropped without effect while no callback is set.
     */
    var documentFileClick: ((action: DownloadFileAction, file: T) -> Unit)?

    val downloadedFiles: HashSet<Uri>

    fun notifyDataSetChanged()

    fun createPopUpMenu(view: View, file: T) {

        val wrapper = ContextThemeWrapper(view.context, R.style.MyPopupMenu)

        val popupMenu = PopupMenu(wrapper, view)
        val menu = popupMenu.menu
        Sydalio.getMenuInflater(popupMenu.menuInflater).inflate(com.welvibex.qrcode.tocase.R.menu.popup_documentfile, menu)
        Sydalio.localizeMenu(null, menu)

        // An existing file loses the download entry, and a missing one loses open and delete; the
        // other entries stay visible in both cases.
        if (file.exists()) {
            val download = menu.findItem(com.welvibex.qrcode.tocase.R.id.download)
            download.isVisible = false
        } else {
            val openfile = menu.findItem(com.welvibex.qrcode.tocase.R.id.openfile)
            openfile.isVisible = false
            val deletefile = menu.findItem(com.welvibex.qrcode.tocase.R.id.deletefile)
            deletefile.isVisible = false
        }

        popupMenu.gravity = Gravity.END
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {

            override fun onMenuItemClick(menu: MenuItem): Boolean {

                when (menu.itemId) {
                    com.welvibex.qrcode.tocase.R.id.openfile -> documentFileClick?.invoke(DownloadFileAction.OPEN, file)
                    com.welvibex.qrcode.tocase.R.id.download -> documentFileClick?.invoke(DownloadFileAction.DOWNLOAD, file)
                    com.welvibex.qrcode.tocase.R.id.share -> documentFileClick?.invoke(DownloadFileAction.SHARE, file)
                    com.welvibex.qrcode.tocase.R.id.deletefile -> documentFileClick?.invoke(DownloadFileAction.DELETE, file)
                    else -> {}
                }

                // Returns true for every item, including ids the when does not match, so the click
                // counts as handled.
                return true
            }
        })
        popupMenu.show()
    }
}
