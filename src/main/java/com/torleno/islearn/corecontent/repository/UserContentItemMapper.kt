/*
 * Converts stored content items (DbContentItem), together with an optional per-user progress
 * record (DbProgressData), into domain content models. map converts the item's stored type to a
 * ContentItemType and hands the item to one private builder per kind, or builds a generic
 * UserContentItem for any other type. Where a builder sets a shared field, it fills it the same
 * way: a null uid becomes "-1", a null parentId becomes -1L and a null isRecommended becomes
 * false. Progress, date restrictions and attempts fall back to their default() values when there
 * is no progress record. Download eligibility is what differs by kind, and every rule that sets it
 * also requires the offline-mode toggle, which is queried again on each call.
 */
package com.torleno.islearn.corecontent.repository

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.courses.Folder
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.Document
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.model.content.ExternalCourse
import com.torleno.islearn.corecontent.domain.model.content.Homework
import com.torleno.islearn.corecontent.domain.model.content.LinkContent
import com.torleno.islearn.corecontent.domain.model.content.Longread
import com.torleno.islearn.corecontent.domain.model.content.MediaContent
import com.torleno.islearn.corecontent.domain.model.content.OnlineQuiz
import com.torleno.islearn.corecontent.domain.model.content.ScormContent
import com.torleno.islearn.corecontent.domain.model.content.SpringCourse
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.utils.DownloadingUtils
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

/**
 * The toggle is queried inside the builders and never cached, so a change applies to the next item
 * mapped. While isEnabled() returns false, every kind whose builder sets downloadable gets false,
 * whatever its other checks say.
 */
class UserContentItemMapper @Inject constructor(
    private val offlineModeFeatureToggle: IOfflineModeFeatureToggle,
) {

    /**
     * Without a progress record it returns ViewProgress.default(), so an item the user has no
     * record for still gets a non-null progress rather than failing.
     */
    private fun getProgress(enrollmentProperties: DbProgressData?): ViewProgress {
        return enrollmentProperties?.asViewProgress() ?: ViewProgress.default()
    }

    /**
     * Uses the same null fallback. isDownloadEnabled also calls it, so for a missing record the
     * default restrictions are the ones checked against the current time.
     */
    private fun getDateRestrictions(enrollmentProperties: DbProgressData?): DateRestrictions {
        return enrollmentProperties?.asViewRestrictions() ?: DateRestrictions.default()
    }

    /**
     * Uses the same null fallback. isDownloadEnabled reads isEnded on the result, so for a missing
     * record the default attempts decide that check.
     */
    private fun getAttempts(enrollmentProperties: DbProgressData?): ViewAttempts {
        return enrollmentProperties?.asViewAttempts() ?: ViewAttempts.default()
    }

    /**
     * Converts the item's stored UI loading state into the domain LoadingState. Every builder uses
     * it except toExternalCourse, which sets no loading state.
     */
    private fun DbContentItem.getDomainLoadingState(): LoadingState = uiLoadingState.asDomainModel()

    /**
     * This is the public entry point. isDownloadableLearningPath is consulted only for
     * LEARNING_PATH and isDownloadableAssignment only for HOMEWORK. Their { true } defaults make
     * those kinds downloadable whenever the offline toggle is on. courseId is passed on only to
     * kinds whose model carries it, not to learning paths or folders. A type that no branch lists
     * becomes a generic UserContentItem, whose downloadable flag needs all five conditions in
     * isDownloadEnabled. For example, a HOMEWORK item mapped without a predicate gets downloadable
     * true with the toggle on and false with it off.
     */
    fun map(
        dbItem: DbContentItem,
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
        isDownloadableLearningPath: (DbContentItem) -> Boolean = { true },
        isDownloadableAssignment: (DbContentItem) -> Boolean = { true },
    ): UserContentItem {
        // The type is converted once here and used for the branch choice and for the generic
        // fallback's type field. Builders that set a type field convert it again from dbItem,
        // which gives the same value.
        val type = dbItem.type.asDomainModel()
        // Branches are tried top to bottom and the first match wins. If a type belonged to more
        // than one of the groups tested with `in`, the earliest branch would decide its model, so
        // reordering branches can change results.
        return when {
            // A learning path receives only its own predicate and the progress record. courseId is
            // not passed, because LearningPath has no such field.
            type == ContentItemType.LEARNING_PATH -> dbItem.toLearningPath(
                enrollmentProperties = enrollmentProperties,
                isDownloadableLearningPath = isDownloadableLearningPath
            )
            // ISPRING_CONTENT, MEDIA_CONTENT and TYPE_DOCUMENT are groups matched with `in`, so
            // several stored types can share one model. The builder keeps the concrete type in the
            // model's type field so they can still be told apart.
            type in ContentItemType.ISPRING_CONTENT -> dbItem.toSpringCourse(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            type in ContentItemType.MEDIA_CONTENT -> dbItem.toMediaContent(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            type in ContentItemType.TYPE_DOCUMENT -> dbItem.toDocument(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            // These arguments are positional, so they depend on toHomework taking courseId first
            // and enrollmentProperties second. Reordering those parameters would silently swap
            // nothing here only because their types differ; naming them keeps it explicit.
            type == ContentItemType.HOMEWORK -> dbItem.toHomework(
                courseId,
                enrollmentProperties,
                isDownloadableAssignment = isDownloadableAssignment
            )
            // A folder is built from the item and the progress record only, without courseId or
            // download predicates.
            type == ContentItemType.FOLDER -> dbItem.toFolder(
                enrollmentProperties = enrollmentProperties,
            )
            type == ContentItemType.LINK -> dbItem.toLinkContent(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            type == ContentItemType.SCORM -> dbItem.toScormContent(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            type == ContentItemType.LONGREAD -> dbItem.toLongread(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            type == ContentItemType.ONLINE_QUIZ -> dbItem.toOnlineQuiz(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            // An external course gets courseId and the progress record. Its builder reads no
            // loading or byte-count fields from the item.
            type == ContentItemType.EXTERNAL_CONTENT -> dbItem.toExternalCourse(
                courseId = courseId,
                enrollmentProperties = enrollmentProperties,
            )
            else -> UserContentItem(
                id = dbItem.id,
                uid = dbItem.uid ?: "-1",
                parentId = dbItem.parentId ?: -1L,
                title = dbItem.title,
                description = dbItem.description,
                progress = getProgress(enrollmentProperties),
                dateRestrictions = getDateRestrictions(enrollmentProperties),
                attempts = getAttempts(enrollmentProperties),
                size = dbItem.size,
                duration = dbItem.duration,
                spentTime = dbItem.spentTime,
                thumbUrl = dbItem.thumbUrl,
                waitingSync = dbItem.waitingSync,
                deleted = dbItem.isDeleted,
                type = type,
                loadingState = dbItem.getDomainLoadingState(),
                loadingPercent = DownloadingUtils.calcPercent(
                    current = dbItem.loadedBytes,
                    max = dbItem.totalBytes,
                ),
                downloadable = dbItem.isDownloadEnabled(
                    enrollmentProperties = enrollmentProperties,
                    idProctoringEnabled = dbItem.isProctoringEnabled,
                ),
                expert = enrollmentProperties?.asExpert(),
                serverOrder = enrollmentProperties?.serverOrder,
                enrollmentType = dbItem.enrollmentType.asEnrollmentType(),
                coverImageUrl = dbItem.coverImageUrl,
                isRecommended = dbItem.isRecommended ?: false,
                isProctoringEnabled = dbItem.isProctoringEnabled,
                isOptional = dbItem.isOptional,
            )
        }
    }

    /**
     * A learning path is downloadable only when the caller's predicate accepts the item and the
     * toggle is on. Because && stops at the first false, the toggle is not queried when the
     * predicate rejects the item. map always passes the predicate explicitly, so the { true }
     * default here applies only to other callers inside this class. It copies materialCount and
     * trainingsCount, and sets no attempts.
     */
    private fun DbContentItem.toLearningPath(
        enrollmentProperties: DbProgressData?,
        isDownloadableLearningPath: (DbContentItem) -> Boolean = { true }
    ): LearningPath {
        // viewItem is the same object as the receiver. Unqualified reads further down, such as
        // coverImageUrl and getDomainLoadingState(), therefore come from the same item.
        val viewItem = this
        return LearningPath(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            coverImageUrl = coverImageUrl,
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            materialCount = viewItem.materialCount,
            trainingsCount = viewItem.trainingsCount,
            downloadable = isDownloadableLearningPath(viewItem) && offlineModeFeatureToggle.isEnabled(),
            isRecommended = viewItem.isRecommended ?: false,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * An ISPRING_CONTENT item is downloadable when the item's isDownloadable() and the toggle both
     * hold. Attempts, due dates and proctoring are mapped onto the model but are not part of this
     * download rule, unlike the generic fallback. downloaded is copied from the item's offline
     * flag and is independent of downloadable.
     */
    private fun DbContentItem.toSpringCourse(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): SpringCourse {
        val viewItem = this
        // Several stored types reach this builder, so type records which one this item is.
        return SpringCourse(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            downloadable = isDownloadable() && offlineModeFeatureToggle.isEnabled(),
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * For media content, downloadable equals the toggle alone; the item's isDownloadable() is not
     * consulted. With the toggle on, for example, the result is true for every media item,
     * whatever its attempts, dates or proctoring flag.
     */
    private fun DbContentItem.toMediaContent(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): MediaContent {
        val viewItem = this
        return MediaContent(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
            downloadable = offlineModeFeatureToggle.isEnabled(),
        )
    }

    /**
     * Documents use the same download rule as media: downloadable is exactly
     * offlineModeFeatureToggle.isEnabled(). The concrete document type is kept in type, because
     * TYPE_DOCUMENT is a group.
     */
    @Suppress("LongMethod")
    private fun DbContentItem.toDocument(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): Document {
        val viewItem = this
        return Document(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
            downloadable = offlineModeFeatureToggle.isEnabled(),
        )
    }

    /**
     * A homework item is downloadable only when the caller's assignment predicate accepts the item
     * and the toggle is on. As with learning paths, the toggle is not queried when the predicate
     * returns false. map always supplies the predicate, so the default here is not reached from
     * map.
     */
    private fun DbContentItem.toHomework(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
        isDownloadableAssignment: (DbContentItem) -> Boolean = { true }
    ): Homework {
        val viewItem = this
        return Homework(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            thumbUrl = viewItem.thumbUrl,
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            downloadable = isDownloadableAssignment(viewItem) && offlineModeFeatureToggle.isEnabled(),
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * Folder is the smallest model built here. It gets no uid, attempts, expert, courseId or
     * download flag, but parentId still defaults to -1L, and progress and date restrictions still
     * fall back to defaults.
     */
    private fun DbContentItem.toFolder(enrollmentProperties: DbProgressData?): Folder {
        return Folder(
            id = this.id,
            parentId = this.parentId ?: -1L,
            title = this.title,
            description = this.description,
            size = this.size,
            thumbUrl = this.thumbUrl,
            waitingSync = this.waitingSync,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            deleted = this.isDeleted,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = this.loadedBytes,
                max = this.totalBytes,
            )
        )
    }

    /**
     * Link content is built without a downloadable argument, so no download rule from this class
     * applies to it. Everything else follows the shared defaults, and the concrete type is kept.
     */
    @Suppress("LongMethod")
    private fun DbContentItem.toLinkContent(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): LinkContent {
        val viewItem = this
        return LinkContent(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * SCORM content, like link content, is given no downloadable argument here. It does copy
     * spentTime, alongside the shared fields and the offline flag as downloaded.
     */
    @Suppress("LongMethod")
    private fun DbContentItem.toScormContent(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): ScormContent {
        val viewItem = this
        return ScormContent(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * Longreads use the toggle-only download rule, the same as media and documents.
     * isDownloadable(), attempts and dates do not affect downloadable here.
     */
    @Suppress("LongMethod")
    private fun DbContentItem.toLongread(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): Longread {
        val viewItem = this
        return Longread(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
            downloadable = offlineModeFeatureToggle.isEnabled(),
        )
    }

    /**
     * An online quiz uses the same download rule as ISPRING_CONTENT: the item's isDownloadable()
     * and the toggle must both be true. Attempts and due dates are mapped onto the model but do
     * not block downloading.
     */
    @Suppress("LongMethod")
    private fun DbContentItem.toOnlineQuiz(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): OnlineQuiz {
        val viewItem = this
        return OnlineQuiz(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            size = viewItem.size,
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            type = viewItem.type.asDomainModel(),
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            downloadable = isDownloadable() && offlineModeFeatureToggle.isEnabled(),
            courseId = courseId,
            downloaded = viewItem.offline,
            filename = viewItem.filename,
            loadingState = getDomainLoadingState(),
            loadingPercent = DownloadingUtils.calcPercent(
                current = viewItem.loadedBytes,
                max = viewItem.totalBytes,
            ),
            expert = enrollmentProperties?.asExpert(),
            serverOrder = enrollmentProperties?.serverOrder,
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * An external course copies contentSource, which no other builder here reads. It sets no size,
     * loading state, loading percent, serverOrder, type or download flag. Progress, date
     * restrictions and attempts still use the shared null fallbacks.
     */
    private fun DbContentItem.toExternalCourse(
        courseId: Long?,
        enrollmentProperties: DbProgressData?,
    ): ExternalCourse {
        val viewItem = this
        return ExternalCourse(
            id = viewItem.id,
            uid = viewItem.uid ?: "-1",
            parentId = viewItem.parentId ?: -1L,
            courseId = courseId,
            title = viewItem.title,
            description = viewItem.description,
            progress = getProgress(enrollmentProperties),
            dateRestrictions = getDateRestrictions(enrollmentProperties),
            attempts = getAttempts(enrollmentProperties),
            duration = viewItem.duration,
            spentTime = viewItem.spentTime,
            thumbUrl = viewItem.thumbUrl,
            waitingSync = viewItem.waitingSync,
            deleted = viewItem.isDeleted,
            filename = viewItem.filename,
            expert = enrollmentProperties?.asExpert(),
            enrollmentType = viewItem.enrollmentType.asEnrollmentType(),
            coverImageUrl = viewItem.coverImageUrl,
            isRecommended = viewItem.isRecommended ?: false,
            isProctoringEnabled = viewItem.isProctoringEnabled,
            contentSource = viewItem.contentSource,
            isOptional = viewItem.isOptional,
        )
    }

    /**
     * An expert is built only when both expertUid and expertName are non-null. `return null`
     * inside the inline let lambda returns from asExpert itself. For example, expertUid "u1" with
     * a null expertName yields null rather than an expert without a name. expertAvatarURL and
     * expertCanSendMessage are copied as they are.
     */
    private fun DbProgressData.asExpert(): CourseExpert? {
        return expertUid?.let {
            CourseExpert(
                uid = it,
                name = expertName ?: return null,
                avatarURL = expertAvatarURL,
                canSendMessage = expertCanSendMessage
            )
        }
    }

    /**
     * This is the download rule for the generic fallback, and all five conditions must hold. &&
     * evaluates left to right and stops at the first false, so the clock and the toggle are read
     * only when the earlier checks pass. For example, an item whose attempts are ended returns
     * false without the due date, proctoring or toggle being checked. The idProctoringEnabled
     * parameter receives the item's isProctoringEnabled, so any proctored item is never
     * downloadable here.
     */
    private fun DbContentItem.isDownloadEnabled(enrollmentProperties: DbProgressData?, idProctoringEnabled: Boolean): Boolean {
        // The with receiver is the nullable progress record, so `this` below is
        // enrollmentProperties. That makes getAttempts and getDateRestrictions receive the same
        // record, and both use their default() values when it is null.
        return with(enrollmentProperties) {
            // The due-date lock is checked against ZonedDateTime.now() while mapping. The
            // resulting Boolean is fixed in the model and does not change as time passes, so a
            // later deadline needs a fresh map call to be reflected.
            isDownloadable() &&
              !getAttempts(enrollmentProperties).isEnded &&
              !getDateRestrictions(this).isLockedByDueDateAt(ZonedDateTime.now()) &&
              !idProctoringEnabled &&
              offlineModeFeatureToggle.isEnabled()
        }
    }
}
