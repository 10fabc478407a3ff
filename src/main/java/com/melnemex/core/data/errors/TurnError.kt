/*
 * Fixed set of turn-related failures, each a singleton object that toHandledServerException can
 * find by its simple name. Each message begins with the object's own name, followed by a readable
 * explanation.
 */
package com.melnemex.core.data.errors

sealed class TurnError(val text: String): Exception(text) {

    object ProviderNotFoundException: TurnError("ProviderNotFoundException. The provider does not exist.")

    object CustomerNotFoundException: TurnError("CustomerNotFoundException. The customer does not exist.")

    object CustomerNotActiveException: TurnError("CustomerNotActiveException. The customer exists but it is not active.")

    object WorkingHourException: TurnError("WorkingHourException. The hub is closed at this hour.")

    object TurnNotFoundException: TurnError("TurnNotFoundException. The turn does not exist.")

    object TurnNotActiveException: TurnError("TurnNotActiveException. The turn is not active.")

    object TurnStatusInProgressException:TurnError("TurnStatusInProgressException. The turn is not possible to cancel because it is in progress.")

    object TurnStatusException: TurnError("TurnStatusException. The turn is not possible to cancel because it is in a state that it is not in progress.")

    /**
     * Matched only when the server sends this exact name; when nothing matches, the mapping
     * functions return null, not this object.
     */
    object UnknownError: TurnError("UnknownError")
}
