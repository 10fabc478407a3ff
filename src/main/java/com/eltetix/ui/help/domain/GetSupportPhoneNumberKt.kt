package com.eltetix.ui.help.domain
