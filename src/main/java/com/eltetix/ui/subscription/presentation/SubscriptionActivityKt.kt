package com.eltetix.ui.subscription.presentation
