package com.torleno.islearn.achievements.data.leaderboard

/**
 * Where an employee's ranks are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard. The achievements part gives the members that fill and read it.
 */
interface IRanksStorage
