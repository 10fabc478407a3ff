/*
 * Wraps a failure that happened while mapping from Api to Domain, keeping the cause.
 */
package com.melnemex.core.data.errors

class ApiToDomainMappingException(ex: Throwable) : Throwable("Fail while mapping from Api to Domain", ex)
