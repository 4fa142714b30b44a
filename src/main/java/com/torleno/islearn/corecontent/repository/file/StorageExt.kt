package com.torleno.islearn.corecontent.repository.file

import android.content.Context
import android.os.Environment

/**
 * Whether the shared external storage is mounted for writing.
 */
internal fun Context.isExternalStorageWritable(): Boolean =
    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
