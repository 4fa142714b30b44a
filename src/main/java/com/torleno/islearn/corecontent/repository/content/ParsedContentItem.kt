/*
 * Holds one content item as parsed, with most fields nullable so absent values stay distinct from
 * real ones. Only id, parent, type, date restrictions, attempts, chapters, enrollment type and the
 * proctoring flag are always set. hasUpdates derives a yes/no answer from the title alone, and the
 * companion's default builds a placeholder instance whose title is null, so hasUpdates returns
 * false on it.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapter
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.repository.homework.AttachmentJson

/**
 * As a data class, equality, hashCode and copy cover every constructor parameter, so two items
 * with the same id but any differing field, such as progress or attachments, are not equal.
 */
data class ParsedContentItem(val id: Long,
                             val uid: String?,
                             val parent: ParsedContentListItemParent,
                             val enrollmentId: String?,
                             val type: ContentItemType,
                             val categoryType: CategoryType?,
                             val title: String?,
                             val description: String?,
                             val size: Long?,
                             val duration: Long?,
                             val spentTime: Long?,
                             val timeSpent: Long?,
                             val contentUrl: String?,
                             val hlsPlaylistUrl: String?,
                             val thumbnailUrl: String?,
                             val creationDate: String?,
                             val substitutionDate: String?,
                             val slidesCount: Int?,
                             val versions: String?,
                             val progress: ViewProgress?,
                             val expert: CourseExpert?,
                             val dateRestrictions: DateRestrictions,
                             val attempts: ViewAttempts,
                             val waitingSync: Boolean?,
                             val launchState: String?,
                             val chapters: List<ParsedChapter>,
                             val attachments: List<AttachmentJson>?,
                             val coverImageUrl: String?,
                             val serverOrder: Int?,
                             val enrollmentType: ParsedEnrollmentType,
                             val materialCount: Int?,
                             val trainingsCount: Int?,
                             val isRecommended: Boolean?,
                             val isDownloadEnabled: Boolean?,
                             val isProctoringEnabled: Boolean,
                             val contentSource: String?,
                             val isOptional: Boolean?) {

    // Null and empty titles count the same, because null is turned into "" before the check. For
    // example, a null title gives false, "" gives false, and "Intro" gives true. Only emptiness is
    // tested, so a title of a single space also gives true.
    fun hasUpdates(): Boolean = (title ?: "").isNotEmpty()

    companion object {

        // Each call constructs a fresh placeholder with id 0 under Folder(0), type UNDEF, ASSIGNED
        // category and REQUIRED enrollment. Description is "" rather than null. isRecommended and
        // isOptional are false, while isDownloadEnabled stays null, so callers checking for null
        // see different results across these flags. Date restrictions and attempts come from their
        // own default() factories.
        fun default(): ParsedContentItem {
            // Named arguments tie each value to its parameter by name, so reordering the
            // constructor parameters does not shift values into the wrong fields here.
            return ParsedContentItem(
                id = 0,
                uid = null,
                parent = ParsedContentListItemParent.Folder(0),
                enrollmentId = null,
                type = ContentItemType.UNDEF,
                categoryType = CategoryType.ASSIGNED,
                title = null,
                description = "",
                size = null,
                duration = null,
                spentTime = null,
                timeSpent = null,
                contentUrl = null,
                hlsPlaylistUrl = null,
                thumbnailUrl = null,
                creationDate = null,
                substitutionDate = null,
                slidesCount = null,
                versions = null,
                progress = null,
                expert = null,
                dateRestrictions = DateRestrictions.default(),
                attempts = ViewAttempts.default(),
                waitingSync = null,
                launchState = null,
                chapters = listOf(),
                attachments = null,
                coverImageUrl = null,
                serverOrder = null,
                enrollmentType = ParsedEnrollmentType.REQUIRED,
                materialCount = null,
                trainingsCount = null,
                isRecommended = false,
                isDownloadEnabled = null,
                isProctoringEnabled = false,
                contentSource = null,
                isOptional = false)
        }
    }
}
