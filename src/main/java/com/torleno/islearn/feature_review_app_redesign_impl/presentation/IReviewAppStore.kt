/*
 * Binds an MVIKotlin Store to ReviewAppIntent, ReviewAppState and ReviewAppLabel types.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

import com.arkivanov.mvikotlin.core.store.Store

internal interface IReviewAppStore: Store<ReviewAppIntent, ReviewAppState, ReviewAppLabel> {
}
