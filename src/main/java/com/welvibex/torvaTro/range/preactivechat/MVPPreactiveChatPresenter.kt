/*
 * A presenter contract for PreactiveChatView that exposes a single checkChat operation.
 */
package com.welvibex.torvaTro.range.preactivechat

import com.welvibex.torvaTro.base.Presenter

interface MVPPreactiveChatPresenter : Presenter<PreactiveChatView>{
    fun checkChat()

}
