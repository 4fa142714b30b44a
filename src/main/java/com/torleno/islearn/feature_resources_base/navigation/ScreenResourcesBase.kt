/*
 * Alligator navigation screen for the resources base; it has no fields and is Serializable.
 */
package com.torleno.islearn.feature_resources_base.navigation

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenResourcesBase : Screen, Serializable
