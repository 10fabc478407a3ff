package com.melnemex.core.ds.atom.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.melnemex.core.ds.R

class CheckBox @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private fun setAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckBox)

        // A missing title becomes an empty Text, never null.
        dsTitle = CheckBoxText.Text(array.getString(R.styleable.CheckBox_ds_check_box_title) ?: "")
        dsSubtitle = array.getString(R.styleable.CheckBox_ds_check_box_subtitle)
        dsChecked = array.getBoolean(R.styleable.CheckBox_ds_check_box_checked, false)
        dsEnabled = array.getBoolean(R.styleable.CheckBox_ds_check_box_enabled, true)
        // The XML integer indexes values(), so the value of each CheckBoxVariant must match its
        // ordinal. The default is LARGE, which is 0.
        dsVariant = CheckBoxVariant.values()[array.getInt(R.styleable.CheckBox_ds_check_box_variant,
            CheckBoxVariant.LARGE.value)]

        array.recycle()
    }

    /**
     * Compose state backs every property, so a setter call recomposes Content without any manual
     * invalidation.
     */
    private var title by mutableStateOf<CheckBoxText>(CheckBoxText.Text(""))
    var dsTitle
        get() = title
        set(value) {
            title = value
        }

    private var subtitle by mutableStateOf<String?>(null)
    var dsSubtitle
        get() = subtitle
        set(value) {
            subtitle = value
        }

    private var checkedState by mutableStateOf(false)
    var dsChecked
        get() = checkedState
        set(value) {
            checkedState = value
        }

    private var enabledState by mutableStateOf(true)
    var dsEnabled
        get() = enabledState
        set(value) {
            enabledState = value
        }

    private var variantState by mutableStateOf(CheckBoxVariant.LARGE)
    var dsVariant
        get() = variantState
        set(value) {
            variantState = value
        }


    /**
     * A null assignment is stored as a no-op, so the getter and Content never see null.
     */
    private var onChecked by mutableStateOf<(Boolean) -> Unit>({})
    var dsOnChecked: ((Boolean) -> Unit)?
        get() = onChecked
        set(value) {
            onChecked = value ?: {}
        }

    /**
     * This sits after the state declarations because initializers run in order. Placed earlier,
     * setAttrs would write to delegates that do not exist yet.
     */
    init {
        attrs?.let { setAttrs(it) }
    }

    @Composable
    override fun Content() {
        CheckBox(
            title = title,
            subtitle = subtitle,
            checked = checkedState,
            enabled = enabledState,
            onChecked = onChecked,
        )
    }
}
