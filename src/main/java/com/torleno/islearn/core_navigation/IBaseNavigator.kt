/*
 * Extends back navigation with opening an IAppScreen and clearing count screens.
 */
package com.torleno.islearn.core_navigation

interface IBaseNavigator : IBaseBackNavigator {

    fun openScreen(screen: IAppScreen)

    fun clear(count: Int)

}
