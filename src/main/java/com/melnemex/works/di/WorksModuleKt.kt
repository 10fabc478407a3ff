/*
 * Joins the data and domain modules into one list so they load together.
 */
package com.melnemex.works.di

val worksInfrastructureModule = worksDataModule + worksDomainModule
