/*
 * Request body with the new Firebase instance ID and an optional old one.
 */
package com.torleno.islearn.notifications.remote

data class FirebaseTokensBody(val firebaseInstanceId: String,
                              val oldFirebaseInstanceId: String?)
