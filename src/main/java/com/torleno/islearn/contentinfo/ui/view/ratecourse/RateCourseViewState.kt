/*
 * Says whether rating is offered and whether the app bar is collapsed.
 */
package com.torleno.islearn.contentinfo.ui.view.ratecourse

sealed class RateCourseViewState {

    object NotAvailable : RateCourseViewState()
    class Available(val isAppBarCollapsed: Boolean) : RateCourseViewState()

}
