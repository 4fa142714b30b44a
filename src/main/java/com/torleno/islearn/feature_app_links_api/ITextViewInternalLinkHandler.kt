package com.torleno.islearn.feature_app_links_api

import android.widget.TextView

/**
 * Makes the portal's links in a text open the app's own screens.
 */
interface ITextViewInternalLinkHandler {
    fun handleOn(textView: TextView)
}
