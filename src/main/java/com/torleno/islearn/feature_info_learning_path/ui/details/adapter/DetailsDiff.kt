package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

/**
 * What changed in a details row that can be redrawn alone: the description's text.
 */
sealed interface DetailsDiff : BaseDiff {
    data object Description : DetailsDiff
}
