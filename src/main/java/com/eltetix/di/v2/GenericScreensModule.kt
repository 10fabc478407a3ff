/*
 * Gathers the screen and data modules into one list: welcome, country and language selection, the
 * main screen and its menu, onboarding, authentication, help and alerts.
 */
package com.eltetix.di.v2

/**
 * Each entry is named by its fully qualified path, so the file needs no imports, and entries from
 * the com.eltetix and com.melnemex packages sit side by side. listOf keeps the given order and
 * would keep a duplicate entry rather than merge it.
 */
val genericJeffScreensModules = listOf(
    com.eltetix.ui.welcome.welcome.welcomeModule,
    com.eltetix.ui.welcome.selectcountry.countryModule,
    com.eltetix.ui.main.language.languageModule,
    com.eltetix.ui.jeffmain.presentation.agenda.agendaModule,
    com.eltetix.ui.jeffmain.presentation.choosevertical.decideVerticalModule,
    com.eltetix.ui.jeffmain.presentation.jeffMainScreenModule,
    com.eltetix.ui.jeffmain.data.jeffMainDataModule,
    com.eltetix.ui.jeffmain.presentation.menu.jeffMainNavigationDrawerModule,
    com.melnemex.feature.verticalnotavailable.verticalNotAvailableModule,
    com.melnemex.library.onboarding.presentation.multistep.verticalInitialOnboarding,
    com.eltetix.ui.alerts.covid.COVIDModule,
    com.eltetix.ui.authentication.data.authenticationDataModule,
    com.eltetix.ui.authentication.presentation.signup.signUpModule,
    com.eltetix.ui.authentication.presentation.newlogin.loginModule,
    com.eltetix.ui.authentication.presentation.recoverpassword.recoverPasswordModule,
    com.eltetix.ui.authentication.presentation.emailsignup.emailSignUpModule,
    com.eltetix.ui.authentication.presentation.phoneverification.phoneVerificationModule,
    com.eltetix.ui.help.data.helpDataModule,
    com.eltetix.ui.help.presentation.entryPoints.requestHelp.requestHelpModule,
    com.eltetix.ui.help.presentation.helpCategories.helpCategoriesModule,
    com.eltetix.ui.help.presentation.orderHelpCategories.orderHelpCategoriesModule,
    com.eltetix.ui.help.presentation.createIncidence.createIncidenceModule,
    com.eltetix.ui.alerts.newrateservice.newRateServiceModule
)
