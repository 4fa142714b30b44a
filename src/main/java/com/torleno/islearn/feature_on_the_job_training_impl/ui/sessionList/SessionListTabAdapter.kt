/*
 * Provides the pages and titles for the session-list tabs by overriding two hooks of
 * DynamicTabAdapter. Each TabItem's Tab type chooses either the employee or the reviewer template
 * fragment. The matching title string is read through the hosting fragment.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList

import androidx.fragment.app.Fragment
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState
import com.torleno.islearn.feature_on_the_job_training_res.R

class SessionListTabAdapter(
    private val fragment: BaseFragment
) : DynamicTabAdapter<TabItem<SessionListState.Tab>>(fragment) {

    override fun createFragment(items: List<TabItem<SessionListState.Tab>>, position: Int): Fragment {
        // A position outside the list produces a blank Fragment instead of throwing an index
        // error.
        val type = items.getOrNull(position)?.type ?: return Fragment()
        // This when covers both Tab values with no else, so adding a new Tab value forces a page
        // choice here.
        return when (type) {
            SessionListState.Tab.USER_AS_EMPLOYEE -> FragmentSessionListTemplate.Employee()
            SessionListState.Tab.USER_AS_REVIEWER -> FragmentSessionListTemplate.Reviewer()
        }
    }

    /**
     * Every type other than USER_AS_REVIEWER, including any added later, gets the employee title.
     */
    override fun TabItem<SessionListState.Tab>.getName(): String {
        return fragment.getString(
            if (type == SessionListState.Tab.USER_AS_REVIEWER)
                R.string.on_the_job_training_reviewer_tab
            else
                R.string.on_the_job_training_employee_tab
        )
    }
}
