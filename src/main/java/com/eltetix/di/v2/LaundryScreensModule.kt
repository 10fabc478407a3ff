package com.eltetix.di.v2

import com.eltetix.ui.alerts.newrateservice.newRateServiceModule
import com.eltetix.ui.checkout.data.checkoutDataModule
import com.eltetix.ui.checkout.presentation.summary.checkoutSummaryModule
import com.eltetix.ui.checkout.presentation.visit.checkoutVisitModule
import com.eltetix.ui.ecommerce.data.ecommerceDataModule
import com.eltetix.ui.ecommerce.presentation.productList.productsListModule
import com.eltetix.ui.laundrymain.presentation.laundryMainModule
import com.eltetix.ui.laundrymain.presentation.redesign.tabbedLaundryMainModule
import com.eltetix.ui.orderhistory.data.orderHistoryDataModule
import com.eltetix.ui.orderhistory.presentation.orderHistoryModule
import com.eltetix.ui.orderhistory.presentation.list.orderHistoryListModule
import com.eltetix.ui.subscription.data.subscriptionDataModule
import com.eltetix.ui.subscription.presentation.subscriptionModule
import com.eltetix.ui.subscription.presentation.detail.subscriptionDetailModule
import com.eltetix.ui.subscription.presentation.list.subscriptionListModule

/**
 * Koin modules for the laundry screens.
 */
val laundryScreensModule = listOf(
    laundryMainModule,
    tabbedLaundryMainModule,
    ecommerceDataModule,
    productsListModule,
    subscriptionDataModule,
    subscriptionModule,
    subscriptionListModule,
    subscriptionDetailModule,
    orderHistoryDataModule,
    orderHistoryModule,
    orderHistoryListModule,
    checkoutDataModule,
    checkoutSummaryModule,
    checkoutVisitModule,
    newRateServiceModule,
)
