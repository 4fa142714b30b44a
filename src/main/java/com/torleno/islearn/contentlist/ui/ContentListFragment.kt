/*
 * Hosts one scrolling content list, either courses or catalog depending on the list type passed in
 * the arguments, and renders it from the view model's observed states. Incoming list states go
 * through updateItems, which holds the newest state while the RecyclerView scrolls and applies it
 * through refreshContentList once scrolling stops. The empty placeholder text, image and
 * open-catalog button are chosen from three flags: mItemSetChanging, mStartLoadingComplete and
 * mStartRefreshingComplete. The course and catalog tab strips are rebuilt whenever their states
 * arrive. On the catalog list, a child meetings fragment is added or removed as the meetings tab
 * becomes available.
 */
package com.torleno.islearn.contentlist.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.contentlist.R
import com.torleno.islearn.contentlist.di.getContentListViewModel
import com.torleno.islearn.contentlist.di.getLearningTracksFeatureToggle
import com.torleno.islearn.contentlist.presentation.CatalogFilter
import com.torleno.islearn.contentlist.presentation.CatalogTabsState
import com.torleno.islearn.contentlist.presentation.ContentListEvent
import com.torleno.islearn.contentlist.presentation.ContentListViewModel
import com.torleno.islearn.contentlist.presentation.CoursesTabsState
import com.torleno.islearn.contentlist.presentation.UserAvatarViewModel
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontentui.ui.ContentListViewController
import com.torleno.islearn.corecontentui.ui.utils.ContentListAppBarElevationHelper
import com.torleno.islearn.corecontentui.ui.utils.addTabViews
import com.torleno.islearn.corecontentui.ui.utils.onTabSelected
import com.torleno.islearn.corecontentui.ui.utils.selectTab
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.coreui.extensions.canDrag
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_api.IOpenMeetingsFragmentProvider
import com.torleno.islearn.feature_reviews_api.ui.ReviewsTooltipSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.fragment_content_lists.*
import kotlinx.android.synthetic.main.fragment_content_lists.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.appcompat
import org.jetbrains.anko.okButton

@Suppress("TooManyFunctions")
class ContentListFragment : BaseFragment(), IPauseScrollHandler {

    companion object {
        private const val STATE_KEY_TITLE = "title"
        private const val ARG_LIST_TYPE = "args_list_type"
        private const val ARG_POSITION_OF_LEARNING_TRACK = "args_position_of_learning_track"
        private const val ARG_HAS_NAVIGATION_ON_ACCOUNT = "arg_has_navigation_onAccount"
        private const val MEETINGS_FRAGMENT_TAG = "open_meetings_fragment"

        /**
         * Stores the list type as a Serializable and the account-navigation flag in the arguments,
         * which is where mListType and the avatar and toolbar code read them back. With the
         * default, the avatar is shown and the toolbar keeps its normal height.
         */
        fun newInstance(type: ContentListType, hasNavigationOnAccount: Boolean = true): ContentListFragment {
            return ContentListFragment().apply {
                this.arguments = Bundle().apply {
                    this.putSerializable(ARG_LIST_TYPE, type)
                    this.putBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT, hasNavigationOnAccount)
                }
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_content_lists
    /**
     * This is never changed, so setupToolbar always starts with the toolbar allowed to expand and
     * drag; RootFolderToolbarEnabled events change that later.
     */
    private val mToolbarExpandingEnabled = true

    /**
     * Falls back to COURSES when there are no arguments or no stored type. The view model is built
     * from this value, so it has to be resolvable before the first use of mViewModel.
     */
    private val mListType: ContentListType by uiLazy {
        arguments?.getSerializable(ARG_LIST_TYPE)?.let { ContentListType.from(it) } ?: ContentListType.COURSES
    }
    internal val mViewModel: ContentListViewModel by uiLazy {
        getContentListViewModel(this, mListType)
    }

    private val mMeetingsFragmentProvider: IOpenMeetingsFragmentProvider by uiLazy {
        ContentListMeetingsFragmentProvider
    }

    /**
     * Built on first use. updateCoursesTabs feeds it counts, and initCoursesTabs reads its tab
     * count and tab views.
     */
    private val mCoursesTabsAdapter: CoursesTabsAdapter by uiLazy { CoursesTabsAdapter(childFragmentManager, requireContext()) }

    private var mAvatarBehavior: CollapsingToolbarAvatarBehavior? = null
    private var mReviewsTooltip: ViewTooltip.TooltipView? = null
    private var mGamificationTrainingTooltip: ViewTooltip.TooltipView? = null
    private var mReviewTooltipSettings: ReviewsTooltipSettings? = null

    private var mErrorActivityDelegate: ErrorActivityDelegate? = null

    private var mActivityTitle: String = ""

    /**
     * The next three flags decide whether a list state is applied now or held in
     * mContentListViewState. Scrolling or an update in progress causes a deferral, and
     * mNeedToInvalidateList marks that a held state is waiting.
     */
    private val mIsRecyclerViewScrolling = AtomicBoolean(false)
    private val mListIsUpdating = AtomicBoolean(false)
    private val mNeedToInvalidateList = AtomicBoolean(false)

    private var mContentListViewController: ContentListViewController? = null
    /**
     * Holds only the latest deferred state; earlier deferred states are overwritten, so only the
     * newest is applied when scrolling ends.
     */
    private var mContentListViewState: ContentListViewState? = null

    /**
     * Both flags must be true before the empty view shows a "nothing here" message or image
     * instead of the loading text. They become true on the first applied list state and the first
     * STOP of the refresher, and are never reset.
     */
    private var mStartLoadingComplete = false
    private var mStartRefreshingComplete = false

    /**
     * The learning-track scroll position, reported by the controller through
     * onChangeLearningTrackRecyclerViewPosition. It is saved with the instance state and passed
     * back to the controller on each refresh.
     */
    private var mLearningTrackRecyclerViewPosition: Parcelable? = null

    /**
     * Zero means that no folder view state has been applied yet. A folder state is applied only
     * when its hash differs from this, so the same folder state arriving with later list updates
     * does not move the list again.
     */
    private var mLastAppliedFolderViewStateHashCode = 0

    /**
     * Set by clearListForUpdate and cleared on the next refresh. While it is true, the empty view
     * shows the processing text and hides the image and the catalog button.
     */
    private var mItemSetChanging = false

    private var mAlertDialog: AlertDialog? = null

    /**
     * Resolved once from the app bar's coordinator layout params, and null if the app bar has no
     * AppBarLayout.Behavior. It is read only after the view exists because it touches
     * appBarLayout.
     */
    private val mAppBarLayoutBehavior: AppBarLayout.Behavior? by uiLazy {
        val coordinatorParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        coordinatorParams?.behavior as? AppBarLayout.Behavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mErrorActivityDelegate = ErrorActivityDelegate(context)
        // The controller is created on attach, before any view exists. It is given the
        // learning-tracks toggle, the display and a callback that stores the learning-track scroll
        // position in this fragment. It is released in onDetach.
        mContentListViewController = ContentListViewController(
                getLearningTracksFeatureToggle(),
                context,
                requireActivity().windowManager.defaultDisplay,
                ::onChangeLearningTrackRecyclerViewPosition
        )
    }

    /**
     * The avatar behavior has to be looked up before setupUI, because setupAvatarView writes its
     * right offset. The saved scroll position is restored before the list is set up, so a refresh
     * built later can hand it to the controller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coordinatorParams = userAvatar.layoutParams as? CoordinatorLayout.LayoutParams
        mAvatarBehavior = coordinatorParams?.behavior as? CollapsingToolbarAvatarBehavior

        setupView()

        if (savedInstanceState != null) {
            restoreLearningTrackRecyclerViewPosition(savedInstanceState)
        }

        setupUI()
        setupSettings()

        // This only restores the title field. The toolbar shows it the next time restoreActionBar
        // runs.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears any scrolling flag left from before the pause, so list states that arrive after
        // resuming are applied at once instead of being held.
        mIsRecyclerViewScrolling.set(false)
        mViewModel.onForeground()
    }

    private fun onChangeLearningTrackRecyclerViewPosition(position: Parcelable) {
        mLearningTrackRecyclerViewPosition = position
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getString(STATE_KEY_TITLE)?.let { mActivityTitle = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_KEY_TITLE, mActivityTitle)
        outState.putParcelable(ARG_POSITION_OF_LEARNING_TRACK, mLearningTrackRecyclerViewPosition)
        super.onSaveInstanceState(outState)
    }

    private fun restoreLearningTrackRecyclerViewPosition(savedInstanceState: Bundle) {
        mLearningTrackRecyclerViewPosition = savedInstanceState.getParcelable(ARG_POSITION_OF_LEARNING_TRACK)
    }

    /**
     * Subscribes each view-model state to its renderer. List states go through updateItems, so
     * they are never applied directly while the list is scrolling.
     */
    private fun setupView() {
        with(mViewModel) {
            viewObserveWith(listState, ::updateItems)
            viewObserveWith(refresherState, ::changeRefresherState)
            viewObserveWith(titleState) { updateTitle() }
            viewObserveWith(unsupportedApiVersionDialog, ::showDialog)
            viewObserveWith(learningTrackWarningDialog, ::showDialog)
            viewObserveWith(coursesTabsState, ::updateCoursesTabs)
            viewObserveWith(catalogTabsState, ::updateCatalogTabs)
            viewObserveWith(avatarState, ::updateUserAvatar)
            viewObserveWith(catalogEnablesState) { renderOpenCatalogButtonOnEmptyList() }
            viewObserveWith(event, ::handleEvent)
        }

        restoreActionBar()
    }

    /**
     * The order matters. The content list is set up before the avatar, because setupAvatarView
     * reads the controller's horizontal padding for the avatar offset.
     */
    private fun setupUI() {
        setupToolbar()
        setupContentList()
        initCoursesTabs()
        setupRefresher()
        setupAvatarView()
        initOpenCatalogButton()
        initEmptyListView()
    }

    private fun setupSettings() {
        activity?.let {
            mReviewTooltipSettings = ReviewsTooltipSettings(it)
        }
    }

    /**
     * The gamification tooltip is closed immediately, and the controller is told the view is gone.
     * The controller itself lives on until onDetach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mGamificationTrainingTooltip?.closeNow()
        mContentListViewController?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAlertDialog?.dismissOnDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mContentListViewController = null
    }

    /**
     * A null title becomes an empty string, so the toolbar title is cleared instead of keeping an
     * old one.
     */
    private fun updateTitle() {
        mActivityTitle = mViewModel.titleState.value ?: ""
        restoreActionBar()
    }

    /**
     * Does nothing unless this is the COURSES list. Tabs and listeners are cleared first, so
     * calling it again from updateCoursesTabs rebuilds the strip instead of adding to it.
     */
    private fun initCoursesTabs() {
        if (mListType != ContentListType.COURSES) return
        coursesTabLayout.removeAllTabs()
        coursesTabLayout.clearOnTabSelectedListeners()
        for (i in 0 until mCoursesTabsAdapter.count)
            coursesTabLayout.addTab(coursesTabLayout.newTab(), i)
        // The tab selected at start follows the view model's current filter, so a rebuilt strip
        // keeps the user's choice.
        val position = CoursesTabsAdapter.getFilterTabPosition(mViewModel.coursesFilter)
        coursesTabLayout.addTabViews(position, mCoursesTabsAdapter::getTabView)
        coursesTabLayout.selectTab(position)
        val pixelSpacing = resources.getDimensionPixelSize(R.dimen.content_list_tab_spacing)
        // Child 0 of the TabLayout is taken as the strip that holds the tab views. Every tab, the
        // last included, gets the spacing dimension as a right margin.
        for (i in 0 until coursesTabLayout.tabCount) {
            val tabView = (coursesTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, pixelSpacing, 0)
            tabView.requestLayout()
        }

        // Each tab selection becomes a filter change in the view model. The adapter maps the
        // position to its filter.
        coursesTabLayout.onTabSelected { position ->
            val filter = CoursesTabsAdapter.getTabFilter(position)
            mViewModel.onSelectFilter(filter)
        }
    }

    /**
     * Both the list container and the empty-state container trigger the same refresh, so a user
     * can pull to refresh whether or not there are items.
     */
    private fun setupRefresher() {
        val onRefresh: () -> Unit = { mViewModel.onRefresh() }
        container.setOnRefreshListener(onRefresh)
        container.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        container.setScalable()

        containerEmpty.setOnRefreshListener(onRefresh)
        containerEmpty.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        containerEmpty.setScalable()
    }

    /**
     * The avatar's right offset follows the controller's horizontal padding, or 0 without a
     * controller. When the navigation flag is off, the avatar is hidden and none of its handlers
     * are set.
     */
    private fun setupAvatarView() {
        mAvatarBehavior?.offsetRight = mContentListViewController?.horizontalPadding ?: 0
        if (arguments?.getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) == true) {
            userAvatar.apply {
                // Twice the toolbar elevation dimension; for example, a 4px toolbar elevation
                // gives the avatar 8f.
                elevation = 2 * this@ContentListFragment.resources.getDimensionPixelSize(R.dimen.content_list_toolbar_elevation).toFloat()
                setOnClickListener { mViewModel.onAvatarClick() }
                // Glide requests are tied to the application context, and clear cancels or
                // releases any load made into the same ImageView.
                setImageLoader(object : IImageLoader {
                    val requests = Glide.with(requireContext().applicationContext)
                    override fun load(url: String, imageView: ImageView) {
                        requests
                                .load(url)
                                .into(imageView)
                    }

                    override fun clear(imageView: ImageView) {
                        requests.clear(imageView)
                    }
                })
            }
        } else {
            userAvatar.gone()
        }
    }

    /**
     * ClearList empties the list for an update. RootFolderToolbarEnabled enables toolbar expansion
     * and hides the navigation icon at the root. ShowError is passed to the error delegate.
     */
    private fun handleEvent(event: ContentListEvent) {
        when (event) {
            ContentListEvent.ClearList -> {
                clearListForUpdate()
            }
            is ContentListEvent.RootFolderToolbarEnabled -> {
                enabledToolbarExpanding(event.isRoot)
                enabledNavigationIcon(event.isRoot)
            }
            is ContentListEvent.ShowError -> mErrorActivityDelegate?.showErrorMessage(event.error)
        }.exhaustive
    }

    /**
     * Does nothing when the navigation flag is off, so an avatar hidden by setupAvatarView stays
     * gone. Hidden uses invisible, which keeps the avatar's space in the layout.
     */
    private fun updateUserAvatar(viewState: UserAvatarViewModel.ViewState) {
        if (arguments?.getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) == true) {
            when (viewState) {
                UserAvatarViewModel.ViewState.Hidden -> userAvatar.invisible()
                is UserAvatarViewModel.ViewState.ShowAvatar -> {
                    userAvatar.visible()
                    userAvatar.update(viewState.avatar)
                }
            }.exhaustive
        }
    }

    private fun hideReviewsTooltip() {
        mReviewsTooltip?.close()
    }

    override fun onStop() {
        super.onStop()
        hideReviewsTooltip()
    }

    /**
     * Only REFRESHING and STOP change anything; any other state is ignored.
     */
    private fun changeRefresherState(state: RefresherState) {
        when (state) {
            RefresherState.REFRESHING -> switchRefresherState(true)
            RefresherState.STOP -> switchRefresherState(false)
            else -> {
            }
        }
    }

    /**
     * The first STOP marks refreshing as complete. The empty view is then redrawn, because its
     * text, image and button depend on that flag.
     */
    private fun switchRefresherState(refreshing: Boolean) {
        if (!refreshing) {
            mStartRefreshingComplete = true
        }

        setEmptyTextView()
        setEmptyListImage()
        renderOpenCatalogButtonOnEmptyList()
        container?.isRefreshing = refreshing
        containerEmpty?.isRefreshing = refreshing
    }

    private fun getDeviceOrientation(): DeviceOrientation {
        return if (resources.isLandscape()) DeviceOrientation.LANDSCAPE else DeviceOrientation.PORTRAIT
    }

    /**
     * Taps on deleted items ask for confirmation. Other taps send the item with a FolderViewState,
     * which holds the current orientation, the controller's list state and the tapped id, so the
     * list can be restored when the user comes back.
     */
    private fun setupContentList() {
        contentListRecyclerView?.addOnScrollListener(getContentListOnScrollListener())

        mContentListViewController?.setupView(contentListRecyclerView) {
            if (it.deleted) {
                onDeleteCourse(it.id)
            } else
                mViewModel.onContentClick(it, FolderViewState(getDeviceOrientation(), mContentListViewController?.instanceState, it.id))
        }

        // The controller's horizontal padding is reused as the title margin, the header padding
        // and the begin guidelines, so the toolbar and empty views line up with the list. The
        // right catalog guideline is set only on tablet layouts.
        val contentStartPadding = mContentListViewController?.horizontalPadding ?: 0
        collapsingToolbar.expandedTitleMarginStart = contentStartPadding
        collapsingToolbar.setHeaderPadding(contentStartPadding, contentStartPadding)

        view?.guidelineLeft?.setGuidelineBegin(contentStartPadding)
        view?.guidelineCatalogLeft?.setGuidelineBegin(contentStartPadding)
        if (isTabletLayout()) {
            view?.guidelineCatalogRight?.setGuidelineEnd(contentStartPadding)
        }
    }

    private fun getContentListOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Dragging and settling both count as scrolling; idle resumes updates and applies
                // any held state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)
                    pauseUpdateCellsWhileScroll()
                else
                    resumeUpdateCellsAfterScroll()
            }

            /**
             * Each scroll step lets the helper adjust the app bar for the list's scroll position.
             */
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                ContentListAppBarElevationHelper.onScrolled(rv, appBarLayout, resources)
            }
        }
    }

    override fun pauseUpdateCellsWhileScroll() {
        mIsRecyclerViewScrolling.set(true)
    }

    /**
     * A held state is applied only if one arrived while scrolling. Without this, the list would
     * show stale items until the next state arrives.
     */
    override fun resumeUpdateCellsAfterScroll() {
        mIsRecyclerViewScrolling.set(false)
        if (mNeedToInvalidateList.get())
            mContentListViewState?.let { refreshContentList(it) }
    }

    /**
     * Example: a state arriving mid-fling is stored and mNeedToInvalidateList becomes true. When
     * the scroll goes idle, resumeUpdateCellsAfterScroll calls refreshContentList with it.
     */
    private fun updateItems(viewState: ContentListViewState) {
        if (mIsRecyclerViewScrolling.get() || mListIsUpdating.get()) {
            mContentListViewState = viewState
            mNeedToInvalidateList.set(true)
        } else {
            refreshContentList(viewState)
        }
    }

    private fun refreshContentList(viewState: ContentListViewState) {
        mNeedToInvalidateList.set(false)
        // Any applied state, empty or not, counts as the first load having finished and ends the
        // item-set-changing phase begun by clearListForUpdate.
        mStartLoadingComplete = true
        mItemSetChanging = false

        if (viewState.isEmpty) {
            switchListEmpty(true)
        } else {
            // The updating flag is true only while the controller update, the scroll and the
            // folder restore run. Any list state that arrives during that time is held.
            mListIsUpdating.set(true)
            mContentListViewController?.update(
                    com.torleno.islearn.corecontentui.ui.ContentListViewState(
                            viewState.courses,
                            viewState.legacyLearningTracks,
                            viewState.isFirstTileBig,
                            mLearningTrackRecyclerViewPosition,
                            viewState.isCatalogCategories,
                            viewState.sortType,
                            viewState.hasCatalogCoursesLabel),
                    true)
            switchListEmpty(false)

            // An explicit item to scroll to is applied before the folder state. A folder state
            // that was not yet applied, and that restores or scrolls, then decides where the list
            // ends up.
            viewState.scrollListToItem?.let { scrollToItem(it) }

            viewState.folderViewState?.let { folderViewState ->
                if (folderViewState.hashCode() != mLastAppliedFolderViewStateHashCode) {
                    // The saved list state is restored only in the orientation it was taken in,
                    // because a layout from another orientation is not reused. Otherwise the list
                    // scrolls to the item that was opened, if it is known.
                    if (folderViewState.deviceOrientation == getDeviceOrientation() && folderViewState.listViewState != null)
                        mContentListViewController?.restoreInstanceState(folderViewState.listViewState)
                    else {
                        folderViewState.visibleContentId?.let { scrollToItem(it) }
                    }
                    // Recorded even when no restore or scroll happened, so that folder state is
                    // not tried again.
                    mLastAppliedFolderViewStateHashCode = folderViewState.hashCode()
                }
            }

            mListIsUpdating.set(false)
        }
    }

    /**
     * The dialog cannot be cancelled, and the view model is told only through OK. Nothing happens
     * if the fragment has no activity.
     */
    private fun onDeleteCourse(contentId: Long) {
        activity?.let { safedActivity ->
            safedActivity.alert(appcompat, getString(R.string.content_deleted_text)) {
                cancelable = false
                okButton { mViewModel.onDeletedContentConfirmed(contentId) }
            }.show()
        }
    }

    /**
     * Only one of the two refresh containers is shown at a time. The empty branch also redraws the
     * placeholder for the current flags.
     */
    private fun switchListEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            setEmptyTextView()
            containerEmpty.visibility = View.VISIBLE
            setEmptyListImage()
            renderOpenCatalogButtonOnEmptyList()
            container.visibility = View.GONE
        } else {
            containerEmpty.visibility = View.GONE
            container.visibility = View.VISIBLE
        }
    }

    private fun setEmptyTextView() {
        emptyViewText.setText(getEmptyTextRes())
    }

    /**
     * Example: after the first list state and the first refresher STOP, on the COURSES list with
     * the ASSIGNED filter and catalog enabled, this gives no_courses_open_catalog. Before the
     * refresher has stopped once, it gives loading. During a clear it gives processing_sign.
     */
    private fun getEmptyTextRes(): Int {
        return when {
            mItemSetChanging
            -> R.string.processing_sign
            mStartLoadingComplete && mStartRefreshingComplete
            -> when {
                mViewModel.contentListType == ContentListType.CATALOG
                -> R.string.no_catalog
                else -> when (mViewModel.coursesFilter) {
                    com.torleno.islearn.corecontent.domain.courses.CoursesFilter.ASSIGNED
                    -> if (mViewModel.catalogEnablesState.value == true) R.string.no_courses_open_catalog else R.string.no_courses
                    com.torleno.islearn.corecontent.domain.courses.CoursesFilter.OFFLINE
                    -> R.string.no_downloaded
                    com.torleno.islearn.corecontent.domain.courses.CoursesFilter.COMPLETED
                    -> R.string.no_completed
                }
            }
            else
            -> R.string.loading
        }
    }

    /**
     * Uses the same gating as the empty text, plus the view model's image toggle. The image is
     * picked by list type first and then by the courses filter.
     */
    private fun setEmptyListImage() {
        val isVisible = !mItemSetChanging && mStartLoadingComplete && mStartRefreshingComplete &&
                mViewModel.isEmptyListImageEnabled()
        emptyListImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            emptyListImage.setImageResource(
                    when (mViewModel.contentListType) {
                        ContentListType.CATALOG
                        -> R.drawable.ic_no_catalog_courses
                        else -> when (mViewModel.coursesFilter) {
                            com.torleno.islearn.corecontent.domain.courses.CoursesFilter.ASSIGNED
                            -> R.drawable.ic_no_assigned
                            com.torleno.islearn.corecontent.domain.courses.CoursesFilter.OFFLINE
                            -> R.drawable.ic_no_offline
                            com.torleno.islearn.corecontent.domain.courses.CoursesFilter.COMPLETED
                            -> R.drawable.ic_no_completed
                        }
                    }
            )
        }
    }

    override fun onBackPressed(): Boolean {
        return mViewModel.onBackPressed()
    }

    /**
     * Without the navigation flag, phone layouts use the taller toolbar height. Dragging is turned
     * off first and then set again by enabledToolbarExpanding.
     */
    private fun setupToolbar() {
        restoreActionBar()

        if (arguments?.getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) != true && isPhoneLayout())
            collapsingToolbar.layoutParams.height = resources.getDimensionPixelSize(R.dimen.content_list_collapsing_toolbar_tall_height_if_has_navigation_icon)

        mAppBarLayoutBehavior.canDrag(false)
        enabledToolbarExpanding(mToolbarExpandingEnabled)
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        if (isTabletLayout())
            appBarLayout.elevation = 0f
    }

    /**
     * Disabling collapses the app bar as well as blocking drag, so a non-root folder cannot be
     * left half expanded.
     */
    private fun enabledToolbarExpanding(isEnabled: Boolean) {
        if (!isEnabled)
            appBarLayout.setExpanded(false)
        mAppBarLayoutBehavior.canDrag(isEnabled)
        appBarLayout.elevation = 0f
    }

    /**
     * The back icon is removed only when enabled is true and the navigation flag is set. In every
     * other case it is shown and forwards to the activity's back handling.
     */
    private fun enabledNavigationIcon(enabled: Boolean) {
        val withoutNavigationIcon = arguments?.getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) == true
        if (enabled && withoutNavigationIcon) {
            collapsingToolbar.toolbar.navigationIcon = null
        } else {
            collapsingToolbar.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
            collapsingToolbar.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun restoreActionBar() {
        collapsingToolbar.title = mActivityTitle
    }

    /**
     * Each app-bar offset change makes the empty view recompute its size, so it keeps filling the
     * space the collapsing toolbar leaves.
     */
    private fun initEmptyListView() {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            emptyRecyclerView.adjustContainerSize()
        })
    }

    private fun initOpenCatalogButton() {
        buttonClickableArea.setOnClickListener { mViewModel.onOpenCatalogCourses() }
    }

    /**
     * Shown only for an empty ASSIGNED courses list that has finished loading, with the image
     * toggle on and catalog access on. This matches the no_courses_open_catalog text.
     */
    private fun renderOpenCatalogButtonOnEmptyList() {
        val isVisible = !mItemSetChanging && mStartLoadingComplete && mStartRefreshingComplete
                && mViewModel.isEmptyListImageEnabled()
                && mViewModel.contentListType == ContentListType.COURSES
                && mViewModel.coursesFilter == com.torleno.islearn.corecontent.domain.courses.CoursesFilter.ASSIGNED
                && mViewModel.catalogEnablesState.value == true
        openCatalogButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Removes every WebView cookie, not only this list's. flush writes the removal to storage.
     */
    internal fun clearCookies() {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }

    /**
     * Works from the view model's current list, not from the state being applied. A missing id
     * gives index -1 and nothing scrolls, and an empty or absent list stops the chain early.
     */
    private fun scrollToItem(contentId: Long) {
        mViewModel.listState.value
                ?.courses
                ?.takeIf { it.isNotEmpty() }
                ?.indexOfFirst { it.uiItem.contentItem.id == contentId }
                ?.let { if (it >= 0) mContentListViewController?.scrollToItem(it) }
    }

    /**
     * A null factory only dismisses the current dialog. Otherwise the current dialog is dismissed
     * before a new one is built and shown, so at most one is open.
     */
    private fun showDialog(dialogFactory: IAppCompatAlertDialogFactory?) {
        if (dialogFactory == null) {
            mAlertDialog?.dismissOnDestroy()
            return
        }

        mAlertDialog?.dismissOnDestroy()
        mAlertDialog = dialogFactory.createAlertDialog(requireContext())
        mAlertDialog?.show()
    }

    /**
     * The count goes to the adapter before the strip is rebuilt, so the new tab views can use it.
     */
    private fun updateCoursesTabs(state: CoursesTabsState) {
        coursesTabLayout?.isVisible = state.isVisible
        mCoursesTabsAdapter.setContentCount(state.count)
        initCoursesTabs()
    }

    /**
     * Applies only to the CATALOG list. The tab strip is hidden outside the root, and a non-root
     * catalog with the catalog disabled also triggers back handling.
     */
    private fun updateCatalogTabs(state: CatalogTabsState) {
        if (mViewModel.contentListType != ContentListType.CATALOG) return

        if (!state.isRoot) {
            catalogTabLayout.gone()
            if (!state.isCatalogEnabled)
                onBackPressed()
        } else
            catalogTabLayout.visible()

        reloadCatalogTabs(state.selectedFilter)
        showFilterButton(state)
        showCatalogFilter(state.selectedFilter)
        // Assumes the tab views sit in the first child of the TabLayout, with the catalog tab at 0
        // and meetings at 1, as CatalogTabsAdapter builds them.
        val meetingTab = (catalogTabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
        val catalogTab = (catalogTabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
        // With only meetings, tab 1 is selected and the catalog tab is hidden. With only catalog,
        // tab 0 is selected, meetings is hidden and its child fragment is removed. With neither,
        // the whole strip is hidden.
        if (state.isMeetingsEnabled && state.isCatalogEnabled) {
            meetingTab.visible()
            catalogTab.visible()
        } else if (state.isMeetingsEnabled && !state.isCatalogEnabled) {
            catalogTabLayout.selectTab(1)
            catalogTab.gone()
            meetingTab.visible()
        } else if (!state.isMeetingsEnabled && state.isCatalogEnabled) {
            catalogTabLayout.selectTab(0)
            catalogTab.visible()
            meetingTab.gone()
            removeCatalogMeetingsFragment()
        } else
            catalogTabLayout.gone()
    }

    /**
     * A new adapter is built on every call, and all tabs and listeners are replaced, so repeated
     * states never add duplicate tabs.
     */
    private fun reloadCatalogTabs(selectedFilter: CatalogFilter) {
        catalogTabLayout.clearOnTabSelectedListeners()
        catalogTabLayout.removeAllTabs()
        val tabViewsAdapter = CatalogTabsAdapter(this)
        for (i in 0 until tabViewsAdapter.count)
            catalogTabLayout.addTab(catalogTabLayout.newTab(), i)

        val position = CatalogTabsAdapter.getPositionOf(selectedFilter)
        catalogTabLayout.addTabViews(position, tabViewsAdapter::getTabView)
        catalogTabLayout.selectTab(position)

        val pixelSpacing = resources.getDimensionPixelSize(R.dimen.content_list_tab_spacing)
        // Unlike the courses strip, the last tab gets no right margin; with two tabs, only tab 0
        // is spaced.
        for (i in 0 until (catalogTabLayout.tabCount - 1)) {
            val tabView = (catalogTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, pixelSpacing, 0)
            tabView.requestLayout()
        }

        // Clearing listeners again here means only the listener added next is active, so selecting
        // a position while building the strip does not trigger any filter listener.
        catalogTabLayout.clearOnTabSelectedListeners()
        catalogTabLayout.onTabSelected { position ->
            mViewModel.onSelectFilter(CatalogTabsAdapter.getFilterAt(position))
        }
    }

    /**
     * The meeting-filters button and badge appear only for the MEETINGS filter. The badge shows
     * only when filters are selected.
     */
    private fun showFilterButton(state: CatalogTabsState) {
        when (state.selectedFilter) {
            CatalogFilter.COURSES -> {
                meetingFiltersButton.visibility = View.GONE
                selectedMeetingFiltersBadge.visibility = View.GONE
            }
            CatalogFilter.MEETINGS -> {
                meetingFiltersButton.visibility = View.VISIBLE
                meetingFiltersButton.setOnClickListener { mViewModel.onOpenMeetingFilters() }
                selectedMeetingFiltersBadge.visibility = if (state.hasSelectedFilters) View.VISIBLE else View.GONE
            }
        }.exhaustive
    }

    private fun showCatalogFilter(filter: CatalogFilter) {
        when (filter) {
            CatalogFilter.COURSES -> {
                meetingsContainer.visibility = View.GONE
            }
            CatalogFilter.MEETINGS -> {
                // The tag lookup keeps repeated MEETINGS states from adding the meetings fragment
                // twice. An existing one is simply shown again.
                if (childFragmentManager.findFragmentByTag(MEETINGS_FRAGMENT_TAG) == null) {
                    val fragment = mMeetingsFragmentProvider.createFragment()
                    childFragmentManager.beginTransaction()
                            .add(meetingsContainer.id, fragment, MEETINGS_FRAGMENT_TAG)
                            .commit()
                }
                meetingsContainer.visibility = View.VISIBLE
            }
        }.exhaustive
    }

    /**
     * Does nothing if no meetings fragment has been added.
     */
    private fun removeCatalogMeetingsFragment() {
        childFragmentManager.findFragmentByTag(MEETINGS_FRAGMENT_TAG)?.let { fragment ->
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
        }
    }

    /**
     * Shows the empty container with the processing text before the controller clears its items,
     * so the old items never show mid-update.
     */
    private fun clearListForUpdate() {
        mItemSetChanging = true
        switchListEmpty(true)
        mContentListViewController?.clearList()
    }
}
