package com.torleno.islearn.achievements.data.badges

/**
 * Where an employee's badges are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard. The achievements part gives the members that fill and read it.
 */
interface IBadgesStorage
