/*
 * A navigation screen key that carries no data.
 */
package com.torleno.islearn.feature_onboarding_impl.navigation

import me.aartikov.alligator.Screen

internal class ScreenGallery : Screen {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenGallery) return false

        return true
    }

    override fun hashCode(): Int {
        // The constant hash matches equals, which treats all instances as equal.
        return 0
    }
}
