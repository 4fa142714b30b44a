/*
 * Groups public user fields under a type that is resolved from a string id.
 */
package com.torleno.islearn.feature_public_profile_api.domain.profile

import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField

data class UpfGroup(val type: Type, val fields: List<PublicUserField>) {

    enum class Type(val id: String) {
        CONTACTS("contacts"),
        PERSONAL("personal"),
        OTHER("other")
    }

    companion object {
        /**
         * Compares the id case-sensitively with each Type's id, so "contacts" gives CONTACTS,
         * while "Contacts", null or an unknown id fall back to OTHER.
         */
        fun getGroupType(id: String?): Type {
            Type.values().forEach {
                if (it.id == id) return it
            }
            return Type.OTHER
        }
    }
}
