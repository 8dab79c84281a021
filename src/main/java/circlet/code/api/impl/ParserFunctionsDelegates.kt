@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.DescriptionDiff
import circlet.client.api.PR_Project
import circlet.client.api.ProjectReposRecord
import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray

// The types of the other API packages that the code review replies hold are read by their own
// parsers.
private val log: KLogger = KLoggers.logger()

internal suspend fun parse_TD_Team(json: JsonElement, context: CallContext): TD_Team =
    circlet.client.api.impl.parse_TD_Team(json, context)

internal suspend fun parse_TD_MemberProfile(json: JsonElement, context: CallContext): TD_MemberProfile =
    circlet.client.api.impl.parse_TD_MemberProfile(json, context)

internal suspend fun parse_TD_Language(json: JsonElement, context: CallContext): TD_Language =
    circlet.client.api.impl.parse_TD_Language(json, context)

internal suspend fun parse_PR_Project(json: JsonElement, context: CallContext): PR_Project =
    circlet.client.api.impl.parse_PR_Project(json, context)

internal suspend fun parse_ProjectReposRecord(json: JsonElement, context: CallContext): ProjectReposRecord =
    circlet.client.api.impl.parse_ProjectReposRecord(json, context)


internal suspend fun parse_List_Ref_ChatContactRecord(json: JsonElement, context: CallContext): List<Ref<ChatContactRecord>> =
    json.asArray().mapCatchWarning(log) { circlet.client.api.impl.parse_Ref_ChatContactRecord(it, context) }


internal suspend fun parse_DescriptionDiff(json: JsonElement, context: CallContext): DescriptionDiff =
    circlet.client.api.impl.parse_DescriptionDiff(json, context)
