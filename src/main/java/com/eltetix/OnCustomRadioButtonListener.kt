/*
 * Callback that receives the id of the radio button just selected.
 */
package com.eltetix

interface OnCustomRadioButtonListener {
    fun onClick(selectedId: Int?)
}
