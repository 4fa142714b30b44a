/*
 * A preferences read yields either Data holding a non-null value or Empty.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

sealed class PreferencesResult<out T> {

    class Data<out T : Any>(val data: T) : PreferencesResult<T>()

    object Empty : PreferencesResult<Nothing>()
}
