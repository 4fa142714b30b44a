/*
 * Shows one learning track's screen: a collapsing header with title, status, progress,
 * restrictions and thumbnail, tabbed pages below it, pull-to-refresh, and a course conversation
 * opened on top. The view model's streams are observed in subscribeOnViewModel and each one drives
 * one update method, so the view is only ever changed in response to emitted state. onViewCreated
 * must build the toolbar, tabs and refresher before subscribing, because those observers write
 * into the views they set up. The conversation is a tagged child fragment, and back presses and
 * activity results are routed to it by that tag.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoViewModelFactory
import com.torleno.islearn.contentinfo.presentation.learningTrack.LearningTrackViewModel
import com.torleno.islearn.contentinfo.ui.tools.ContentInfoAppBarAnimationHelper
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.OnTabSelectedListener
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_messaging_api.app.CourseConversation

import kotlinx.android.synthetic.main.fragment_learning_track.*

import java.text.SimpleDateFormat

class LearningTrackFragment : BaseFragment() {
    private val layoutRes = R.layout.fragment_learning_track
    override fun getLayoutRes() = layoutRes

    companion object {
        private const val CONVERSATION_FRAGMENT_TAG = "course_conversation"
        private const val ARG_LEARNING_TRACK_ID = "arg:learning_track_id"
        /**
         * Used as the progress bar maximum so that completedCoursePercent can be assigned
         * directly; for example, 40 fills 40 of 100.
         */
        private const val MAX_PROGRESS = 100

        /**
         * The id goes into the fragment arguments rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun newInstance(learningTrackId: Long): LearningTrackFragment {
            return LearningTrackFragment().apply {
                arguments = Bundle().also { it.putLong(ARG_LEARNING_TRACK_ID, learningTrackId) }
            }
        }

        /**
         * Bundle.getLong returns 0 when the key is absent, so this yields 0 rather than null for
         * an instance not built by newInstance.
         */
        private fun Bundle.getLearningTrackId(): Long? = getLong(ARG_LEARNING_TRACK_ID)
    }

    /**
     * Created on first access, which happens in subscribeOnViewModel or in the app bar offset
     * listener, both after arguments are set.
     */
    private val mViewModel: LearningTrackViewModel by lazy {
        ContentInfoViewModelFactory.getLearningTrackViewModel(this, arguments?.getLearningTrackId())
    }

    /**
     * Lazy because resources are only reachable once attached; the pattern comes from a string
     * resource and the formatter uses the default locale.
     */
    private val mDateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat(resources.getString(R.string.learning_track_course_date_format))
    }

    /**
     * Both tab colours stay 0 until onAttach reads them from resources, so they must not be used
     * before attach.
     */
    private var mUnselectedTabTextColor: Int = 0
    private var mSelectedTabTextColor: Int = 0
    private lateinit var mTheme: Resources.Theme
    private lateinit var mGlideRequest: RequestManager

    /**
     * Becomes true at the first onStop and is never reset, so only the very first onResume after
     * creation skips the reload.
     */
    private var mIsOnlyOnStopEvent: Boolean = false
    private var mAppBarAnimationHelper: ContentInfoAppBarAnimationHelper? = null

    /**
     * Resolves the tab colours and the Glide manager from the context before any view exists, so
     * later update methods can use them without a context check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSelectedTabTextColor = ContextCompat.getColor(context, R.color.HeaderTab_Content_Selected)
        mUnselectedTabTextColor = ContextCompat.getColor(context, R.color.HeaderTab_Content_Normal)
        mTheme = context.theme
        mGlideRequest = Glide.with(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initTabs()
        initRefresher()
        showLearningTrackIcon()
        subscribeOnViewModel()
    }

    /**
     * Results are forwarded explicitly so that a conversation child which started an activity
     * still receives its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun subscribeOnViewModel() {
        observeWith(mViewModel.title, ::updateTitle)
        observeWith(mViewModel.status, ::updateStatus)
        observeWith(mViewModel.thumbnailUrl, ::updateThumbnail)
        // The same isRefreshing value is also read by the app bar offset listener to decide
        // whether the refresher is enabled.
        observeWith(mViewModel.isRefreshing, refresher::setRefreshing)
        observeWith(mViewModel.showErrorEvent) { message ->
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }
        }
        observeWith(mViewModel.openConversation, ::openConversation)
    }

    override fun onResume() {
        super.onResume()

        // Reload data only when returning after the fragment has been stopped
        if (mIsOnlyOnStopEvent) {
            mViewModel.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks that the screen has left the foreground, so the next onResume asks the view model
        // to reload.
        mIsOnlyOnStopEvent = true
    }

    private fun showLearningTrackIcon() {
        learningTrackIcon.visibility = View.VISIBLE
    }

    private fun initToolbar() {
        // Titles start empty; updateTitle fills them once the view model reports one.
        collapsingToolbar.title = ""
        toolbar.title = ""
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_light)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Receives every header view the collapse animation moves; the reference is kept in a
        // field rather than a local.
        mAppBarAnimationHelper = ContentInfoAppBarAnimationHelper(
            appBarLayout,
            toolbar,
            toolbar_title,
            titleView,
            statusWidget,
            stubWidget,
            appBarContentContainer
        )
        // Elvis binds tighter than ||, so this reads (isRefreshing ?: false) || offset == 0. For
        // example, at offset -120 with no refresh running, the refresher is disabled and pulling
        // down scrolls the app bar instead. During a refresh it stays enabled so the spinner
        // remains visible.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            refresher.isEnabled = mViewModel.isRefreshing.value ?: false || verticalOffset == 0
        })
    }

    private fun initTabs() {
        val tabsAdapter = TabsAdapter(this)
        viewPager.adapter = tabsAdapter
        // setupWithViewPager builds one tab per adapter page, so the custom views below must be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(mSelectedTabTextColor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(mUnselectedTabTextColor)
            }
        })

        // Replaces each default tab with the adapter's custom view. The selection listener does
        // not fire for the tab already selected, so that tab's title is coloured here directly.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabsAdapter.getPageTabView(i)
            tabLayout.getTabAt(i)?.customView = tab
            if (i == viewPager.currentItem) tab.findViewById<TextView>(R.id.title)?.setTextColor(mSelectedTabTextColor)
        }
    }

    private fun initRefresher() {
        refresher.setOnRefreshListener { mViewModel.onRefresh() }
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
    }

    private fun updateTitle(state: TitleViewState) {
        // Waiting maps to an empty title, which clears any previous text until a real title
        // arrives.
        val title = when (state) {
            is TitleViewState.ShowTitle -> state.title
            TitleViewState.Waiting -> ""
        }
        // Tablets show the title only in toolbar_title, while phones also set it as the toolbar's
        // own title.
        if (isTabletLayout) {
            toolbar_title.text = title
        } else {
            toolbar_title.text = title
            toolbar.title = title
        }
        titleView.update(state)
    }

    private fun updateStatus(status: LearningTrackStatus) {
        // Used as an expression through exhaustive, so the compiler demands a branch for every
        // status. Completed and Incomplete show the chip and hide the progress views. NotStarted
        // and InProgress hide the chip and show progress. Completed always passes NoRestriction,
        // which hides the restriction views.
        when (status) {
            is LearningTrackStatus.Completed -> {
                statusChip.visibility = View.VISIBLE
                statusIcon.setImageResource(R.drawable.ic_content_status_complete)
                statusText.text = getString(R.string.complete)
                progressBar.visibility = View.GONE
                progressDescription.visibility = View.GONE
                updateRestrictionsPosition(isIncomplete = false)
                updateRestrictionsValues(LearningTrackRestrictions.NoRestriction)
            }
            is LearningTrackStatus.Incomplete -> {
                statusChip.visibility = View.VISIBLE
                statusIcon.setImageResource(R.drawable.ic_content_status_failed)
                statusText.text = getString(R.string.incomplete)
                progressBar.visibility = View.GONE
                progressDescription.visibility = View.GONE
                updateRestrictionsPosition(isIncomplete = true)
                updateRestrictionsValues(status.restrictions)
            }
            is LearningTrackStatus.NotStarted -> {
                statusChip.visibility = View.GONE
                updateProgress(status.progress, isNotStarted = true)
                updateRestrictionsPosition(isIncomplete = false)
                updateRestrictionsValues(status.restrictions)
            }
            is LearningTrackStatus.InProgress -> {
                statusChip.visibility = View.GONE
                updateProgress(status.progress, isNotStarted = false)
                updateRestrictionsPosition(isIncomplete = false)
                updateRestrictionsValues(status.restrictions)
            }
        }.exhaustive
    }

    private fun updateProgress(progress: LearningTrackProgress, isNotStarted: Boolean) {
        // A not-started track shows the plural total (for example, 3 courses), the delimiter and
        // the not-started text. Otherwise the template fills completed and total, for example 2
        // and 5. If the context is already gone, the text is set to null.
        progressDescription.text = when {
            isNotStarted -> {
                StringBuilder()
                    .append(
                        resources
                            .getQuantityString(
                                R.plurals.learning_track_progress_not_started,
                                progress.totalCoursesCount,
                                progress.totalCoursesCount
                            )
                    )
                    .append(resources.getString(R.string.dot_delimiter))
                    .append(resources.getString(R.string.not_started))
            }
            else -> {
                context?.expandTemplate(R.string.learning_track_progress) {
                    replaceTo("completed", progress.completedCoursesCount.toString())
                    replaceTo("total", progress.totalCoursesCount.toString())
                }
            }
        }
        progressBar.max = MAX_PROGRESS
        // The percent is taken as is against MAX_PROGRESS; the course counts above only feed the
        // text.
        progressBar.progress = progress.completedCoursePercent
        progressBar.visibility = View.VISIBLE
        progressDescription.visibility = View.VISIBLE
    }

    private fun updateRestrictionsPosition(isIncomplete: Boolean) {
        // Phone layouts keep the XML constraints; only other layouts move the restriction line.
        if (isPhoneLayout) return
        restrictionDescription.layoutParams = (restrictionDescription.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // An Incomplete status anchors the restriction text below the status chip with a
                // fixed top margin. Every other status pins it to the parent's top with no margin.
                // The whole params object is reassigned so the view lays itself out again.
                if (isIncomplete) {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = statusChip.id
                    topMargin = resources.getDimensionPixelSize(R.dimen.learning_track_incomplete_restrictions_top_margin)
                } else {
                    topToTop = (restrictionDescription.parent as View).id
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    topMargin = 0
                }
            }
    }

    private fun updateRestrictionsValues(restrictions: LearningTrackRestrictions) {
        when (restrictions) {
            LearningTrackRestrictions.NoRestriction -> {
                restrictionIcon.visibility = View.GONE
                restrictionDescription.visibility = View.GONE
            }
            is LearningTrackRestrictions.OverdueAfter -> {
                restrictionIcon.visibility = View.VISIBLE
                restrictionDescription.visibility = View.VISIBLE
                restrictionDescription.text = resources.getString(R.string.overdue)
            }
            is LearningTrackRestrictions.AvailableAfter -> {
                restrictionIcon.visibility = View.VISIBLE
                restrictionDescription.visibility = View.VISIBLE
                // The restriction's date is formatted with mDateFormatter and substituted for the
                // date placeholder; CompleteBefore below does the same through
                // setTextWithTemplate.
                restrictionDescription.text = resources.expandTemplate(R.string.available_after) {
                    replaceTo("date", mDateFormatter.format(restrictions.date))
                }
            }
            is LearningTrackRestrictions.CompleteBefore -> {
                restrictionIcon.visibility = View.VISIBLE
                restrictionDescription.visibility = View.VISIBLE
                restrictionDescription.setTextWithTemplate(R.string.complete_before) {
                    replaceTo("date", mDateFormatter.format(restrictions.date))
                }
            }
        }.exhaustive
    }

    private fun updateThumbnail(url: String?) {
        // A null or blank URL skips Glide and sets the learning-track default background directly.
        // A real URL shows the generic toolbar default while loading and again on failure.
        if (url == null || url.isBlank()) {
            toolbarBackground.setImageResource(R.drawable.background_learning_track_toolbar_default_thumbnail)
            return
        }
        mGlideRequest.load(url)
            .placeholder(R.drawable.background_toolbar_default_thumbnail)
            .error(R.drawable.background_toolbar_default_thumbnail)
            .into(toolbarBackground)
    }

    /**
     * While a conversation is open, back pops it and reports the press as handled; otherwise the
     * base class decides.
     */
    override fun onBackPressed(): Boolean {
        return if (childFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) != null) {
            childFragmentManager.popBackStack()
            true
        } else super.onBackPressed()
    }

    /**
     * Adds the view model's messaging fragment over R.id.container under
     * CONVERSATION_FRAGMENT_TAG, which onBackPressed and onActivityResult look up. Because it is
     * added to the back stack, popBackStack removes it.
     */
    private fun openConversation(courseConversation: CourseConversation) {
        childFragmentManager.beginTransaction()
            .add(R.id.container, mViewModel.messagingFragmentProvider.invoke(courseConversation), CONVERSATION_FRAGMENT_TAG)
            .addToBackStack(CONVERSATION_FRAGMENT_TAG)
            .commit()
    }
}
