package com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage

/**
 * One learner's achievements while the supervisor looks at the learner's card: points, badges,
 * ranks and certificates in one store, kept apart from the supervisor's own.
 */
class LearnerAchievementsStorage : IPointsStorage, IBadgesStorage, IRanksStorage, ICertificatesStorage
