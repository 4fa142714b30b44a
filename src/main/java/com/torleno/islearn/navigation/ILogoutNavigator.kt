/*
 * Declares the single navigation step needed after logout.
 */
package com.torleno.islearn.navigation

interface ILogoutNavigator {
    fun openUrlInit()
}
