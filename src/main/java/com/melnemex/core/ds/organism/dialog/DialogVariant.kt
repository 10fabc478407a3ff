/*
 * Selects the dialog theme: DEFAULT standard, FULL full-screen.
 */
package com.melnemex.core.ds.organism.dialog

enum class DialogVariant {
    DEFAULT,
    FULL
}
