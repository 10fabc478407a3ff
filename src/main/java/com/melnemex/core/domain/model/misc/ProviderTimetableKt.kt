package com.melnemex.core.domain.model.misc
