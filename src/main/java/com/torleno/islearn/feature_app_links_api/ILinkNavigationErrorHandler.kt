package com.torleno.islearn.feature_app_links_api

import androidx.fragment.app.FragmentActivity

/**
 * Shows in the resumed activity the links that the app could not open, with a way to the browser.
 */
interface ILinkNavigationErrorHandler {
    fun startHandleOn(activity: FragmentActivity)

    fun destroy()
}
