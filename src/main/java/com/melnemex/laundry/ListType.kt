/*
 * Names two address lists, each carrying the string recorded as the Type parameter of a selection
 * event.
 */
package com.melnemex.laundry

enum class ListType(val type: String) {
    LIST_1("list1"),
    LIST_2("list2"),
}
