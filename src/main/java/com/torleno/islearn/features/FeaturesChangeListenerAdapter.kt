/*
 * Bridges java.util.Observer notifications from feature config objects to an
 * IFeaturesChangeListener. The Observable handed to update is matched by its runtime type and
 * smart-cast, then passed to the listener's onUpdate for that type. The listener therefore
 * receives a typed config rather than a raw Observable, and it never sees the arg value.
 */
package com.torleno.islearn.features

import com.torleno.islearn.feature_account_api.domain.features.CatalogFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ContentFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.GamificationFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.IFeaturesChangeListener
import com.torleno.islearn.feature_account_api.domain.features.MessagingFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.OpenMeetingFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.OptionalCategoryFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.QuestionsAnswersFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.QuestionsBankFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ResourcesBaseFeatureConfig

import java.util.Observable
import java.util.Observer

internal class FeaturesChangeListenerAdapter(private val listener: IFeaturesChangeListener) :
    Observer {

    override fun update(o: Observable?, arg: Any?) {
        // Branches are tried in order and the first matching type wins. There is no else branch,
        // so a null Observable or one of any other type is silently dropped. A new config type
        // needs its own branch here, or its changes never reach the listener.
        when (o) {
            is ContentFeatureConfig -> listener.onUpdate(o)
            is CatalogFeatureConfig -> listener.onUpdate(o)
            is GamificationFeatureConfig -> listener.onUpdate(o)
            is OptionalCategoryFeatureConfig -> listener.onUpdate(o)
            is QuestionsAnswersFeatureConfig -> listener.onUpdate(o)
            is ResourcesBaseFeatureConfig -> listener.onUpdate(o)
            is QuestionsBankFeatureConfig -> listener.onUpdate(o)
            is MessagingFeatureConfig -> listener.onUpdate(o)
            is OpenMeetingFeatureConfig -> listener.onUpdate(o)
        }
    }
}
