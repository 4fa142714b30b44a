/*
 * Converts between the stored ObjectBox enums and the domain enums by entry name, and decides
 * whether a stored item may be downloaded. Each conversion uses valueOf(name), so an entry that
 * exists on one side but not on the other throws IllegalArgumentException only when it is
 * converted, not at compile time. Renaming an entry on one side alone fails the same way.
 * Downloadability checks the stored type's value against
 * ContentItemType.DOWNLOADABLE_CONTENT_VALUES and treats a null isDownloadEnabled as allowed, so
 * only an explicit false turns offline use off.
 */
package com.torleno.islearn.corecontent.repository

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachmentLinkType
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachmentSendState
import com.torleno.islearn.coreobjectbox.db.content.DbCategoryType
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItemType
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollmentType
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadProgressState
import com.torleno.islearn.coreobjectbox.db.downloading.DbFileType
import com.torleno.islearn.coreobjectbox.db.downloading.DbItemType
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState

/*
 * The stored enums mirror the domain ones entry by entry, under the same names.
 */

fun DbContentItemType.asDomainModel(): ContentItemType = ContentItemType.valueOf(name)

/**
 * This is the reverse of DbContentItemType.asDomainModel. A round trip returns the same entry
 * whenever both enums hold the name.
 */
fun ContentItemType.asDbModel(): DbContentItemType = DbContentItemType.valueOf(name)

fun DbContentStatus.asDomainModel(): ContentStatus = ContentStatus.valueOf(name)

fun ContentStatus.asDbModel(): DbContentStatus = DbContentStatus.valueOf(name)

fun DbLoadingState.asDomainModel(): LoadingState = LoadingState.valueOf(name)

fun LoadingState.asDbModel(): DbLoadingState = DbLoadingState.valueOf(name)

fun DbCategoryType.asDomainModel(): CategoryType = CategoryType.valueOf(name)

fun CategoryType.asDbModel(): DbCategoryType = DbCategoryType.valueOf(name)

fun DbFileType.asDomainModel(): FileType = FileType.valueOf(name)

fun FileType.asDbModel(): DbFileType = DbFileType.valueOf(name)

fun DbItemType.asDomainModel(): ItemType = ItemType.valueOf(name)

fun ItemType.asDbModel(): DbItemType = DbItemType.valueOf(name)

fun DbDownloadProgressState.asDomainModel(): DownloadProgressState = DownloadProgressState.valueOf(name)

fun DownloadProgressState.asDbModel(): DbDownloadProgressState = DbDownloadProgressState.valueOf(name)

fun DbAttachmentSendState.asDomainModel(): AttachmentSendState = AttachmentSendState.valueOf(name)

fun AttachmentSendState.asDbModel(): DbAttachmentSendState = DbAttachmentSendState.valueOf(name)

/**
 * For enrollment types only the stored-to-domain direction is declared here, and it has its own
 * name instead of asDomainModel.
 */
fun DbEnrollmentType.asEnrollmentType(): EnrollmentType = EnrollmentType.valueOf(name)

/**
 * Types that can be stored for offline use.
 */
val DbContentItemType.isDownloadable: Boolean
    get() = value in ContentItemType.DOWNLOADABLE_CONTENT_VALUES

/**
 * A downloadable type that the server has not turned offline use off for.
 */
fun DbContentItem.isDownloadable(): Boolean = type.isDownloadable && isDownloadEnabled != false

/**
 * For attachment link types only the domain-to-stored direction is declared.
 */
fun AttachmentLinkType.asDbModel(): DbAttachmentLinkType = DbAttachmentLinkType.valueOf(name)
