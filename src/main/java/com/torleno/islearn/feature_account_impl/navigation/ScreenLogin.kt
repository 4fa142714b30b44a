/*
 * Alligator screen carrying LoginSettings; every ScreenLogin equals every other, whatever its
 * settings, so navigation treats them as the same screen.
 */
package com.torleno.islearn.feature_account_impl.navigation

import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenLogin(val settings: LoginSettings): Screen, Serializable {

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            this === other -> true
            other !is ScreenLogin -> false
            else -> true
        }
    }

    /**
     * A constant hash stays consistent with equals, which ignores settings.
     */
    override fun hashCode(): Int {
        return 0
    }

}
