package com.eltetix.ui.checkout.presentation.visit.takeMyself
