/*
 * Shows the info screen for one homework item: tabs in a view pager, progress and status blocks,
 * launch buttons and an optional conversation panel. The screen from getScreen feeds both the view
 * model and the tab content. Download, delete and launch actions go to the view model, which
 * answers through streams that subscribeToViewModel routes to the update methods here. The
 * conversation fragment is added under a fixed tag, and that tag is how back handling and activity
 * results find it again.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoDiCompanion
import com.torleno.islearn.contentinfo.di.ContentInfoViewModelFactory
import com.torleno.islearn.contentinfo.domain.homework.ScreenHomeworkInfo
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.presentation.homework.HomeworkInfoViewModel
import com.torleno.islearn.contentinfo.ui.ContentInfoActivity
import com.torleno.islearn.contentinfo.ui.extension.showLaunchErrorDialog
import com.torleno.islearn.contentinfo.ui.extension.showSyncContentError
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontentui.ui.dialog.ProgressDialog
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.utils.OnTabSelectedListener
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import kotlinx.android.synthetic.main.activity_info_homework.*

class HomeworkInfoActivity : ContentInfoActivity(
        R.layout.activity_info_homework
) {
    companion object {
        /**
         * One value serves as the fragment tag, the back-stack name and the lookup key in back
         * handling and onActivityResult, so all of these must stay the same string.
         */
        private const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
    }

    // The cast throws if getScreen returns anything other than a ScreenHomeworkInfo; being lazy,
    // it runs on first use rather than at construction.
    private val mScreen: ScreenHomeworkInfo by lazy { getScreen() as ScreenHomeworkInfo }
    private val mViewModel: HomeworkInfoViewModel by lazy {
        ContentInfoViewModelFactory.getHomeworkInfoViewModel(this, mScreen)
    }
    private val mNavigator: IContentInfoNavigator by lazy {
        ContentInfoDiCompanion.navigator
    }
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    private val mErrorDelegate: ErrorActivityDelegate by lazy {
        ErrorActivityDelegate(this)
    }
    // Keeps the current launch error dialog so a newer error can replace it and onDestroy can
    // close it.
    private var mLaunchErrorDialog: AlertDialog? = null

    // Both colors are getters, so they are resolved again on every access rather than cached.
    private val mSelectedTabTextColor: Int
        get() = ContextCompat.getColor(this, R.color.HeaderTab_Content_Selected)
    private val mUnselectedTabTextColor: Int
        get() = ContextCompat.getColor(this, R.color.HeaderTab_Content_Normal)

    override fun onDownload() = mViewModel.download()

    override fun onStopDownload() = mViewModel.stopDownload()

    override fun onDelete() = mViewModel.delete()

    // Subscription comes last, so any value delivered on subscribing reaches a toolbar, tabs and
    // buttons that are already set up.
    override fun initView() {
        initToolbar()
        initAppBarScrollListener()
        initTabs()
        initButtonsView()
        subscribeToViewModel()
    }

    // Checked in order: an open conversation is closed first; otherwise a new-flow root goes to
    // the main menu and finishes.
    override fun onBackPressedImpl(): Boolean {
        return when {
            supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) != null -> {
                supportFragmentManager.popBackStack()
                true
            }
            mScreen.isNewFlowRoot -> {
                mLegacyNavigator.openMainMenu(this)
                finish()
                true
            }
            else -> super.onBackPressedImpl()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a launch error dialog that is still showing as the activity goes away.
        mLaunchErrorDialog?.dismissOnDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        val fragment = supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)
        // Results reach the conversation fragment only when it is currently added; otherwise they
        // stop here.
        fragment?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        mViewModel.onForeground()
    }

    private fun initAppBarScrollListener() {
        // The bottom border shows for any non-zero rate and is gone only at exactly 0f.
        appBarAnimationHelper.addExpandingRateListener { expandingRate ->
            bottomBorder.visibleIfOrGone(expandingRate != 0f)
        }
    }

    private fun initTabs() {
        // Built from the screen's fields, with the second and last arguments passed as null.
        val contentInfo = ContentLaunchInfo(
                mScreen.id,
                null,
                mScreen.fromCatalog,
                mScreen.needToSync,
                mScreen.courseId,
                null,
        )

        val adapter = TabsAdapter(contentInfo, this, supportFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // The listener recolors only the title TextView inside a tab's custom view; safe calls
        // skip tabs that have no custom view or no title.
        tabLayout.addOnTabSelectedListener(
                object : OnTabSelectedListener() {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(R.id.title)
                                ?.setTextColor(mUnselectedTabTextColor)
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(R.id.title)
                                ?.setTextColor(mSelectedTabTextColor)
                    }
                }
        )

        // This runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would discard custom views set earlier. The listener is not called for the tab
        // already selected, so the current page's title is colored here instead.
        for (i in 0 until tabLayout.tabCount) {
            val pageTabView = adapter.getPageTabView(i)
            val pageTab = tabLayout.getTabAt(i)
            if (i == viewPager.currentItem) {
                pageTabView.findViewById<TextView>(R.id.title)?.setTextColor(mSelectedTabTextColor)
            }
            pageTab?.customView = pageTabView
        }
    }

    private fun initButtonsView() {
        launchButtons.onClick { mViewModel.makeAttempt() }
    }

    private fun subscribeToViewModel() {
        with(mViewModel) {
            observeWith(openMakeAttemptEvent, mNavigator::openEditAttempt)
            observeWith(showErrorEvent, mErrorDelegate::showErrorMessage)
            observeWith(showSyncContentError, ::onSyncContentError)
            // Uses observeNullable instead of observeWith and passes stopOpenAttachment to the
            // dialog along with each state.
            observeNullable(progressDialogState) { state ->
                mProgressDialog.update(state, ::stopOpenAttachment)
            }
            observeWith(showLaunchErrorEvent, ::showLaunchError)
            observeWith(titleViewState, ::updateTitle)
            observeWith(progressViewState, ::updateProgressBlock)
            observeWith(statusViewState, ::updateStatusBlock)
            observeWith(buttonsViewState, ::updateLaunchButtons)
            observeWith(menuViewState, ::updateMenuView)
            observeWith(openConversation, ::openConversation)
        }
    }

    // Only true shows the error; false is ignored and hides nothing.
    private fun onSyncContentError(value: Boolean) {
        if (value) showSyncContentError()
    }

    private fun updateProgressBlock(viewState: ProgressViewState) {
        // A Hidden state hides the whole widget, but the inner view still receives the update.
        progressWidget.goneIfOrVisible(viewState is ProgressViewState.Hidden)
        progressView.update(viewState)
    }

    private fun updateStatusBlock(viewState: StatusViewState) {
        statusBlock.goneIfOrVisible(viewState is StatusViewState.Hidden)
        statusView.update(viewState)
    }

    private fun updateLaunchButtons(viewState: LaunchButtonsViewState) {
        // The gradient is visible only with ShowButton; exhaustive makes the when an expression,
        // so a new state that is not handled fails to compile.
        when (viewState) {
            is LaunchButtonsViewState.ShowButton -> gradient.visible()
            is LaunchButtonsViewState.ShowWarning,
            LaunchButtonsViewState.Hidden -> gradient.gone()
        }.exhaustive

        launchButtons.update(viewState)
    }

    private fun showLaunchError(value: LaunchError) {
        // Any earlier dialog is dismissed first, so at most one launch error dialog is open at a
        // time.
        mLaunchErrorDialog?.dismissOnDestroy()
        mLaunchErrorDialog = showLaunchErrorDialog(value)
    }

    private fun openConversation(conversation: CourseConversation) {
        // The fragment is added rather than replaced, so the info screen stays beneath it. The
        // back-stack entry is what lets popBackStack in back handling remove it.
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.container,
                        mViewModel.messagingFragmentProvider(conversation),
                        CONVERSATION_FRAGMENT_TAG,
                )
                .addToBackStack(CONVERSATION_FRAGMENT_TAG)
                .commit()
    }
}
