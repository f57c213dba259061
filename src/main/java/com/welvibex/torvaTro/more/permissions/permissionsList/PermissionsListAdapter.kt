/*
 * Shows every value of the Permission enum as a list row with its name, an on or off icon, and an
 * active or inactive label. The row array is fixed when the adapter is built. Each holder reports
 * a tap as an adapter position, and the adapter turns that position into a Permission for the
 * listener. Grant state is read again on every bind: READ_LOGS comes from the shared isLogEnabled
 * flag, and every other permission comes from the runtime check.
 */
package com.welvibex.torvaTro.more.permissions.permissionsList

import android.Manifest.permission.READ_LOGS
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.more.permissions.Permission
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class PermissionsListAdapter : RecyclerView.Adapter<PermissionsListAdapter.PermissionsListViewHolder>() {
    companion object {
        /**
         * This flag lives in the companion, so every adapter instance shares it. Holders read it
         * only during bind, so a change shows only after rows are bound again.
         */
        var isLogEnabled = false
    }

    private var permissions: Array<Permission>
    private var permissionSize: Int

    init {
        permissions = Permission.values()
        permissionSize = permissions.size
    }

    /**
     * When this is null, taps are ignored.
     */
    var listener: ((permission: Permission) -> Unit)? = null

    override fun getItemCount(): Int {
        return permissionSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionsListViewHolder {
        return PermissionsListViewHolder(parent) {
            // it is the tapped row's adapter position, so it indexes the same array order that
            // onBindViewHolder uses.
            this.listener?.invoke(permissions[it])
        }
    }

    override fun onBindViewHolder(holder: PermissionsListViewHolder, position: Int) {
        holder.bind(permissions[position])
    }

    fun setLogEnable(enabled: Boolean) {
        Companion.isLogEnabled = enabled
    }

    class PermissionsListViewHolder(parent: ViewGroup, clickListener: (position: Int) -> Unit) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_permission)) {
        private val name: TextView
        private val state: TextView
        private val icon: ImageView

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the row has no valid position. Such taps
                // are dropped instead of indexing the array with an invalid value.
                if (position != RecyclerView.NO_POSITION) clickListener.invoke(position)
            }
            name = itemView.findViewById(R.id.permission_name)
            state = itemView.findViewById(R.id.permission_state)
            icon = itemView.findViewById(R.id.permission_icon)
        }

        fun bind(permission: Permission) {
            name.text = `$InternalALPlugin`.getStringNoDefaultValue(name.resources, permission.nameRes)
            if (hasPermission(permission.manifestPermission)) {
                icon.setImageResource(permission.pictureOn)
                state.text = `$InternalALPlugin`.getStringNoDefaultValue(name.resources, R.string.active_permission)
            } else {
                icon.setImageResource(permission.pictureOff)
                state.text = `$InternalALPlugin`.getStringNoDefaultValue(name.resources, R.string.inactive_permission)
            }
        }

        private fun hasPermission(name: String): Boolean {
            // Log access is tracked by the stored flag instead of a runtime permission check
            return if (name == READ_LOGS) {
                isLogEnabled
            } else ActivityCompat.checkSelfPermission(itemView.context, name) == PackageManager.PERMISSION_GRANTED
        }
    }

}
