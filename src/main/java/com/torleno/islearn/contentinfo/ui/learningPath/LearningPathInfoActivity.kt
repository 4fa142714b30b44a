/*
 * Hosts the learning path info screen: a collapsing app bar with rating, progress, status and
 * launch buttons above a tab pager (structure, details and optionally questions), plus overlay
 * fragments for reviews, conversation, negative app review and an audio player. Three view models
 * obtained from the screen arguments drive it, and subscribeToViewModel turns their events and
 * view states into view updates, dialogs and fragment transactions. User actions flow back the
 * other way through view model calls. App bar scrolling is shared state: its offset feeds the
 * questions list footer padding and the reviews view model's collapsed flag. Back handling unwinds
 * overlays in a fixed priority before leaving the screen.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoViewModelFactory
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathRecommendation
import com.torleno.islearn.contentinfo.domain.learningPath.ScreenLearningPathInfo
import com.torleno.islearn.contentinfo.ui.ContentInfoActivity
import com.torleno.islearn.contentinfo.ui.ToolbarBackgroundViewState
import com.torleno.islearn.contentinfo.ui.audio.AudioPlayerFragment
import com.torleno.islearn.contentinfo.ui.dialogs.EndingCourseDialog
import com.torleno.islearn.contentinfo.ui.extension.showSyncContentError
import com.torleno.islearn.contentinfo.ui.extension.showLaunchErrorDialog
import com.torleno.islearn.contentinfo.ui.fragment.reviews.ReviewsFragment
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.ratecourse.RateCourseView
import com.torleno.islearn.contentinfo.ui.view.ratecourse.RateCourseViewState
import com.torleno.islearn.contentinfo.ui.view.ratecourse.ReviewEditViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.dialog.ProgressDialog
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.utils.OnTabSelectedListener
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_questions_answers_api.ui.IQuestionListView
import com.torleno.islearn.feature_questions_answers_api.ui.IQuestionsListFooterViewRoot
import com.torleno.islearn.feature_questions_answers_api.ui.MediaPickerActivityResult
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppDialog
import com.torleno.islearn.feature_review_app_redesign_api.ReviewAppEvent
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import kotlinx.android.synthetic.main.activity_info_learning_path.*
import kotlin.math.abs

internal class LearningPathInfoActivity : ContentInfoActivity(R.layout.activity_info_learning_path),
    IQuestionsListFooterViewRoot {
    /**
     * Latest vertical offset reported by the app bar, 0 when fully expanded and negative while
     * collapsing; notifyQuestionsListView reads it.
     */
    private var mAppBarVerticalOffset: Int = 0
    private val mProgressDialog by lazy { ProgressDialog(this) }
    private val mErrorDelegate by lazy { ErrorActivityDelegate(this) }

    /**
     * Screen arguments; every view model below is built from it, so it must resolve before any of
     * them is first touched.
     */
    private val mScreen by lazy { getScreen<ScreenLearningPathInfo>() }
    private val mViewModel by lazy { ContentInfoViewModelFactory.getLearningPathInfoViewModel(this, mScreen) }
    private val mReviewsViewModel by lazy { ContentInfoViewModelFactory.getReviewsViewModel(this, mScreen) }
    private val mAudioPlayerViewModel by uiLazy {
        ContentInfoViewModelFactory.getAudioPlayerViewModel(this, mScreen.lpId, mScreen.id)
    }
    private var mEndingCourseDialog: EndingCourseDialog? = null
    private var mDeleteDialog: AlertDialog? = null
    /**
     * Resolved on first use, so the learningPathRecommendation view must already be inflated when
     * initRecommendationDialog runs.
     */
    private val mRecommendationDialogBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.learningPathRecommendation))
    }
    private var mTabsAdapter: TabsAdapter = TabsAdapter(this)
    private var mLaunchErrorDialog: AlertDialog? = null
    /**
     * Guard so repeated delete events show at most one delete dialog; reset by the positive button
     * and by cancel.
     */
    private var mIsDeleteDialogShowed = false
    private val mSelectedTabTextColor: Int
        get() = ContextCompat.getColor(this, R.color.HeaderTab_Content_Selected)
    private val mUnselectedTabTextColor: Int
        get() = ContextCompat.getColor(this, R.color.HeaderTab_Content_Normal)
    private var mReviewAppDialog: IReviewAppDialog? = null
    /**
     * Recomputed on every access: the first attached fragment implementing IQuestionListView, or
     * null when the questions tab has not created one.
     */
    private val mQuestionsListView: IQuestionListView?
        get() = supportFragmentManager.fragments.mapNotNull { it as? IQuestionListView }.firstOrNull()

    companion object {
        private const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
        private const val TAG_AUDIO_PLAYER_FRAGMENT = "audio_player"
        private const val REVIEWS_FRAGMENT_TAG = "reviews_fragment"
        // Pixel threshold used by initFooterViewUpdater: the app bar counts as gone once it is
        // within 150 px of full collapse.
        private const val GONE_APPBAR_POSITION = -150
        // Must match the index of the details tab as built in updateTabs (structure 0, details 1,
        // questions 2).
        private const val POSITION_OF_DETAILS_FRAGMENT_IN_TAB_LAYOUT = 1
        private const val NEGATIVE_REVIEW_APP_FRAGMENT_TAG = "negative_review_app_fragment"
    }

    override fun onDownload() = mViewModel.onDownload()
    override fun onStopDownload() = mViewModel.onStopDownload()
    override fun onDelete() = mViewModel.onDelete()

    /**
     * Collapses the app bar before the duplicate check, so a repeated request still collapses it.
     * The replace is added to the back stack so onBackPressedImpl can pop it and re-expand the
     * bar.
     */
    private fun openReviewFragment(reviewDraftEdit: ReviewEditViewState, isEditReview: Boolean) {
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false)
        if (supportFragmentManager.findFragmentByTag(REVIEWS_FRAGMENT_TAG) != null) return
        val fragment = ReviewsFragment.newInstance(reviewDraftEdit, isEditReview)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, REVIEWS_FRAGMENT_TAG)
            .addToBackStack(null)
            .commit()
    }

    private var mGlideRequests: RequestManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGlideRequests = Glide.with(this)
    }

    /**
     * subscribeToViewModel runs after the tabs, launch buttons and ending course dialog exist, so
     * the first view states delivered by the observers land on initialized views.
     */
    override fun initView() {
        initToolbar()
        initTabs()
        initLaunchButtons()

        initRecommendationDialog()
        initFooterViewUpdater()
        initEndingCourseDialog()
        subscribeToViewModel()
        initRatingBar()
    }

    /**
     * Paired with onPause so both view models know when the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.onForeground()
        mReviewsViewModel.onForeground()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onGoesToBackground()
        mReviewsViewModel.onGoesBackground()
    }

    /**
     * Dialogs are dismissed before the ending course dialog draft is handed to the reviews view
     * model for caching.
     */
    override fun onDestroy() {
        super.onDestroy()
        mReviewAppDialog?.dismiss()
        mLaunchErrorDialog?.dismissOnDestroy()
        mDeleteDialog?.dismissOnDestroy()
        cacheReviewDialogDuringRotate()
    }

    override fun onFooterViewReady() {
        notifyQuestionsListView()
    }

    /**
     * Media picker results go to the conversation fragment when one is present; otherwise they are
     * wrapped and passed to the questions list, if any.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data)
        else mQuestionsListView?.onMediaPickerResult(MediaPickerActivityResult(requestCode, resultCode, data))
    }

    /**
     * The listener also fires for programmatic changes (updateRatingWidget, setRating) with
     * isChange false; those only cache the rating, while a user touch additionally opens a fresh
     * review editor.
     */
    private fun initRatingBar() {
        findViewById<RatingBar>(R.id.ratingBar).apply {
            setOnRatingBarChangeListener { _, rating, isChange ->
                if (isChange) openReviewFragment(ReviewEditViewState(), false)
                mReviewsViewModel.setCacheRating(rating.toInt())
            }
        }
    }

    private fun initTabs() {
        viewPager.adapter = mTabsAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener() {
            // Recolors the tab title and tells the view model whether the questions tab was chosen
            // and whether it differs from the previously selected position, then stores the
            // position. Leaving questions for another tab clears focus in the questions list.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(mSelectedTabTextColor)
                if (tab != null) {
                    val position = tab.position
                    val isQuestionSelected =
                        mTabsAdapter.tabs.getOrNull(position)?.titleRes == R.string.infoview_questions_title
                    val isTabJustSelected =
                        mViewModel.lastSelectedTabPosition == null || mViewModel.lastSelectedTabPosition != position
                    mViewModel.onQuestionsTabSelectedByUser(isQuestionSelected, isTabJustSelected)
                    mViewModel.lastSelectedTabPosition = position

                    if (!isQuestionSelected && isTabJustSelected) mQuestionsListView?.onClearFocus()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(mUnselectedTabTextColor)
            }
        })
    }

    private fun initLaunchButtons() {
        launchButtons.onClick { mViewModel.onAssign() }
    }

    /**
     * The sheet starts hidden and skips the collapsed state, so it is either hidden or expanded;
     * any transition to hidden is reported as the recommendation being ignored.
     */
    private fun initRecommendationDialog() {
        with(mRecommendationDialogBehavior) {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) mViewModel.onRecommendationIgnored()
                }
            })
        }
    }

    /**
     * Does nothing while mEndingCourseDialog is null, that is before initEndingCourseDialog has
     * run.
     */
    private fun showEndingCourseDialog(title: String) =
        mEndingCourseDialog?.showEndingCourseDialog(title, ::dismissEndingCourseDialog, ::confirmEndingCourseDialog)

    /**
     * Sends the draft and clears the pending ending course event so the dialog is not requested
     * again.
     */
    private fun confirmEndingCourseDialog(reviewDraft: ReviewDraft) {
        mReviewsViewModel.sendReview(reviewDraft)
        mReviewsViewModel.nullifyEndingCourseEvent()
        mReviewsViewModel.logSendReviewFromDialogEvent()
    }

    /**
     * Closing keeps the draft as a saved draft instead of sending it, and also clears the pending
     * event.
     */
    private fun dismissEndingCourseDialog(reviewDraft: ReviewDraft) {
        mReviewsViewModel.saveReviewDraft(reviewDraft)
        mReviewsViewModel.nullifyEndingCourseEvent()
        mReviewsViewModel.logCloseReviewDialog()
    }

    /**
     * Seeds the dialog with the draft held by the reviews view model, which may be one cached by
     * cacheReviewDialogDuringRotate.
     */
    private fun initEndingCourseDialog() {
        val reviewDraft = mReviewsViewModel.reviewDraft
        mEndingCourseDialog = EndingCourseDialog(this, reviewDraft)
    }

    /**
     * Skips only when the dialog reports it was not shown. With a null dialog the check is null ==
     * false, which is false, so cacheReviewDraft receives null.
     */
    private fun cacheReviewDialogDuringRotate() {
        if (mEndingCourseDialog?.isEndingDialogAlreadyShowed() == false) return
        val reviewDraft = mEndingCourseDialog?.getReviewDraft()
        mReviewsViewModel.cacheReviewDraft(reviewDraft)
        mEndingCourseDialog?.clear()
    }

    /**
     * The positive button resets the flag itself because cancel is not reported when a button
     * dismisses the dialog; the cancel listener covers the negative button and outside taps.
     */
    private fun showDeleteDialog(reviewId: String) {
        if (mIsDeleteDialogShowed) return
        mDeleteDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete_review))
            .setMessage(getString(R.string.are_you_sure))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                mReviewsViewModel.deleteReview(reviewId)
                mReviewsViewModel.nullifyDeleteEvent()
                mIsDeleteDialogShowed = false
            }
            .create()
        mDeleteDialog?.show()
        mDeleteDialog?.setOnCancelListener {
            mReviewsViewModel.nullifyDeleteEvent()
            mIsDeleteDialogShowed = false
        }
        mIsDeleteDialogShowed = true
    }

    /**
     * When the app review cannot be shown, the reviews view model is asked to try the course
     * review dialog instead.
     */
    private fun handleReviewAppEvents(event: ReviewAppEvent) {
        when (event) {
            is ReviewAppEvent.ShowNegativeReviewFragment -> showReviewAppFragment(event.fragment)
            is ReviewAppEvent.ShowToast -> Toast.makeText(this, event.res, Toast.LENGTH_SHORT).show()
            ReviewAppEvent.CanNotShowReview -> mReviewsViewModel.tryShowReviewCourseDialog()
        }
    }

    /**
     * Kept so onDestroy can dismiss it; a null dialog is stored and nothing is shown.
     */
    private fun showReviewAppDialog(dialog: IReviewAppDialog?) {
        mReviewAppDialog = dialog
        dialog?.show(this)
    }

    /**
     * Added rather than replaced, on a named back stack entry, and only once while a fragment with
     * that tag exists.
     */
    private fun showReviewAppFragment(fragment: Fragment) {
        if (supportFragmentManager.findFragmentByTag(NEGATIVE_REVIEW_APP_FRAGMENT_TAG) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, NEGATIVE_REVIEW_APP_FRAGMENT_TAG)
            .addToBackStack(NEGATIVE_REVIEW_APP_FRAGMENT_TAG)
            .commit()
    }

    /**
     * Example: with a totalScrollRange of 600, an offset of -500 gives 500 - 600 = -100, which is
     * above -150, so the bar counts as gone; an offset of -400 gives -200 and it does not.
     */
    private fun initFooterViewUpdater() {
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener { appBarLayout, position ->
            mAppBarVerticalOffset = position
            notifyQuestionsListView()
            val isAppBarGone = abs(position) - appBarLayout.totalScrollRange > GONE_APPBAR_POSITION
            mReviewsViewModel.onAppBarCollapsed(isAppBarGone)
        }
    }

    /**
     * All LiveData wiring for the three view models; each stream maps to one update or action
     * method below.
     */
    @Suppress("LongMethod")
    private fun subscribeToViewModel() {
        mViewModel.showErrorEvent.observeWith(mErrorDelegate::showErrorMessage)
        mViewModel.showLaunchErrorEvent.observeWith(this::showError)
        mViewModel.scrollStructureEvent.observeWith(this::onExpandChapter)
        mViewModel.showSyncContentError.observeWith(this::onSyncContentError)
        // The cancel callback of the progress dialog stops opening the file.
        mViewModel.progressDialogState.observeNullable { data ->
            mProgressDialog.update(data) { mViewModel.onStopOpenFile() }
        }
        mViewModel.titleViewState.observeWith(this::updateTitle)
        mViewModel.progressViewState.observeWith(this::updateProgressBlock)
        mViewModel.statusViewState.observeWith(this::updateStatusBlock)
        mViewModel.buttonsViewState.observeWith(this::updateLaunchButtons)
        mViewModel.recommendation.observeWith(this::showRecommendation)
        mViewModel.menuViewState.observeWith(this::updateMenuView)
        // Rebuilds the tab set whenever questions availability changes.
        mViewModel.isQuestionsAvailable().observeWith(this::updateTabs)
        mViewModel.openConversationEvent.observeWith { openConversationFragment() }
        mViewModel.toolbarBackgroundViewState.observeWith(this::updateToolbarBackground)
        mReviewsViewModel.setRateCourseState.observeWith(this::updateRateCourseViewState)
        mReviewsViewModel.userRating.observeWith(this::updateRatingWidget)
        // Lets the reviews flow close its screen through the same back handling as the system back
        // key.
        mReviewsViewModel.onBackPressed.observeNullable { onBackPressed() }
        mReviewsViewModel.editReview.observeWith { reviewDraftEdit ->
            openReviewFragment(reviewDraftEdit, true)
        }
        mReviewsViewModel.showReviewCourseDialog.observeWith { showEndingCourseDialog(it) }
        mReviewsViewModel.selectDetailsTab.observeNullable { selectDetailsTab() }
        mReviewsViewModel.onMenuDeleteClicked.observeWith { reviewId -> showDeleteDialog(reviewId) }
        mReviewsViewModel.showSavedReviewDraftToast.observeWith {
            Toast.makeText(this@LearningPathInfoActivity, R.string.draft_was_saved, Toast.LENGTH_SHORT).show()
        }
        mReviewsViewModel.reviewAppEvents.observeWith { event -> handleReviewAppEvents(event) }
        mReviewsViewModel.showReviewAppDialog.observeWith { dialog -> showReviewAppDialog(dialog) }
        mAudioPlayerViewModel.showAudioPlayer.observeWith { showAudioPlayer() }
        mAudioPlayerViewModel.hideAudioPlayer.observeWith { hideAudioPlayer() }
    }

    /**
     * Zero means no rating yet: the bar stays editable with the rate prompt. Any other value makes
     * it indicator only with the your rating label.
     */
    private fun updateRatingWidget(userRating: Int) {
        findViewById<RatingBar>(R.id.ratingBar).rating = userRating.toFloat()
        if (userRating != 0) {
            findViewById<RatingBar>(R.id.ratingBar).setIsIndicator(true)
            findViewById<TextView>(R.id.ratingWidgetText).text = getString(R.string.your_rating)
        } else {
            findViewById<RatingBar>(R.id.ratingBar).setIsIndicator(false)
            findViewById<TextView>(R.id.ratingWidgetText).text = getString(R.string.rate_the_course)
        }
    }

    private fun updateRateCourseViewState(state: RateCourseViewState) {
        findViewById<RateCourseView>(R.id.rateCourseView).update(state)
    }

    private fun onSyncContentError(isError: Boolean) {
        if (isError) showSyncContentError()
    }

    /**
     * Dismisses any previous launch error dialog first, so only one is held.
     */
    fun showError(error: LaunchError) {
        mLaunchErrorDialog?.dismissOnDestroy()
        mLaunchErrorDialog = showLaunchErrorDialog(error)
    }

    /**
     * Both recommendation kinds currently set the sheet hidden.
     */
    private fun showRecommendation(recommendation: LearningPathRecommendation) {
        when (recommendation) {
            LearningPathRecommendation.Empty -> mRecommendationDialogBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            is LearningPathRecommendation.HasNext -> mRecommendationDialogBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Order: reset the rating widget, then close the reviews editor (saving its draft and
     * re-expanding the app bar), then the conversation or negative review fragment, then let the
     * questions list consume back, then for a new flow root open the main menu and finish;
     * otherwise defer to the base class.
     */
    override fun onBackPressedImpl(): Boolean {
        setRating()
        val reviewsFragment = supportFragmentManager.findFragmentByTag(REVIEWS_FRAGMENT_TAG)
        if (reviewsFragment != null) {
            mReviewsViewModel.saveReviewDraft()
            supportFragmentManager.popBackStack()
            findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true)
            return true
        }
        val isNegativeReviewFragmentVisible =
            supportFragmentManager.findFragmentByTag(NEGATIVE_REVIEW_APP_FRAGMENT_TAG) != null
        val conversationFragment = supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)
        if (conversationFragment != null || isNegativeReviewFragmentVisible) {
            supportFragmentManager.popBackStack()
            return true
        }
        // Only consulted while the questions tab is selected; the list returns true when it
        // handled back itself.
        if (mViewModel.isQuestionsSelected() && mQuestionsListView?.onBackPressed() == true) return true

        if (mScreen.isNewFlowRoot) {
            mLegacyNavigator.openMainMenu(this)
            finish()
            return true
        }
        return super.onBackPressedImpl()
    }

    /**
     * Restores the bar to the rating from loaded reviews, or 0 when none are loaded, discarding
     * unsent touch input.
     */
    private fun setRating() {
        mReviewsViewModel.reviews.value?.let {
            findViewById<RatingBar>(R.id.ratingBar).rating = it.userRating.toFloat()
        } ?: run {
            findViewById<RatingBar>(R.id.ratingBar).rating = 0f
        }
    }

    /**
     * Hides the whole progress widget for the Hidden state but still pushes the state to the view.
     */
    private fun updateProgressBlock(viewState: ProgressViewState) {
        progressWidget.goneIfOrVisible(viewState is ProgressViewState.Hidden)
        progressView.update(viewState)
    }

    private fun updateStatusBlock(viewState: StatusViewState) {
        statusBlock.goneIfOrVisible(viewState is StatusViewState.Hidden)
        statusView.update(viewState)
    }

    /**
     * The gradient behind the buttons is shown only for ShowButton; warnings and Hidden remove it.
     */
    private fun updateLaunchButtons(viewState: LaunchButtonsViewState) {
        when (viewState) {
            is LaunchButtonsViewState.ShowButton -> findViewById<ImageView>(R.id.gradient).visible()
            is LaunchButtonsViewState.ShowWarning,
            is LaunchButtonsViewState.Hidden -> findViewById<ImageView>(R.id.gradient).gone()
        }.exhaustive

        launchButtons.update(viewState)
    }

    /**
     * Safe call: no selection happens if the tab layout has fewer than two tabs.
     */
    private fun selectDetailsTab() {
        tabLayout.getTabAt(POSITION_OF_DETAILS_FRAGMENT_IN_TAB_LAYOUT)?.select()
    }

    /**
     * Structure and details tabs are always present; questions are appended third only when
     * available, using a provider from the view model.
     */
    private fun updateTabs(isQuestionsAvailable: Boolean) {
        val tabs = mutableListOf(
            TabsAdapter.Tab(R.string.infoview_learning_path_structure_title) { StructureFragment.newInstance() },
            TabsAdapter.Tab(R.string.infoview_details_title) { DetailsFragment.newInstance() }
        )
        if (isQuestionsAvailable) tabs.add(
            TabsAdapter.Tab(
                R.string.infoview_questions_title,
                mViewModel.questionsFragmentProvider
            )
        )
        mTabsAdapter.updateTabs(tabs)

        // Attaches a custom title view to each tab, coloring the current page's title directly
        // since it is otherwise only colored in onTabSelected.
        for (i in 0 until tabLayout.tabCount) {
            val tabView = mTabsAdapter.getPageTabView(i)
            val tab = tabLayout.getTabAt(i)

            if (i == viewPager.currentItem) tabView.findViewById<TextView>(R.id.title)?.setTextColor(mSelectedTabTextColor)

            tab?.customView = tabView
        }
    }

    /**
     * Opens at most one conversation fragment, and nothing when the view model has no conversation
     * id yet.
     */
    private fun openConversationFragment() {
        if (supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) == null) {
            val conversationId = mViewModel.conversation.value ?: return
            val fragment = mViewModel.messagingFragmentProvider.invoke(conversationId)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, CONVERSATION_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Custom URLs load through Glide, falling back to the default drawable as placeholder and on
     * error; nothing loads while mGlideRequests is null.
     */
    private fun updateToolbarBackground(viewState: ToolbarBackgroundViewState) {
        when (viewState) {
            is ToolbarBackgroundViewState.Custom -> mGlideRequests
                ?.load(viewState.url)
                ?.placeholder(R.drawable.background_learning_path_default)
                ?.error(R.drawable.background_learning_path_default)
                ?.into(findViewById<ImageView>(R.id.toolbarBackground))
            ToolbarBackgroundViewState.Default ->
                findViewById<ImageView>(R.id.toolbarBackground)
                    ?.setImageResource(R.drawable.background_learning_path_default)
        }.exhaustive
    }

    /**
     * Scrolls the structure list vertically by the given pixel amount, for example after a chapter
     * expands.
     */
    private fun onExpandChapter(scrollSize: Int) {
        findViewById<RecyclerView>(R.id.recyclerView).smoothScrollBy(0, scrollSize)
    }

    /**
     * Example: collapsing toolbar 800 px, toolbar 150 px and offset -300 give 800 - 150 - 300 =
     * 350 px of footer padding, shrinking as the bar collapses.
     */
    private fun notifyQuestionsListView() {
        val bottomPadding =
            collapsingToolbar.height - toolbar.height + mAppBarVerticalOffset

        supportFragmentManager.fragments.mapNotNull { it as? IQuestionListView }.forEach {
            it.updateFooterPaddingBottom(bottomPadding)
            // Returns after the first match, so only the first IQuestionListView fragment receives
            // the padding.
            return
        }
    }

    /**
     * Pops the audio player entry inclusively, removing it together with any back stack entries
     * added after it.
     */
    private fun hideAudioPlayer() {
        if (supportFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER_FRAGMENT) != null) supportFragmentManager.popBackStack(
            TAG_AUDIO_PLAYER_FRAGMENT,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Adds the player once into audioContainer on its own named back stack entry, which
     * hideAudioPlayer pops by name.
     */
    private fun showAudioPlayer() {
        if (supportFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER_FRAGMENT) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.audioContainer,
                AudioPlayerFragment.newInstance(), TAG_AUDIO_PLAYER_FRAGMENT
            )
            .addToBackStack(TAG_AUDIO_PLAYER_FRAGMENT)
            .commit()
    }
}
