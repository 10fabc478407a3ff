/*
 * Session contract for setting, reading and clearing the selected FullProvider.
 */
package com.melnemex.core.data.domain

import arrow.core.Either
import com.melnemex.core.domain.model.misc.provider.FullProvider

interface ProviderUserSession {

    fun setSelectedProvider(provider: FullProvider)
    /**
     * Reading yields an Either, so a failure comes back as a Throwable on the left rather than
     * being thrown.
     */
    fun getSelectedProvider(): Either<Throwable, FullProvider>
    fun clearSelectedProvider()
}
