/*
 * Makes the radio buttons inside a ConstraintLayout's children act as one single-choice group. As
 * each child is added, the code looks inside it for the ids in rb. For each button it finds, a
 * click on the child is passed on to that button. A click on the button clears every matching
 * button in all current children, checks the clicked one, and reports its id to the listener. That
 * listener lives in the companion, so it is shared by every instance, and the last one set
 * receives clicks from all groups.
 */
package com.eltetix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.R
import com.melnemex.core.ds.atom.radio_button.RadioButton

class CustomRadioGroup : ConstraintLayout {

    /**
     * Ids searched for in each child. If a child holds both, the later match replaces the child's
     * click listener.
     */
    val rb = listOf(R.id.rbOne, R.id.rbTwo)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {

        for (i in rb) {

            (child.findViewById<RadioButton>(i))?.let {

                child.setOnClickListener { _ ->
                    it.performClick()
                }
                it.setOnClickListener { _ ->
                    // set all buttons to unselected state
                    setAllButtonsToUnselectedState()
                    // now you can change only the clicked button state
                    setSelectedButtonToSelectedState(it)
                    //init click listener on client
                    initOnClickListener(i)
                }
            }
        }
        // Only buttons already present in the child when it is added get listeners.
        super.addView(child, index, params)
    }

    private fun setAllButtonsToUnselectedState() {
        val childCount = childCount
        val container: ConstraintLayout = this
        // Scans every child, not only the clicked one, so a button checked in another child is
        // cleared too.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                for (b in rb) {
                    (container.getChildAt(i).findViewById<RadioButton?>(b))?.let { radioButton ->
                        setButtonToUnselectedState(radioButton)
                    }
                }
            }
        }
    }

    private fun setButtonToUnselectedState(button: RadioButton) {
        button.dsChecked = false
    }

    private fun setSelectedButtonToSelectedState(selectedButton: RadioButton) {
        selectedButton.dsChecked = true
    }

    private fun initOnClickListener(selectedButtonId: Int) {
        // Sends the id from rb, not the button view; nothing happens when no listener is set.
        onClickListener?.onClick(selectedButtonId)
    }

    companion object {
        /**
         * Lives in the companion, so it outlives any view and keeps the set object until it is
         * removed.
         */
        private var onClickListener: OnCustomRadioButtonListener? = null
        fun setOnClickListener(onClickListener: OnCustomRadioButtonListener) {
            this.onClickListener = onClickListener
        }
        fun removeOnClickListener(onClickListener: OnCustomRadioButtonListener) {
            // Clears only if the same instance is passed, so an old owner cannot remove a newer
            // listener.
            if (this.onClickListener === onClickListener) this.onClickListener = null
        }

    }
}
