package com.torleno.islearn.coreutils

/**
 * Opens the app's page in the device's app store.
 */
interface IAppStoreNavigator {
    fun openAppStore()
}
