/*
 * Returns a factory that builds a new learning path repository on each call. It uses the shared
 * object store, the enrollment properties and chapter progress storages, the events training types
 * storage, and a new analytics logger bound to the captured application.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion

internal fun learningPathRepository(applicationContext: Application): () -> ILearningPathRepository = { LearningPathRepository(ApplicationDICompanion.boxStore, ApplicationDICompanion.localEnrollmentPropertiesStorage, ApplicationDICompanion.localChapterProgressStorage, EventsDiCompanion.trainingTypesStorage, FirebaseAnalyticsLogger(applicationContext)) }
