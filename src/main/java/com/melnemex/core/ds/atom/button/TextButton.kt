package com.melnemex.core.ds.atom.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.melnemex.core.ds.R
import com.melnemex.core.ds.utils.colorStateListOf
import com.melnemex.core.ds.utils.dpToPx
import com.melnemex.core.ds.utils.setRepeatable
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * [ExtendedFloatingActionButton] extended to allow use it in the context of
 * DesignSystem (DS).
 */
open class TextButton(
        context: Context,
        attrs: AttributeSet? = null
) : ExtendedFloatingActionButton(context, attrs) {

    /**
     * The icon resource ID to be displayed inside of the button.
     * Setting this property will override any previously set icon.
     */
    var dsIcon: Int = 0
        set(value) {
            // 0 is ignored, so the icon cannot be cleared through this property and the previous
            // icon stays.
            if (value != 0) {
                field = value
                super.setIcon(ContextCompat.getDrawable(context, field))
            }
        }

    /**
     * Typed event listener invoked with the new state whenever the
     * button state changes.
     */
    private var onDsStateChanged: ((TextButtonState) -> Unit)? = null

    /**
     * The button state variable to notify the button when a state change happens.
     */
    private var mDsState: TextButtonState by Delegates.observable(TextButtonState.ENABLED) { _, _, new ->
        onDsStateChanged?.invoke(new)
    }

    /**
     * The button text title to be displayed inside of the button.
     * Setting this property will override any previously set title.
     * A null value is stored as an empty title.
     */
    var dsTitle: String? = ""
        set(value) {
            // XML getString returns null for a missing title, and that becomes an empty title
            // here.
            field = value ?: ""
            if (mDsState != TextButtonState.LOADING)
                super.setText(field)
        }

    /**
     * Used to determine the button variant to be used.
     * Check [TextButtonVariant] for more information.
     */
    var dsVariant: TextButtonVariant =
            TextButtonVariant.PRIMARY
        set(value) {
            field = value
            when (field) {
                TextButtonVariant.PRIMARY -> {
                    this.backgroundTintList = primaryBackgroundColorStateList()
                    this.iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                    this.setTextColor(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                    // View foreground tinting exists only from API 23, so older devices skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        this.foregroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                }
                TextButtonVariant.SECONDARY -> {
                    this.backgroundTintList = secondaryBackgroundColorStateList()
                    // The secondary title color follows the enabled state. Primary and
                    // irreversible use constant white for enabled and disabled alike.
                    this.iconTint = secondaryTitleColorStateList()
                    this.setTextColor(secondaryTitleColorStateList())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        this.foregroundTintList = secondaryTitleColorStateList()
                }
                TextButtonVariant.IRREVERSIBLE -> {
                    this.backgroundTintList = irreversibleBackgroundColorStateList()
                    this.iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                    this.setTextColor(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        this.foregroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
                }
            }
        }

    /**
     * Used to determine the button height to be used.
     * Check [TextButtonHeightVariant] for more information.
     */
    var dsHeightVariant: TextButtonHeightVariant =
            TextButtonHeightVariant.BIG
        set(value) {
            field = value
            // Without layoutParams yet (while inflated from XML, before the view has a parent) the
            // height is applied again once the view is attached and has them.
            if (layoutParams == null) post { dsHeightVariant = dsHeightVariant }
            when (field) {
                TextButtonHeightVariant.BIG -> {
                    this.apply {
                        if (layoutParams != null) {
                            val layoutParams = this.layoutParams
                            layoutParams.height = context.resources
                                    .getDimensionPixelSize(R.dimen.DS_Button_Height_Big)

                            // Reassigning the params makes the view request a new layout with the
                            // new height.
                            this.layoutParams = layoutParams
                        }
                    }
                }
                TextButtonHeightVariant.SMALL -> {
                    this.apply {
                        if (layoutParams != null) {
                            val layoutParams = this.layoutParams
                            layoutParams.height = context.resources
                                    .getDimensionPixelSize(R.dimen.DS_Button_Height_Small)

                            this.layoutParams = layoutParams
                        }
                    }
                }
            }
        }

    /**
     * Used to determine the button icon gravity to be used.
     * Check [TextButtonIconGravity] for more information.
     */
    var dsIconGravity: TextButtonIconGravity =
            TextButtonIconGravity.START
        set(value) {
            field = value
            super.setIconGravity(
                    when (field) {
                        // Maps to the ExtendedFloatingActionButton constants, not to the enum
                        // value field.
                        TextButtonIconGravity.START -> ICON_GRAVITY_START
                        TextButtonIconGravity.END -> ICON_GRAVITY_END
                    }
            )
        }

    /**
     * The default icon size, taken from
     * [R.dimen.DS_TextIconButton_Icon_Size_Default].
     */
    private val defaultIconSize = resources.getDimension(R.dimen.DS_TextIconButton_Icon_Size_Default).roundToInt()

    /**
     * Icon size used while the loading state is active, which keeps the
     * icon invisible and avoids the button resizing its fixed size.
     */
    private val invisibleIcon = 1

    /**
     * Sets up the default button properties and applies the
     * attributes provided.
     */
    init {
        isAllCaps = false
        // 24 dp horizontal padding on each side and none vertically, so the height comes only from
        // layout params.
        setPadding(context.dpToPx(24), 0, context.dpToPx(24), 0)
        gravity = Gravity.CENTER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // foregroundGravity exists only from API 23. It centers the loading animation drawn as
            // the foreground.
            foregroundGravity = Gravity.CENTER
        }
        attrs?.let { setAttrs(it) }
    }

    /**
     * The button state object used to update button state based on
     * the TextButtonState value provided. Basically it updates the
     * internal mDsState(private val) property, and inside that object
     * an action is performed once it is updated.
     */
    var dsState: TextButtonState
        get() = this.mDsState
        set(newState) {
            // Assigning first fires onDsStateChanged, so the icon size is updated before the
            // visuals below.
            this.mDsState = newState
            // Runs on every change, even LOADING to LOADING. Loading then restarts with a fresh
            // drawable instead of stacking.
            this.removeLoading()

            when (this.mDsState) {
                TextButtonState.ENABLED -> isEnabled = true
                TextButtonState.DISABLED -> isEnabled = false
                TextButtonState.LOADING -> {
                    // LOADING stays enabled so the enabled colors remain. Taps are blocked by
                    // startLoading clearing clickable and focusable.
                    isEnabled = true
                    startLoading()
                }
            }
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
        val array = context.obtainStyledAttributes(attributes, R.styleable.TextButton)
        dsTitle = array.getString(R.styleable.TextButton_ds_button_text_title)
        // The XML integer indexes values() by ordinal, so each value must equal its ordinal.
        // Out-of-range integers throw.
        dsVariant = TextButtonVariant.values()[array.getInt(R.styleable.TextButton_ds_button_text_variant, TextButtonVariant.PRIMARY.value)]
        // Runs before setupIcon installs onDsStateChanged, so this first state change fires no
        // icon-size callback.
        dsState = TextButtonState.values()[array.getInt(R.styleable.TextButton_ds_button_text_state, TextButtonState.ENABLED.value)]
        // Set during construction, before the view has layoutParams; the setter applies the height
        // once the view is attached.
        dsHeightVariant = TextButtonHeightVariant.values()[array.getInt(R.styleable.TextButton_ds_button_text_height_variant, TextButtonHeightVariant.BIG.value)]
        // Must run before recycle, because it still reads from the array.
        setupIcon(array)
        array.recycle()
    }

    /**
     * Updates the button icon values when provided.
     *
     * note: It just processes the values if they are available in
     *  the implementation, it does not help with XML typos since
     *  there is no way for the runtime to detect if the XML tag is
     *  not listed within the attrs.xml declaration.
     *
     *  note2: To avoid resizing the button fixed size when the loading
     *   state is active, the icon size is updated to be invisible(1 px)
     *   whenever the state changes to loading, otherwise it is set back
     *   to the default size.
     */
    private fun setupIcon(array: TypedArray) {
        // Set before any icon is assigned, matching the state already applied from XML.
        this.iconSize = if (mDsState == TextButtonState.LOADING) invisibleIcon else defaultIconSize
        this.onDsStateChanged = { state ->
            this.iconSize = when (state) {
                TextButtonState.LOADING -> invisibleIcon
                else -> defaultIconSize
            }
        }

        // 0 means no icon attribute. The check keeps the dsIcon setter from being called for
        // absent icons.
        if (array.getResourceId(R.styleable.TextButton_ds_button_text_icon, 0) != 0)
            this.dsIcon = array.getResourceId(R.styleable.TextButton_ds_button_text_icon, 0)
        // The XML integer indexes values() by ordinal, so START must stay 0 and END must stay 1.
        this.dsIconGravity = TextButtonIconGravity.values()[array.getInt(R.styleable.TextButton_ds_button_text_icon_gravity, TextButtonIconGravity.START.value)]
    }

    /**
     * Holds the running loading drawable so removeLoading can stop it. It is null if loading never
     * started or the drawable could not be created.
     */
    private var loadingAnimation: AnimatedVectorDrawableCompat? = null

    /**
     * action performer when the button state is updated to
     * [TextButtonState.LOADING]. Basically, it removes the
     * button title and sets the [R.drawable.ds_anim_icon_loading]
     * as foreground icon.
     * In order to avoid any button click/focus, the button
     * is set as non-focusable and non-clickable, which helps to
     * let customer with the impression that its irresponsive and
     * disabled.
     */
    private fun startLoading() {
        isClickable = false
        isFocusable = false
        // Only the displayed text is replaced; dsTitle is untouched, so removeLoading can restore
        // it.
        super.setText(" ")
        // create can return null, hence the safe calls below. The drawable is shown as the
        // foreground only from API 23.
        loadingAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.ds_anim_icon_loading);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.foreground = loadingAnimation
        loadingAnimation?.setRepeatable(true)
        loadingAnimation?.start()
    }

    /**
     * action performer when the button state is not on the
     * [TextButtonState.LOADING]. Basically, it sets back the
     * button title and removes the [R.drawable.ds_anim_icon_loading]
     * as foreground icon.
     * Restores button clickable and focusable properties. which helps
     * make the button responsive again to customer interaction.
     */
    private fun removeLoading() {
        // Undoes startLoading; it also runs when loading was never active, which is harmless
        // because every step just resets.
        isClickable = true
        isFocusable = true
        // Restores the stored title, which is never null because the dsTitle setter maps null to
        // "".
        super.setText(dsTitle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.foreground = null
        loadingAnimation?.setRepeatable(false)
        loadingAnimation?.stop()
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
    private fun secondaryTitleColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_White),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Neutral_Black)
            )

    /**
     * @return A color state list which can be used to detect when the
     *  button is enabled or disabled. Returns a specific color from
     *  resource based on the states provided.
     */
    private fun irreversibleBackgroundColorStateList() =
            colorStateListOf(
                    intArrayOf(-android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Red_Light),
                    intArrayOf(android.R.attr.state_enabled) to ContextCompat.getColor(context, R.color.DS_Color_Red_Pure)
            )

    // The setter form that the screens call.
    @JvmName("writeDsTitle") fun setDsTitle(value: String?) { dsTitle = value }
    @JvmName("writeDsIcon") fun setDsIcon(value: Int) { dsIcon = value }
    @JvmName("writeDsVariant") fun setDsVariant(value: TextButtonVariant) { dsVariant = value }
    @JvmName("writeDsState") fun setDsState(value: TextButtonState) { dsState = value }
}
