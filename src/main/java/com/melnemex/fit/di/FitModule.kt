/*
 * Joins three modules into one list so they load together.
 */
package com.melnemex.fit.di

val fitInfrastructureModule =
    fitDatasourceModule +
        fitDomainModule +
        fitRepositoryModule
