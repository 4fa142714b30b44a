/*
 * Contract for anything that can navigate back.
 */
package com.torleno.islearn.core_navigation

interface IBaseBackNavigator {
    fun back()
}
