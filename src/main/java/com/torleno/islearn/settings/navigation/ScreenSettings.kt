/*
 * Navigation key for the settings screen; every instance equals every other and hashes to 0.
 */
package com.torleno.islearn.settings.navigation

import me.aartikov.alligator.Screen

internal class ScreenSettings : Screen {
    override fun equals(other: Any?): Boolean {
        return other != null && (this === other || other is ScreenSettings)
    }

    override fun hashCode(): Int {
        return 0
    }
}
