/*
 * Keeps the review store in an Android ViewModel so it outlives fragment configuration changes.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.ui

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.IReviewAppStore

internal class NegativeReviewAppViewModel(
    val store: IReviewAppStore
) : ViewModel()
