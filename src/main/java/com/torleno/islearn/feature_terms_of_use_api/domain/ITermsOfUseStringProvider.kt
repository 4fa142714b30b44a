package com.torleno.islearn.feature_terms_of_use_api.domain

/**
 * The terms of use's texts for the signed-in user's region.
 */
interface ITermsOfUseStringProvider {
    fun getName(): String

    fun getTitle(): String

    /**
     * The login screen's line with the link to the terms.
     */
    fun getLoginLinkText(): String
}
