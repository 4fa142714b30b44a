/*
 * Declares one operation, open_qxhAPko, which takes a learning track id as a Long.
 */
package com.torleno.islearn.corecontent.utils

interface IOpenLearningTrackInteractor {
    fun open_qxhAPko(learningTrackId: Long)
}
