/*
 * Pairs an id with a code; data-class equality compares both strings.
 */
package com.eltetix.ui.help.domain

data class OrderIncidenceType(val id:String, val code:String)
