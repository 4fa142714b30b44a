package com.torleno.islearn.feature_downloader.data

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreobjectbox.db.content.DbContentItemType

/**
 * Types the server packs into an archive before they can be downloaded.
 */
internal fun DbContentItemType.needToPrepareDownload(): Boolean = value in ContentItemType.NEED_TO_PREPARE_DOWNLOAD
