package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Points

import io.reactivex.Observable

interface IPointsRepository {

    /**
     * Per-item points; their sum need not equal the total below.
     */
    fun getPointsObservable(): Observable<List<Points>>

    /**
     * @return the overall points earned. Note, that it may not be equal to the number of points shown in points list.
     */
    fun getPointsTotalObservable(): Observable<Int>
}
