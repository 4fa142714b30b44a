/*
 * Copies a string-keyed map into an Android Bundle, choosing the put method by each value's
 * runtime type.
 */
package com.torleno.islearn.notifications.domain

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable

/**
 * Writes into the given bundle and returns that same instance, so existing keys with matching
 * names are overwritten.
 */
internal fun <V> Map<String, V>.toBundle(bundle: Bundle = Bundle()): Bundle {
  for ((key, value) in entries) {
    // The first matching branch wins: a Bundle goes to putBundle, a String to putCharSequence, and
    // boxed Int, Long or Boolean fall to putSerializable; null matches nothing and is skipped.
    when (value) {
      is IBinder -> bundle.putBinder(key, value)
      is Bundle -> bundle.putBundle(key, value)
      is Byte -> bundle.putByte(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is Char -> bundle.putChar(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Float -> bundle.putFloat(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is Parcelable -> bundle.putParcelable(key, value)
      is Serializable -> bundle.putSerializable(key, value)
      is Short -> bundle.putShort(key, value)
      is ShortArray -> bundle.putShortArray(key, value)
      else -> {}
    }
  }
  return bundle
}
