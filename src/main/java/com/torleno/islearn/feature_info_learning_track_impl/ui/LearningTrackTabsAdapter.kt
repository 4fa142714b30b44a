/*
 * Supplies tab titles and page fragments for LearningTrackFragment, with each item's tab type
 * alone choosing both its title and its page.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_info_learning_track_impl.ui.details.DetailsFragment
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.StructureFragment

internal class LearningTrackTabsAdapter(
    private val fragment: LearningTrackFragment
) : DynamicTabAdapter<TabItem<LearningTrackTabType>>(fragment) {

    /**
     * Titles are read through the host fragment, so it must be attached to a context when names
     * are requested.
     */
    override fun TabItem<LearningTrackTabType>.getName(): String =
        fragment.getString(
            when (type) {
                LearningTrackTabType.DESCRIPTION -> R.string.learning_track_description_title
                LearningTrackTabType.STRUCTURE -> R.string.infoview_learning_path_structure_title
            }
        )

    override fun createFragment(items: List<TabItem<LearningTrackTabType>>, position: Int): Fragment =
        when (items.getOrNull(position)?.type) {
            LearningTrackTabType.DESCRIPTION -> DetailsFragment.newInstance()
            LearningTrackTabType.STRUCTURE -> StructureFragment.newInstance()
            null -> Fragment()
        }
}
