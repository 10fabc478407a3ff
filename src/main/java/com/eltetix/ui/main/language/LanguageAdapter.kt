/*
 * Shows a list of selectable languages. Each row has a check icon when the language is selected, a
 * capitalized language name, and gray text when it is disabled. setLanguage replaces the whole
 * list and redraws it. Clicking an enabled row passes that item to onClick.
 */
package com.eltetix.ui.main.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.R
import com.eltetix.utils.ItemTouchViewHolder

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.cell_language.view.*

class LanguageAdapter(
    private val onClick: (SelectableLanguage) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    // The adapter owns this list and fills it only through setLanguage, which keeps getItemCount
    // and onBindViewHolder consistent.
    private val languages = ArrayList<SelectableLanguage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.cell_language,
                parent,
                false
            )

        return LanguageHolder(itemView, onClick)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount() = languages.size

    fun setLanguage(languageListArray: List<SelectableLanguage>) {
        languages.clear()
        languages.addAll(languageListArray)
        // The whole list may change, so every row is redrawn instead of sending item-level
        // updates.
        notifyDataSetChanged()
    }

    class LanguageHolder(
        itemView: View,
        private val onClick: (SelectableLanguage) -> Unit
    ) : ItemTouchViewHolder(itemView) {

        /**
         * The colors are read once from the freshly inflated view, before any bind can gray it
         * out, so a recycled row can get its original colors back.
         */
        private val defaultTextColors = itemView.tvLanguageItem?.textColors

        fun bind(item: SelectableLanguage) {
            itemView.apply {
                // Disabled rows still get a listener, but it does nothing, so tapping them has no
                // effect.
                clLanguageItem?.setOnClickListener {
                    if (item.isEnabled) {
                        onClick.invoke(item)
                    }
                }

                // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether
                // a row is selected or not.
                ivLanguageItem?.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                tvLanguageItem?.text = getDisplayNameForLanguage(item).capitalize()

                // Both branches set a color because a recycled holder may still carry the gray
                // from a disabled item.
                if (!item.isEnabled) {
                    tvLanguageItem.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.DS_Color_Neutral_GrayDark
                        )
                    )
                } else {
                    defaultTextColors?.let { tvLanguageItem?.setTextColor(it) }
                }
            }
        }

        // To get the displayed language by the App
        private fun getDisplayNameForLanguage(language: SelectableLanguage): String {
            val locale = Locale(language.localeTag.language, language.localeTag.region)
            // A selected language is named in the device default locale, others in their own
            // language. For example, Spanish on an English device shows as "Spanish" when
            // selected, but "español" (capitalized to "Español") otherwise.
            return when {
                language.isSelected -> locale.displayLanguage
                else -> locale.getDisplayLanguage(locale)
            }
        }
    }
}
