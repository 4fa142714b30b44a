/*
 * Supplies the titles and pages for the learning path info screen's tabs. Each LearningPathTab
 * value maps to a localized title, read through the host fragment, and to the fragment shown as
 * that tab's page. Structure and details pages are created here, while the questions-and-answers
 * page comes from the injected provider.
 */
package com.torleno.islearn.feature_info_learning_path.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathTab
import com.torleno.islearn.feature_info_learning_path.ui.details.DetailsFragment
import com.torleno.islearn.feature_info_learning_path.ui.structure.StructureFragment

internal class TabsAdapter(
    private val fragment: LearningPathInfoFragment,
    private val questionsAnswersFragmentProvider: () -> Fragment,
) : DynamicTabAdapter<TabItem<LearningPathTab>>(fragment) {
    /**
     * This when has no else branch, so a new LearningPathTab value must be handled here, and in
     * createFragment, before the code compiles.
     */
    override fun TabItem<LearningPathTab>.getName(): String {
        return when (type) {
            LearningPathTab.STRUCTURE -> fragment.getString(R.string.infoview_learning_path_structure_title)
            LearningPathTab.DETAILS -> fragment.getString(R.string.infoview_details_title)
            LearningPathTab.QUESTIONS_ANSWERS -> fragment.getString(R.string.infoview_questions_title)
        }
    }

    override fun createFragment(items: List<TabItem<LearningPathTab>>, position: Int): Fragment {
        // A position outside the list returns a plain empty Fragment instead of throwing. For
        // example, position 3 with three tabs gives a blank page.
        return when (items.getOrNull(position)?.type ?: return Fragment()) {
            LearningPathTab.STRUCTURE -> StructureFragment.newInstance()
            LearningPathTab.DETAILS -> DetailsFragment.newInstance()
            LearningPathTab.QUESTIONS_ANSWERS -> questionsAnswersFragmentProvider()
        }
    }
}
