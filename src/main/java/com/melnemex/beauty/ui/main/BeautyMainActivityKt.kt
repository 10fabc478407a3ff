package com.melnemex.beauty.ui.main
