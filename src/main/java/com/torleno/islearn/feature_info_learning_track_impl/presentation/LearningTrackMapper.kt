/*
 * Converts each learning track the flow emits into a LearningTrackViewState, on the IO context
 * from CoroutineContextProvider. viewState fills the header, the description, the duration table,
 * the expert conversation and the buttons. structure builds the list: one expandable group per
 * stage holding its courses, then an optional certificate. A course's status, icon and progress,
 * and a stage's status, come from its own data combined with the restrictions provider.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation

import android.content.Context
import com.bumptech.glide.RequestManager
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.duration.TableItem
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackViewState
import com.torleno.islearn.feature_info_learning_track_impl.ui.StageStatusViewState
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.IStructureTopLevelItem
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StatusIconState
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StatusState
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StructureBuiltInStage
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StructureCertificate
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StructureCourse
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StructureCourseState
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.StructureStage
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.xwray.groupie.ExpandableGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A learning track as its screen shows it: header, description, table, launch button, and its
 * stages with their courses, then the certificate.
 */
class LearningTrackMapper @Inject constructor(
    private val context: Context,
    private val userProvider: IUserProvider,
    private val stringPreparer: StringPreparer,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
    private val requestManager: RequestManager,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Read when a course is tapped or a stage toggled, so they may be set after mapping.
     */
    private var mOnCourseOpen: (LearningTrackCourse) -> Unit = {}
    private var mOnStageExpanded: (stageId: Long, trackId: Long) -> Unit = { _, _ -> }

    fun setOnCourseOpen(onCourseOpen: (LearningTrackCourse) -> Unit) {
        mOnCourseOpen = onCourseOpen
    }

    fun setOnStageExpanded(onStageExpanded: (stageId: Long, trackId: Long) -> Unit) {
        mOnStageExpanded = onStageExpanded
    }

    /**
     * flowOn moves the upstream work, including every viewState call, onto the IO context, while
     * the collector keeps its own context. Each emission is mapped anew, so every row object is
     * rebuilt.
     */
    internal fun map(tracks: Flow<LearningTrack>): Flow<LearningTrackViewState> =
        tracks.map(::viewState).flowOn(coroutineContextProvider.io)

    /**
     * A blank thumbnail URL becomes null, and the warning text is always empty. Launch shows only
     * for tracks that are not assigned, and the certificate button shows unless the certificate is
     * HIDDEN.
     */
    private fun viewState(track: LearningTrack) = LearningTrackViewState(
        title = TitleViewState.ShowTitle(track.title, context.getString(R.string.content_type_learning_track)),
        description = DescriptionViewState.DescriptionWithTitle(
            context.getString(com.torleno.islearn.contentinfo.R.string.learning_track_description_title),
            stringPreparer.prepareContentDescription(track.description),
        ),
        status = track.status,
        durationViewState = if (track.duration > 0) {
            // The table appears only when duration is positive, and its spent time row only when
            // spentTime is positive. Example: duration 3600 with spentTime 0 gives a table with
            // one duration row, while duration 0 hides the table whatever the spent time.
            CourseInfoTableViewState.Show(listOfNotNull(
                TableItem.Duration(stringPreparer.seconds2HumanReadableShort(track.duration)),
                TableItem.SpentTime(stringPreparer.seconds2HumanReadableShort(track.spentTime)).takeIf { track.spentTime > 0 },
            ))
        } else {
            CourseInfoTableViewState.Hidden
        },
        thumbnailUrl = track.thumbnailUrl?.takeIf { it.isNotBlank() },
        certificate = track.certificate,
        items = structure(track),
        courseConversation = track.expert?.let {
            // A conversation exists only when the track has an expert, and it carries the track's
            // id value and title along with the expert's fields.
            CourseConversation(it.uid, it.name, it.avatarURL, track.id.value, track.title, it.canSendMessage)
        },
        infoviewButtonsViewState = InfoviewButtonsViewState(
            launchText = stringPreparer.getLaunchText(track),
            warningText = "",
            isLaunchVisible = !track.assignmentState.isAssigned,
            isCertificateVisible = track.certificate != LearningTrackCertificate.HIDDEN,
        ),
    )

    private fun structure(track: LearningTrack): List<IStructureTopLevelItem> {
        // One fit-center drawable request is built per mapping and shared by every course row of
        // the track.
        val request = requestManager.asDrawable().fitCenter()
        // Collected into a mutable list so the certificate can be appended after the stages.
        val items = track.structure.mapIndexedTo(mutableListOf<IStructureTopLevelItem>()) { stageIndex, stage ->
            val stageItem: IStructureTopLevelItem = if (stage.isBuiltIn) {
                // A built-in stage carries only its row id and is wrapped in an ExpandableGroup
                // created expanded. The group is not kept here, and the courses are added through
                // stageItem.group.
                StructureBuiltInStage(stage.rowId).also { ExpandableGroup(it, true) }
            } else {
                // A regular stage is marked first when its index is 0 and opens expanded or
                // collapsed as stage.isExpanded says. Its onExpanded passes the stage row id and
                // the track id to whichever callback is stored at that moment.
                StructureStage(
                    id = stage.rowId,
                    title = stage.title,
                    status = stageStatus(stage),
                    isFirstStage = stageIndex == 0,
                    onExpanded = { mOnStageExpanded(stage.rowId, track.id.value) },
                ).also { ExpandableGroup(it, stage.isExpanded) }
            }
            // Position flags for each course. Example: in a track of two stages whose second stage
            // has three courses, the course at index 2 of stage 1 is last in its stage and in the
            // last stage, and only course 0 of stage 0 is first in the track. hasCertificate is
            // true unless the certificate is HIDDEN.
            stage.courses.forEachIndexed { index, course ->
                val state = StructureCourseState(
                    title = course.contentItem.title,
                    status = status(course),
                    statusIcon = statusIcon(course),
                    isAvailable = isAccessible(course),
                    isLastInStage = index == stage.courses.lastIndex,
                    isInLastStage = stageIndex == track.structure.lastIndex,
                    hasCertificate = track.certificate != LearningTrackCertificate.HIDDEN,
                    isInTheFirstPlaceInTrack = stageIndex == 0 && index == 0,
                    thumbnailUrl = course.contentItem.thumbUrl.forceHttps(),
                )
                // Each course row is added to its stage's group, and its click passes the course
                // to the callback held at the time of the click.
                stageItem.group.add(StructureCourse(course.contentItem.id, state, request).apply {
                    onClickListener = { mOnCourseOpen(course) }
                })
            }
            stageItem
        }
        // ENABLED adds an available certificate, DISABLED an unavailable one and HIDDEN none. The
        // certificate goes last, in a group created collapsed.
        when (track.certificate) {
            LearningTrackCertificate.ENABLED -> StructureCertificate(isAvailable = true)
            LearningTrackCertificate.DISABLED -> StructureCertificate(isAvailable = false)
            LearningTrackCertificate.HIDDEN -> null
        }?.let { items += it.also { ExpandableGroup(it, false) } }
        return items
    }

    /**
     * An unavailable stage is LOCKED whatever its progress; for an available stage, NOT_STARTED
     * and IN_PROGRESS both show as OPENED.
     */
    private fun stageStatus(stage: LearningTrackStage) = if (stage.isAvailable) {
        when (stage.progress) {
            StageProgress.NOT_STARTED, StageProgress.IN_PROGRESS -> StageStatusViewState.OPENED
            StageProgress.INCOMPLETE -> StageStatusViewState.INCOMPLETE
            StageProgress.COMPLETED -> StageStatusViewState.COMPLETED
        }
    } else {
        StageStatusViewState.LOCKED
    }

    /**
     * A course is accessible only when it is available and the restrictions provider does not lock
     * it by due date. This gates both the status icon and the progress shown.
     */
    private fun isAccessible(course: LearningTrackCourse) =
        course.isAvailable && !restrictionsProvider.isCourseLockedByDueDate(course.viewRestrictionData)

    /**
     * Branches are tried in order, so a status in COMPLETED_CONTENT never reaches the INCOMPLETE
     * or FAILED branch. A completed, incomplete or failed course that is unavailable with an
     * AvailableAfter restriction is Hidden with that restriction. Incomplete and failed courses
     * turn an OverdueAfter restriction into NoRestriction, and any status outside the listed ones
     * is Hidden with its restrictions.
     */
    private fun status(course: LearningTrackCourse): StatusState {
        val restrictions = restrictionsProvider.getLearningTrackCourseRestrictions(course.viewRestrictionData)
        val progress = course.contentItem.progress
        val isAvailableAfter = restrictions is LearningTrackCourseRestrictions.AvailableAfter
        val isOverdue = restrictions is LearningTrackCourseRestrictions.OverdueAfter
        // A missing awarded percent counts as 0, and toInt truncates, so 87.9 becomes 87.
        val percent = (progress.awardedPercent ?: 0.0).toInt()
        return when (progress.status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> when {
                !course.isAvailable && isAvailableAfter -> StatusState.Hidden(restrictions)
                // PASSED shows its percent and never a restriction; other completed statuses show
                // Completed with no restriction.
                progress.status == ContentStatus.PASSED -> StatusState.Passed(percent, LearningTrackCourseRestrictions.NoRestriction)
                else -> StatusState.Completed
            }
            ContentStatus.INCOMPLETE -> when {
                !course.isAvailable && isAvailableAfter -> StatusState.Hidden(restrictions)
                else -> StatusState.Incomplete(if (isOverdue) LearningTrackCourseRestrictions.NoRestriction else restrictions)
            }
            ContentStatus.FAILED -> when {
                !course.isAvailable && isAvailableAfter -> StatusState.Hidden(restrictions)
                else -> StatusState.Failed(percent, if (isOverdue) LearningTrackCourseRestrictions.NoRestriction else restrictions)
            }
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> StatusState.InProgress(courseProgress(course), restrictions)
            else -> StatusState.Hidden(restrictions)
        }
    }

    /**
     * A locked course shows the lock whatever its progress.
     */
    private fun statusIcon(course: LearningTrackCourse) = if (isAccessible(course)) {
        // The completed group is checked first. FAILED and INCOMPLETE share the FAILED icon, and a
        // status in none of the listed branches shows NOT_STARTED.
        when (course.contentItem.progress.status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> StatusIconState.COMPLETED
            ContentStatus.FAILED, ContentStatus.INCOMPLETE -> StatusIconState.FAILED
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> StatusIconState.IN_PROGRESS
            else -> StatusIconState.NOT_STARTED
        }
    } else {
        StatusIconState.LOCKED
    }

    /**
     * Progress comes from userContentItem rather than from the contentItem progress that status
     * reads. It is shown only for an accessible course with both max and value present; value goes
     * through toInt, and a null status description becomes empty. Example: max 10, value 4 and no
     * description give InProgress(10, 4, "").
     */
    private fun courseProgress(course: LearningTrackCourse): LearningTrackCourseProgress {
        val progress = course.contentItem.userContentItem.progress
        val max = progress.progressMax
        val value = progress.progressValue
        return if (isAccessible(course) && max != null && value != null) {
            LearningTrackCourseProgress.InProgress(max, value.toInt(), progress.statusDescription.orEmpty())
        } else {
            LearningTrackCourseProgress.Hidden
        }
    }
}
