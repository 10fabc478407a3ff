package com.melnemex.relax.ui.main
