/*
 * Empty marker interface implemented by the five sealed failure families.
 */
package com.melnemex.works.domain

interface WorksException
