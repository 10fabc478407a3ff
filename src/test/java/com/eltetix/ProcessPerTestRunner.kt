package com.eltetix

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner with a new process for every test, as a device starts one for each app start:
 * each test gets its own sandbox class loader, so no static of the app or its libraries (Kotlin
 * objects, companion fields, SDK singletons) carries over from the test before. Robolectric shares
 * one sandbox among the tests of a configuration; a name of its own in each test's instrumentation
 * configuration keeps the sandboxes apart.
 */
class ProcessPerTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("com.eltetix.process.${method.declaringClass.name}.${method.name}")
            .build()
}
