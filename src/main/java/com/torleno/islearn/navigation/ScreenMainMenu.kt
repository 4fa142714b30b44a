/*
 * Screen key that carries the optional main menu tab to select.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.corefeature.navigation.MainMenuItem
import java.io.Serializable
import me.aartikov.alligator.Screen

class ScreenMainMenu(val menuItem: MainMenuItem?) : Screen, Serializable
