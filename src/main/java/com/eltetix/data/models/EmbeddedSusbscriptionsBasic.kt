/*
 * Holds subscriptions as untyped string-keyed maps instead of typed objects, null until assigned.
 */
package com.eltetix.data.models

class EmbeddedSusbscriptionsBasic {
    var subscriptions: ArrayList<java.util.HashMap<String, Any>>? = null
}
