package com.torleno.islearn.feature_terms_of_use.presentation.feature

interface ITermsOfUseFeatureHandler {
    /** The user accepted the changed terms. */
    suspend fun accept()
}
