/*
 * Wraps the hub info card view and fills it from the selected provider: the image, the name and
 * the address, with the detail line kept hidden. The constructor makes a click anywhere on the
 * card call the primary-button callback, and reports the card's height after layout. setup can be
 * called again whenever the selection changes, because each step overwrites the previous contents.
 */
package com.melnemex.works.presentation.selecthub

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.works.databinding.LayoutWorksHubBinding

class WorksHubInfoSection(
    containerView: View,
    onPrimaryButtonClick: () -> Unit,
    onHeightChangeListener: (Int) -> Unit,
) {
    private val binding = LayoutWorksHubBinding.bind(containerView)

    init {
        binding.root.setOnClickListener { onPrimaryButtonClick() }
        // This fires on every layout pass of the card, even when the height has not changed. The
        // owner therefore receives repeated values.
        binding.root.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            onHeightChangeListener(view.height)
        }
    }

    fun setup(provider: FullProvider, imageUrl: String?) {
        setupImage(imageUrl)
        setupName(provider.name)
        setupAddress(provider.addressDetail)
        setupSpots()
    }

    /**
     * The detail line is hidden on every setup, whatever the provider holds.
     */
    private fun setupSpots() {
        with(binding) {
            tvDetail.isGone = true
        }
    }

    /**
     * Visibility is set on both branches. When one provider has a URL and the next has null, the
     * old image is hidden instead of staying on screen.
     */
    private fun setupImage(imageUrl: String?) {
        if (imageUrl != null) {
            binding.ivEndImage.isVisible = true
            binding.ivEndImage.load(imageUrl)
        } else {
            binding.ivEndImage.isGone = true
        }
    }

    /**
     * A null name or address sets the text to null, which clears the view.
     */
    private fun setupName(name: String?) {
        binding.tvName.text = name
    }

    private fun setupAddress(address: String?) {
        binding.tvAddress.text = address
    }
}
