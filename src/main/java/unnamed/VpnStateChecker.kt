/*
 * Reports whether any network carries VPN transport and caches the answer for five minutes;
 * hasVpnTransport queries directly, while isVpnConnected goes through the cache.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VpnStateChecker {

    private var cachedVpnState = false
    private var lastCheckTime: Long = 0L

    @JvmStatic
    fun isVpnConnected(context: Context): Boolean {
        val now = System.currentTimeMillis()
        // lastCheckTime starts at 0, so the first call queries; later calls query again only after
        // more than 300,000 ms have passed.
        if (now - lastCheckTime > 300_000) {
            cacheVpnState(hasVpnTransport(context))
        }
        return cachedVpnState
    }

    private fun cacheVpnState(cacheState: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedVpnState = cacheState
    }

    fun hasVpnTransport(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns on the first network with VPN transport; networks with null capabilities are
        // skipped.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                return true
            }
        }
        return false
    }
}
