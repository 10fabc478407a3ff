/*
 * Maps a server exception name onto an object of the sealed class T. Each function takes the text
 * after the last dot and finds the sealed subclass whose simple name equals it, ignoring case. It
 * returns that subclass's object instance. The result is null when T is not sealed, no name
 * matches, the match is not an object, or the receiver is not a NetworkException.ServerError.
 */
package com.melnemex.core.data.errors

inline fun <reified T : Any> toHandledServerException(exceptionString: String): T? {
    if (!T::class.isSealed) return null
    // split always returns at least one part, so a string without dots is used whole;
    // "com.x.TurnNotFoundException" gives "TurnNotFoundException".
    val exception = exceptionString.split(".").lastOrNull() ?: return null
    // objectInstance is null for subclasses declared as classes, so those matches also give null.
    return T::class.sealedSubclasses.firstOrNull {
        it.simpleName.equals(exception, ignoreCase = true)
    }?.objectInstance as? T?
}

inline fun <reified T : Any> NetworkException.ServerError.toHandledServerException(): T? {
    if (!T::class.isSealed) return null
    val exceptionString = exception.split(".").lastOrNull() ?: return null
    return T::class.sealedSubclasses.firstOrNull {
        it.simpleName.equals(exceptionString, ignoreCase = true)
    }?.objectInstance as? T?
}

inline fun <reified T: Any> NetworkException.toHandledServerException(): T? {
    if(this !is NetworkException.ServerError) return null
    if (!T::class.isSealed) return null
    val exceptionString = exception.split(".").lastOrNull() ?: return null
    return T::class.sealedSubclasses.firstOrNull {
        it.simpleName.equals(exceptionString, ignoreCase = true)
    }?.objectInstance as? T?
}

inline fun <reified T: Any> Throwable.toHandledServerException(): T? {
    // Any other Throwable, including NetworkException values other than ServerError, yields null.
    if(this !is NetworkException) return null
    if(this !is NetworkException.ServerError) return null
    if (!T::class.isSealed) return null
    val exceptionString = exception.split(".").lastOrNull() ?: return null
    return T::class.sealedSubclasses.firstOrNull {
        it.simpleName.equals(exceptionString, ignoreCase = true)
    }?.objectInstance as? T?
}
