package com.torleno.islearn.coreremote.consts

/**
 * How the device is connected.
 */
enum class ConnectionType {
    WIFI, MOBILE_DATA, OTHER, OFFLINE
}
