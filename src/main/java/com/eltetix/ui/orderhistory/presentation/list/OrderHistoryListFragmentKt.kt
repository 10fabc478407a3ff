package com.eltetix.ui.orderhistory.presentation.list
