/*
 * Lets a fragment consume the back key; true means it was handled.
 */
package com.welvibex.torvaTro.more.chat.v2.chatlist

interface OnBackable {
    fun onFragmentBack(): Boolean
}
