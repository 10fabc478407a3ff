package com.eltetix.ui.authentication.presentation.recoverpassword
