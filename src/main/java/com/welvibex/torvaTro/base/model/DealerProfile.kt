/*
 * Dealer profile with one mutable flag, false until set.
 */
package com.welvibex.torvaTro.base.model

class DealerProfile {
    var isEnabled: Boolean = false
}
