package com.eltetix.infrastructure.usecases

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInternetConnection(private val androidContext: Context) {
    
    /**
     * Checks if the device has an active internet connection.
     *
     * @return True if there is an internet connection, false otherwise.
     */
    suspend fun isOnline(): Boolean {
        // The system service lookup runs on the IO dispatcher so the caller's thread never waits
        // on it.
        return withContext(Dispatchers.IO) {
            isInternetAvailable(androidContext)
        }
    }
    
    /**
     * Determines if the device has an active internet connection.
     *
     * @param context The application context.
     * @return True if the device is online, false otherwise.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        // A missing ConnectivityManager gives false in both API branches.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        
        // activeNetwork and getNetworkCapabilities need API 23, so older devices fall back to the
        // deprecated NetworkInfo type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For Android 6.0 (API level 23) and above
            val network = connectivityManager?.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular or Ethernet count, and any other transport gives false. Whether
            // the network is validated is not checked.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Suppress deprecation warning for backward compatibility
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo ?: return false
            when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }
}
