package com.eltetix.ui.main.language
