/*
 * Chooses between cropping the source and fitting it inside the destination.
 */
package com.se.module.seelectricianrewards.utils

enum class ScalingLogic {
    CROP, FIT
}
