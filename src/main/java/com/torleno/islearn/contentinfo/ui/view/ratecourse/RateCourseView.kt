/*
 * Shows or hides the rate-course view from a RateCourseViewState, passing its own current
 * visibility to the fade helpers in RateCourseViewKt.
 */
package com.torleno.islearn.contentinfo.ui.view.ratecourse

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.coreui.extensions.gone

internal class RateCourseView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    fun update(state: RateCourseViewState) {
        when (state) {
            is RateCourseViewState.Available -> {
                if (state.isAppBarCollapsed) {
                    // With a collapsed app bar the view fades out only if it is VISIBLE now;
                    // INVISIBLE or GONE views switch without animation.
                    invisible(this, visibility)
                } else {
                    visible(this, visibility)
                }
            }
            is RateCourseViewState.NotAvailable -> gone()
        }
    }
}
