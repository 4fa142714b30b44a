/*
 * Extension helpers on content items. They unwrap a catalog entry to the learner's item, test an
 * item's type, and decide whether a list may launch an item directly. Each type test exists both
 * as a property and as a function. @JvmName gives each property getter its own JVM name, so it
 * does not clash with the same-signature function of the same name.
 */
package com.torleno.islearn.corecontent.extensions

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem

/**
 * The learner's item behind a list entry; a catalog entry gives the item it wraps.
 */
val BaseContentItem.userContentItem: UserContentItem
    @JvmName("userContentItemProperty")
    get() = getUserContentItem()

/**
 * Any BaseContentItem subclass other than these two throws IllegalStateException at runtime,
 * naming the class.
 */
fun BaseContentItem.getUserContentItem(): UserContentItem = when (this) {
    is CatalogCategoryItem -> contentItem
    is UserContentItem -> this
    else -> error("Unknown content item ${this::class.java}")
}

val BaseContentItem.isLearningPath: Boolean
    @JvmName("isLearningPathProperty")
    get() = type == ContentItemType.LEARNING_PATH

fun BaseContentItem.isLearningPath(): Boolean = isLearningPath

val BaseContentItem.isLearningTrack: Boolean
    @JvmName("isLearningTrackProperty")
    get() = type == ContentItemType.LEARNING_TRACK

fun BaseContentItem.isLearningTrack(): Boolean = isLearningTrack

val BaseContentItem.isHomework: Boolean
    @JvmName("isHomeworkProperty")
    get() = type == ContentItemType.HOMEWORK

fun BaseContentItem.isHomework(): Boolean = isHomework

val BaseContentItem.isFolder: Boolean
    @JvmName("isFolderProperty")
    get() = type == ContentItemType.FOLDER

fun BaseContentItem.isFolder(): Boolean = isFolder

fun UserContentItem.hasCatalogEnrollmentType(): Boolean = enrollmentType == EnrollmentType.CATALOG

/**
 * Whether the list may start the item at once instead of opening its info screen first.
 */
fun UserContentItem.canLaunchImmediate(): Boolean =
    type in ContentItemType.VIEWABLE_CONTENT &&
        type !in NOT_LAUNCHED_FROM_LIST &&
        !deleted &&
        !waitingSync &&
        !attempts.isEnded

/**
 * canLaunchImmediate refuses these types whatever ContentItemType.VIEWABLE_CONTENT contains.
 */
private val NOT_LAUNCHED_FROM_LIST = listOf(
    ContentItemType.FOLDER,
    ContentItemType.LEARNING_PATH,
    ContentItemType.LEARNING_TRACK,
    ContentItemType.HOMEWORK,
    ContentItemType.CATALOG_CATEGORY,
    ContentItemType.TRAINING,
)
