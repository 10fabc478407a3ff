/*
 * Picks the help flow's first screen from optional order params, which it reports as one of two
 * navigation events.
 */
package com.eltetix.ui.help.presentation.entryPoints.requestHelp

import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel

class RequestHelpViewModel(private val params: RequestHelpForOrderParams? = null) : StatelessJeffViewModel<RequestHelpViewModel.ViewEvents>() {
    sealed class ViewEvents {
        object NavigateToHelpCategories : ViewEvents()
        class NavigateToOrderHelpCategories(val params: RequestHelpForOrderParams): ViewEvents()
    }

    /**
     * Non-null params send NavigateToOrderHelpCategories carrying them; null params fall through
     * the elvis and send NavigateToHelpCategories instead.
     */
    override suspend fun extraInitializationSteps(): Unit = params?.let {
        sendViewEvent(ViewEvents.NavigateToOrderHelpCategories(it))
    } ?: sendViewEvent(ViewEvents.NavigateToHelpCategories)
}
