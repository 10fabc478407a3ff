/*
 * Drives a detail screen for an item of type T. During initialization it records a view event,
 * loads the item with the use case and, when an item comes back, turns it into display blocks.
 * User actions arrive as Event values through handleEvent. Each handler first sends an analytics
 * call and then emits a one-off Effect for the UI. State, Event and Effect are the three type
 * arguments of the base view model.
 */
package com.melnemex.feature.detail.presentation

import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState

class DetailViewModel<T>(
    private val getDetailInformationUseCase: GetDetailInformationUseCase<T>,
    private val detailBlocksRetriever: DetailBlocksRetriever<T>,
    private val detailAnalytics: DetailAnalytics
) : JeffViewModel<DetailViewModel.State<T>, DetailViewModel.Event, DetailViewModel.Effect<T>>() {

    override fun createInitialState(): State<T> = State.Loading()

    /**
     * The view event is recorded before the load starts, so it is sent even when loading fails or
     * returns nothing; in that case no state is set here.
     */
    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()

        detailAnalytics.onViewServiceDetails()

        // Only a successfully loaded, non-null item switches the screen to the loaded state
        getDetailInformationUseCase().orNull()?.let {
            // The blocks are computed before setState so that the Loaded state holds the item and
            // its blocks together.
            val blocks = detailBlocksRetriever(it)
            setState {
                State.Loaded(
                    detailBlocks = blocks,
                    item = it
                )
            }
        }
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.BlockClicked -> handleBlockClicked(event.block)
            is Event.BlockItemClicked -> handleBlockItemClicked(event.block, event.clickableItem)
            is Event.OnPrimaryClicked -> handleOnPrimaryClicked()
            is Event.OnSecondaryClicked -> handleOnSecondaryClicked()
        }
    }

    /**
     * Block clicks do not depend on the current state: they are logged and passed on unchanged as
     * an effect.
     */
    private fun handleBlockClicked(block: DetailBlock) {
        detailAnalytics.handleOnBlockClicked(block)

        setEffect { Effect.BlockClicked(block) }
    }

    private fun handleBlockItemClicked(
        block: DetailBlock,
        clickableItem: DetailBlock.ClickableItem
    ) {
        detailAnalytics.handleOnBlockItemClicked(block, clickableItem)

        setEffect { Effect.BlockItemClicked(block, clickableItem) }
    }

    /**
     * Analytics always fires, but the effect needs the loaded item. A click made while the state
     * is Loading is logged and otherwise ignored.
     */
    private fun handleOnPrimaryClicked() {
        detailAnalytics.handleOnPrimaryClicked()

        currentState.let { state ->
            if (state is State.Loaded<T>) {
                setEffect { Effect.ShowPrimaryContent(state.item) }
            }
        }
    }

    /**
     * This mirrors the primary handler, with the secondary analytics call and effect.
     */
    private fun handleOnSecondaryClicked() {
        detailAnalytics.handleOnSecondaryClicked()

        currentState.let { state ->
            if (state is State.Loaded<T>) {
                setEffect { Effect.ShowSecondaryContent(state.item) }
            }
        }
    }

    /**
     * Loading carries no data, and only Loaded exposes the item, which the click handlers check
     * for.
     */
    sealed class State<T>: UiState {
        class Loading<T>: State<T>()
        data class Loaded<T>(val detailBlocks: List<DetailBlock>, val item: T): State<T>()
    }

    sealed class Event: UiEvent {
        data class BlockClicked(val block: DetailBlock): Event()
        data class BlockItemClicked(val block: DetailBlock, val clickableItem: DetailBlock.ClickableItem): Event()
        object OnPrimaryClicked: Event()
        object OnSecondaryClicked: Event()
    }

    /**
     * Only the Show effects carry the item; the block effects declare T solely so that they fit
     * the Effect<T> type.
     */
    sealed class Effect<T>: UiEffect {
        data class BlockClicked<T>(val block: DetailBlock): Effect<T>()
        data class BlockItemClicked<T>(val block: DetailBlock, val clickableItem: DetailBlock.ClickableItem): Effect<T>()
        data class ShowPrimaryContent<T>(val item: T): Effect<T>()
        data class ShowSecondaryContent<T>(val item: T): Effect<T>()
    }
}
