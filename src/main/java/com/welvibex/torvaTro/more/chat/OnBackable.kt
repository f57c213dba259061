package com.welvibex.torvaTro.more.chat

/**
 * Lets a fragment take the back press before the activity does.
 */
interface OnBackable {

    /**
     * Fragment handle back event
     *
     * @return False if fragment didn't handle back event by self
     */
    fun onFragmentBack(): Boolean
}
