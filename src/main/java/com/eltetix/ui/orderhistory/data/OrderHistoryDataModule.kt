/*
 * Wires the order-history data layer into a Koin module. The network datasource is built from the
 * user session, the order API service and the hub-availability datasource. The repository is then
 * built on top of that datasource. Each `single` is created once in the container, so the
 * repository and any other consumer share one datasource instance.
 */
package com.eltetix.ui.orderhistory.data

import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource
import com.eltetix.ui.orderhistory.data.datasource.OrderHistoryNetworkDatasource
import com.eltetix.ui.orderhistory.data.network.LogisticsTrackingApiService
import com.eltetix.ui.orderhistory.data.network.OrderApiService
import com.eltetix.ui.orderhistory.data.repository.DefaultOrderHistoryRepository
import com.eltetix.ui.orderhistory.data.service.NetworkLogisticTrackingService
import com.eltetix.ui.orderhistory.domain.respository.OrderHistoryRepository
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService
import org.koin.dsl.module

val orderHistoryDataModule = module {
    single {
        OrderHistoryNetworkDatasource(
            get<UserSession>(),
            ApiService.getService(OrderApiService::class.java),
            get<HubAvailabilityNetworkDatasource>()
        )
    }
    // Registered under the interface type, so callers must ask for LogisticTrackingService and not
    // the network class.
    single<LogisticTrackingService> {
        NetworkLogisticTrackingService(ApiService.getService(LogisticsTrackingApiService::class.java))
    }
    // The datasource is resolved by its concrete class, because it is registered above without an
    // interface binding.
    single<OrderHistoryRepository> { DefaultOrderHistoryRepository(get<OrderHistoryNetworkDatasource>()) }
}
