/*
 * Describes a horizontal service entry with a required title, optional content and detail texts,
 * and an optional image. The image is either a URL or a drawable resource. The Builder resolves
 * resource IDs with the given Context as soon as each setter runs.
 */
package com.melnemex.feature.detail.data.dto

import android.content.Context
import java.io.Serializable

class HorizontalServiceDetails private constructor(val title: String, val content: String? = null, val detail: String? = null,
        val image: Image? = null) : Serializable {

    /**
     * Image is sealed, so code that reads it can branch on exactly these two kinds.
     */
    sealed class Image : Serializable {
        data class ImageUrl(val url: String) : Image()
        data class ImageRes(val resource: Int) : Image()
    }

    class Builder(val context: Context) {
        private var title: String? = null
        private var image: Image? = null
        private var content: String? = null
        private var detail: String? = null

        fun titleResource(resource: Int) = apply { title = context.getString(resource) }
        fun title(text: String) = apply { title = text }
        /**
         * A null resource sets content to null and clears any earlier text. A non-null resource is
         * looked up with getString.
         */
        fun contentResource(resource: Int?) = apply { content = resource?.let { context.getString(it) } }
        fun content(text: String?) = apply { content = text }
        fun detailResource(resource: Int?) = apply { detail = resource?.let { context.getString(it) } }
        fun detail(text: String?) = apply { detail = text }
        /**
         * The image setters ignore null, so they never clear an image that was set earlier. The
         * last non-null call to imageUrl or imageResource decides the image.
         */
        fun imageUrl(text: String?) = apply {
            if (text != null) {
                image = Image.ImageUrl(text)
            }
        }
        fun imageResource(resource: Int?) = apply { if (resource != null) image = Image.ImageRes(resource) }

        fun build(): HorizontalServiceDetails {
            requireNotNull(title)
            return HorizontalServiceDetails(title!!, content, detail, image)
        }
    }

}
