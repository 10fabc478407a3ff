/*
 * Left value when the availability check finds no active nearby provider.
 */
package com.eltetix.ui.authentication.data.datasource

class NoActiveNearbyProviderFoundException :
    Exception("No nearby providers available are found")
