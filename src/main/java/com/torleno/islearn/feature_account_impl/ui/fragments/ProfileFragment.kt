/*
 * Shows a user's profile screen and keeps it in step with a ProfileViewModel. onAttach builds the
 * error delegate, the certificate wait dialog and a Glide-backed avatar loader, all before
 * onViewCreated needs them. onViewCreated then sets up the toolbar, the swipe refresher and the
 * avatar-using child views, and finally ties each view model stream to the view that shows it.
 * onDestroyView dismisses the dialog.
 */
package com.torleno.islearn.feature_account_impl.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.di.getProfileViewModel
import com.torleno.islearn.feature_account_impl.presentation.profile.ProfileViewModel
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment : BaseFragment() {

    // Lazy, so the view model is first made in onViewCreated, when initRefresher binds refresh to
    // it.
    private val mViewModel: ProfileViewModel by lazy { getProfileViewModel(this) }

    private lateinit var mErrorDelegate: ErrorActivityDelegate
    // Fed by isWaitCertificate and dismissed in onDestroyView so it does not stay open after the
    // view is gone.
    private lateinit var mOpenCertificateDialog: WaitPleaseDialog

    // Set in onAttach, which runs before onViewCreated, so the init methods can always read it.
    private lateinit var mAvatarsImageLoader: IImageLoader

    override val layoutRes: Int = R.layout.fragment_profile

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mErrorDelegate = ErrorActivityDelegate(context)

        mOpenCertificateDialog = WaitPleaseDialog(context)
        // Avatar loader bound to the application context rather than the fragment
        mAvatarsImageLoader = object : IImageLoader {

            val glideRequests = Glide.with(context.applicationContext)

            // One drawable request builder serves every avatar; each load call adds its own URL
            // and target view.
            val avatarRequest = glideRequests.asDrawable()

            override fun load(url: String, view: ImageView) {
                avatarRequest.load(url).into(view)
            }

            override fun clear(view: ImageView) {
                // Cancels any pending load for that view and frees its image.
                glideRequests.clear(view)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the lazy view model and
        // helpers survive with it.
        retainInstance = true

        initToolbar()
        initRefresher()
        initAccountView()
        initRankPreviewView()
        subscribeToViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mOpenCertificateDialog.dismiss()
    }

    private fun initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Elevation is recomputed from the current scroll offset on every scroll event, so it
        // follows position, not direction.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            appBarLayout.animateActionBarElevation(scrollView.computeVerticalScrollOffset())
        })

        toolbar.inflateMenu(R.menu.menu_profile)
        // Returns true only for the settings item, marking it handled; any other item returns
        // false.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.open_settings) {
                mViewModel.onOpenSettings()

                return@setOnMenuItemClickListener true
            }

            return@setOnMenuItemClickListener false
        }
    }

    private fun initRefresher() {
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        // A swipe starts a refresh; the isRefreshing stream later switches the spinner off.
        refresher.setOnRefreshListener(mViewModel::refresh)
        refresher.setScalable()
    }

    // Both views share the one avatar loader built in onAttach.
    private fun initAccountView() = profileAccount.run { setAvatarImageLoader(mAvatarsImageLoader) }
    private fun initRankPreviewView() = rankPreview.run { setAvatarImageLoader(mAvatarsImageLoader) }

    // Each call sends one view model stream to the update method of the view that shows it.
    private fun subscribeToViewModel() = with(mViewModel) {
        viewObserveWith(isRefreshing, refresher::setRefreshing)
        viewObserveWith(profile, profileAccount::update)
        viewObserveWith(points, pointsPreview::update)
        viewObserveWith(rank, rankPreview::update)
        viewObserveWith(badges, badgesListPreview::update)
        viewObserveWith(certificates, certificatesPreview::update)
        viewObserveWith(isWaitCertificate, mOpenCertificateDialog::start)
        viewObserveWith(showErrorEvent, mErrorDelegate::showErrorMessage)
    }
}
