/*
 * Compound view that inflates an icon-and-title layout into itself and offers setters for both
 * texts. The icon is set as text rather than an image, and GenericItemOverView drives it through
 * setIcon and setTitle.
 */
package com.se.module.seeasylabel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.se.module.seeasylabel.databinding.SeeasylabelGenericIconButtonBinding

class GenericIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SeeasylabelGenericIconButtonBinding = SeeasylabelGenericIconButtonBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun setIcon(title: String?) {
        binding.icon.text = title
    }
    fun setTitle(description: String?) {
        binding.title.text = description
    }
}
