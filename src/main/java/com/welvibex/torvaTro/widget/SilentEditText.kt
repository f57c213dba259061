/*
 * An EditText whose setTextSilently changes the text without notifying listeners. Each added
 * watcher is wrapped, and the wrapper forwards callbacks only while the shared fallSilent flag is
 * false. The map from each watcher to its wrapper lets removal find the wrapper that was actually
 * registered with the view.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.appsflyer.R

class SilentEditText @JvmOverloads constructor( //Callback not called, when using setText
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var fallSilent = false
    private var fallSilentCounter = 0
    private var changeTextListener: MutableMap<TextWatcher, TextWatcherWrapper>? = LinkedHashMap()

    private inner class TextWatcherWrapper(private val textWatcher: TextWatcher) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (fallSilent) return;
            textWatcher.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (fallSilent) return
            textWatcher.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            if (fallSilent) {
                // During a silent setText, each wrapper's afterTextChanged runs once, so with
                // three watchers the counter reaches 3 on the last one and clears the flag.
                fallSilentCounter++
                if (fallSilentCounter == changeTextListener!!.size) { //check, if all watchers fall silent, to reset fallSilent
                    fallSilent = false
                    fallSilentCounter = 0
                }
            } else textWatcher.afterTextChanged(s)
        }
    }

    fun setTextSilently(s: CharSequence) {
        fallSilent = true
        setText(s)
        // The flag is cleared again after setText returns, because setText calls the watchers
        // synchronously. Later user edits reach the watchers even if the counter never matched the
        // watcher count.
        fallSilent = false
        fallSilentCounter = 0
    }

    override fun addTextChangedListener(textWatcher: TextWatcher) {
        val wrapper = TextWatcherWrapper(textWatcher)
        if (changeTextListener == null) changeTextListener = LinkedHashMap()
        changeTextListener!![textWatcher] = wrapper
        super.addTextChangedListener(wrapper)
    }

    override fun removeTextChangedListener(textWatcher: TextWatcher) {
        super.removeTextChangedListener(changeTextListener!!.remove(textWatcher))
    }

}
