/*
 * One leaderboard row; isSelected turns on that row's highlight background.
 */
package com.torleno.islearn.feature_account_impl.ui.view

class UserRankViewState(
    val position: Int,
    val avatarUrl: String,
    val name: String,
    val points: Int,
    val badges: Int,
    val isSelected: Boolean,
)
