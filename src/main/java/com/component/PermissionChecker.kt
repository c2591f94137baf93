/*
 * Checks the runtime permissions and system switches that Bluetooth scanning needs. It reports a
 * failure code to the listener and returns false, or returns true with no callback. The checks
 * depend on the SDK level.
 */
package com.component

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {

    fun checkBlePermissions(listener: (Int) -> Unit): Boolean {
        // On API 31 and above, scan and connect permissions are enough and the location setting is
        // not checked.
        if (Build.VERSION.SDK_INT >= 31) {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(
                        AppHolder.getContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Reports 98 for the first missing permission only and stops at once, so the
                    // listener fires at most once per call.
                    listener.invoke(98)
                    return false
                }
            }
            return true
        }

        // Below API 31, fine location and the legacy BLUETOOTH permission must both be granted.
        val isLocationGranted = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH
        ).all {
            ContextCompat.checkSelfPermission(AppHolder.getContext(), it) == PackageManager.PERMISSION_GRANTED
        }

        if (isLocationGranted && isLocationEnabled()) {
            return true
        }
        // Code 100 covers both a missing permission and location services being off; the two cases
        // share one code.
        listener.invoke(100)
        return false
    }

    fun checkBleEnabled(listener: (Int) -> Unit): Boolean {
        if (ToyManager.isBluetoothOn()) {
            return true
        }
        // Code 8 is reported when ToyManager says Bluetooth is off.
        listener.invoke(8)
        return false
    }

    fun isLocationEnabled(): Boolean {
        val lm = AppHolder.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being on counts as location enabled.
        return gps || network
    }
}
