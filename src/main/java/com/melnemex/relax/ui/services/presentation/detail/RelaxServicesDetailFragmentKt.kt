package com.melnemex.relax.ui.services.presentation.detail
