/*
 * Supplies the pages and titles for the team dashboard tabs. Each TabItem's type picks both its
 * page and its title. The learning page is built here, while the on-the-job training page comes
 * from the injected provider. Titles, the selected tint and the tab margin are all read through
 * the host fragment, so they depend on its context.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root

import androidx.fragment.app.Fragment

import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment

internal class MyTeamTabRootAdapter(
    private val fragment: BaseFragment,
    private val fragmentProvider: IOnTheJobTrainingDashboardFragmentProvider
) : DynamicTabAdapter<TabItem<SynchronizedState.Tab>>(fragment) {

    /**
     * Resolved once on first read through uiLazy and reused after that.
     */
    override val selectedBackgroundTint by uiLazy {
        fragment.color(R.color.Dashboard_HeaderTab_Fill_Selected)
    }

    /**
     * Being a getter, this is read again from resources on each access; requireContext throws if
     * the fragment has no context at that moment.
     */
    override val tabMargin: Int
        get() = fragment.requireContext()
            .dimen(com.torleno.islearn.feature_supervisor_dashboard_ui.R.dimen.my_team_main_grid_margin)

    override fun createFragment(items: List<TabItem<SynchronizedState.Tab>>, position: Int): Fragment {
        // A position outside the list gives an empty Fragment rather than throwing; for example,
        // position 2 with two items shows a blank page.
        val tab = items.getOrNull(position)?.type
            ?: return Fragment()

        return tab.provideFragment()
    }

    private fun SynchronizedState.Tab.provideFragment(): Fragment {
        return when (this) {
            SynchronizedState.Tab.LEARNING -> LearningDashboardFragment.newInstance()
            // The provider creates this page, so this adapter does not know its concrete class.
            SynchronizedState.Tab.ON_THE_JOB_TRAINING -> fragmentProvider.provide()
        }
    }

    override fun TabItem<SynchronizedState.Tab>.getName(): String {
        // Both when expressions here cover every Tab value without else, so a new Tab value will
        // not compile until it has a page and a title.
        val resId = when (type) {
            SynchronizedState.Tab.LEARNING ->
                com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.my_team_learning_tab_name
            SynchronizedState.Tab.ON_THE_JOB_TRAINING ->
                com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.my_team_on_the_job_training_tab_name
        }
        return fragment.getString(resId)
    }
}
