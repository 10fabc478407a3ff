/*
 * Builds the ordered list of content blocks for one fit class detail screen. invoke first asks the
 * subscription use case for the user's status. The first getFitServiceDetails then picks the image
 * and text resources for the class type and hands them to the second, which assembles the blocks.
 * The status only decides whether a warning banner leads the list, and the injected contactInfo
 * decides whether an FAQ block closes it. The banner and the FAQ's phone and map items are the
 * blocks that FitServiceDetailsNavigation and FitServiceDetailsAnalytics react to.
 */
package com.melnemex.fit.presentation.service_details

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import arrow.core.getOrElse
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.fit.R
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase

internal class FitClassServiceDetailsBlockRetriever(
    private val context: Context,
    private val contactInfo: ContactInfo?,
    private val getUserCurrentFitSubscriptionUseCase: GetUserSubscriptionStatusUseCase,
) : DetailBlocksRetriever<FitClassType> {
    /**
     * A failed lookup becomes UNKNOWN, which differs from ACTIVE_PENDING_CANCEL, so an error just
     * leaves the banner out instead of failing the whole list.
     */
    override suspend fun invoke(item: FitClassType): List<DetailBlock> {
        val currentSubscription = getUserCurrentFitSubscriptionUseCase().map {
            it.status
        }.getOrElse {
            FitSubscriptionStatus.UNKNOWN
        }
        return getFitServiceDetails(context, item, currentSubscription)
    }

    /**
     * The when is an expression with no else branch, so a new FitClassType value will not compile
     * until it gets its own resource set here.
     */
    private fun getFitServiceDetails(
        context: Context,
        fitClassType: FitClassType,
        subscriptionStatus: FitSubscriptionStatus,
    ) =
        when (fitClassType) {
            FitClassType.Functional ->
                getFitServiceDetails(
                    context = context,
                    image = R.drawable.img_fit_class_functional,
                    title = R.string.fit_details_functional_title,
                    bulletInfo = R.string.fit_details_bullets_info_functional,
                    description = R.string.fit_details_functional_content,
                    subscriptionStatus = subscriptionStatus,
                )

            FitClassType.Yoga ->
                getFitServiceDetails(
                    context = context,
                    image = R.drawable.img_fit_class_yoga,
                    title = R.string.fit_details_yoga_title,
                    bulletInfo = R.string.fit_details_bullets_info_yoga,
                    description = R.string.fit_details_yoga_content,
                    subscriptionStatus = subscriptionStatus,
                )

            FitClassType.Pilates ->
                getFitServiceDetails(
                    context = context,
                    image = R.drawable.img_fit_class_pilates,
                    title = R.string.fit_details_pilates_title,
                    bulletInfo = R.string.fit_details_bullets_info_pilates,
                    description = R.string.fit_details_pilates_content,
                    subscriptionStatus = subscriptionStatus,
                )

            FitClassType.Hiit ->
                getFitServiceDetails(
                    context = context,
                    image = R.drawable.img_fit_class_hiit,
                    title = R.string.fit_details_hiit_title,
                    bulletInfo = R.string.fit_details_bullets_info_hiit,
                    description = R.string.fit_details_hiit_content,
                    subscriptionStatus = subscriptionStatus,
                )
        }

    /**
     * The blocks always come in this order: optional banner, image, title, a four-bullet list,
     * class description, subscription description, optional FAQ. For example, Yoga with status
     * ACTIVE and no contactInfo gives 5 blocks, while Pilates with ACTIVE_PENDING_CANCEL and a
     * contactInfo holding both phone and address gives 7.
     */
    private fun getFitServiceDetails(
        context: Context,
        @DrawableRes image: Int,
        @StringRes title: Int,
        @StringRes bulletInfo: Int,
        @StringRes description: Int,
        subscriptionStatus: FitSubscriptionStatus,
    ): List<DetailBlock> =
        buildList {
            // The banner is marked interactive. A click on it opens the subscription screen
            // through the navigation class and logs a pending-banner click in analytics.
            val banner =
                DetailBlock.Banner(
                    context = context,
                    titleRes = R.string.fit_subscription_cancel_error_title,
                    subtitleRes = R.string.fit_subscription_cancel_error_body,
                    iconRes = R.drawable.ds_icon_alert_24dp,
                    bannerType = DetailBlock.Banner.BannerType.WARNING,
                    hasInteraction = true,
                    contentBackground = DetailBlock.ContentBackground.Default,
                )
            // Only the pending-cancel status shows the banner; UNKNOWN from a failed lookup and
            // every other status skip it.
            if (subscriptionStatus == FitSubscriptionStatus.ACTIVE_PENDING_CANCEL) {
                add(banner)
            }
            add(DetailBlock.Image(image))
            add(
                DetailBlock.Title
                    .Builder(context)
                    .titleResource(title)
                    .subtitleRes(R.string.empty)
                    .build(),
            )
            // Only the first bullet's text changes with the class. The level, covid and towel
            // bullets and the bullet colour are shared by all four types.
            add(
                DetailBlock.BulletList(
                    bullets =
                        listOf(
                            DetailBlock.BulletList.Bullet(
                                iconRes = R.drawable.ic_idea,
                                titleRes = bulletInfo,
                            ),
                            DetailBlock.BulletList.Bullet(
                                iconRes = R.drawable.ds_icon_user_24dp,
                                titleRes = R.string.fit_details_bullets_level,
                            ),
                            DetailBlock.BulletList.Bullet(
                                iconRes = R.drawable.ds_icon_check_24dp,
                                titleRes = R.string.fit_details_bullets_covid,
                            ),
                            DetailBlock.BulletList.Bullet(
                                iconRes = R.drawable.ds_icon_hand_24dp,
                                titleRes = R.string.fit_details_bullets_towel,
                            ),
                        ),
                    bulletColor = R.color.DSM_Color_Secondary_Fit_Light,
                ),
            )
            add(
                DetailBlock.Description(
                    context = context,
                    titleRes = R.string.fit_details_description_title,
                    bodyRes = description,
                ),
            )
            // This second description is the same for every class type.
            add(
                DetailBlock.Description(
                    context = context,
                    titleRes = R.string.fit_details_how_subscription_works_title,
                    bodyRes = R.string.fit_details_how_subscription_works_content,
                ),
            )

            val phone = contactInfo?.phone
            val address = contactInfo?.address
            // All three must be non-null. The map and phone items need the address and phone, and
            // the explicit contactInfo check lets the compiler treat it as non-null for the
            // builder. If either field is missing, the FAQ block is left out entirely.
            if (contactInfo != null && phone != null && address != null) {
                add(
                    DetailBlock.FAQ
                        .Builder(context)
                        .titleResource(R.string.fit_details_faq_title)
                        .bodyResource(R.string.fit_details_faq_body)
                        .contactInfo(contactInfo)
                        .secondButtonTitleResource(R.string.fit_details_faq_go_title)
                        .contentBackground(DetailBlock.ContentBackground.Accent)
                        .onMapClickItem(DetailBlock.ClickableItem.FAQMap(address))
                        .onPhoneClickItem(DetailBlock.ClickableItem.FAQPhone(phone))
                        .build(),
                )
            }
        }
}
