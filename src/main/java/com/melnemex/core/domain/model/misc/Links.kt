/*
 * Holds nullable string-to-string maps that Gson fills from the self, order, transactions and
 * productsOrder JSON keys; a missing key leaves its field null.
 */
package com.melnemex.core.domain.model.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class Links(
    @SerializedName("self")
    val self: HashMap<String?, String?>?,

    @SerializedName("order")
    val order: HashMap<String?, String?>?,

    @SerializedName("transactions")
    val transactions: HashMap<String?, String?>?,

    @SerializedName("productsOrder")
    val productsOrder: HashMap<String?, String?>?
):Serializable {

}
