/*
 * List helpers for Identifier items: collect their ids in list order, and find the index of the
 * first item with a given id, or -1 when the id is null or absent.
 */
package com.eltetix.zzz.framework.extension.model

import com.melnemex.core.domain.model.misc.Identifier

fun List<Identifier>.getIds(): List<String> {
    val ids = mutableListOf<String>()
    forEach { ids.add(it.id) }
    return ids
}

fun List<Identifier>.getIdPosition(id: String?): Int {
    if (id != null) {
        forEachIndexed { index, identifier ->
            if (identifier.id == id) return index
        }
    }

    return -1
}
