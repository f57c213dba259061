/*
 * Declares a memberless singleton object, so it holds no state.
 */
package com.welvibex.torvaTro.kinvey

object EmptyObject {

}
