/*
 * Alligator screen without arguments, Serializable so navigation can store it.
 */
package com.torleno.islearn.feature_account_impl.navigation

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenAboutAccountUrl : Screen, Serializable
