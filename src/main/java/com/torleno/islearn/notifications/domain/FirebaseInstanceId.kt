/*
 * Wraps a Firebase instance id string; empty() yields an id with an empty value.
 */
package com.torleno.islearn.notifications.domain

@JvmInline
value class FirebaseInstanceId(
  val value: String
) {
  companion object {
    fun empty(): FirebaseInstanceId = FirebaseInstanceId("")
  }
}
