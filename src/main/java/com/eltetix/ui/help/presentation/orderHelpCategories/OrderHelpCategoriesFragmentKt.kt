package com.eltetix.ui.help.presentation.orderHelpCategories
