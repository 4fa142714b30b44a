/*
 * Hands out the shared local enrollment properties storage, read from the companion on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage

internal val localEnrollmentPropertiesStorage: () -> ILocalEnrollmentPropertiesStorage = { ApplicationDICompanion.localEnrollmentPropertiesStorage }
