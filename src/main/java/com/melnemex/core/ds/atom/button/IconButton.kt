package com.melnemex.core.ds.atom.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnemex.core.ds.R
import com.melnemex.core.ds.utils.colorStateListOf

/**
 * [FloatingActionButton] extended to allow use it in the context of
 * DesignSystem (DS).
 */
open class IconButton(
        context: Context,
        attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs) {

    /**
     * The icon resource ID to be displayed inside of the button.
     * Setting this property will override any previously set icon.
     */
    var dsIcon: Int = 0
        set(value) {
            // Assigning 0 still goes to setImageResource; the XML default for a missing icon is 0.
            field = value
            super.setImageResource(field)
        }

    /**
     * Used to determine the botton variant to be used.
     * Check [IconButtonVariant] for more information.
     */
    var dsVariant: IconButtonVariant =
            IconButtonVariant.PRIMARY
        set(value) {
            field = value
            // Both tint lists are keyed on state_enabled, so a later dsState change recolors the
            // button without setting the variant again.
            when (field) {
                IconButtonVariant.PRIMARY -> {
                    this.backgroundTintList = primaryBackgroundColorStateList()
                    this.imageTintList = primaryTintColorStateList()
                }
                IconButtonVariant.SECONDARY -> {
                    this.backgroundTintList = secondaryBackgroundColorStateList()
                    this.imageTintList = secondaryTintColorStateList()
                }
            }
        }

    /**
     * Used to determine the button state.
     * Check [IconButtonState] for more information.
     */
    var dsState: IconButtonState = IconButtonState.ENABLED
        set(value) {
            field = value
            // This enabled flag is what the tint lists read: disabled picks the light or gray
            // colors, enabled picks the pure colors.
            this.isEnabled = when (field) {
                IconButtonState.ENABLED -> true
                IconButtonState.DISABLED -> false
            }
        }

    /**
     * Sets up the default button properties and applies the
     * attributes provided.
     */
    init {
        // Compat padding would add space around the button beyond customSize.
        useCompatPadding = false
        // The fixed diameter is the big button height, so icon buttons line up with big text
        // buttons.
        this.customSize = context.resources.getDimensionPixelSize(R.dimen.DS_Button_Height_Big)
        // XML values are applied after the defaults above, so they win. Without attrs no setter
        // runs, so no DS tint or state is applied until a property is assigned.
        attrs?.let { setAttrs(it) }
    }

    /**
     * Updates the button attributes values when provided.
     *
     * note: It just processes the values if they are available in
     *  the implementation, it does not help with XML typos since
     *  there is no way for the runtime to detect if the XML tag is
     *  not listed within the attrs.xml declaration.
     */
    private fun setAttrs(attributes: AttributeSet) {
        val array = context.obtainStyledAttributes(attributes, R.styleable.IconButton)
        dsIcon = array.getResourceId(R.styleable.IconButton_ds_button_icon_icon, 0)
        // The XML integer indexes values() by ordinal, not by the value field, so each value must
        // equal its ordinal. An integer outside the enum throws ArrayIndexOutOfBoundsException.
        dsVariant = IconButtonVariant.values()[array.getInt(R.styleable.IconButton_ds_button_icon_variant, IconButtonVariant.PRIMARY.value)]
        dsState = IconButtonState.values()[array.getInt(R.styleable.IconButton_ds_button_icon_state, IconButtonState.ENABLED.value)]
        array.recycle()
    }

    /**
     * @return A color state list which can be used to detect when the
     *  button is enabled or disabled. Returns a specific color from
     *  resource based on the states provided.
     */
    private fun primaryBackgroundColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Blue_Light),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Blue_Pure)
            )

    /**
     * @return A color state list which can be used to detect when the
     *  button is enabled or disabled. Returns a specific color from
     *  resource based on the states provided.
     */
    private fun primaryTintColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_White),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_White)
            )

    /**
     * @return A color state list which can be used to detect when the
     *  button is enabled or disabled. Returns a specific color from
     *  resource based on the states provided.
     */
    private fun secondaryBackgroundColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_GrayLight),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_White)
            )

    /**
     * @return A color state list which can be used to detect when the
     *  button is enabled or disabled. Returns a specific color from
     *  resource based on the states provided.
     */
    private fun secondaryTintColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_White),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_Black)
            )

    // The setter form that the screens call.
    @JvmName("writeDsIcon") fun setDsIcon(value: Int) { dsIcon = value }
    @JvmName("writeDsState") fun setDsState(value: IconButtonState) { dsState = value }
}
