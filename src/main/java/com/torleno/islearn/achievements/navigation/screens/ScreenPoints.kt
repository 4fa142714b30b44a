/*
 * Alligator screen key for points; Serializable, carrying isNewFlowRoot as its only argument.
 */
package com.torleno.islearn.achievements.navigation.screens

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenPoints(val isNewFlowRoot: Boolean): Screen, Serializable
