package com.torleno.islearn.feature_review_app_impl.navigation

interface IReviewAppNavigator {
    /** The app's page in the store, for a positive rating. */
    fun openPlayMarket()

    fun openInBrowser(url: String)
}
