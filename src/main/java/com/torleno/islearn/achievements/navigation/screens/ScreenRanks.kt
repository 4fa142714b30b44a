/*
 * Alligator screen key for ranks; unlike its siblings it carries no arguments.
 */
package com.torleno.islearn.achievements.navigation.screens

import me.aartikov.alligator.Screen

class ScreenRanks: Screen
