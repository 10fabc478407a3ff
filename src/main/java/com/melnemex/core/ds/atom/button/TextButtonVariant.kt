package com.melnemex.core.ds.atom.button

/**
 * Determines the TextButton variant type.
 * Needs to be kept in sync with the ds_button_text_variant attribute (attrs.xml).
 */
enum class TextButtonVariant(val value: Int) {
    /**
     * value must equal the ordinal, because setAttrs indexes values() with the XML integer.
     */
    PRIMARY(0),
    SECONDARY(1),
    IRREVERSIBLE(2)

}
