/*
 * Kinds of downloadable objects, each carrying a fixed integer value through EnumInt.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.coreutils.extensions.EnumExt

enum class DownloadItemType(override val value: Int) : EnumExt.EnumInt {
    UNDEFINED(0),
    CONTENT(1),
    CHAPTER(2),
    ATTACHMENT(3),
}
