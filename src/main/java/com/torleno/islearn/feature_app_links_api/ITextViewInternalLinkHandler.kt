package com.torleno.islearn.feature_app_links_api

import android.widget.TextView

/**
 * Makes the portal links in a text view open inside the app.
 */
interface ITextViewInternalLinkHandler {
    fun handleOn(textView: TextView)
}
