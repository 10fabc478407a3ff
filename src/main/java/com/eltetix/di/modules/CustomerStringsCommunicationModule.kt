/*
 * Builds one ExceptionMessageHelper per singleton component from the Hilt application context, so
 * every consumer shares the same helper.
 */
package com.eltetix.di.modules

import android.content.Context
import com.melnemex.core.data.errors.ExceptionMessageHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CustomerStringsCommunicationModule {

    @Provides
    @Singleton
    fun provideExceptionMessageHelper(
        @ApplicationContext appContext: Context
    ): ExceptionMessageHelper {
        return ExceptionMessageHelper(appContext)
    }
}
