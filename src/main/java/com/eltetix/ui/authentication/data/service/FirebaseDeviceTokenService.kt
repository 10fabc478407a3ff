/*
 * Fetches the device's Firebase instance-ID token as an Either, caching it in ServicesUtil, and
 * registers or unregisters it with the backend through two concurrent datasource calls each.
 */
package com.eltetix.ui.authentication.data.service

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.firebase.iid.FirebaseInstanceId
import com.melnemex.core.domain.model.misc.customer.Customer
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.ui.authentication.data.datasource.DeviceTokenNetworkDatasource
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FirebaseDeviceTokenService(private val firebase: FirebaseInstanceId,
                                 val networkDatasource: DeviceTokenNetworkDatasource) : DeviceTokenService {

    /**
     * A Firebase task completes either successfully or with failure, so only one listener resumes
     * the continuation.
     */
    override suspend fun retrieveToken(): Either<Throwable, String> =
        suspendCoroutine { continuation ->
            firebase.instanceId.addOnSuccessListener { result ->
                ServicesUtil.firebaseInstanceIdToken = result.token
                continuation.resume(result.token.right())
            }
            firebase.instanceId.addOnFailureListener {
                continuation.resume(it.left())
            }
        }

    override suspend fun registerToken(token: String, customer: Customer): Either<Throwable, String> {
        // coroutineScope returns only when both launches finish; an exception in either cancels
        // the other and is thrown, not returned as a Left.
        coroutineScope {
            launch { networkDatasource.registerTokenLegacy(token, customer) }
            launch { networkDatasource.registerToken(token) }
        }

        // The datasource results are not inspected, so success always echoes the input token.
        return token.right()
    }

    override suspend fun unregisterToken(token: String, customer: Customer): Either<Throwable, Unit> {
        coroutineScope {
            launch { networkDatasource.unregisterTokenLegacy(token, customer) }
            launch { networkDatasource.unregisterToken(token) }
        }

        return Unit.right()
    }
}
