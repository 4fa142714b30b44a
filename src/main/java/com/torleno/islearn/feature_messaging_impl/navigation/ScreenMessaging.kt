/*
 * Navigation screen with no arguments, marked Serializable, for the messaging section.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import me.aartikov.alligator.Screen
import java.io.Serializable

class ScreenMessaging: Screen, Serializable
