/*
 * Pairs a string key with the Cicerone Screen that opens it.
 */
package com.torleno.islearn.core_navigation

import com.github.terrakok.cicerone.Screen

interface IAppScreen {

    val key: String
    val value: Screen

}
