package com.torleno.islearn.feature_public_profile_api

import android.content.res.Resources

interface IUserFieldStringMapper {
    /**
     * The label of a user field; [name] is the portal's own name for fields the app doesn't know.
     */
    fun map(resources: Resources, name: String?, userFieldId: String): String
}
