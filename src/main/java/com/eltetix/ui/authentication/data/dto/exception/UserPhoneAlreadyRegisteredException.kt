/*
 * Signals a failure by its type alone, with no message or cause.
 */
package com.eltetix.ui.authentication.data.dto.exception

class UserPhoneAlreadyRegisteredException: Exception()
