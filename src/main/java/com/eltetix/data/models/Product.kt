/*
 * Describes a serializable catalog product whose identity is its id alone: equals and hashCode use
 * only id, so copies with different prices count as one entry in sets and maps. It also holds
 * banner and source enums, a product-type converter, and localized name and description with
 * fallbacks.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.newmodel.GlobalProduct
import java.io.Serializable
import org.joda.time.DateTime

data class Product(
        @SerializedName("id") val id: String,
        val code: String,
        val countryCode: String,
        val name: String,
        var description: String?,
        val price: Double,
        val priceWithoutVat: Double?,
        val priceType: String,
        val priceBanner: String,
        val imageId: String,
        var productTypeCode: String? = null,
        var productType: ProductType? = null,
        var providerCode: String? = null,
        var createdAt: DateTime?,
        val translations: List<ProductTranslation>? = null,
        val globalProduct: GlobalProduct? = null,
        var faqs: List<ProductFaq>? = null,
        val fromAgendaRecommendationId: String? = null
) : Serializable {
    @SerializedName("itemQuotaTracking")
    var itemQuotaTracking: Boolean? = false

    override fun equals(other: Any?): Boolean {
        if (other is Product) {
            return other.id == id
        }
        // A non-Product falls back to reference equality, which is false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Product(id=$id, code=$code, name=$name, description=$description, price=$price, priceType=$priceType" +
                " itemQuotaTracking=$itemQuotaTracking, faqs=$faqs, globalProduct=$globalProduct)"
    }

    enum class PriceBanner {
        NONE,
        PRICE_FROM,
    }


    enum class PRODUCT_SOURCE {
        PROVIDER,
        BACKOFFICE,
        ORDER
    }

    class ProductTypeConverter{

        fun toProductType(productType: String?): ProductType{
            // The given string goes into the second constructor argument, with null turned into an
            // empty string; the other arguments are fixed.
            return ProductType("", productType ?: "", "", true, "")
        }

        fun fromProductType(productType: ProductType?): String? {
            return productType?.code
        }

    }

    val localizedName: String
        get() = com.eltetix.data.models.Translation.getLocalizedField(translations, com.eltetix.data.models.Translation.Field.NAME, name) ?: name

    val localizedDescription: String
        get() = com.eltetix.data.models.Translation.getLocalizedField(translations, com.eltetix.data.models.Translation.Field.DESCRIPTION, description).orEmpty()

}
