package com.welvibex.torvaTro.basicInterfaces

import android.content.Context

/**
 * hasPermission and hasPermissions answer at once; the check methods report through a callback.
 */
interface PermissionCheck {

    /**
     * Result type of hasPermissions and of the checkPermissions callback, holding one Int.
     */
    class GrantCount(val value: Int)

    fun getContext(): Context?

    /**
     * Returns permission state for given permission
     *
     * @param permission - will be the permission to check
     */
    fun hasPermission(permission: String) : Boolean

    /**
     * Returns permission state for given permissions
     *
     * @param permissions - will be the permissions to check
     */
    fun hasPermissions(vararg permissions: String): GrantCount


    /**
     * Checks if the permission is granted or not.
     *
     * @param callback - method that will be called with the result
     */
    fun checkPermission(permission: String, callback: (Boolean) -> Unit)

    /**
     * Checks if the permissions are granted or not.
     *
     * @param callback - method that will be called with the result
     **/

    fun checkPermissions(needAllPermissions: Boolean, permissions: Array<String>, callback: (GrantCount) -> Unit)

}
