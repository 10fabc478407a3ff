/*
 * Marks fragments that AuthenticationActivity gives its navigator to when they attach.
 */
package com.eltetix.ui.authentication.presentation

interface AuthenticationFlowFragment {

    var navigator: AuthenticationNavigator?
}
