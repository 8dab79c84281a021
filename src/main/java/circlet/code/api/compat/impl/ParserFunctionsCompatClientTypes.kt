@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.compat.impl

import circlet.client.api.ChannelItemRecord
import circlet.client.api.EmojiReactionRecord
import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.client.api.ProjectReposRecord
import circlet.client.api.RepositoryCommitRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.apps.ES_App
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ThreadContactsRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// The types of the other API packages are read by their own parsers.

internal suspend fun parse_ChannelItemRecord(json: JsonElement, context: CallContext): ChannelItemRecord =
    circlet.client.api.impl.parse_ChannelItemRecord(json, context)

internal suspend fun parse_ChatContactRecord(json: JsonElement, context: CallContext): ChatContactRecord =
    circlet.client.api.impl.parse_ChatContactRecord(json, context)

internal suspend fun parse_ThreadContactsRecord(json: JsonElement, context: CallContext): ThreadContactsRecord =
    circlet.client.api.impl.parse_ThreadContactsRecord(json, context)

internal suspend fun parse_EmojiReactionRecord(json: JsonElement, context: CallContext): EmojiReactionRecord =
    circlet.client.api.impl.parse_EmojiReactionRecord(json, context)

internal suspend fun parse_ES_App(json: JsonElement, context: CallContext): ES_App =
    circlet.client.api.impl.parse_ES_App(json, context)

internal suspend fun parse_M2ChannelRecord(json: JsonElement, context: CallContext): M2ChannelRecord =
    circlet.client.api.impl.parse_M2ChannelRecord(json, context)

internal suspend fun parse_PR_Project(json: JsonElement, context: CallContext): PR_Project =
    circlet.client.api.impl.parse_PR_Project(json, context)

internal suspend fun parse_ProjectReposRecord(json: JsonElement, context: CallContext): ProjectReposRecord =
    circlet.client.api.impl.parse_ProjectReposRecord(json, context)

internal suspend fun parse_RepositoryCommitRecord(json: JsonElement, context: CallContext): RepositoryCommitRecord =
    circlet.client.api.impl.parse_RepositoryCommitRecord(json, context)

internal suspend fun parse_TD_MemberProfile(json: JsonElement, context: CallContext): TD_MemberProfile =
    circlet.client.api.impl.parse_TD_MemberProfile(json, context)

internal suspend fun parse_TD_Team(json: JsonElement, context: CallContext): TD_Team =
    circlet.client.api.impl.parse_TD_Team(json, context)
