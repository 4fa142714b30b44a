/*
 * Shows the achievements of the learner whose card is open. The data comes from the
 * LearnerViewModel that this fragment shares with its parent fragment. When the view is created,
 * the points preview gets its string preparer and the leaderboard preview gets its avatar loader.
 * Only then does the fragment start observing state. From that point, each state it receives
 * pushes the four parts of state.achievements into the four preview views.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torleno.islearn.achievements_ui.resources.ProfilePointsStringPreparer
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerAchievementsBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel

/**
 * The achievements tab of a learner's card: the previews the achievements part gives for the
 * learner, loaded into the learner's own store.
 */
class LearnerAchievementsFragment : BaseFragment(R.layout.fragment_learner_achievements) {

    private val mBinding by viewBindings(FragmentLearnerAchievementsBinding::bind)
    /**
     * The owner is the parent fragment, so this tab and its sibling tabs get the same
     * LearnerViewModel. requireParentFragment throws if this fragment is not hosted as a child
     * fragment.
     */
    private val mViewModel: LearnerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ISupervisorDashboardComponent.get().getViewModelFactory() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string preparer and the image loader are set before observing starts, so the first
        // update already has them.
        mBinding.pointsPreview.stringFactory = ProfilePointsStringPreparer(resources)
        mBinding.leaderboardPreview.setAvatarImageLoader(GlideImageLoader.fromContext(requireContext()))
        // Every state that reaches this block updates all four previews, whether or not that part
        // changed.
        mViewModel.state.viewObserveWith { state ->
            mBinding.pointsPreview.update(state.achievements.points)
            mBinding.leaderboardPreview.update(state.achievements.leaderboard)
            mBinding.badgesListPreview.update(state.achievements.badges)
            mBinding.certificatesPreview.update(state.achievements.certificates)
        }
    }

    companion object {
        /**
         * Takes no arguments, because the learner's data comes from the shared view model.
         */
        fun newInstance() = LearnerAchievementsFragment()
    }
}
