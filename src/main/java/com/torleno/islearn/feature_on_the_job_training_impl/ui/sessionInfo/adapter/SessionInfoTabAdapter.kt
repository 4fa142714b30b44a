/*
 * Builds the two tabs of the session info screen. Each TabItem's type picks both the page fragment
 * and the title string.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import androidx.fragment.app.Fragment

import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.FinishedSessionListFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionInfoListFragment
import com.torleno.islearn.feature_on_the_job_training_res.R

internal class SessionInfoTabAdapter(val fragment: BaseFragment) :
    DynamicTabAdapter<TabItem<SessionInfoState.Tab>>(fragment) {

    override fun createFragment(items: List<TabItem<SessionInfoState.Tab>>, position: Int): Fragment {
        // A position past the end of the list gives a null type and an empty plain Fragment
        // instead of an exception. Example: with two items, position 2 returns Fragment().
        return when (val type = items.getOrNull(position)?.type) {
            SessionInfoState.Tab.SESSION_INFO -> SessionInfoListFragment()
            SessionInfoState.Tab.FINISHED_SESSIONS -> FinishedSessionListFragment()
            null -> Fragment()
        }
    }

    override fun TabItem<SessionInfoState.Tab>.getName(): String {
        // This when has no else branch, so a new Tab value will not compile until it gets a title
        // here and a page in createFragment. Titles are read through the host fragment, so it must
        // be attached to a context.
        val titleRes = when (type) {
            SessionInfoState.Tab.SESSION_INFO -> R.string.on_the_job_training_tab_title_info
            SessionInfoState.Tab.FINISHED_SESSIONS -> R.string.on_the_job_training_tab_title_finished_sessions
        }
        return fragment.getString(titleRes)
    }
}
