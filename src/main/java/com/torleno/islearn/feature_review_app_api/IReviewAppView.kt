package com.torleno.islearn.feature_review_app_api

/**
 * Shows the app's rating request over a screen. The app rating part gives the members that handle
 * its events and back presses.
 */
interface IReviewAppView
