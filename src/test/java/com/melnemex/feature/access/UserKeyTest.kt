/*
 * Builds the real use case, repository and both data sources over a fake lock service, so only the
 * network edge is faked. The fake answers with device d1, carrying this phone's pseudo id, and
 * logs every call in calls; only getMobileKey returns key data. getUserKey runs twice: the first
 * run is expected to find the phone in the list, send its certificate and download the key, the
 * second to take the key from the local data source without calling the service.
 */
package com.melnemex.feature.access

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elririx.claysdk.api.ClaySDK
import com.melnemex.feature.access.data.datasource.AccessNetworkDatasource
import com.melnemex.feature.access.data.datasource.DeviceLocalDatasource
import com.melnemex.feature.access.data.dto.SaltoksApiListResponse
import com.melnemex.feature.access.data.dto.SaltoksDeviceResponse
import com.melnemex.feature.access.data.dto.SaltoksKeyResponse
import com.melnemex.feature.access.data.repository.AccessRepositoryImpl
import com.melnemex.feature.access.data.service.SaltoksService
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCaseImpl
import com.melnemex.feature.access.util.DeviceInfoMapper
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The phone's door key (job M8): a phone the lock service already knows is not registered again,
 * and once its key is downloaded the next opening reads it from the phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserKeyTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val deviceInfo = DeviceInfoMapper(context)
    private val calls = mutableListOf<String>()

    /** The lock service's device list holds this phone (by its pseudo id) as device "d1". */
    private val service = object : SaltoksService {
        // deviceUid uses the same pseudo id as the use case and the Clay SDK, so the listed device
        // is this phone; withKey decides whether both key fields are filled.
        private fun device(withKey: Boolean) = SaltoksDeviceResponse(
            mKeyData = if (withKey) "KEY-DATA" else null, certificate = null, id = "d1",
            deviceName = "Phone", deviceUid = deviceInfo.uniquePseudoID(),
            mKey = if (withKey) SaltoksKeyResponse("KEY-DATA", "k1", "key-1", "2030-01-01", "2024-01-01") else null,
        )

        override suspend fun registerDevice(deviceInfo: HashMap<String, String>) = device(false).also { calls += "register" }
        override suspend fun putDeviceCertificate(userId: String, params: HashMap<String, String>) =
            device(false).also { calls += "certificate $userId" }
        override suspend fun getMobileKey(userId: String) = device(true).also { calls += "key $userId" }
        override suspend fun getDevice(deviceId: String) = device(false).also { calls += "device" }
        // The list always holds this phone, so registerDevice is not expected to be called here.
        override suspend fun getDeviceList(deviceUuidOData: String) =
            SaltoksApiListResponse(listOf(device(false)), "").also { calls += "list" }
    }

    private val getUserKey = GetUserKeyUseCaseImpl(
        AccessRepositoryImpl(
            AccessNetworkDatasource(deviceInfo, AuthorizationService(context), AuthState(), Handler(Looper.getMainLooper()), service),
            DeviceLocalDatasource(context.getSharedPreferences("access-test", Context.MODE_PRIVATE)),
        ),
        deviceInfo,
        ClaySDK.init(context, "api-key", deviceInfo.uniquePseudoID()),
    )

    @Test
    fun `a known phone is not registered again and its stored key is reused`() = runBlocking {
        assertEquals("KEY-DATA", getUserKey(false).orNull())
        // The order shows the list look-up yields d1, whose id is then used for the certificate
        // and the key.
        assertEquals(listOf("list", "certificate d1", "key d1"), calls)

        calls.clear()
        // An empty log proves the second run read the stored key; the preferences file keeps it
        // between the two runs.
        assertEquals("KEY-DATA", getUserKey(false).orNull())
        assertEquals(emptyList<String>(), calls)
    }
}
