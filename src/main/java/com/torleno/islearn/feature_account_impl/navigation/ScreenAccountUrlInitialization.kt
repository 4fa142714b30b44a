/*
 * Alligator screen that carries a StartError, so StartError must also be serializable for the
 * screen to serialize.
 */
package com.torleno.islearn.feature_account_impl.navigation

import com.torleno.islearn.feature_account_impl.ui.login.urlInit.StartError

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenAccountUrlInitialization(val error: StartError): Screen,
    Serializable
