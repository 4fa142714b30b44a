/*
 * Picks a content-type name provider from the given resources and naming version. Standalone and
 * learning-path content get different provider classes under version 1, while version 2 uses the
 * same shared provider class for both.
 */
package com.torleno.islearn.corecontent.presentation

import android.content.res.Resources
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontent.ui.LearningPathContentTypeNameProviderV1
import com.torleno.islearn.corecontent.ui.StandaloneContentTypeNameProviderV1
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

object ContentTypeNameProviderFactory {
	fun getForStandalone(
		resources: Resources,
		namingVersion: ContentTypeNamingVersion
	): ITypeNameProvider {
		// This when is used as a return value, so it must be exhaustive. A new naming version
		// fails to compile until both functions handle it.
		return when (namingVersion) {
			ContentTypeNamingVersion.VERSION_1 -> {
				StandaloneContentTypeNameProviderV1(resources = resources)
			}
			ContentTypeNamingVersion.VERSION_2 -> {
				ContentTypeNameProviderV2(resources = resources)
			}
		}
	}

	fun getForLearningPath(
		resources: Resources,
		namingVersion: ContentTypeNamingVersion
	): ITypeNameProvider {
		return when (namingVersion) {
			ContentTypeNamingVersion.VERSION_1 -> {
				LearningPathContentTypeNameProviderV1(resources = resources)
			}
			ContentTypeNamingVersion.VERSION_2 -> {
				ContentTypeNameProviderV2(resources = resources)
			}
		}
	}
}
