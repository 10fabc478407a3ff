/*
 * Generic base screen that shows a list of detail blocks above a primary and a secondary action
 * button, for any item type T. Taps on blocks, block items and buttons become events sent to the
 * view model. The view model's states fill the list and set the button states, and its one-off
 * effects are passed to the navigation object. The view model, renderer and navigation all come
 * from the Koin lifecycle scope, so each subclass's scope decides which implementations are used.
 */
package com.melnemex.feature.detail.presentation

import android.os.Bundle
import android.view.LayoutInflater
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.activity.JeffViewModelActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

abstract class DetailActivity<T> : JeffViewModelActivity<
    ActivityDetailBinding,
    DetailViewModel.State<T>,
    DetailViewModel.Event,
    DetailViewModel.Effect<T>,
    DetailViewModel<T>
    >() {

    override val viewBinding: (LayoutInflater) -> ActivityDetailBinding = { ActivityDetailBinding.inflate(it) }

    /**
     * Built lazily because its constructor reads renderer.accentColor, which is only assigned in
     * onCreate; touching adapter before then would throw on the unset lateinit.
     */
    val adapter by lazy {
        DetailAdapter(renderer.accentColor, handleBlockClicked = { block ->
            viewModel.setEvent(DetailViewModel.Event.BlockClicked(block))
        }, handleBlockItemClicked = { block, clickableItem ->
            viewModel.setEvent(DetailViewModel.Event.BlockItemClicked(block, clickableItem))
        })
    }

    // Navigation and renderer are resolved from the lifecycle scope so each subclass can provide its own.
    private lateinit var navigation: DetailNavigation<T>

    private lateinit var renderer: DetailRenderer

    public override lateinit var viewModel: DetailViewModel<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three are assigned before super.onCreate so they already hold values while the
        // superclass runs; setupUI and the adapter read them, and reading an unset lateinit
        // throws.
        viewModel = lifecycleScope.viewModel<DetailViewModel<T>>(this).value
        renderer = lifecycleScope.get()
        navigation = lifecycleScope.get()
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        initTb(binding.tb)
        binding.rv.adapter = adapter
        binding.btnPrimaryAction.setOnClickListener {
            viewModel.setEvent(DetailViewModel.Event.OnPrimaryClicked)
        }
        binding.btnSecondaryAction.setOnClickListener {
            viewModel.setEvent(DetailViewModel.Event.OnSecondaryClicked)
        }
        renderer.setup(activity = this, binding = binding)
    }

    override fun renderViewState(viewState: DetailViewModel.State<T>) {
        when (viewState) {
            is DetailViewModel.State.Loading -> {
                // Loading empties the list so blocks from an earlier load do not stay on screen
                // while both buttons show their loading state.
                adapter.submitList(emptyList())
                binding.btnPrimaryAction.setDsState(TextButtonState.LOADING)
                binding.btnSecondaryAction.setDsState(TextButtonState.LOADING)
            }

            is DetailViewModel.State.Loaded -> {
                adapter.submitList(viewState.detailBlocks)
                // Buttons go back to whatever default state the renderer supplies, not to a fixed
                // state.
                binding.btnPrimaryAction.setDsState(
                    renderer.buttonDefaultState,
                )
                binding.btnSecondaryAction.setDsState(
                    renderer.buttonDefaultState,
                )
            }
        }
    }

    override fun handleEffect(effect: DetailViewModel.Effect<T>) {
        when (effect) {
            is DetailViewModel.Effect.BlockClicked -> {
                // Each effect is passed to navigation together with this activity; the primary and
                // secondary effects also carry the loaded item of type T.
                navigation.handleOnBlockClicked(this, effect.block)
            }

            is DetailViewModel.Effect.BlockItemClicked -> {
                navigation.handleOnBlockItemClicked(this, effect.block, effect.clickableItem)
            }

            is DetailViewModel.Effect.ShowPrimaryContent -> {
                navigation.handleOnPrimaryClicked(this, effect.item)
            }

            is DetailViewModel.Effect.ShowSecondaryContent -> {
                navigation.handleOnSecondaryClicked(this, effect.item)
            }
        }
    }
}
