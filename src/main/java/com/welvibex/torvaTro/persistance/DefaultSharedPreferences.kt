/*
 * Wraps an injected SharedPreferences to remember per-screen "closed by user" flags, and to save,
 * read and clear a city name under a key the caller chooses.
 */
package com.welvibex.torvaTro.persistance

import android.content.SharedPreferences

import com.welvibex.torvaTro.base.MvpView

import javax.inject.Inject

class DefaultSharedPreferences @Inject
constructor(private val sharedPreferences: SharedPreferences) {
    fun setViewClosed(
        mvpView: MvpView,
        view: String,
    ) {
        // The key joins the view's class name and the view label. For example, class a.b.Home and
        // view "banner" give a.b.Home-banner-closed-by-user, and isViewClosed must build the key
        // the same way. apply() writes to disk in the background.
        val key = mvpView.javaClass.name + "-" + view + "-closed-by-user"
        sharedPreferences.edit().putBoolean(key, true).apply()
    }

    fun isViewClosed(
        mvpView: MvpView,
        view: String,
    ): Boolean {
        val key = mvpView.javaClass.name + "-" + view + "-closed-by-user"
        return sharedPreferences.getBoolean(key, false)
    }

    fun saveCityName(
        cityName: String,
        key: String,
    ) {
        val editor =
            sharedPreferences.edit()
        editor.putString(key, cityName)
        editor.apply()
    }

    // Returns null when nothing is saved under the key or after clearCityName removed it.
    fun getCityName(key: String): String? = sharedPreferences.getString(key, null)

    fun clearCityName(key: String) {
        val editor =
            sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
