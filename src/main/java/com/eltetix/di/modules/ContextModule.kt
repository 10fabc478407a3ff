/*
 * Exposes the application-wide Context stored in App.context through a singleton-annotated
 * function.
 */
package com.eltetix.di.modules

import android.content.Context
import com.eltetix.App
import dagger.Module
import javax.inject.Singleton

@Module
class ContextModule {
    @Singleton
    fun provideContext(): Context = App.context
}
