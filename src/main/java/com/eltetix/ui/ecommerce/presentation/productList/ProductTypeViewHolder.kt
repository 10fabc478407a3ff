/*
 * Binds one selectable product category into a list row: it picks the icon and label from the
 * category code, tints both by selection state, marks the row selected and forwards taps to the
 * supplied callback.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.ProductType
import com.melnemex.databinding.ItemProductCategoryBinding
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.eltetix.ui.ecommerce.domain.SelectableProductType

class ProductTypeViewHolder(
    private val binding: ItemProductCategoryBinding,
    private val onProductTypeSelected: (ProductType) -> Unit
) : BindingListAdapterBuilder.ViewHolder<ItemProductCategoryBinding, SelectableProductType>(
    binding) {

  override fun bind(item: SelectableProductType) = with(binding) {
    val category = item.productType
    val isSelected = item.isSelected
    ivProductCategory.setImageResource(category.getImage())
    tvProductCategory.setText(root.context.getString(category.getText()))
    // One color tints both icon and label: white for the selected row, dark gray otherwise.
    getTextColor(isSelected).let {
      ivProductCategory.setColorFilter(it)
      tvProductCategory.setTextColor(it)
    }
    root.isSelected = isSelected
    // The listener is set again on every bind, so a recycled row reports the category it currently
    // shows.
    root.setOnClickListener { onProductTypeSelected(category) }
  }

  @ColorInt
  private fun ItemProductCategoryBinding.getTextColor(isSelected: Boolean) = ContextCompat.getColor(
      root.context, if (isSelected) {
    R.color.DS_Color_Neutral_White
  } else {
    R.color.DS_Color_Neutral_GrayDark
  }
  )

  @StringRes
  private fun ProductType.getText() = when (code) {
    "LAUNDRY" -> R.string.menu_lav
    "IRON" -> R.string.menu_plancha
    "DRYCLEANING" -> R.string.menu_tin
    else -> R.string.menu_otros
  }

  @DrawableRes
  private fun ProductType.getImage() = when (code) {
    "LAUNDRY" -> R.drawable.ic_jeff_onboarding_v2_laundry
    "IRON" -> R.drawable.ic_tab_iron
    "DRYCLEANING" -> R.drawable.ic_suit
    else -> R.drawable.ic_tab_home
  }
}
