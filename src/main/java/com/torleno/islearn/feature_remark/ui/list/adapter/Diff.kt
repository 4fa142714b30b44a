/*
 * Lists which test-row fields changed, so holders redraw only those.
 */
package com.torleno.islearn.feature_remark.ui.list.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

enum class Diff : BaseDiff {
    TYPE, STATUS, QUESTIONS_COUNT, DURATION
}
