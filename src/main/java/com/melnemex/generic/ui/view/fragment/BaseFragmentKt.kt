package com.melnemex.generic.ui.view.fragment
