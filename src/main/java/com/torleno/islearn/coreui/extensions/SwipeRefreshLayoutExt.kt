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
