package com.valvador.emq.view.treedotview

import android.view.animation.Interpolator

/** What a dot loader view exposes: the length of one animation cycle and its interpolator. */
interface ViewLoaderContract {
    var animDuration: Int
    var interpolator: Interpolator
}
