/*
 * Compound view that wraps a label TextView (tv) and an inner platform EditText (et), and every
 * public member finds et by id and reads or changes it. At construction the init block reads the
 * EditText styleable and applies label text, enabled and activated state, input type and line
 * count, then recycles the TypedArray. The activated state serves as an error marker: setError
 * calls activate on et, and the text-change listener set up in initActivated calls deactivate.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.activate
import com.melnemex.generic.framework.extension.view.deactivate
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.inflateCustom
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener

class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Read from et on every access, so it always reflects the current input rather than a cached
     * value.
     */
    val text: String
        get() = findViewById<android.widget.EditText>(R.id.et).text.toString()

    init {
        inflateCustom(R.layout.custom_edit_text)

        attrs?.let {
            // All five readers share one TypedArray, so recycle must come after the last of them.
            with(context.obtainStyledAttributes(attrs, R.styleable.EditText)) {
                initTv(this)
                initEnabled(this)
                initActivated(this)
                initInputType(this)
                initLines(this)
                recycle()
            }
        }
    }

    private fun initTv(attrs: TypedArray) {
        val textId = attrs.getResourceId(R.styleable.EditText_custom_text, 0)
        if (textId != 0) findViewById<TextView>(R.id.tv).text = resources.getText(textId)

    }

    private fun initEnabled(attrs: TypedArray) {
        // Defaults to true, so the field stays editable unless the XML sets custom_enabled to
        // false.
        val enabled = attrs.getBoolean(R.styleable.EditText_custom_enabled, true)
        findViewById<android.widget.EditText>(R.id.et).isEnabled = enabled
    }

    private fun initActivated(attrs: TypedArray) {
        val activated = attrs.getBoolean(R.styleable.EditText_custom_activated, false)
        findViewById<android.widget.EditText>(R.id.et).isActivated = activated
        // Registered whether or not the attribute is present, so any text change reported to this
        // listener clears the activated state that setError set.
        findViewById<android.widget.EditText>(R.id.et).setOnTextChangedListener {
            findViewById<android.widget.EditText>(R.id.et).deactivate()
        }
    }

    private fun initInputType(attrs: TypedArray) {
        val inputType = attrs.getInt(R.styleable.EditText_android_inputType, 0)
        // A value of 0 means android:inputType was not given, so et keeps the input type from its
        // layout.
        if(inputType != 0) {
           findViewById<android.widget.EditText>(R.id.et).inputType = inputType
        }
    }

    private fun initLines(attrs: TypedArray) {
        val lines = attrs.getInt(R.styleable.EditText_android_lines, 0)
        // A value of 0 means android:lines was not given, so et keeps its layout's line setting.
        if(lines != 0) {
           findViewById<android.widget.EditText>(R.id.et).setLines(lines)
        }
    }

    fun setText(string: String?) {
        findViewById<android.widget.EditText>(R.id.et).setText(string)
    }

    fun setError(string: String) {
        findViewById<android.widget.EditText>(R.id.et).activate()

        findViewById<android.widget.EditText>(R.id.et).error = string
    }

    /**
     * @return if sucess
     */
    fun setRequestFocus() = findViewById<android.widget.EditText>(R.id.et).requestFocus()

    fun showSoftInput(inputManager: InputMethodManager?) {
        // A null manager makes this call do nothing.
        inputManager?.showSoftInput(findViewById<android.widget.EditText>(R.id.et), InputMethodManager.SHOW_IMPLICIT)

    }


    fun enable() {
        findViewById<android.widget.EditText>(R.id.et).enable()
    }

    fun disable() {
        findViewById<android.widget.EditText>(R.id.et).disable()
    }
}
