/*
 * Holds one usage entry's logo, application name, room, label and tandem state, which defaults to
 * NOT_SELECTED.
 */
package com.se.module.seeasylabel.models

class UsageCA(var logo: String, var applicationName: String, var room: String, var label: Int, tandemState: TandemState = TandemState.NOT_SELECTED) {
    var tandemState = TandemState.NOT_SELECTED
    init {
        this.tandemState = tandemState
    }

}
