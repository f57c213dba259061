/*
 * Gates login-dependent UI. Every check treats the user as logged in only when KClient does not
 * report an implicit user. Each nested object holds the rules for one screen. Gated actions take a
 * body lambda that runs only for a logged-in user; otherwise the fragment's matching forceLogin
 * method runs instead. The two interfaces give the same gate as default methods that return
 * whether the action ran.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.base.KClient

object AppConfig {

    /**
     * All the checks below go through this method, so changing it changes every screen.
     */
    internal fun isUserLoggedIn() = !KClient.isImplicitUser()

    // region Fragments
    object BusinessFragment {
        fun loginLayoutVisible() = !isUserLoggedIn()
        fun offlineCatalogVisible() = isUserLoggedIn()
    }

    object CartListFragment {
        fun forceToLogin() = !isUserLoggedIn()
    }

    object ProductDetailsFragment {
        fun hideAssetsIfNeeded(body: () -> Unit) {
            // Unlike the other gates, this runs body for implicit users too. It also runs it when
            // the profile's asset flag is true. A null anywhere in the details, profile or asset
            // chain counts as false, so body is skipped.
            if (KClient.isImplicitUser() || KClient.getDetails()?.profile?.asset?.isEnabled == true) body() else return
        }

        fun canAddToCart(fragment: BaseFragment, body: () -> Unit) =
            if (isUserLoggedIn()) body() else fragment.forceLoginCart()
    }

    object MyCornerFragment {
        fun isAssetsVisible() =
                isUserLoggedIn() && KClient.getDetails()?.profile?.asset?.isEnabled == true
        fun forceToLogin() = !isUserLoggedIn()
    }

    object SettingsFragment {
        fun canChat(fragment: BaseFragment, body: () -> Unit) =
            if (isUserLoggedIn()) body() else fragment.forceLoginChat()

        fun canSubmitRequest(fragment: BaseFragment, body: () -> Unit) =
            if (isUserLoggedIn()) body() else fragment.forceLoginSupport()
    }

    object RangeDetailFragment {
        fun canStartEZSelector(fragment: BaseFragment, body: () -> Unit) =
            fragment.doIfConnected {
                if (isUserLoggedIn()) body() else fragment.forceLoginEZSelector()
            }
    }
    // endregion

    // region Interfaces
    interface AssetsCreatable {
        fun canCreateAsset(fragment: BaseFragment, callback: (() -> Unit)?): Boolean {
            if (isUserLoggedIn()) {
                callback?.invoke()
                return true
            }
            fragment.forceLoginProdDetailsAssets()
            return false
        }
    }

    interface Favoritable {
        /**
         * With a null callback and listener, a logged-in user simply gets true.
         */
        fun canFavorite(fragment: BaseFragment): Boolean = canFavorite(fragment, null, null)

        fun canFavorite(fragment: BaseFragment,
                        callback: (() -> Unit)?,
                        loginClickListener: (() -> Unit)? = null): Boolean {
            if (isUserLoggedIn()) {
                callback?.invoke()
                return true
            }
            // The listener, which may be null, is passed on to the login prompt.
            fragment.forceLoginFavorites(loginClickListener)
            return false
        }
    }
    // endregion
}
