package com.torleno.islearn.feature_review_app_impl.presentation

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds the rating request's store for the negative feedback form.
 */
class NegativeReviewAppViewModel @Inject constructor(
    val store: IReviewAppStore,
) : ViewModel()
