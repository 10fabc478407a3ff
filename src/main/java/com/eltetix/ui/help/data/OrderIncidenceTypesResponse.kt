/*
 * Response body whose content list the network service filters and extends.
 */
package com.eltetix.ui.help.data

import com.eltetix.ui.help.domain.OrderIncidenceType

data class OrderIncidenceTypesResponse(
  val content: List<OrderIncidenceType>
)
