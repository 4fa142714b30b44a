/*
 * Row models for the learning path details list, each passing its own type constant to
 * BaseAdapterItem so rows of different kinds can be told apart. Rows with data are data classes
 * compared by their fields, while TeamLearning and UnenrollButton are single shared instances with
 * no data.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.state

import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_messaging_api.CourseConversation

sealed class DetailsItem(type: Int) : BaseAdapterItem(type) {

    /**
     * isCuratorEnabled is filled by the mapper from the assignment improvement toggle, not from a
     * curator setting.
     */
    data class Expert(
        val courseConversation: CourseConversation,
        val isCuratorEnabled: Boolean,
        val isPublicProfileEnabled: Boolean,
    ) : DetailsItem(CURATOR_ITEM)

    data class Description(val value: DescriptionViewState, val isExpanded: Boolean) :
        DetailsItem(DESCRIPTION_ITEM)

    data class Duration(val value: CourseInfoTableViewState) : DetailsItem(DURATION_ITEM)

    object TeamLearning : DetailsItem(TEAM_LEARNING_ITEM)

    object UnenrollButton : DetailsItem(UNENROLL_BUTTON)

    /**
     * One distinct value per subclass, from 0 to 4; a new row kind needs a new unused value, and
     * the expert row uses CURATOR_ITEM.
     */
    companion object {
        const val CURATOR_ITEM = 0
        const val DURATION_ITEM = 1
        const val DESCRIPTION_ITEM = 2
        const val TEAM_LEARNING_ITEM = 3
        const val UNENROLL_BUTTON = 4
    }

}
