package com.torleno.islearn.coreui.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.coreui.R

fun SwipeRefreshLayout.init(onRefresh: () -> Unit = {}) {
    setOnRefreshListener { onRefresh() }
    setColorSchemeResources(R.color.DownloadIndicator2_Progress)
    setProgressBackgroundColorSchemeResource(R.color.Player_Background)
    // This halves the current offsets, so each further call to init halves them again.
    setProgressViewOffset(true, progressViewStartOffset / 2, progressViewEndOffset / 2)
}

/**
 * The refresh spinner is drawn large on a tablet layout and at the default size on a phone.
 */
fun SwipeRefreshLayout.setScalable() {
    setSize(if (context.isPhoneLayout()) SwipeRefreshLayout.DEFAULT else SwipeRefreshLayout.LARGE)
}
