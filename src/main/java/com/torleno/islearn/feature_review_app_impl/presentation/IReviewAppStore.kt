/*
 * The rating request's MVIKotlin store: takes ReviewAppIntent, exposes ReviewAppState, emits
 * ReviewAppLabel.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

import com.arkivanov.mvikotlin.core.store.Store

interface IReviewAppStore : Store<ReviewAppIntent, ReviewAppState, ReviewAppLabel>
