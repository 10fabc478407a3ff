/*
 * Presents the network datasource through the RelaxProviderServicesRepository interface, mostly by
 * passing calls straight through, and datasource failures pass on as Left unchanged. One method
 * regroups fetched services by category, and another returns a fixed logistic price per country.
 */
package com.melnemex.relax.ui.services.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.relax.ui.services.data.datasource.RelaxProductNetworkDatasource
import com.melnemex.relax.ui.services.domain.RelaxProviderServicesRepository

internal class DefaultRelaxProductNetworkRepository constructor(
    private val relaxProductNetworkDatasource: RelaxProductNetworkDatasource,
) : RelaxProviderServicesRepository {
    override suspend fun getAllProviderServices(
        providerId: String,
        locale: String,
    ): Either<Throwable, List<RelaxService>> {
        return relaxProductNetworkDatasource.getProviderServices(providerId, locale)
    }

    override suspend fun getAllProviderServicesWithCategory(
        providerId: String,
        locale: String,
    ): Either<Throwable, Map<RelaxCategory, List<RelaxService>>> {
        // For example, services with categories AT_HUB, null and C become AT_HUB mapped to the
        // first two and C mapped to the third, and categories left empty are dropped; keys keep
        // RelaxCategory declaration order.
        return relaxProductNetworkDatasource.getProviderServices(providerId, locale)
            .map { providerServices ->
                RelaxCategory.values().associateWith { relaxCategory ->
                    // Services without a category are grouped under AT_HUB
                    providerServices.filter {
                        if (it.category != null) it.category == relaxCategory
                        else relaxCategory == RelaxCategory.AT_HUB
                    }
                }.toMutableMap().filter { it.value.isNotEmpty() }
            }
    }

    override suspend fun findProviderServiceById(
        providerId: String,
        serviceId: String,
        locale: String,
    ): Either<Throwable, RelaxService> {
        return relaxProductNetworkDatasource.getProviderService(providerId, serviceId, locale)
    }

    /**
     * Only MX has a price, 119.0; every other country yields Left carrying a NullPointerException
     * that is thrown and caught here.
     */
    override fun getProviderLogisticPrice(countryType: CountryType): Either<Throwable, Double> {
        return try {
            when (countryType) {
                CountryType.MX -> 119.0.right()
                else -> throw NullPointerException()
            }
        } catch (e: Exception) {
            e.left()
        }
    }
}
