package com.torleno.islearn.feature_review_app_impl.domain.common

interface ILegacyReviewAppPreferencesStore {
    /** The older rating dialog was answered: the request never shows again. */
    fun isAlreadyShown(): Boolean
}
