/*
 * Navigation actions for downloads screens: back navigation plus opening download settings.
 */
package com.torleno.islearn.content_list_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

interface IDownloadsNavigator : IBaseBackNavigator {

    fun openDownloadSettings()

}
