package com.torleno.islearn.feature_app_links_impl.ui

import android.widget.TextView
import com.torleno.islearn.coreutils.InternalLinkMovementMethod
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A tapped link of the app's portal opens in the app; any other link is left to the text view.
 */
class TextViewInternalLinkHandler(
    private val linkHandler: LinkHandler,
) : ITextViewInternalLinkHandler {

    private val mScope = MainScope()

    override fun handleOn(textView: TextView) {
        textView.movementMethod = InternalLinkMovementMethod { url ->
            linkHandler.ensureInnerLink(url).also { isInner ->
                if (isInner) mScope.launch { linkHandler.handle(url, false) }
            }
        }
    }
}
