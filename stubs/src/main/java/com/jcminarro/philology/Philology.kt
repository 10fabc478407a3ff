// Stand-in for Philology (com.jcminarro:philology, not served). A wrapped context's resources ask
// the repository for the locale (set once by init) for each string by its resource name, and hand
// the app's own string on when the repository has none. Before init, wrap hands the context on.
package com.jcminarro.philology

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale

object Philology {

    private var factory: PhilologyRepositoryFactory? = null
    private val repositories = HashMap<Locale, PhilologyRepository?>()

    @JvmStatic
    @Synchronized
    fun init(factory: PhilologyRepositoryFactory) {
        this.factory = factory
        repositories.clear()
    }

    @JvmStatic
    fun wrap(base: Context): Context {
        if (factory == null) return base
        return object : ContextWrapper(base) {
            private val resources by lazy { PhilologyResources(base.resources) }

            override fun getResources(): Resources = resources
        }
    }

    @Synchronized
    internal fun repositoryFor(locale: Locale): PhilologyRepository? =
        repositories.getOrPut(locale) { factory?.getPhilologyRepository(locale) }

    /** Shares the wrapped resources' implementation and class loader, so what they inflate stays the same. */
    private class PhilologyResources(private val base: Resources) : Resources(base.classLoader) {
        init {
            impl = base.impl
        }

        override fun getText(id: Int): CharSequence = replacement(id) ?: base.getText(id)

        override fun getText(id: Int, def: CharSequence?): CharSequence? = replacement(id) ?: base.getText(id, def)

        override fun getString(id: Int): String = getText(id).toString()

        override fun getString(id: Int, vararg formatArgs: Any?): String =
            String.format(configuration.locales[0], getString(id), *formatArgs)

        private fun replacement(id: Int): CharSequence? {
            val name = try {
                base.getResourceEntryName(id)
            } catch (e: NotFoundException) {
                return null
            }
            return repositoryFor(configuration.locales[0])?.getText(name)
        }
    }
}
