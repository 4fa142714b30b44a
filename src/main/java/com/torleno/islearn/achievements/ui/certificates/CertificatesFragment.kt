/*
 * Lists certificates with pull-to-refresh in one of two modes, fixed by the view model's
 * isLearner. For a learner's certificates it uses a list adapter that reports clicks to the view
 * model. For the user's own it uses a FastAdapter whose clicks pass the id, due date and course
 * title. An injected review-app view model and view handle the rating prompt: their events are
 * collected for the view's lifetime, and they get first claim on back. A permission-request event
 * launches the storage permission request, whose answer this fragment ignores.
 */
package com.torleno.islearn.achievements.ui.certificates

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.databinding.FragmentCertificatesBinding
import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.achievements.di.getCertificatesViewModel
import com.torleno.islearn.achievements.presentation.certificates.CertificatesEvent
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.Source
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The current user's certificates, each opened from its file, or a learner's, which the
 * supervisor saves to the device.
 */
class CertificatesFragment : BaseFragment(R.layout.fragment_certificates) {

    /**
     * Filled by IAchievementsComponent in onCreate; reading it before that throws, as with any
     * unset lateinit.
     */
    @Inject
    lateinit var reviewAppViewModel: IReviewAppViewModel

    @Inject
    lateinit var reviewAppView: IReviewAppView

    private val mBinding by viewBindings(FragmentCertificatesBinding::bind)
    private val mViewModel by lazy { getCertificatesViewModel(arguments?.getString(ARG_LEARNER_ID)) }
    private val mUserAdapter = FastItemAdapter<UserCertificateItem>()
    private val mLearnerAdapter by lazy { LearnerCertificatesAdapter(mViewModel::onLearnerCertificateClick) }
    /**
     * Registered as a field so it happens before the fragment starts, as the Activity Result API
     * requires; the empty callback leaves the grant or denial unhandled here.
     */
    private val mPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before anything reads the lateinit fields, including the back listener
        // on the next line.
        IAchievementsComponent.get().inject(this)
        // The review view gets back first; only if it returns false does the view model navigate
        // back.
        setOnBackPressedListener { if (!reviewAppView.onBackPressed(childFragmentManager)) mViewModel.back() }
    }

    /** Back from a certificate the user opened, the app's rating may be asked for. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume of the user's own screen and never for a learner's; checkConditions
        // suspends, so it is launched in the fragment's lifecycleScope.
        if (!mViewModel.CurrentState.isLearner) lifecycleScope.launch { reviewAppViewModel.checkConditions(Source.Certificates) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view so the adapter choice and the state handler below agree on the mode.
        val isLearner = mViewModel.CurrentState.isLearner
        with(mBinding) {
            collapsingToolbar.setTitle(CoreR.string.certificates)
            collapsingToolbar.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            collapsingToolbar.toolbar.setNavigationOnClickListener { mViewModel.back() }
            // mLearnerAdapter is lazy and built only on this branch; it holds a reference to
            // mViewModel's click handler.
            recyclerView.adapter = if (isLearner) mLearnerAdapter else mUserAdapter
            listOf(refresher, emptyRefresher).forEach {
                it.setOnRefreshListener(mViewModel::onRefresh)
                it.setScalable()
            }
        }
        // Returning true marks the click as handled by this listener.
        mUserAdapter.withOnClickListener { _, _, item, _ ->
            mViewModel.onUserCertificateClick(item.id, item.dueDate, item.courseTitle)
            true
        }
        // Review-app events are handled only while the view exists, with the coordinator's id
        // passed along with the child fragment manager.
        reviewAppViewModel.reviewAppEvents.onEachWithViewLifecycle {
            reviewAppView.handleReviewAppEvents(it, childFragmentManager, requireContext(), mBinding.coordinator.id)
        }

        mViewModel.state.viewObserveWith { state ->
            if (isLearner) {
                mLearnerAdapter.submitList(state.certificates)
            } else {
                // Each certificate becomes a row with its id, content title, completion date and
                // due date.
                mUserAdapter.set(state.certificates.map { UserCertificateItem(it.id, it.contentTitle, it.completionDate, it.dueDate) })
            }
            with(mBinding) {
                refresher.visibleIfOrGone(state.certificates.isNotEmpty())
                emptyRefresher.visibleIfOrGone(state.certificates.isEmpty())
                refresher.isRefreshing = state.isRefreshing
                emptyRefresher.isRefreshing = state.isRefreshing
            }
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is CertificatesEvent.ShowError -> ErrorDelegate(requireContext()).showErrorMessage(event.error)
                // The manifest permission is requested; the result goes to the empty callback of
                // mPermissionRequest.
                CertificatesEvent.RequestDownloadPermission -> mPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    companion object {
        private const val ARG_LEARNER_ID = "ARG_LEARNER_ID"

        fun newInstance(learnerId: String?) = CertificatesFragment().apply {
            arguments = Bundle().apply { putString(ARG_LEARNER_ID, learnerId) }
        }
    }
}
