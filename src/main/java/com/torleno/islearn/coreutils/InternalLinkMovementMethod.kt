/*
 * Handles taps on links in a TextView. When the finger lifts, it maps the touch point to a
 * character offset, reads the URLSpan there and hands the URL to the callback. Any other touch, or
 * a tap the callback does not claim, falls through to LinkMovementMethod.
 */
package com.torleno.islearn.coreutils

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * LinkMovementMethod implementation that passes the URL of a tapped link to [onLinkClicked].
 * If the callback returns true the touch is consumed, otherwise default handling applies.
 * */
class InternalLinkMovementMethod(
    private val onLinkClicked: (String) -> Boolean,
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only the finger-up event is inspected, so down and move events keep the base class
        // behaviour.
        return if (event.action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to text-layout coordinates: padding is subtracted and
            // scroll is added, so scrolled text still maps to the right character.
            val x = (event.x.toInt() - widget.totalPaddingLeft) + widget.scrollX
            val y = (event.y.toInt() - widget.totalPaddingTop) + widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-length range returns the spans covering that offset; if several overlap, only
            // the first one's URL is used.
            val urlSpan = buffer.getSpans(off, off, URLSpan::class.java)
            val url = urlSpan.firstOrNull()?.url

            if (url != null) {
                val isInternal = onLinkClicked(url)
                if (isInternal) {
                    true
                } else {
                    // When the callback returns false, the base class handles the tap as an
                    // ordinary link click.
                    super.onTouchEvent(widget, buffer, event)
                }
            } else {
                super.onTouchEvent(widget, buffer, event)
            }
        } else {
            super.onTouchEvent(widget, buffer, event)
        }
    }
}
