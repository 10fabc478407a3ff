/*
 * Defines the serializable set of content blocks that a detail screen is assembled from, each a
 * data class under one sealed root so that a `when` over a block can cover every kind. String
 * resources are resolved through a Context only inside builders and secondary constructors, so
 * each finished block holds plain strings, spannables, resource ids and enums instead of the
 * Context. Builders collect values through chained setters, where a later call replaces an earlier
 * one for the same field. Their build() checks the required fields and throws
 * IllegalArgumentException when one is missing. Clickable parts carry a ClickableItem whose string
 * identifies what was tapped.
 */
package com.melnemex.feature.detail.data.dto

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.melnemex.feature.detail.R
import java.io.Serializable

/**
 * 所有需要在详细页面展示的内容块的 sealed 基类
 *
 * 1. 实现 [Serializable]
 * 2. 包含一个 [ContentBackground] 背景属性，用于告诉 UI 层应该使用什么背景
 */
sealed class DetailBlock(open val contentBackground: ContentBackground = ContentBackground.Default) : Serializable {

    /**
     * 区块背景枚举，缺省为 [Default] 类型
     */
    enum class ContentBackground : java.io.Serializable {
        /**
         * Default is the background every block gets unless its own constructor or builder passes
         * another value.
         */
        Default,
        Accent
    }

    //region 内容区块契约定义

    /**
     * 标题区块，含副标题与详情
     */
    data class Title(
        val title: String,
        val subtitle: String?,
        val detail: Spannable?,
        val subdetail: Spannable?,
        val hideTopPadding: Boolean = false
    ) : DetailBlock(ContentBackground.Default) {
        /**
         * Only the title is required: build() throws IllegalArgumentException through
         * requireNotNull if neither titleResource nor title was called. Subtitle, detail and
         * subdetail stay null and hideTopPadding stays false unless set.
         */
        class Builder(val context: Context) {
            private var titleString: String? = null
            private var subtitle: String? = null
            private var detail: Spannable? = null
            private var subdetail: Spannable? = null
            private var hideTopPadding: Boolean = false

            /**
             * The string is looked up at call time, so the builder keeps only the resolved text. A
             * later call to title() replaces it, and so does a later call to this method.
             */
            fun titleResource(resource: Int): Builder {
                this.titleString = context.getString(resource)
                return this
            }

            fun title(text: String) = apply { this.titleString = text }
            /**
             * A null resource clears an earlier subtitle: subtitle("x") followed by
             * subtitleRes(null) builds a Title whose subtitle is null.
             */
            fun subtitleRes(resource: Int?): Builder {
                this.subtitle = resource?.let { context.getString(it) }
                return this
            }

            fun subtitle(text: String?) = apply { this.subtitle = text }

            /**
             * The String and Spannable overloads take non-null types, so detail(null) resolves to
             * this overload and clears detail. A resource string is wrapped in a SpannableString
             * that has no spans.
             */
            fun detail(resource: Int?): Builder {
                this.detail = resource?.let { SpannableString(context.getString(it)) }
                return this
            }

            fun detail(text: String): Builder {
                this.detail = SpannableString(text)
                return this
            }

            /**
             * The caller's Spannable is stored as given, so any spans it already carries reach the
             * block.
             */
            fun detail(spannable: Spannable) = apply { this.detail = spannable }

            /**
             * Works the same way as the detail overloads: a null resource clears the field, and
             * text is wrapped without spans.
             */
            fun subdetail(resource: Int?): Builder {
                this.subdetail = resource?.let { SpannableString(context.getString(it)) }
                return this
            }

            fun subdetail(text: String): Builder {
                this.subdetail = SpannableString(text)
                return this
            }

            fun subdetail(spannable: Spannable) = apply { this.subdetail = spannable }

            /**
             * Nothing on the builder turns the flag back off once it is set.
             */
            fun hideTopPadding() = apply { this.hideTopPadding = true }
            fun build(): Title {
                return Title(
                    title = requireNotNull(titleString),
                    subtitle = subtitle,
                    detail = detail,
                    subdetail = subdetail,
                    hideTopPadding = hideTopPadding
                )
            }
        }
    }

    /**
     * 图片区块
     *
     * - [ImageUrl] 以远端图片网址来呈现
     * - [Image] 以本地图片资源来呈现
     */
    data class ImageUrl(
        val imageUrl: String,
        val button: ButtonConfig? = null
    ) : DetailBlock(ContentBackground.Default)

    /**
     * The local-resource counterpart of ImageUrl. The button stays null when no overlay button is
     * wanted.
     */
    data class Image(
        val imageRes: Int,
        val button: ButtonConfig? = null
    ) : DetailBlock(ContentBackground.Default)

    /**
     * imageRes here is the button's own icon, separate from the block's image. clickableItem
     * identifies the tap when the button is pressed.
     */
    data class ButtonConfig(
        val imageRes: Int,
        val isEnabled: Boolean = true,
        val clickableItem: ClickableItem.ImageIconButton = ClickableItem.ImageIconButton("")
    ) : Serializable

    /**
     * 自定义列表项清单项目
     */
    data class BulletList(
        val bullets: List<Bullet>,
        val bulletColor: Int? = R.color.DS_Color_Neutral_GrayXLight
    ): DetailBlock(ContentBackground.Default) {

        // 子项目存在 Bullet 结構中
        class Bullet(
            val iconRes: Int,
            val titleRes: Int,
            val clickableItem: ClickableItem? = null
        ): java.io.Serializable
    }

    /**
     * 项目列表区块，可指定 [contentBackground]
     */
    data class ItemList(
        override val contentBackground: ContentBackground = ContentBackground.Default,
        val listItems: List<Item>
    ) : DetailBlock(ContentBackground.Default) {

        /**
         * 列表单一项目
         */
        data class Item(
            val title: String,
            val iconRes: Int,
            val clickable: Boolean = false,
            val clickableItem: ClickableItem? = null
        ) : Serializable {
            /**
             * titleRes is resolved at construction, so the Item keeps only the text. Equality and
             * copy() therefore compare and carry the title string, not the resource id.
             */
            constructor(
                context: Context,
                titleRes: Int,
                iconRes: Int,
                clickable: Boolean = false,
                clickableItem: ClickableItem? = null
            ) : this(
                title = context.getString(titleRes),
                    iconRes = iconRes,
                    clickable = clickable,
                    clickableItem = clickableItem
                )
        }
    }

    /**
     * 多列卡片区块 (Card List Block)
     * [Builder] 要求至少加入一个项目
     */
    data class CardListItems (
        val title: String?,
        val listItems: List<CardItem>
    ) : DetailBlock(ContentBackground.Default) {
        /**
         * An optional title plus cards in the order addListItem was called. build() throws
         * IllegalArgumentException if no card was added.
         */
        class Builder(val context: Context) {
            private var titleString: String? = null
            private val listItems = mutableListOf<CardItem>()

            fun titleResource(resource: Int): Builder {
                this.titleString = context.getString(resource)
                return this
            }

            fun title(text: String): Builder {
                this.titleString = text
                return this
            }

            fun addListItem(item: CardItem): Builder {
                this.listItems.add(item)
                return this
            }

            /**
             * The check runs inside apply after the block is constructed and reads the block's
             * listItems, which is the builder's own list passed straight in. With zero cards,
             * build() throws instead of returning.
             */
            fun build(): CardListItems = CardListItems(titleString, listItems).apply {
                require(listItems.isNotEmpty())
            }
        }
    }

    /**
     * 多列Chip區塊 (Chip List Block)
     * [Builder] 要求至少加入一个项目
     */
    data class ChipListItems (
        val title: String?,
        val listItems: List<ChipItem>
    ) : DetailBlock(ContentBackground.Default) {

        /**
         * Follows the same flow as CardListItems.Builder, for chips: the title is optional and at
         * least one item must be added before build().
         */
        class Builder(val context: Context) {
            private var titleString: String? = null
            private val listItems = mutableListOf<ChipItem>()

            fun titleResource(resource: Int): Builder {
                this.titleString = context.getString(resource)
                return this
            }

            fun title(text: String): Builder {
                this.titleString = text
                return this
            }

            fun addListItem(item: ChipItem): Builder {
                this.listItems.add(item)
                return this
            }

            /**
             * As with cards, require fails on an empty list, so a ChipListItems returned from
             * build() always has at least one chip.
             */
            fun build(): ChipListItems = ChipListItems(titleString, listItems).apply {
                require(listItems.isNotEmpty())
            }
        }
    }

    /**
     * 简易纯文字描述区块 (Description Block)
     * body 可按 HTML 解析
     */
    data class Description(
        val title: String?,
        val body: String,
        val bodyAsHtml: Boolean = false,
        override val contentBackground: ContentBackground = ContentBackground.Default
    ) : DetailBlock(contentBackground) {
        /**
         * Both strings are resolved at construction. bodyAsHtml only flags how body should be
         * read, and the string itself is stored unchanged. contentBackground is forwarded to the
         * base class.
         */
        constructor(context: Context,
                    titleRes: Int,
                    bodyRes: Int,
                    bodyAsHtml: Boolean = false,
                    contentBackground: ContentBackground = ContentBackground.Default
        ) : this(
            title = context.getString(titleRes),
            body = context.getString(bodyRes),
            bodyAsHtml = bodyAsHtml,
            contentBackground = contentBackground
        )
    }

    /**
     * 提示或状态横幅区块 (Banner Block)
     */
    data class Banner(
        val title: String,
        val subtitle: String?,
        val iconRes: Int,
        val bannerType: BannerType = BannerType.INFORMATION,
        val hasInteraction: Boolean = false,
        override val contentBackground: ContentBackground = ContentBackground.Default
    ) : DetailBlock(contentBackground) {

        /**
         * subtitleRes is non-nullable here, so a banner built through this constructor always has
         * a subtitle. A banner with a null subtitle needs the primary constructor.
         */
        constructor(
            context: Context,
            titleRes: Int,
            subtitleRes: Int,
            iconRes: Int,
            bannerType: BannerType = BannerType.INFORMATION,
            hasInteraction: Boolean = false,
            contentBackground: ContentBackground = ContentBackground.Default
        ) : this(
            title = context.getString(titleRes),
            subtitle = context.getString(subtitleRes),
            iconRes = iconRes,
            bannerType = bannerType,
            hasInteraction = hasInteraction,
            contentBackground = contentBackground
        )

        /**
         * Four severities. Both constructors fall back to INFORMATION when none is given.
         */
        enum class BannerType {
            INFORMATION, SUCCESS, WARNING, ERROR
        }
    }

    /**
     * 常见问题互动区块 (FAQ Block)
     * 含联络资讯，以及电话与地图的点击项目
     */
    data class FAQ(
        val title: String?,
        val body: String,
        val primaryButtonTitle: String?,
        val secondButtonTitle: String?,
        val contactInfo: ContactInfo,
        val phoneClickItem: ClickableItem.FAQPhone,
        val mapClickItem: ClickableItem.FAQMap,
        override val contentBackground: ContentBackground
    ) : DetailBlock(contentBackground) {
        /**
         * build() requires body, contactInfo, the phone item and the map item, and checks them in
         * that argument order. The first one missing throws IllegalArgumentException. The title
         * and both button titles may stay null, and the background stays Default unless
         * contentBackground() is called.
         */
        class Builder(val context: Context) {
            private var title: String? = null
            private var body: String? = null
            private var primaryButtonTitle: String? = null
            private var secondButtonTitle: String? = null
            private var contactInfo: ContactInfo? = null
            private var phoneClickItem: ClickableItem.FAQPhone? = null
            private var mapClickItem: ClickableItem.FAQMap? = null
            private var contentBackground: ContentBackground = ContentBackground.Default

            fun titleResource(resource: Int): Builder {
                this.title = context.getString(resource)
                return this
            }

            fun title(text: String): Builder {
                this.title = text
                return this
            }

            /**
             * Each resource/text pair writes the same field, so whichever call of the pair comes
             * last decides the value.
             */
            fun bodyResource(resource: Int): Builder {
                this.body = context.getString(resource)
                return this
            }

            fun body(text: String): Builder {
                this.body = text
                return this
            }

            fun primaryButtonTitleResource(resource: Int): Builder {
                this.primaryButtonTitle = context.getString(resource)
                return this
            }

            fun primaryButtonTitle(text: String): Builder {
                this.primaryButtonTitle = text
                return this
            }

            fun secondButtonTitleResource(resource: Int): Builder {
                this.secondButtonTitle = context.getString(resource)
                return this
            }

            fun secondButtonTitle(text: String): Builder {
                this.secondButtonTitle = text
                return this
            }

            fun contactInfo(info: ContactInfo): Builder {
                this.contactInfo = info
                return this
            }

            /**
             * This builder is the only one in this code that exposes a background. The value
             * reaches the base class through FAQ's overriding property.
             */
            fun contentBackground(background: ContentBackground): Builder {
                this.contentBackground = background
                return this
            }

            /**
             * The phone and map items carry the phone string and address string themselves,
             * separate from contactInfo.
             */
            fun onPhoneClickItem(clickableItem: ClickableItem.FAQPhone): Builder {
                this.phoneClickItem = clickableItem
                return this
            }

            fun onMapClickItem(clickableItem: ClickableItem.FAQMap): Builder {
                this.mapClickItem = clickableItem
                return this
            }

            fun build(): FAQ {
                return FAQ(
                    title = title,
                    body = requireNotNull(body),
                    primaryButtonTitle = primaryButtonTitle,
                    secondButtonTitle = secondButtonTitle,
                    contactInfo = requireNotNull(contactInfo),
                    phoneClickItem = requireNotNull(phoneClickItem),
                    mapClickItem = requireNotNull(mapClickItem),
                    contentBackground = contentBackground
                )
            }
        }
    }

    //endregion

    // 各区块可点击项目的标识
    sealed class ClickableItem : Serializable {
        /**
         * Each subtype wraps a single string. Because they are data classes, two items holding the
         * same string are equal, so a tap can be matched by value.
         */
        data class CardItem(val id: String) : ClickableItem()
        data class ImageIconButton(val id: String) : ClickableItem()
        data class BulletsItem(val id: String) : ClickableItem()
        /**
         * These two carry an address and a phone number instead of an id like the other kinds.
         */
        data class FAQMap(val address: String) : ClickableItem()
        data class FAQPhone(val phone: String) : ClickableItem()
    }
}
