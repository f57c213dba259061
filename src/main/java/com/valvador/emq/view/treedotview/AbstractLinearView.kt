/*
 * Base LinearLayout for dot-based views: it supplies ViewLoaderContract's animation duration and
 * linear interpolator, adds dot radius, spacing and color defaults, and leaves initView to each
 * subclass.
 */
package com.valvador.emq.view.treedotview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.valvador.emq.R

abstract class AbstractLinearView : LinearLayout, ViewLoaderContract {
override var animDuration = 500
override var interpolator: Interpolator = LinearInterpolator()
var dotRadius = 15
var dotDistance = 15
/**
 * Read from resources when the view is constructed; defaults to the grey button-border color.
 */
var dotColor = resources.getColor(R.color.eq_msa_button_border_grey)

constructor(context: Context) : super(context)

constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

constructor(context: Context, attrs: AttributeSet, styleDefaultAttr: Int) : super(context, attrs, styleDefaultAttr)

abstract fun initView()
}
