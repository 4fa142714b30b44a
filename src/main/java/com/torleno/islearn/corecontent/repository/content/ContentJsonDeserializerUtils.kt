/*
 * Turns the server's JSON content lists into parsed content items, learning tracks and training
 * types, appending everything to one shared Output. parseRoot walks the top-level items
 * depth-first. Each item is parsed, a folder's children are parsed under that folder, and a
 * course's chapters append their content items under the course. Chapter items may carry only an
 * id, so the whole top-level array travels along as rootJson for looking up their details. Missing
 * keys fall back to defaults field by field, and entries that are not objects or have no id are
 * skipped.
 */
package com.torleno.islearn.corecontent.repository.content

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.ParsedCategory
import com.torleno.islearn.corecontent.domain.progress.ChapterProgressStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapter
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapterItem
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapterItemContent
import com.torleno.islearn.corecontent.domain.refresh.ParsedTraining
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.repository.content.training.ParsedSessionResult
import com.torleno.islearn.corecontent.repository.content.training.ParsedSessionStatus
import com.torleno.islearn.corecontent.repository.content.training.ParsedTrainingSession
import com.torleno.islearn.corecontent.repository.homework.AttachmentJson
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonArray
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonBoolean
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonInt
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonLong
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonObject
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonString
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType

/**
 * Reads the server's content lists. An item is {"id", "uuid", "type", "title", ..., "progress",
 * "chapters", "attachments", "items" (a folder's children), "learningTrack"}; a chapter item
 * either carries its content or only its "id", found elsewhere in the same list.
 */
object ContentJsonDeserializerUtils {

    /**
     * Collects the results of one parse. The same content id can be appended more than once with
     * different parents, for example a material that appears both at the top level and in a course
     * chapter.
     */
    class Output {
        val categories = ArrayList<ParsedCategory>()
        val contentItems = ArrayList<ParsedContentItem>()
        val learningTracks = ArrayList<ParsedLearningTrack>()
        val trainingTypes = ArrayList<ParsedTrainingType>()
    }

    fun parseRoot(root: JsonObject, output: Output) {
        // Top-level items get Folder(-1L) as their parent, while nested folder items get their
        // folder's id.
        parseContentList(root.getJsonArray("items"), ParsedContentListItemParent.Folder(-1L), output)
        // Entries that are not objects or have no id are skipped. translations maps each language
        // code to a name and is null when the key is absent. Each value goes through asString,
        // which throws for a value that is not a JSON primitive.
        root.getJsonArray("trainingTypes")?.forEach { element ->
            val type = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val id = type.getJsonString("id") ?: return@forEach
            val translations = type.getJsonObject("translations")?.entrySet()
                ?.associate { (code, name) -> code to name.asString }
            output.trainingTypes.add(ParsedTrainingType(id, translations))
        }
    }

    fun parseContentList(jsonArray: JsonArray?, parent: ParsedContentListItemParent, output: Output) {
        // A null array parses nothing. The array is also passed as its own root for chapter
        // lookups.
        parseContentList(jsonArray ?: return, jsonArray, parent, output)
    }

    private fun parseContentList(
        rootJson: JsonArray,
        jsonArray: JsonArray,
        parent: ParsedContentListItemParent,
        output: Output
    ) {
        // Entries that are not objects or have no id are skipped silently.
        jsonArray.forEach { element ->
            val item = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val id = item.getJsonLong("id") ?: return@forEach
            val parsed = parseContentItem(rootJson, item, id, parent, output)
            // Chapter content items were already appended while parseContentItem ran, so they come
            // before their course. Folder children come after their folder.
            output.contentItems.add(parsed)
            // Only FOLDER items descend into "items". The same key on any other type is ignored
            // here, though findItem still searches it.
            if (parsed.type == ContentItemType.FOLDER) {
                item.getJsonArray("items")?.let {
                    parseContentList(rootJson, it, ParsedContentListItemParent.Folder(id), output)
                }
            }
            // Any item type may carry a learning track, which is built from this item's id, uid,
            // title and description.
            item.getJsonObject("learningTrack")?.let {
                LearningTrackJsonDeserializerUtils.parseLearningTrack(
                    id, parsed.uid, parsed.title, parsed.description, it, output.learningTracks
                )
            }
        }
    }

    /**
     * Every field except the id is optional. categoryType matches enum names after uppercasing, so
     * "course" finds an entry named COURSE. enrollmentType is CATALOG only for the exact string
     * "catalog", and any other or missing value is REQUIRED. Missing attempt counts give
     * ViewAttempts(0, 0), which means unlimited. The JSON key proctoringEnabled feeds
     * isProctoringEnabled.
     */
    private fun parseContentItem(
        rootJson: JsonArray,
        item: JsonObject,
        id: Long,
        parent: ParsedContentListItemParent,
        output: Output
    ) = ParsedContentItem(
        id = id,
        uid = item.getJsonString("uuid"),
        parent = parent,
        enrollmentId = item.getJsonString("enrollmentId"),
        type = ContentItemType.from(item.getJsonString("type")),
        categoryType = item.getJsonString("categoryType")?.let { name ->
            CategoryType.values().find { it.name == name.uppercase() }
        },
        title = item.getJsonString("title"),
        description = item.getJsonString("description"),
        size = item.getJsonLong("size"),
        duration = item.getJsonLong("duration"),
        spentTime = item.getJsonLong("spentTime"),
        timeSpent = item.getJsonLong("timeSpent"),
        contentUrl = item.getJsonString("contentUrl"),
        hlsPlaylistUrl = item.getJsonString("hlsPlaylistUrl"),
        thumbnailUrl = item.getJsonString("thumbnailUrl"),
        creationDate = item.getJsonString("creationDate"),
        substitutionDate = item.getJsonString("substitutionDate"),
        slidesCount = item.getJsonInt("slidesCount"),
        versions = item.getJsonString("versions"),
        progress = item.getJsonObject("progress")?.let { parseProgress(it) },
        expert = item.getJsonObject("expert")?.let { parseExpert(it) },
        dateRestrictions = parseDateRestrictions(item),
        attempts = ViewAttempts(
            count = item.getJsonInt("attemptsCount") ?: 0,
            limit = item.getJsonInt("attemptsLimit") ?: 0,
        ),
        waitingSync = item.getJsonBoolean("waitingSync"),
        launchState = item.getJsonString("launchState"),
        chapters = parseChapters(rootJson, item.getJsonArray("chapters"), id, output),
        attachments = parseAttachments(item.getJsonArray("attachments")),
        coverImageUrl = item.getJsonString("coverImageUrl"),
        serverOrder = item.getJsonInt("serverOrder"),
        enrollmentType = when (item.getJsonString("enrollmentType")) {
            "catalog" -> ParsedEnrollmentType.CATALOG
            else -> ParsedEnrollmentType.REQUIRED
        },
        materialCount = item.getJsonInt("materialCount"),
        trainingsCount = item.getJsonInt("trainingsCount"),
        isRecommended = item.getJsonBoolean("isRecommended"),
        isDownloadEnabled = item.getJsonBoolean("isDownloadEnabled"),
        isProctoringEnabled = item.getJsonBoolean("proctoringEnabled") ?: false,
        contentSource = item.getJsonString("contentSource"),
        isOptional = item.getJsonBoolean("isOptional"),
    )

    /**
     * The content items of the chapters go to the output as items of the course courseId.
     */
    fun parseChapters(rootJson: JsonArray, chaptersJson: JsonArray?, courseId: Long, output: Output): List<ParsedChapter> =
        chaptersJson.objects().mapNotNull { chapter ->
            val id = chapter.getJsonLong("id") ?: return@mapNotNull null
            // Chapters without an id are dropped. available defaults to true, and duration and
            // spentTime default to 0.
            ParsedChapter(
                id = id,
                available = chapter.getJsonBoolean("available") ?: true,
                title = chapter.getJsonString("title"),
                description = chapter.getJsonString("description"),
                duration = chapter.getJsonInt("duration") ?: 0,
                spentTime = chapter.getJsonInt("spentTime") ?: 0,
                orderNumber = chapter.getJsonInt("orderNumber"),
                progress = parseChapterProgress(chapter),
                dueDate = chapter.getJsonString("dueDate"),
                unlockDate = chapter.getJsonString("unlockDate"),
                lockAfterDueDate = chapter.getJsonBoolean("lockAfterDueDate"),
                isBuiltIn = chapter.getJsonBoolean("isBuiltIn"),
                items = chapter.getJsonArray("items").objects().mapIndexedNotNull { index, item ->
                    parseChapterItem(rootJson, item, index, courseId, output)
                },
            )
        }

    /**
     * index counts every object entry in the chapter's items, including entries this method drops.
     * The orderNumber fallback can therefore skip numbers: if the second of three items has no id,
     * the third still gets 2.
     */
    private fun parseChapterItem(
        rootJson: JsonArray,
        item: JsonObject,
        index: Int,
        courseId: Long,
        output: Output
    ): ParsedChapterItem? {
        // A training item needs a training id, or the whole item is dropped. Its title defaults to
        // an empty string.
        val training = item.getJsonObject("training")
        val content = if (training != null) {
            val trainingId = training.getJsonString("id") ?: return null
            ParsedChapterItemContent.Training(
                training = ParsedTraining(
                    id = trainingId,
                    registrationId = training.getJsonString("registrationId"),
                    typeId = training.getJsonString("typeId"),
                    session = training.getJsonObject("session")?.let { parseSession(it) },
                ),
                title = item.getJsonString("title").orEmpty(),
            )
        } else {
            // A content item without an id is dropped.
            val contentId = item.getJsonLong("id") ?: return null
            // An item unchanged since the timestamp comes with its id alone; it is still listed,
            // without details, so that the stored one is kept.
            val contentJson = item.takeIf { it.has("title") } ?: findItem(rootJson, contentId) ?: item
            // The item is appended with a Course parent, which records it as part of courseId in
            // addition to wherever else it appears. When neither the chapter nor the list has
            // details, the bare id object is parsed, giving an item with only its id and default
            // values.
            output.contentItems.add(
                parseContentItem(rootJson, contentJson, contentId, ParsedContentListItemParent.Course(courseId), output)
            )
            ParsedChapterItemContent.ContentItem(contentId)
        }
        // hasUpdates tests the chapter item itself, so an item whose details came from findItem
        // still counts as having no updates.
        return ParsedChapterItem(
            content = content,
            hasUpdates = item.has("title"),
            isAvailable = item.getJsonBoolean("available") ?: true,
            isRestrictedByCommerce = item.getJsonBoolean("restricted_by_commerce") ?: false,
            orderNumber = item.getJsonInt("orderNumber") ?: index,
            briefDescription = item.getJsonString("briefDescription"),
            isOptional = item.getJsonBoolean("isOptional") ?: false,
        )
    }

    /**
     * Searches depth-first through items and their "items" children, whatever their type, but not
     * through chapters. Only an entry with a title counts, so bare id references are passed over.
     * The first match in array order wins.
     */
    private fun findItem(items: JsonArray, id: Long): JsonObject? {
        items.objects().forEach { item ->
            if (item.getJsonLong("id") == id && item.has("title")) return item
            findItem(item.getJsonArray("items") ?: JsonArray(), id)?.let { return it }
        }
        return null
    }

    /**
     * Missing dates become empty strings and a missing meetingCount becomes 0. An unknown or
     * missing status is CREATED, and an unknown or missing result is NO_RESULT.
     */
    private fun parseSession(session: JsonObject) = ParsedTrainingSession(
        startDateTime = session.getJsonString("startDateTime").orEmpty(),
        endDateTime = session.getJsonString("endDateTime").orEmpty(),
        meetingCount = session.getJsonInt("meetingCount") ?: 0,
        status = when (session.getJsonString("status")) {
            "running" -> ParsedSessionStatus.RUNNING
            "ended" -> ParsedSessionStatus.ENDED
            else -> ParsedSessionStatus.CREATED
        },
        result = when (session.getJsonString("result")) {
            "attended" -> ParsedSessionResult.ATTENDED
            "not_attended" -> ParsedSessionResult.NOT_ATTENDED
            else -> ParsedSessionResult.NO_RESULT
        },
    )

    /**
     * Returns null when the array is absent but an empty list when it is present and empty.
     * Attachments without an id are dropped, and fileSize defaults to 0.
     */
    fun parseAttachments(jsonArray: JsonArray?): List<AttachmentJson>? = jsonArray?.objects()?.mapNotNull { attachment ->
        AttachmentJson(
            id = attachment.getJsonLong("id") ?: return@mapNotNull null,
            fileName = attachment.getJsonString("fileName").orEmpty(),
            url = attachment.getJsonString("url"),
            fileSize = attachment.getJsonLong("fileSize") ?: 0,
            date = attachment.getJsonString("date"),
        )
    }

    /**
     * The server's status names are the ContentStatus names in lower case ("in_progress"), with
     * "completed" as another name of COMPLETE. Anything else is UNKNOWN.
     */
    fun parseStatus(status: String?): ContentStatus = when (status) {
        // uppercase() does not depend on the device locale, so "in_progress" always matches
        // IN_PROGRESS. A name such as "started_x" with no matching entry gives UNKNOWN.
        null -> ContentStatus.UNKNOWN
        "completed" -> ContentStatus.COMPLETE
        else -> ContentStatus.values().find { it.name == status.uppercase() } ?: ContentStatus.UNKNOWN
    }

    fun parseProgress(json: JsonObject) = ViewProgress(
        viewedSlides = json.getJsonInt("viewedSlides"),
        totalSlides = json.getJsonInt("totalSlides"),
        awardedPercent = json.getJsonString("awardedPercent")?.toDoubleOrNull(),
        progressValue = json.getJsonString("progress")?.toDoubleOrNull(),
        passingPercent = json.getJsonInt("passingPercent"),
        completedItems = json.getJsonInt("completedItems"),
        totalItems = json.getJsonInt("totalItems"),
        status = parseStatus(json.getJsonString("status")),
        statusDescription = json.getJsonString("statusDescription"),
        progressMax = json.getJsonInt("progressMax"),
        certificateId = json.getJsonLong("certificateId"),
        certificateUrl = json.getJsonString("certificateUrl"),
    )

    /**
     * Returns null only when the chapter has no status. An unknown status name gives a
     * ChapterProgressStatus of UNKNOWN rather than null.
     */
    fun parseChapterProgress(json: JsonObject): ChapterProgressStatus? =
        json.getJsonString("status")?.let { ChapterProgressStatus(parseStatus(it)) }

    /**
     * An expert needs both a uid and a name, or the result is null. canSendMessage defaults to
     * true, and the avatar comes from the key avatarUrl.
     */
    private fun parseExpert(json: JsonObject): CourseExpert? {
        return CourseExpert(
            uid = json.getJsonString("uid") ?: return null,
            name = json.getJsonString("name") ?: return null,
            avatarURL = json.getJsonString("avatarUrl"),
            canSendMessage = json.getJsonBoolean("canSendMessage") ?: true,
        )
    }

    /**
     * Each date key is passed to DateUtils.iso8601toZonedDateTime even when it is missing, in
     * which case the argument is null. lockAfterDueDate defaults to false.
     */
    private fun parseDateRestrictions(item: JsonObject) = DateRestrictions(
        unlockDate = item.date("unlockDate"),
        dueDate = item.date("dueDate"),
        courseDueDate = item.date("courseDueDate"),
        isLockedAfterDueDate = item.getJsonBoolean("lockAfterDueDate") ?: false,
    )

    private fun JsonObject.date(key: String) = DateUtils.iso8601toZonedDateTime(getJsonString(key))

    /**
     * Treats a null array as empty and skips non-object elements, so callers can chain calls
     * without null checks.
     */
    private fun JsonArray?.objects(): List<JsonObject> =
        this?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
}
