package com.melnemex.library.onboarding.presentation.multistep
