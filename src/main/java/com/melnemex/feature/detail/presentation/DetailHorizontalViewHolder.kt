/*
 * Fills a ViewHorizontalDetailBinding from one HorizontalServiceDetails and draws its selected
 * state. The binding is attached to a view the caller supplies rather than inflated here. bind
 * sets only the content and the isSelected setter sets only the border and check mark, so the two
 * can be called in either order.
 */
package com.melnemex.feature.detail.presentation

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.imageLoader
import coil.load
import com.melnemex.core.ds.R
import com.melnemex.feature.detail.data.dto.HorizontalServiceDetails
import com.melnemex.feature.detail.databinding.ViewHorizontalDetailBinding

class DetailHorizontalViewHolder(
    val context: Context,
    val view: View,
) {
    val binding = ViewHorizontalDetailBinding.bind(view)

    fun bind(horizontalServiceDetails: HorizontalServiceDetails) {
        binding.tvName.text = horizontalServiceDetails.title
        binding.tvDescription.text = horizontalServiceDetails.content
        // Null or empty content hides the description, and the price just below follows the same
        // rule.
        binding.tvDescription.isVisible = !horizontalServiceDetails.content.isNullOrEmpty()
        binding.tvPrice.text = horizontalServiceDetails.detail
        binding.tvPrice.isVisible = !horizontalServiceDetails.detail.isNullOrEmpty()

        val image = horizontalServiceDetails.image
        // The null branch hides the image view, so reusing this view for an item without an image
        // does not leave the previous picture showing.
        when {
            image is HorizontalServiceDetails.Image.ImageUrl -> {
                binding.ivServiceImage.load(image.url, binding.ivServiceImage.context.imageLoader)
                binding.ivServiceImage.isVisible = true
            }

            image is HorizontalServiceDetails.Image.ImageRes -> {
                binding.ivServiceImage.setImageResource(image.resource)
                binding.ivServiceImage.isVisible = true
            }

            image == null -> {
                binding.ivServiceImage.isVisible = false
            }
        }
    }

    var isSelected: Boolean = false
        get() = field
        set(value) {
            field = value

            // The stroke color is the same black in both states. Only the width tells them apart:
            // DS_Border_Big when selected and DS_Border_None otherwise, cut to whole pixels by
            // toInt.
            binding.root.setStrokeColor(
                ContextCompat.getColor(context, R.color.DS_Color_Neutral_Black)
            )
            binding.root.setStrokeWidth(
                (if (field) context.resources.getDimension(R.dimen.DS_Border_Big) else context.resources.getDimension(
                    R.dimen.DS_Border_None
                )).toInt()
            )

            binding.imageViewSelectedCheck.isVisible = field
        }
}
