/*
 * Calendar providers with their string codes; the preloader skips OTHER.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain

enum class Calendar(val value: String) {
    GOOGLE("google"),
    OUTLOOK("outlook"),
    YANDEX("yandex"),
    OTHER(""),
}
