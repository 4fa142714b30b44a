/*
 * Picks the title and message by a content-type naming version fixed at construction. Subclasses
 * must supply the V1 texts, and V2 falls back to V1 unless overridden.
 */
package com.torleno.islearn.notifications.domain.notification

import android.content.Context

import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

internal abstract class PushNotificationWithNamingVersion(
    private val namingVersion: ContentTypeNamingVersion
) : PushNotification() {

    abstract fun getTitleV1(context: Context): String
    protected open fun getTitleV2(context: Context): String
        = getTitleV1(context)

    abstract fun getMessageV1(context: Context): CharSequence
    protected open fun getMessageV2(context: Context): CharSequence
        = getMessageV1(context)

    /**
     * getTitle and getMessage are final, so subclasses cannot bypass the version switch. The when
     * has no else branch, so any new ContentTypeNamingVersion value needs a branch here before the
     * code compiles.
     */
    final override fun getTitle(context: Context): String = when (namingVersion) {
        ContentTypeNamingVersion.VERSION_1 -> getTitleV1(context)
        ContentTypeNamingVersion.VERSION_2 -> getTitleV2(context)
    }

    final override fun getMessage(context: Context): CharSequence = when (namingVersion) {
        ContentTypeNamingVersion.VERSION_1 -> getMessageV1(context)
        ContentTypeNamingVersion.VERSION_2 -> getMessageV2(context)
    }
}
