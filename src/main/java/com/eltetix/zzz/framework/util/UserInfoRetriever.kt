/*
 * Builds the user's uppercased initials from the first characters of the first and last names
 * stored in the session.
 */
package com.eltetix.zzz.framework.util

import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.isFilled
import java.util.Locale

object UserInfoRetriever {

    fun getInitials(): String {
        val name: String = SessionPrefs.getUserName()
        val lastName: String = SessionPrefs.getUserLastName()
        return "${getFirstCharacter(name)}${getFirstCharacter(lastName)}"
            .uppercase(Locale.getDefault())
    }

    private fun getFirstCharacter(str: String): String {
        // For example, "ana" and "lopez" give "AL"; a name that isFilled rejects adds no letter,
        // so the result can have one letter or none.
        return if (str.isFilled()) str[0].toString() else ""
    }
}
