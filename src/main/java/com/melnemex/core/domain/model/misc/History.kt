/*
 * One status history entry; every field has a default, so an instance needs no arguments.
 */
package com.melnemex.core.domain.model.misc

data class History(val createdAt: String = "",
                   val isCustomer:Boolean = false,
                   val createdBy:String = "",
                   val id:String = "",
                   val status: String = ""
                   ) {

}
