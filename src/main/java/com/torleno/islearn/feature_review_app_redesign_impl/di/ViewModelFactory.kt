/*
 * Builds the NegativeReviewAppViewModel for a NegativeReviewAppFragment through an inline factory
 * scoped to that fragment, so later calls from the same fragment get the stored instance.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.feature_review_app_redesign_impl.ui.NegativeReviewAppFragment
import com.torleno.islearn.feature_review_app_redesign_impl.ui.NegativeReviewAppViewModel

internal fun NegativeReviewAppFragment.getViewModel(): NegativeReviewAppViewModel = ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds NegativeReviewAppViewModel from
            // ReviewAppDiCompanion.store; the unchecked cast holds because get below asks for that
            // class.
            override fun <V : ViewModel> create(modelClass: Class<V>): V {
                @Suppress("UNCHECKED_CAST")
                return NegativeReviewAppViewModel(ReviewAppDiCompanion.store) as V
            }
        }
    ).get(NegativeReviewAppViewModel::class.java)
