package com.welvibex.torvaTro.account

import android.content.Intent
import android.os.Build
import java.io.Serializable

/** The Serializable extra under [key] as a T, or null when it is missing or of another type. */
inline fun <reified T : Serializable> Intent.serialize(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(key, T::class.java)
    else @Suppress("DEPRECATION") (getSerializableExtra(key) as? T)
