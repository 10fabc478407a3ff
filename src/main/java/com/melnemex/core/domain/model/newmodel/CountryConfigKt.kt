package com.melnemex.core.domain.model.newmodel
