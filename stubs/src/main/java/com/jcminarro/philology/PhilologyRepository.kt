// Stand-in for Philology (com.jcminarro:philology, not served): a source of replacement texts.
package com.jcminarro.philology

interface PhilologyRepository {
    /** The text for a string resource name, or null to keep the app's own. */
    fun getText(key: String): CharSequence?
}
