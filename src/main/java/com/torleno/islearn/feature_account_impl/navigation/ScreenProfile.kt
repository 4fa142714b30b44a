/*
 * Alligator screen without arguments; unlike the screens above, it is not Serializable.
 */
package com.torleno.islearn.feature_account_impl.navigation

import me.aartikov.alligator.Screen

class ScreenProfile : Screen
