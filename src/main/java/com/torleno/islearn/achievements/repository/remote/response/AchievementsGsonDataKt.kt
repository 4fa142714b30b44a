/*
 * Maps the achievements response to ParsedAchievementsData, keeping every field except
 * isGamificationEnabled, which AchievementsAPI reads first.
 */
@file:JvmName("AchievementsGsonDataKt")

package com.torleno.islearn.achievements.repository.remote.response

import com.torleno.islearn.achievements.repository.local.ParsedAchievementsData

fun AchievementsGsonData.toParsed() = ParsedAchievementsData(this.userRank, this.totalPoints, this.certificates, this.badges, this.points)
