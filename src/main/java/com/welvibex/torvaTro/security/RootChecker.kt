/*
 * Reports whether the device looks rooted. The first check looks for test-keys in the build tags,
 * the second for any of several fixed su paths, and the third for output when running "which su".
 * The first check that matches returns true; otherwise the result is false.
 */
package com.welvibex.torvaTro.security

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import com.welvibex.torvaTro.utils.tryCatch

object RootChecker {

    private val TAG = "RootChecker"

    private val paths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su"
    )

    fun isRooted() : Boolean {

        // Build.TAGS can be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            logDebug("Build info")
            return true
        }

        // An exception while checking files stops the loop and goes to catchFun; the command check
        // below still runs.
        tryCatch(
            tryFun = {
                for(path in paths){
                    val file = File(path)

                    if(file.exists()) {
                        logDebug("Binary exists")
                        return true
                    }
                }
            }, catchFun = {
                logDebug(it.message)
            }
        )

        var process: Process? = null

        // A first output line from "which su" counts as root, and no output returns false. An exec
        // or read failure falls through to the final false, and finallyFun destroys any started
        // process.
        tryCatch(
            tryFun = {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                BufferedReader(InputStreamReader(process!!.inputStream)).readLine() ?: return false

                logDebug("Command authority")
                return true
            }, catchFun = {
                logDebug(it.message)
            }, finallyFun = {
                if (process != null)
                    process!!.destroy()
            }
        )

        return false
    }

    private fun logDebug(text: String?) {
    }
}
