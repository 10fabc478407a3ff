package com.eltetix.framework

import android.widget.TextView

import java.util.Locale

/**
 * Extension function to capitalize the first letter of a TextView's text.
 */
fun TextView.customCapitalize() {
    this.text = this.text.toString().customCapitalize()
}

/**
 * Extension function to capitalize the first letter of each word in a TextView's text.
 */
fun TextView.customCapitalizeWords() {
    this.text = this.text.toString().customCapitalizeWords()
}

/**
 * Extension function to capitalize the first letter of a String and lower-case the rest.
 * Handles special cases where the first character is an inverted question or exclamation mark.
 * Uses the default locale.
 */
fun String.customCapitalize(): String {
    // Blank input, including whitespace only, returns "" rather than the original text. This also
    // keeps substring(0, 1) from failing on an empty string.
    if(this.isBlank()) return ""

    var lengthFirstCharacter = 1
    val firstCharacter = this.substring(0, lengthFirstCharacter)
    val quotedCharacters = listOf("¿","¡")
    // A lone "¿" or "¡" is handled as an ordinary first character, since no letter follows it.
    val isQuotedCharacters = quotedCharacters.contains(firstCharacter) && this.length > 1
    lengthFirstCharacter = if(isQuotedCharacters){ 2 }else{ 1 }
    // Example: "¡HOLA" keeps "¡", upper-cases "H" and lower-cases "OLA", giving "¡Hola".
    var firstCharacterCap = this.substring(if(isQuotedCharacters) 1 else 0, lengthFirstCharacter)
    firstCharacterCap = firstCharacterCap.uppercase(Locale.getDefault())
    var remainingString = this.substring(lengthFirstCharacter)
    remainingString = remainingString.lowercase(Locale.getDefault())
    return if(isQuotedCharacters)
        "$firstCharacter$firstCharacterCap$remainingString"
    else
        "$firstCharacterCap$remainingString"
}

/**
 * Extension function to capitalize the first letter of each word in a String.
 */
fun String.customCapitalizeWords(): String {
    // Repeated spaces give empty pieces that rejoin unchanged, so "a  b" becomes "A  B".
    return this.split(' ').joinToString(" ") { it.customCapitalize() }
}
