/*
 * Read access to stored badges, as a live list or one badge by id.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Badge

import io.reactivex.Observable

interface IBadgesRepository {

    fun getBadgesObservable(): Observable<List<Badge>>

    fun getBadge(badgeId: Long): Badge?
}
