package com.eltetix.ui.authentication.presentation.emailsignup
