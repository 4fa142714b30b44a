/*
 * Shows one homework attempt: the student's comment and attachments, the answer date, the
 * teacher's review with its own comment and attachments, a rating status, and edit controls while
 * the attempt is pending. setupView builds an AttemptViewModel from the screen's attemptData and
 * the progress delegate's use case, then subscribes each of its streams to a method that fills the
 * views. Only after that does it store the view model and its interactor, and the init methods
 * that follow read both fields, so this order must be kept. Both comments' expanded state is kept
 * in the view model and restored without animation when the views are set up.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import at.blogc.android.views.ExpandableTextView
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoDiCompanion
import com.torleno.islearn.contentinfo.di.HomeworkViewModelFactory
import com.torleno.islearn.contentinfo.domain.attempts.IAttemptInteractor
import com.torleno.islearn.contentinfo.domain.attempts.ScreenAttempt
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.presentation.homework.AttemptViewModel
import com.torleno.islearn.contentinfo.ui.ProgressActivityDelegate
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import kotlinx.android.synthetic.main.activity_attempt.*

class AttemptActivity : CompositeActivity(R.layout.activity_attempt) {

    // Assigned in setupView before any init method reads it; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var mInteractor : IAttemptInteractor
    private lateinit var mViewModel : AttemptViewModel
    private val mNavigator: IContentInfoNavigator by lazy { ContentInfoDiCompanion.getNavigator() }
    private val mFileOpener: IFileOpener by lazy { ContentInfoDiCompanion.getFileOpener() }

    // One adapter lists the student's files and the other the teacher's; initRecycleViews sends
    // open and download clicks from both to the same interactor methods.
    private val mAttemptAttachAdapter = AttemptAttachmentsAdapter.newUsersAdapter()
    private val mTeacherAttachAdapter = AttemptAttachmentsAdapter.newTeachersAdapter()

    private val mErrorActivityDelegate by lazy { ErrorActivityDelegate(this) }
    private val mProgressActivityDelegate = ProgressActivityDelegate(
        ProgressActivityDelegate.DialogProperties(false, false)
    )
    // Only the progress delegate is returned; the error delegate is lazy and is built on the first
    // error shown.
    override fun createDelegates(): List<ProgressActivityDelegate> = listOf(
        mProgressActivityDelegate
    )

    // Resolved on first use in setupView; if the navigator's screen is not a ScreenAttempt, the
    // cast throws ClassCastException.
    private val mScreen by lazy { mLegacyNavigator.getScreen(this) as ScreenAttempt }
    private val mToolbarMaxElevation : Int by lazy {
        this.resources.getDimensionPixelSize(R.dimen.attempt_screen_toolbar_elevation)
    }
    // The scroll distance over which the toolbar elevation ramps up, taken from the top margin of
    // the student's attempt block.
    private val mToolbarElevationOffset : Int by lazy {
        this.resources.getDimensionPixelSize(R.dimen.attempt_screen_my_attempt_margin_top)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        val viewModel = HomeworkViewModelFactory.getAttemptViewModel(
            this,
            mScreen.attemptData,
            mProgressActivityDelegate.useCase
        )
        // updateAttemptInfo also accepts null, which hides the review section.
        viewModel.attempt.observeWith(::updateAttemptInfo)
        viewModel.attemptAttachments.observeWith(mAttemptAttachAdapter::updateAttachments)
        viewModel.teacherAttachments.observeWith { attachments ->
            mTeacherAttachAdapter.updateAttachments(attachments)
            // The border under the teacher's block is shown only when the teacher attached at
            // least one file.
            teachersBottomBorder.visibleIfOrGone(attachments.isNotEmpty())
        }
        // openFile ignores null paths.
        viewModel.openFileEvent.observeWith(::openFile)
        viewModel.showErrorEvent.observeWith(mErrorActivityDelegate::showErrorMessage)
        viewModel.userAvatar.observeWith(userAvatar::update)
        viewModel.teacherAvatar.observeWith(teacherAvatar::update)

        mViewModel = viewModel
        mInteractor = viewModel.interactor

        // The title starts as the screen name and is replaced by attempt.title once the attempt
        // arrives.
        initToolbar(mScreen.name)
        initRecycleViews()
        initEditButton()
        initUserCommentView()
        initTeacherCommentView()
        initAvatars()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar(title: String) {
        // If the toolbar view is absent, the whole setup is skipped, including the scroll listener
        // that drives the elevation.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.title = title
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // Toolbar elevation grows with scroll until the offset is reached
            scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    val elevationValue: Float = if (scrollY < mToolbarElevationOffset) {
                        // Example: offset 32 px, max elevation 8 px, scrollY 16 gives 0.5 and an
                        // elevation of 4 px; from scrollY 32 on it stays 8 px. With an offset of 0
                        // the first branch is never taken, so no division by zero occurs.
                        scrollY.toFloat() / mToolbarElevationOffset.toFloat()
                    } else {
                        1f
                    }
                    appBarLayout.elevation = elevationValue * mToolbarMaxElevation
                }
            )
        }
    }

    private fun initRecycleViews() {
        mAttemptAttachAdapter.onOpen(mInteractor::openAttachment)
        mAttemptAttachAdapter.onDownload(mInteractor::downloadAttachment)
        // The lists are reached with safe calls, so a missing list is skipped without error.
        userAttachmentsList?.setHasFixedSize(true)
        userAttachmentsList?.adapter = mAttemptAttachAdapter

        mTeacherAttachAdapter.onOpen(mInteractor::openAttachment)
        mTeacherAttachAdapter.onDownload(mInteractor::downloadAttachment)
        teacherAttachmentsList?.setHasFixedSize(true)
        teacherAttachmentsList?.adapter = mTeacherAttachAdapter
    }

    private fun initEditButton() {
        editButton?.setOnClickListener {
            // The edit data is built from the screen's original attemptData, not from the latest
            // attempt stream, and removeFile is always false.
            mNavigator.openEditAttempt(AttemptEditData.from(mScreen.attemptData).copy(
                removeFile = false
            ))
        }
    }

    private fun initUserCommentView() {
        // Restores the stored state at once, with no animation, so the comment keeps its state
        // when the screen is rebuilt.
        tvUserComment.setExpandedInstantly(mViewModel.isUserCommentExpanded())
        tvUserComment.addOnExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpandStart(view: ExpandableTextView) {
                // This runs as the animation starts, so it stores the negation of isExpanded at
                // that moment, which is the state the view is moving toward. The same holds for
                // the collapse callback below.
                mViewModel.setUserCommentExpanded(view.isExpanded.not())
            }

            override fun onCollapseStart(view: ExpandableTextView) {
                mViewModel.setUserCommentExpanded(view.isExpanded.not())
            }
        })
        tvUserComment.setOnCanExpandListener(object : ExpandableTextView.OnCanExpandListener {
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                // The link is hidden when the text can neither expand nor collapse, for example
                // when it fits in the collapsed height.
                tvUserCommentToggleLink.visibleIfOrGone(canExpand || canCollapse)
                updateToggleLinkText(tvUserCommentToggleLink, canExpand, canCollapse)
            }
        })
        // Tapping the text or the link toggles the same view.
        tvUserComment.setOnClickListener { tvUserComment.toggle() }
        tvUserCommentToggleLink.setOnClickListener { tvUserComment.toggle() }
    }

    private fun initTeacherCommentView() {
        // Mirrors initUserCommentView for the teacher's comment, with its own stored state in the
        // view model.
        tvTeacherComment.setExpandedInstantly(mViewModel.isTeacherCommentExpanded())
        tvTeacherComment.addOnExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpandStart(view: ExpandableTextView) {
                mViewModel.setTeacherCommentExpanded(view.isExpanded.not())
            }

            override fun onCollapseStart(view: ExpandableTextView) {
                mViewModel.setTeacherCommentExpanded(view.isExpanded.not())
            }
        })
        tvTeacherComment.setOnCanExpandListener(object : ExpandableTextView.OnCanExpandListener {
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                tvTeacherCommentToggleLink.visibleIfOrGone(canExpand || canCollapse)
                updateToggleLinkText(tvTeacherCommentToggleLink, canExpand, canCollapse)
            }
        })
        tvTeacherComment.setOnClickListener { tvTeacherComment.toggle() }
        tvTeacherCommentToggleLink.setOnClickListener { tvTeacherComment.toggle() }
    }

    private fun initAvatars() {
        userAvatar.imageLoader = GlideImageLoader.fromContext(this)
        teacherAvatar.imageLoader = GlideImageLoader.fromContext(this);
    }

    private fun updateAttemptInfo(attempt: AttemptUIData?) {
        // On null, the header fields keep their previous values and only the review section is
        // updated.
        if (attempt != null) {
            supportActionBar?.title = attempt.title
            tvAttemptDate.text = attempt.answerTime
            tvUserComment.text = attempt.data.comment

            // Editing is offered only while the status is PENDING.
            val showButtons = attempt.data.status == ContentStatus.PENDING
            editButtonsWrap?.visibleIfOrGone(showButtons)
        }
        updateReviewInfo(attempt)
    }

    private fun updateReviewInfo(attempt: AttemptUIData?) {
        // The teacher's answer block depends only on teacherCreationDate, even when the attempt is
        // not null.
        layTeacherAnswer.visibleIfOrGone(attempt?.data?.teacherCreationDate != null)
        tvRatingStatus.visibleIfOrGone(attempt != null)
        if (attempt != null) {
            tvTeacherName.text = attempt.data.teacherName
            tvTeacherComment.text = attempt.data.teacherComment
            tvTeacherAnswerTime.text = attempt.teacherAnswerTime

            // The rating is hidden unless the status is in a failed or completed group. Text and
            // color are still set below, so the view already has current values if it is shown
            // again later.
            if (!(attempt.data.status in ContentStatusGroups.FAILED_CONTENT)
                && !(attempt.data.status in ContentStatusGroups.COMPLETED_CONTENT)
            ) {
                tvRatingStatus.gone()
            }

            tvRatingStatus.text = attempt.statusWithDescription
            // statusColorRes is a color resource id, resolved to a color int here.
            tvRatingStatus.setTextColor(ContextCompat.getColor(this, attempt.statusColorRes))
        }
    }

    private fun openFile(path: String?) {
        if (path != null) {
            // Progress is hidden before the file is handed to the opener, which copies it to the
            // cache.
            mProgressActivityDelegate.useCase.hideProgress()
            mFileOpener.openWithCopyToCache(path)
        }
    }

    private fun updateToggleLinkText(
        toggleLinkView: TextView,
        canExpand: Boolean,
        canCollapse: Boolean
    ) {
        // canExpand is checked first, so the expand label wins when both flags are true; when
        // neither is true the text is cleared, and the caller has already hidden the link.
        val text = if (canExpand) {
            getString(R.string.expand_button_can_expand)
        } else if (canCollapse) {
            getString(R.string.expand_button_can_collapse)
        } else {
            ""
        }

        toggleLinkView.text = text
    }
}
