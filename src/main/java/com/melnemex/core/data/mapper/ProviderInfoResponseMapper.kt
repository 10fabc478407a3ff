/*
 * Maps a ProviderInfoResponse into ProviderInfo, lifting email out of the nested contactDetails.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.misc.ProviderInfo
import com.melnemex.core.network.dto.ProviderInfoResponse

internal interface ProviderInfoResponseMapper {
  fun ProviderInfoResponse.toProviderInfo() =
    ProviderInfo(id = id, code = code, name = name, email = contactDetails.email)
}
