package com.se.module.seequotev2.helper

/**
 * Keeps the open/closed and locked state of recycled [SwipeRevealLayout] rows by id, so a row shows the
 * same state when it is bound again; with openOnlyOne, opening a row closes the others.
 */
class ViewBinderHelper {
    private val openIds = mutableSetOf<String>()
    private val lockedIds = mutableSetOf<String>()
    private val layouts = mutableMapOf<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) { this.openOnlyOne = openOnlyOne }

    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.entries.removeAll { it.value === layout }
        layouts[id] = layout
        layout.onStateChanged = { open ->
            if (open) {
                if (openOnlyOne) ArrayList(openIds).filter { it != id }.forEach { closeLayout(it) }
                openIds.add(id)
            } else openIds.remove(id)
        }
        if (id in openIds) layout.open(false) else layout.close(false)
        layout.setLockDrag(id in lockedIds)
    }

    fun openLayout(id: String) { openIds.add(id); layouts[id]?.open(true) }
    fun closeLayout(id: String) { openIds.remove(id); layouts[id]?.close(true) }
    fun lockSwipe(vararg ids: String) { lockedIds.addAll(ids); ids.forEach { layouts[it]?.setLockDrag(true) } }
    fun unlockSwipe(vararg ids: String) { lockedIds.removeAll(ids.toSet()); ids.forEach { layouts[it]?.setLockDrag(false) } }
}
