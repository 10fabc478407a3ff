/*
 * Resolves a ProductSource enum from a DTO code and returns either the constant or a mapping
 * error.
 */
package com.melnemex.core.data.mapper

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.melnemex.core.data.dto.ProductSourceApi
import com.melnemex.core.data.errors.ApiToDomainMappingException
import com.melnemex.core.domain.model.newmodel.ProductSource

interface ProductSourceApiMapper {
  fun ProductSourceApi.toProductSource(): Either<ApiToDomainMappingException, ProductSource> =
    (try {
        // valueOf matches constant names exactly and is case-sensitive, and it throws for any code
        // not among them.
        ProductSource.valueOf(code).right()
      } catch (e: Exception) {
        e.left()
      })
      .mapLeft { ApiToDomainMappingException(it) }
}
