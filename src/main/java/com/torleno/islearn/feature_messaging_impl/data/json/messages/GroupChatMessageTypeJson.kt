/*
 * Group chat message kinds, matched by SerializedName to the names the portal sends; Gson reads
 * any other name as null.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.messages

import com.google.gson.annotations.SerializedName

enum class GroupChatMessageTypeJson {
    @SerializedName("user_message") USER_MESSAGE,
    @SerializedName("members_added") MEMBERS_ADDED,
    @SerializedName("members_removed") MEMBERS_REMOVED,
    @SerializedName("member_left") MEMBER_LEFT,
    @SerializedName("chat_owner_changed") CHAT_OWNER_CHANGED,
    @SerializedName("chat_title_changed") CHAT_TITLE_CHANGED,
}
