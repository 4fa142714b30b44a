/*
 * Reads Int and nullable String values from a Cursor's current row, looking columns up by name.
 */
package com.torleno.core_download_utils

import android.database.Cursor

internal fun Cursor.getIntValue(column: String): Int =
  getInt(getColumnIndex(column))

internal fun Cursor.getStringValue(column: String): String? =
  getString(getColumnIndex(column))
