package com.melnemex.beauty.ui.services.presentation.detail
