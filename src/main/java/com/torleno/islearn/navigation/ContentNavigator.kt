/*
 * Opens content screens through the root navigator. Each method wraps its arguments in a screen
 * object and passes it to RootNavigatorProvider.open, and no state is kept between calls. The info
 * methods choose the screen by content type or by parent id. Several screen constructors take
 * positional arguments, so their order must match the screen's parameter list.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.corecontent.navigation.IContentNavigator
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentInfoScreen
import com.torleno.islearn.feature_info_course.navigation.CourseInfoScreen
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoScreen
import com.torleno.islearn.feature_info_learning_track_impl.navigation.LearningTrackInfoScreen
import com.torleno.islearn.feature_video_player_impl.navigation.VideoPlayerScreen
import com.torleno.islearn.play.navigation.PdfViewerScreen
import com.torleno.islearn.play.navigation.screens.ExternalContentScreen
import com.torleno.islearn.play.navigation.screens.LongreadScreen
import com.torleno.islearn.play.navigation.screens.OnlineQuizScreen
import com.torleno.islearn.play.navigation.screens.ScormScreen
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.play.navigation.screens.UrlScreen
import javax.inject.Inject

/**
 * Implements IContentNavigator through openAudio, openContentInfo and openLearningTrack. The other
 * public methods are not overrides, so callers need this concrete type to reach them.
 */
class ContentNavigator @Inject constructor(
    private val rootNavigator: RootNavigatorProvider
) : IContentNavigator {

    fun openISpringView(data: SpringViewData) {
        rootNavigator.open(SpringScreen(data))
    }

    fun openScormView(data: ScormViewData) {
        rootNavigator.open(ScormScreen(data))
    }

    fun openOnlineQuiz(data: OnlineQuizData) {
        // Goes through the private open helper, which has the same effect as calling
        // rootNavigator.open directly.
        open(OnlineQuizScreen(data))
    }

    fun openPdfViewer(
        filePath: String,
        viewData: DocumentViewData
    ) {
        rootNavigator.open(
            PdfViewerScreen(
                filePath = filePath,
                viewData = viewData
            )
        )
    }

    fun openLongreadView(data: LongreadViewData) {
        rootNavigator.open(LongreadScreen(data))
    }

    fun openUrlView(
        contentId: Long,
        lpId: Long?,
        title: String,
        subTitle: String,
        url: String,
        openUrlType: OpenUrlType
    ) {
        // contentUid is always null on this path, so only the numeric contentId identifies the
        // content.
        rootNavigator.open(
            UrlScreen(
                contentId = contentId,
                contentUid = null,
                lpId = lpId,
                title = title,
                url = url,
                openUrlType = openUrlType
            )
        )
    }

    fun openVideoPlayer(
        contentId: Long,
        lpId: Long?,
        title: String,
        subTitle: String,
        uriString: String,
        mainOnlineUrl: String,
        reserveUrl: String,
        mediaType: MediaType,
        contentType: ContentItemType,
        useCookie: Boolean,
        offline: Boolean
    ) {
        // Arguments are positional, so any change to VideoPlayerScreen's parameter list requires
        // updating this list in the same order.
        rootNavigator.open(
            VideoPlayerScreen(
                contentId,
                lpId,
                title,
                uriString,
                mainOnlineUrl,
                reserveUrl,
                mediaType,
                contentType,
                offline
            )
        )
    }

    override fun openAudio(contentId: Long, parentId: Long, title: String) {
        // A parentId of -1 opens course info. Any other value opens learning path info, and the
        // parentId itself is then not forwarded.
        if (parentId == -1L) {
            // Matching positions with openContentInfo's CourseInfoScreen call, this passes
            // isFromCatalog false, fromPush true, courseId -1 and withLaunch false.
            rootNavigator.open(
                CourseInfoScreen(
                    contentId,
                    false,
                    true,
                    parentId,
                    false
                )
            )
        } else {
            // By the argument order used in openContentInfo, this sets contentUid, stageId,
            // answerId, reviewId and commentId to null and courseId to -1. It sets
            // isFromLearningTrack and isFromCatalog to false and fromPush to true.
            rootNavigator.open(
                LearningPathInfoScreen(
                    contentId,
                    null,
                    -1L,
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    null
                )
            )
        }
    }

    override fun openContentInfo(
        type: ContentItemType,
        contentId: Long,
        contentUid: String?,
        courseId: Long,
        stageId: String?,
        isFromCatalog: Boolean,
        fromPush: Boolean,
        isFromLearningTrack: Boolean,
        answerId: String?,
        reviewId: String?,
        commentId: String?,
        withLaunch: Boolean
    ) {
        // HOMEWORK and LEARNING_PATH have their own screens, and every other type falls to course
        // info. Example: HOMEWORK uses only contentId, courseId, isFromCatalog and fromPush,
        // dropping the uid, stage, answer, review, comment and launch arguments.
        when (type) {
            ContentItemType.HOMEWORK ->
                rootNavigator.open(
                    AssignmentInfoScreen(
                        contentId,
                        courseId,
                        isFromCatalog,
                        fromPush
                    )
                )
            ContentItemType.LEARNING_PATH ->
                rootNavigator.open(
                    LearningPathInfoScreen(
                        contentId,
                        contentUid,
                        courseId,
                        stageId,
                        isFromLearningTrack,
                        isFromCatalog,
                        fromPush,
                        answerId,
                        reviewId,
                        commentId
                    )
                )
            else ->
                rootNavigator.open(
                    CourseInfoScreen(
                        contentId,
                        isFromCatalog,
                        fromPush,
                        courseId,
                        withLaunch
                    )
                )
        }
    }

    fun openExternalContent(contentId: Long, viewUrl: String) {
        rootNavigator.open(
            ExternalContentScreen(
                contentId = contentId,
                viewUrl = viewUrl
            )
        )
    }

    override fun openLearningTrack(learningTrackId: Long) {
        // The raw id is wrapped in LearningTrackId, the type the track screen takes.
        rootNavigator.open(
            LearningTrackInfoScreen(LearningTrackId(learningTrackId))
        )
    }

    /**
     * Thin wrapper over rootNavigator.open, used in this class by openOnlineQuiz alone.
     */
    private fun open(screen: IAppFragmentScreen) {
        rootNavigator.open(screen)
    }
}
