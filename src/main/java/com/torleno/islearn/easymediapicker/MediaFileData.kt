/*
 * Holds one picked or captured file with its display name, media type and temporary flag.
 */
package com.torleno.islearn.easymediapicker

import com.torleno.islearn.coredomain.model.consts.MediaType
import java.io.File

class MediaFileData(
        val name: String,
        val file: File,
        val mediaType: MediaType,
        val isTmp: Boolean)
