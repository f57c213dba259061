package com.se.module.seequotev2.helper

/**
 * enum class to allow to differentiate the plus/minus operations of essential selection on UI
 * against the backend, also to have single implementation for the same
 */
enum class PlusMinus {
    /**
     * There is one value per operation, so plus, minus, delete and toggles share one handler.
     */
    INCREMENT, DECREMENT, DELETE, TOGGLE_ON, TOGGLE_OFF
}
