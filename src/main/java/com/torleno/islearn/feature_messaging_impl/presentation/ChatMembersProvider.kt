/*
 * Holds the chosen members in one state flow and exposes it three ways: a list snapshot, a flow of
 * members, and a flow of action rows built by the mapper. Select, unselect, toggle and clear each
 * replace the whole list, so collectors see every change. Members are matched by their id's string
 * value.
 */
package com.torleno.islearn.feature_messaging_impl.presentation

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper
import com.torleno.islearn.feature_messaging_res.EmployeeItem
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The employees chosen for a group chat, shared by the selection and creation screens.
 */
@FeatureScope
class ChatMembersProvider @Inject constructor(
    private val chatMemberMapper: ChatMemberMapper,
) {
    private val mSelected = MutableStateFlow<List<ChatMember>>(emptyList())

    val selected: List<ChatMember> get() = mSelected.value

    val selectedFlow: Flow<List<ChatMember>> get() = mSelected

    val selectedEmployees: Flow<List<EmployeeItem>>
        get() = mSelected.map { chatMemberMapper.map(it, EmployeeItem.Type.ACTION) }

    /** [members] as rows to choose, those chosen marked. */
    fun mapForSelection(members: List<ChatMember>): List<EmployeeItem> =
        chatMemberMapper.map(members, EmployeeItem.Type.SELECTION) { isSelected(it.id.value) }

    fun isSelected(id: String) = mSelected.value.any { it.id.value == id }

    fun select(member: ChatMember) {
        // Choosing an id that is already chosen leaves the list and its flow untouched, so no id
        // appears twice.
        if (!isSelected(member.id.value)) mSelected.value = mSelected.value + member
    }

    fun unselect(id: String) {
        mSelected.value = mSelected.value.filterNot { it.id.value == id }
    }

    fun toggle(member: ChatMember) = if (isSelected(member.id.value)) unselect(member.id.value) else select(member)

    fun clear() {
        mSelected.value = emptyList()
    }
}
