/*
 * A callback for the QR-limit case that does nothing when invoked.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

private object OpenQrFragmentOnLimitAction : () -> Unit {
        override fun invoke() {
            // nothing to do
        }
    }
