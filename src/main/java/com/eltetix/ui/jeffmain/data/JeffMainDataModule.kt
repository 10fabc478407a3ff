/*
 * Registers with Koin how JeffCardService is built: a NetworkJeffCardService wired with the
 * UserSession from the container and service instances obtained from the ApiService and
 * ApiServiceFirebaseApp factories.
 */
package com.eltetix.ui.jeffmain.data

import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.api.firebaseapp.ApiServiceFirebaseApp
import com.eltetix.data.network.remote.thirdparty.FirebaseAppService
import com.eltetix.ui.jeffmain.domain.JeffCardService
import org.koin.dsl.module

val jeffMainDataModule = module {

    // This single is built on first injection and shared after that.
    single<JeffCardService> {
        // Code injecting JeffCardService receives this network implementation, and Koin fails to
        // resolve it if no UserSession is declared.
        NetworkJeffCardService(
            userSession = get<UserSession>(),
            firebaseAppService = ApiServiceFirebaseApp.getService(FirebaseAppService::class.java),
            apiService = ApiService.getService(JeffCardApiService::class.java),
        )
    }
}
