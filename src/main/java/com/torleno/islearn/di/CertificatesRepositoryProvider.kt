/*
 * Exposes the certificates repository from AchievementsDiCompanion to callers that depend only on
 * ICertificatesRepository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.achievements.repository.ICertificatesRepository

object CertificatesRepositoryProvider : () -> ICertificatesRepository {
  override fun invoke() = AchievementsDiCompanion.certificatesRepository
}
