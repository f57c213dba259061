/*
 * Presenter contract for the settings screen, covering setup, consent, account deletion and the
 * privacy notice.
 */
package com.welvibex.torvaTro.more.settings

import com.welvibex.torvaTro.base.Presenter

interface SettingsMVPPresenter : Presenter<SettingsMVPView> {
    fun initView(isSettingsHidden: Boolean)

    fun updateConsentConfig()

    fun requestAccountDeletion()

    fun markPrivacyNoticeOpened()
}
