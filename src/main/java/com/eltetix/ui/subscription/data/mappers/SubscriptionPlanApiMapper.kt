/*
 * Converts a subscription-types API response into domain subscription plans and special-price
 * offers, wrapping every result in an Either whose Left is an ApiToDomainMappingException. Plans
 * and special prices both resolve their products against the response's shared product list: plans
 * match on product id through toSubscriptionProduct, and special prices match on global product
 * id. Each list is built with traverse or sequence over the Either applicative, so one failing
 * element turns the whole result into a Left. Translations, FAQs, product types and sources go
 * through conversion helpers that this interface does not declare itself.
 */
package com.eltetix.ui.subscription.data.mappers

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.fx
import arrow.core.extensions.list.foldable.find
import arrow.core.extensions.list.traverse.sequence
import arrow.core.extensions.list.traverse.traverse
import arrow.core.fix
import arrow.core.flatMap
import arrow.core.right

import com.melnemex.core.data.dto.ProductApi
import com.melnemex.core.data.errors.ApiToDomainMappingException
import com.melnemex.core.data.mapper.FaqApiMapper
import com.melnemex.core.data.mapper.ProductSourceApiMapper
import com.melnemex.core.data.mapper.ProductTypeApiMapper
import com.melnemex.core.data.mapper.TranslationsApiMapper
import com.eltetix.ui.subscription.data.dto.api.SubscriptionTypeProductApi
import com.eltetix.ui.subscription.data.dto.api.SubscriptionTypesApiResponse
import com.eltetix.ui.subscription.domain.model.Pricing
import com.eltetix.ui.subscription.domain.model.SubscriptionPeriodicity
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProduct
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice

/**
 * Every member has a default body, so an implementer gets all the mapping here just by inheriting
 * this interface. The toTranslation, toFaq, toProductType and toProductSource calls rely on the
 * inherited mapper types.
 */
interface SubscriptionPlanApiMapper : TranslationsApiMapper,
    FaqApiMapper,
    ProductTypeApiMapper,
    ProductSourceApiMapper {

    /**
     * A null _embedded or content gives an empty list, so the result is Right(emptyList) rather
     * than an error. The products list is read without null checks. A plan fails if any of its
     * product references fails, and one failed plan fails the whole list. Included products are
     * sorted by displayPosition, so positions 3, 1, 2 come out as 1, 2, 3. Periodicity is always
     * MONTHLY, whatever the API sends. The fix calls turn Arrow's higher-kinded results back into
     * concrete Either and List values.
     */
    fun SubscriptionTypesApiResponse.toSubscriptionPlans(): Either<ApiToDomainMappingException, List<SubscriptionPlan>> =
        subscriptionTypes
            ._embedded
            ?.content.orEmpty()
            .map { api ->
                api
                    .subscriptionTypeProducts
                    .traverse(Either.applicative<ApiToDomainMappingException>()) { productType ->
                        productType.toSubscriptionProduct(this@toSubscriptionPlans.products._embedded.content)
                    }
                    .fix()
                    .map { it.fix() }
                    .flatMap { products ->
                        SubscriptionPlan(
                            id = api.id,
                            code = api.code,
                            name = api.name,
                            pricing = Pricing(
                                price = api.price,
                                logisticsPrice = api.logisticsPrice,
                                priceWithLogistics = api.priceWithLogistics,
                                savingPercentage = api.savingPercentage,
                                priceWithoutVat = api.priceWithoutVat
                            ),
                            includedProducts = products.sortedBy { it.displayPosition },
                            translations = api.translations.map { it.toTranslation() },
                            faqs = api.faqs.map { it.toFaq() },
                            periodicity = SubscriptionPeriodicity.MONTHLY
                        ).right()
                    }
            }
            .sequence(Either.applicative<ApiToDomainMappingException>())
            .fix()
            .map { it.fix() }

    /**
     * Runs as an Either.fx block, where each bind either unwraps a Right or ends the block with
     * that Left. quantity, displayPosition and code come from this reference entry, not from the
     * matched product. The product's FAQs are sorted by position.
     */
    fun SubscriptionTypeProductApi.toSubscriptionProduct(allProducts: List<ProductApi>): Either<ApiToDomainMappingException, SubscriptionProduct> =
        Either.fx {
            // find returns an Option holding the first product whose id matches, so duplicate ids
            // resolve to the earliest entry. A missing id becomes a Left whose message names
            // productId.
            val product: ProductApi = allProducts
                .find { it.id == this@toSubscriptionProduct.productId }
                .toEither { ApiToDomainMappingException(Exception("Product $productId not found in API response")) }
                .bind()
            // If the source cannot be converted, the block ends here and no SubscriptionProduct is
            // built.
            val source = product.source.toProductSource().bind()

            // code is the reference's productTypeCode, while toSubscriptionProductSpecialPrices
            // fills it from the product's own code.
            SubscriptionProduct(
                id = product.id,
                quantity = quantity,
                displayPosition = displayPosition,
                code = productTypeCode,
                imageId = product.imageId,
                name = product.name,
                description = product.description,
                price = product.price,
                type = product.productType.toProductType(),
                source = source,
                faqs = product.faqs.map { it.toFaq() }.sortedBy { it.position },
                translations = product.translations.map { it.toTranslation() }
            )
        }


    /**
     * Each special-price entry is matched to a product by globalProduct.id, not by product id. A
     * missing match, or a source that fails to convert, makes the whole list a Left. The embedded
     * product always has quantity 0 and displayPosition 0, and its FAQs keep API order.
     * specialPrice and specialPriceWithoutVat come from the offer, while price stays the product's
     * own. An empty specialPriceSubscriptionProducts gives Right(emptyList).
     */
    fun SubscriptionTypesApiResponse.toSubscriptionProductSpecialPrices(): Either<ApiToDomainMappingException, List<SubscriptionProductSpecialPrice>> =
        specialPriceSubscriptionProducts
            .map { api ->
                this.products._embedded.content
                    .find { globalProductApi -> globalProductApi.globalProduct.id == api.globalProduct.id }
                    .toEither { ApiToDomainMappingException(Exception("Global Product ${api.globalProduct.id} not found in API response")) }
                    .flatMap { product ->
                        product
                            .source
                            .toProductSource()
                            .flatMap { source ->
                                SubscriptionProductSpecialPrice(
                                    id = api.id,
                                    code = api.code,
                                    name = api.name,
                                    product = SubscriptionProduct(
                                        id = product.id,
                                        quantity = 0,
                                        displayPosition = 0,
                                        code = product.code,
                                        imageId = product.imageId,
                                        name = product.name,
                                        description = product.description,
                                        price = product.price,
                                        type = product.productType.toProductType(),
                                        source = source,
                                        faqs = product.faqs.map { it.toFaq() },
                                        translations = product.translations.map { it.toTranslation() }
                                    ),
                                    specialPrice = api.price,
                                    specialPriceWithoutVat = api.priceWithoutVat
                                ).right()
                            }
                    }
            }
            .sequence(Either.applicative<ApiToDomainMappingException>())
            .fix()
            .map { it.fix() }
}
