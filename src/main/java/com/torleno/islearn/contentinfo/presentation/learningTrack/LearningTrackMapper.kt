/*
 * Converts a stream of learning tracks into screen view states: title, description, an optional
 * expert conversation, and a list of expandable stage groups. Each stage group holds its course
 * rows, and a certificate item is added when the track does not hide it. Each course row gets a
 * status, an icon and progress. These come from the course's content status combined with data
 * from the restrictions provider. The two callback fields are read only when a row is clicked or a
 * stage is expanded, so they can be assigned after mapping.
 */
package com.torleno.islearn.contentinfo.presentation.learningTrack

import android.content.res.Resources

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.learningTrack.LearningTrackViewState
import com.torleno.islearn.contentinfo.ui.learningTrack.StageStatusViewState
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.IStructureTopLevelItem
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StatusIconState
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StatusState
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StructureBuiltInStage
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StructureCertificate
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StructureCourse
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StructureCourseState
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.StructureStage
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.StringPreparer
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.xwray.groupie.ExpandableGroup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class LearningTrackMapper(
    private val resources: Resources,
    private val stringPreparer: StringPreparer,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
    private val glideRequests: RequestManager
) : ILearningTrackMapper {

    /**
     * Invoked by each course row's click listener with that row's course; while null, clicks do
     * nothing.
     */
    var onCourseOpen: ((LearningTrackCourse) -> Unit)? = null
    var onStageExpanded: ((stageId: Long, trackId: Long) -> Unit)? = null

    /**
     * viewState runs on whatever thread the upstream emits on; only delivery of the results moves
     * to the Android main thread.
     */
    override fun map(observable: Observable<LearningTrack>): Observable<LearningTrackViewState> {
        return observable
            .map(::viewState)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun viewState(track: LearningTrack): LearningTrackViewState {
        return LearningTrackViewState(
            titleViewState = titleViewState(track),
            descriptionViewState = descriptionViewState(track),
            status = track.status,
            thumbUrl = track.thumbnailUrl,
            certificate = track.certificate,
            structure = structureViewState(track),
            conversation = track.expert?.let {
                // A conversation exists only when the track has an expert; otherwise the view
                // state gets null.
                CourseConversation(it.uid, it.name, it.avatarURL, track.id, track.title)
            }
        )
    }

    /**
     * Each stage becomes one top-level item whose group lists its courses in order. mapIndexedTo
     * fills a mutable ArrayList so that apply can append the certificate after the stages.
     */
    private fun structureViewState(track: LearningTrack): List<IStructureTopLevelItem> {
        return track.structure.mapIndexedTo(ArrayList<IStructureTopLevelItem>()) { stageIndex, stage ->
            val stageItem: IStructureTopLevelItem
            // Built-in stages carry only an id, with no title or status, and are always wrapped
            // expanded because the flag passed is isBuiltIn itself.
            if (stage.isBuiltIn) {
                // ExpandableGroup attaches itself to the wrapped item
                stageItem = StructureBuiltInStage(stage.id).also { ExpandableGroup(it, stage.isBuiltIn) }
            } else {
                val stageTitle = stage.title

                stageItem = StructureStage(
                    id = stage.id,
                    title = stageTitle,
                    status = statusViewState(stage),
                    hasProgress = stageIndex == 1 && track.structure[0].courses.isEmpty()
                ) {
                    // Reports both the stage id and the owning track id when the user expands this
                    // stage.
                    onStageExpanded?.invoke(stage.id, track.id)
                }.also { ExpandableGroup(it, stage.isExpanded) }
            }
            // Position flags come from the two indexes. With 2 stages of 3 courses, course index 2
            // of stage index 1 is last in its stage and in the last stage, and only stage 0 course
            // 0 is first of all. Accessible uses the same availability and due-date test as
            // statusIcon and progress.
            stage.courses.forEachIndexed { index, course ->
                val courseState = StructureCourseState(
                    title = course.contentItem.title,
                    status = status(course),
                    statusIcon = statusIcon(course),
                    accessible = course.isAvailable && !restrictionsProvider.isCourseLockedByDueDate(course.viewRestrictionData),
                    lastCourseInStage = index == stage.courses.lastIndex,
                    lastStage = stageIndex == track.structure.lastIndex,
                    showCertificate = track.certificate != LearningTrackCertificate.HIDDEN,
                    itemIsFirstOfAll = stageIndex == 0 && index == 0,
                    thumbUrl = course.contentItem.thumbUrl.forceHttps()
                )

                val courseItem = StructureCourse(
                    id = course.id,
                    viewState = courseState,
                    thumbnailRequest = glideRequests.asDrawable().fitCenter()
                )
                // The lambda captures this row's course, so every row opens its own course.
                courseItem.onClickListener = { onCourseOpen?.invoke(course) }
                // Works because wrapping in ExpandableGroup above gave the stage item its group.
                stageItem.group.add(courseItem)
            }
            stageItem
        }.apply {
            // Any certificate always comes after every stage, as the final top-level item.
            certificateItemOrNull(track)?.let { add(it) }
        }
    }


    private fun titleViewState(track: LearningTrack) =
        TitleViewState.ShowTitle(
            title = track.title,
            contentTypeName = resources.getString(R.string.content_type_learning_track)
        )

    private fun descriptionViewState(track: LearningTrack) =
        DescriptionViewState.DescriptionWithTitle(
            title = resources.getString(R.string.learning_track_description_title),
            description = stringPreparer.prepareContentDescription(track.description)
        )

    /**
     * ENABLED and DISABLED produce an item that differs only in its enabled flag, and HIDDEN
     * produces none. A produced item is wrapped collapsed.
     */
    private fun certificateItemOrNull(track: LearningTrack): StructureCertificate? =
        when (track.certificate) {
            LearningTrackCertificate.ENABLED -> StructureCertificate(enabled = true)
            LearningTrackCertificate.DISABLED -> StructureCertificate(enabled = false)
            LearningTrackCertificate.HIDDEN -> null
        }?.also {
            ExpandableGroup(it, false)
        }

    /**
     * An unavailable stage shows LOCKED whatever its progress, and NOT_STARTED and IN_PROGRESS
     * look the same (OPENED).
     */
    private fun statusViewState(stage: LearningTrackStage) =
        if (stage.isAvailable) {
            when (stage.progress) {
                StageProgress.NOT_STARTED, StageProgress.IN_PROGRESS -> StageStatusViewState.OPENED
                StageProgress.INCOMPLETE -> StageStatusViewState.INCOMPLETE
                StageProgress.COMPLETED -> StageStatusViewState.COMPLETED
            }
        } else {
            StageStatusViewState.LOCKED
        }

    /**
     * For completed, incomplete and failed courses, the result is shown only if the course is
     * available or its restriction is not isAvailableAfter. For example, an unavailable course
     * with isAvailableAfter set becomes Hidden carrying its restrictions. Statuses outside every
     * handled group also become Hidden.
     */
    private fun status(course: LearningTrackCourse): StatusState {
        val restrictions =
            restrictionsProvider.getLearningTrackCourseRestrictions(course.viewRestrictionData, course.accessDate)
        val status = course.contentItem.progress.status
        return when (status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> if (course.isAvailable || !restrictions.isAvailableAfter) {
                // PASSED keeps the awarded percent, or 0 when it is null, and drops all
                // restrictions; every other completed status maps to Completed without a score.
                if (status == ContentStatus.PASSED) {
                    StatusState.Passed(course.contentItem.progress.awardedPercent ?: 0,
                        LearningTrackCourseRestrictions.NoRestriction)
                } else {
                    StatusState.Completed
                }
            } else StatusState.Hidden(restrictions)
            ContentStatus.INCOMPLETE -> {
                if (course.isAvailable || !restrictions.isAvailableAfter) {
                    // An overdue-after restriction is replaced by NoRestriction for incomplete
                    // courses; any other restriction is passed through.
                    if (restrictions.isOverdueAfter) {
                        StatusState.Incomplete(LearningTrackCourseRestrictions.NoRestriction)
                    } else {
                        StatusState.Incomplete(restrictions)
                    }
                } else StatusState.Hidden(restrictions)
            }
            ContentStatus.FAILED -> {
                // Computed before the availability check, with a null percent shown as 0.
                val score = course.contentItem.progress.awardedPercent ?: 0
                when {
                    course.isAvailable || !restrictions.isAvailableAfter -> {
                        // Same overdue handling as the incomplete branch, but the score is kept.
                        if (restrictions.isOverdueAfter) {
                            StatusState.Failed(score, LearningTrackCourseRestrictions.NoRestriction)
                        } else {
                            StatusState.Failed(score, restrictions)
                        }
                    }
                    else -> StatusState.Hidden(restrictions)
                }
            }
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> {
                // In-progress courses keep their restrictions whatever their availability; their
                // progress detail may still come out Hidden.
                StatusState.InProgress(progress(course), restrictions)
            }
            else -> StatusState.Hidden(restrictions)
        }
    }

    /**
     * Locked when the course is unavailable or locked by due date. Otherwise FAILED and INCOMPLETE
     * share the FAILED icon, and unmatched statuses show NOT_STARTED.
     */
    private fun statusIcon(course: LearningTrackCourse) =
        if (course.isAvailable && !restrictionsProvider.isCourseLockedByDueDate(course.viewRestrictionData)) when (course.contentItem.progress.status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> StatusIconState.COMPLETED
            ContentStatus.FAILED, ContentStatus.INCOMPLETE -> StatusIconState.FAILED
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> StatusIconState.IN_PROGRESS
            else -> StatusIconState.NOT_STARTED
        } else StatusIconState.LOCKED

    /**
     * Progress is shown only for accessible in-progress courses; every other path yields Hidden.
     */
    private fun progress(course: LearningTrackCourse) =
        if (course.isAvailable && !restrictionsProvider.isCourseLockedByDueDate(course.viewRestrictionData)) {
            if (course.contentItem.progress.status in ContentStatusGroups.IN_PROGRESS_CONTENT) {
                val progressMax = course.contentItem.progress.progressMax
                val progressValue = course.contentItem.progress.progressValue
                // Both the maximum and the current value are required; if either is missing, no
                // partial bar is shown.
                if (progressMax == null || progressValue == null) {
                    LearningTrackCourseProgress.Hidden
                } else {
                    // A missing status description becomes an empty string rather than null.
                    LearningTrackCourseProgress.InProgress(
                        progressMax,
                        progressValue,
                        course.contentItem.progress.statusDescription ?: ""
                    )
                }
            } else {
                LearningTrackCourseProgress.Hidden
            }
        } else {
            LearningTrackCourseProgress.Hidden
        }
}
