/*
 * Loads FAQs from the repository and turns the result into one of three view events. Empty results
 * and failures also send a tracked error.
 */
package com.melnemex.library.libfaqs.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.repository.FaqsRepository
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import kotlinx.coroutines.launch

class FaqsViewModel(
    private val faqsRepository: FaqsRepository,
    private val errorTrackerComponent: ErrorTrackerComponent
) : StatelessJeffViewModel<FaqsViewModel.ViewEvents>() {

    /**
     * Each call launches a fresh fetch in viewModelScope, so it is cancelled when the ViewModel is
     * cleared, and repeated calls fetch again.
     */
    fun showFaqs() {
        viewModelScope.launch {
            when (val faqs = faqsRepository.getFaqs()) {
                is Either.Right -> {
                    // An empty success is treated as an error, so ShowFaqs never carries an empty
                    // list.
                    if (faqs.b.isNotEmpty()) {
                        sendViewEvent(ViewEvents.ShowFaqs(faqs.b))
                    } else {
                        sendViewEvent(ViewEvents.ErrorEmptyFaqs)
                        errorTrackerComponent.trackError(NonStandardErrorEvent("FAQS_ERROR_EMPTY_FAQS"))
                    }
                }
                is Either.Left -> {
                    sendViewEvent(ViewEvents.ErrorGettingFaqs)
                    errorTrackerComponent.trackError(NonStandardErrorEvent("FAQS_ERROR_GETTING_FAQS"))
                }
            }
        }
    }

    /**
     * Because the class is sealed, a when over these events can cover all three cases without an
     * else branch.
     */
    sealed class ViewEvents {
        object ErrorGettingFaqs : ViewEvents()
        object ErrorEmptyFaqs : ViewEvents()
        data class ShowFaqs(
            val faqs: List<BaseFaq>
        ) : ViewEvents()
    }
}
