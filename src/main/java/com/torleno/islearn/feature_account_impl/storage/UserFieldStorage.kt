/*
 * Caches the user's profile fields in an ObjectBox box. update replaces every stored row with rows
 * mapped from JSON, get turns rows back into domain fields and picks editable or read-only per
 * row, and clear empties the box.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.coreobjectbox.db.user.DbUserField
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldSettings
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_impl.repository.json.UserFieldJson

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class UserFieldStorage @Inject constructor(private val boxStore: BoxStore) : IUserFieldStorage {
    private val mUserFieldBox = boxStore.boxFor<DbUserField>()

    override fun update(userFields: List<UserFieldJson>?) {
        // Removal and insertion share one transaction, so other readers see either the old set or
        // the new one, never an empty box in between.
        boxStore.runInTx {
            mUserFieldBox.removeAll()
            // A null list leaves the box empty, the same result as an empty list.
            if (userFields == null) return@runInTx
            val fields = userFields.map {
                DbUserField(
                    fieldId = it.id,
                    type = it.type,
                    value = it.value,
                    isEditable = it.settings.isEditable,
                    maxSize = it.settings.maxSize
                )
            }
            mUserFieldBox.put(fields)
        }
    }

    override fun get(): List<UserField> = mUserFieldBox.all.map {
        // A missing type is looked up as an empty string.
        val type = it.type ?: ""
        // Only an Editable type whose row has isEditable true becomes UserField.Editable. An
        // Editable type with isEditable false, or any other type, yields a Readable field.
        when (val fieldType = UserFieldType.find(type)) {
            is UserFieldType.Editable -> {
                if (it.isEditable) {
                    asEditableField(it, fieldType)
                }
                else asReadableField(it, fieldType)
            }

            else -> asReadableField(it, fieldType)
        }
    }

    override fun clear() = mUserFieldBox.removeAll()

    /**
     * A null value becomes empty, and settings stay null when no maxSize was stored.
     */
    private fun asEditableField(dbField: DbUserField, type: UserFieldType.Editable) = UserField.Editable(
        name = dbField.fieldId,
        value = dbField.value ?: "",
        type = type,
        settings = dbField.maxSize?.let { UserFieldSettings(it) }
    )

    private fun asReadableField(dbField: DbUserField, type: UserFieldType) = UserField.Readable(
        name = dbField.fieldId,
        value = dbField.value ?: "",
        type = type
    )
}
