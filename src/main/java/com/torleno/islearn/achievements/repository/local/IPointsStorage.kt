/*
 * Contract for storing points entries and a points total through separate calls, plus a clear
 * operation.
 */
package com.torleno.islearn.achievements.repository.local

interface IPointsStorage {
    fun updatePoints(points: List<ParsedPointsData>)

    fun updatePointsTotal(value: Int)

    fun clear()
}
