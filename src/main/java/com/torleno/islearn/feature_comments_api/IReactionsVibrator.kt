package com.torleno.islearn.feature_comments_api

/**
 * The short vibration given when a reaction is picked.
 */
interface IReactionsVibrator {
    fun vibrate()
}
