/*
 * Path segment text that KinveyInterceptor puts in place of the URL placeholder.
 */
package com.welvibex.torvaTro.kinvey

enum class KinveyEndpoint(val endpoint: String) {
    APPDATA("appdata"),
    RPC("rpc"),
    BLOB("blob")
}
