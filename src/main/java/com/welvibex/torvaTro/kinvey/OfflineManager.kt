/*
 * Holds one method, syncBusiness, whose body performs no work.
 */
package com.welvibex.torvaTro.kinvey

class OfflineManager {

    fun syncBusiness() {}

}
