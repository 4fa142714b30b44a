/*
 * Shows the user's own profile from a ProfileViewModel. Clicks call the view model's methods, and
 * each state it emits redraws the name, the avatar and the four achievement previews. Events bring
 * error messages or a viewed certificate. A viewed certificate, or the first loaded leaderboard
 * that holds the user, makes the review-app view model check whether to ask for a rating, and that
 * view model's events are handed to the review-app view to show in the screen's container. Back
 * goes first to the review-app view and reaches the view model only when that view does not take
 * it.
 */
package com.torleno.islearn.feature_profile_impl.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements_ui.resources.ProfilePointsStringPreparer
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_profile_impl.R
import com.torleno.islearn.feature_profile_impl.databinding.FragmentProfileBinding
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileEvent
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileViewModel
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.Source
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The own profile: the avatar (changed over the screen), the name that opens the own card, the
 * achievements' previews, pull to refresh, the settings; the app's rating request may follow a
 * certificate or a top place on the leaderboard.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * checkConditions is run on it after certificates and rank; its reviewAppEvents drive what
     * mReviewAppView shows.
     */
    @Inject
    lateinit var mReviewAppViewModel: IReviewAppViewModel

    /**
     * Shows the rating flow in the child fragment manager and gets the first say on back.
     */
    @Inject
    lateinit var mReviewAppView: IReviewAppView

    @Inject
    lateinit var avatarChangerFragmentProvider: IAvatarChangeFragmentProvider

    private val mViewModel: ProfileViewModel by viewModels { IProfileComponent.get().viewModelFactory }
    private val mBinding by viewBindings(FragmentProfileBinding::bind)

    /**
     * A new dialog is made for each view and dropped in onDestroyView; each state's
     * isWaitCertificate is passed to it.
     */
    private var mOpenCertificateDialog: WaitPleaseDialog? = null

    /**
     * The rating request is asked once per screen for the user's place on the leaderboard.
     */
    private var mIsRankChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IProfileComponent.get().inject(this)
        setOnBackPressedListener {
            // Only when onBackPressed returns false does the view model handle back.
            if (!mReviewAppView.onBackPressed(childFragmentManager)) mViewModel.back()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than once per fragment, because onDestroyView dismisses and drops the
        // previous one.
        mOpenCertificateDialog = WaitPleaseDialog(requireContext())
        val avatarChanger = avatarChanger()
        // One loader bound to this fragment, used both for the own avatar and for the rank
        // preview's avatars.
        val imageLoader = AvatarImageLoader(this)

        with(mBinding) {
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            toolbar.inflateMenu(R.menu.menu_profile)
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.open_settings) mViewModel.onOpenSettings()
                item.itemId == R.id.open_settings
            }
            refresher.setOnRefreshListener(mViewModel::refresh)
            userData.setOnClickListener { mViewModel.onOpenPublicProfile() }
            profileAvatar.root.setOnClickListener {
                // Read at click time, so the latest flags and avatar presence apply.
                val state = mViewModel.CurrentState
                if (state.isAvatarChangingEnabled) avatarChangerFragmentProvider.openMenu(avatarChanger, state.hasAvatar)
            }
            pointsPreview.stringFactory = ProfilePointsStringPreparer(resources)
            rankPreview.setAvatarImageLoader(imageLoader)
        }

        mViewModel.state.viewObserveWith { state ->
            with(mBinding) {
                userName.text = state.name
                userEmail.text = state.email
                // Both null and empty email hide the row.
                userEmail.isVisible = !state.email.isNullOrEmpty()
                profileAvatar.changeAvatar.isVisible = state.isAvatarChangingEnabled
                if (state.hasAvatar) imageLoader.load(state.avatarUrl, profileAvatar.avatar)
                else profileAvatar.avatar.setImageResource(CoreUiR.drawable.ic_avatar_default)
                pointsPreview.update(state.points)
                rankPreview.update(state.leaderboard)
                badgesListPreview.update(state.badges)
                certificatesPreview.update(state.certificates)
                refresher.isRefreshing = state.isRefreshing
                mOpenCertificateDialog?.start(state.isWaitCertificate)
            }
            // Runs on every state but acts at most once per fragment instance, because
            // mIsRankChecked is not reset when the view is re-created.
            checkRank(state.leaderboard)
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is ProfileEvent.ShowError -> ErrorDelegate(requireContext()).showErrorMessage(event.error)
                // Unlike the rank check, this runs every time a certificate is reported viewed.
                ProfileEvent.CertificateViewed -> checkReviewApp(Source.Certificates)
            }
        }
        // Review events are shown in R.id.fragmentContainer, the same container that holds the
        // avatar changer.
        mReviewAppViewModel.reviewAppEvents.onEachWithViewLifecycle { event ->
            mReviewAppView.handleReviewAppEvents(event, childFragmentManager, requireContext(), R.id.fragmentContainer)
        }
    }

    override fun onDestroyView() {
        mOpenCertificateDialog?.dismiss()
        mOpenCertificateDialog = null
        super.onDestroyView()
    }

    /**
     * The avatar change lives in the screen's container, kept across view re-creations.
     */
    private fun avatarChanger(): Fragment = childFragmentManager.findFragmentByTag(AVATAR_CHANGE_TAG)
        ?: avatarChangerFragmentProvider.get().also { fragment ->
            childFragmentManager.commitNow { add(R.id.fragmentContainer, fragment, AVATAR_CHANGE_TAG) }
        }

    private fun checkRank(leaderboard: LeaderboardPreviewState) {
        // Returns early once checked, or while the leaderboard is not a loaded Leaderboard. If no
        // user is selected, the flag stays false, so a later state can still trigger the check.
        if (mIsRankChecked || leaderboard !is LeaderboardPreviewState.Leaderboard) return
        val own = leaderboard.users.find { it.isSelected } ?: return
        mIsRankChecked = true
        // The flag is set before the launch, so a burst of states asks only once; for example, a
        // selected user at position 3 gives Source.Profile(3).
        checkReviewApp(Source.Profile(own.position))
    }

    private fun checkReviewApp(source: Source) {
        // Launched in the view's lifecycle scope, so a check still running when the view is
        // destroyed is cancelled.
        viewLifecycleOwner.lifecycleScope.launch { mReviewAppViewModel.checkConditions(source) }
    }

    /**
     * Avatars as the screen's Glide loads them, cancelled with it.
     */
    private class AvatarImageLoader(private val fragment: Fragment) : IImageLoader {
        override fun load(url: String, view: ImageView) {
            // Glide bound to the fragment ties each request to the fragment's lifecycle.
            Glide.with(fragment).load(url).into(view)
        }

        override fun clear(view: ImageView) {
            // Lets a preview cancel a view's pending request and free its image.
            Glide.with(fragment).clear(view)
        }
    }

    companion object {
        /**
         * Tag by which avatarChanger finds the existing changer instead of adding a second one.
         */
        private const val AVATAR_CHANGE_TAG = "avatarChange"

        fun newInstance() = ProfileFragment()
    }
}
