/*
 * Compound view showing a title, a styled description and one action button, inflated into itself
 * on construction. setButton sets the embedded GenericIconButton's icon text, title and click
 * listener in one call. setButtonTitle later changes only its title and keeps the listener.
 */
package com.se.module.seeasylabel.view

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.se.module.seeasylabel.databinding.SeeasylabelGenericItemOverviewBinding

class GenericItemOverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SeeasylabelGenericItemOverviewBinding = SeeasylabelGenericItemOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * A Spannable is taken so that styled spans in the description are kept.
     */
    fun setDescription(description: Spannable) {
        binding.description.text = description
    }

    fun setButton(btnTitle: String, icon: String, listener: View.OnClickListener) {
        binding.btnStartEdition.setIcon(icon)
        binding.btnStartEdition.setTitle(btnTitle)
        binding.btnStartEdition.setOnClickListener(listener)
    }

    fun setButtonTitle(title: String) {
        binding.btnStartEdition.setTitle(title)
    }
}
