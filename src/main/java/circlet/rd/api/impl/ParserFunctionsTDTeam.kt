/*
 * Turns JSON trees into team records, participant lists and access-type values, all inside a
 * suspending CallContext. parse_TD_Team reads each field by key. Reference fields go through the
 * context's registry. Polymorphic values are chosen by a "className" key: a Private access type
 * parses its participant list, and that list parses each element as a participant through
 * mapCatchWarning with the file's logger. Plain-argument wrappers at the end forward to the
 * extension forms.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Project
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_User
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// JSON parsing helpers for team, participant and access-type values,
// with their coroutine-based reference lookups.
internal suspend fun JsonElement.parse_TD_Team(context: CallContext): TD_Team {
    val json = asObject()

    // Here id, name and description are required fields. A missing key makes !! throw
    // NullPointerException, and the same holds for archived and arenaId below.
    val `member$id` = json["id"]!!.asValue().stringValue
    val `member$name` = json["name"]!!.asValue().stringValue
    val `member$description` = json["description"]!!.asValue().stringValue
    // Here parent, emails, channelId, disbanded, disbandedAt, externalId and defaultManager are
    // optional. An absent key leaves the value null through the safe call and does not fail.
    val `member$parent` = json["parent"]?.run { parse_RefNullable_TD_Team(context) }
    val `member$emails` = json["emails"]?.run { parse_Array_String(context) }
    val `member$channelId` = json["channelId"]?.asValue()?.stringValue
    val `member$archived` = json["archived"]!!.asValue().boolValue
    val `member$disbanded` = json["disbanded"]?.asValue()?.boolValue
    // The value is read as a date presentation and then wrapped by aDate.
    val `member$disbandedAt` = json["disbandedAt"]?.run { aDate(asADatePresentation()) }
    val `member$externalId` = json["externalId"]?.asValue()?.stringValue
    val `member$defaultManager` = json["defaultManager"]?.run { parse_RefNullable_TD_MemberProfile(context) }
    val `member$arenaId` = json["arenaId"]!!.asValue().stringValue

    return TD_Team(
        id = `member$id`,
        name = `member$name`,
        description = `member$description`,
        parent = `member$parent`,
        emails = `member$emails`,
        channelId = `member$channelId`,
        archived = `member$archived`,
        disbanded = `member$disbanded`,
        disbandedAt = `member$disbandedAt`,
        externalId = `member$externalId`,
        defaultManager = `member$defaultManager`,
        arenaId = `member$arenaId`
    )
}
/**
 * Both reference parsers hand the raw element to registry.deserializeRef and differ only in the
 * closure object they pass.
 */
internal suspend fun JsonElement.parse_Ref_TD_Team(context: CallContext): Ref<TD_Team> =
    context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDTeamClosure2)

public suspend fun JsonElement.parse_Ref_TD_MemberProfile(context: CallContext): Ref<TD_MemberProfile> =
    context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDMemberProfileClosure2)

private suspend fun JsonElement.parse_DevConfigurationParticipantDTO(context: CallContext): DevConfigurationParticipantDTO {
    val json = asObject()
    // The className string picks the subtype. For example,
    // {"className":"DevConfigurationParticipantDTO_User","ref":…} gives a User participant whose
    // ref is parsed as a member-profile reference. A missing className throws "not found", any
    // other name throws "not recognized", and a missing ref throws NullPointerException.
    return when (json["className"]?.asValue()?.stringValue) {
        "DevConfigurationParticipantDTO_Team" -> DevConfigurationParticipantDTO_Team(json["ref"]!!.run { parse_Ref_TD_Team(context) })
        "DevConfigurationParticipantDTO_User" -> DevConfigurationParticipantDTO_User(json["ref"]!!.run { parse_Ref_TD_MemberProfile(context) })
        null -> throw IllegalStateException("Class name is not found")
        else -> throw IllegalStateException("Class name is not recognized")
    }
}
/**
 * The element must be a JSON array. Each entry is parsed as a participant through mapCatchWarning,
 * which receives the logger declared just below.
 */
internal suspend fun JsonElement.parse_List_DevConfigurationParticipantDTO(context: CallContext): List<DevConfigurationParticipantDTO> =
    asArray().mapCatchWarning(log) { it.parse_DevConfigurationParticipantDTO(context) }

private val log: KLogger = KLoggers.logger("ParserFunctions")

internal suspend fun JsonElement.parse_DevConfigurationAccessTypeDTO(context: CallContext): DevConfigurationAccessTypeDTO {
    val json = asObject()
    // Only the Private type needs a payload, and it requires a participants array. Project is a
    // single object with no fields, so any other keys are ignored.
    return when (json["className"]?.asValue()?.stringValue) {
        "DevConfigurationAccessTypeDTO_Private" -> DevConfigurationAccessTypeDTO_Private(json["participants"]!!.run { parse_List_DevConfigurationParticipantDTO(context) })
        "DevConfigurationAccessTypeDTO_Project" -> DevConfigurationAccessTypeDTO_Project
        null -> throw IllegalStateException("Class name is not found")
        else -> throw IllegalStateException("Class name is not recognized")
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_DevConfigurationAccessTypeDTO_plain") internal suspend fun parse_DevConfigurationAccessTypeDTO(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationAccessTypeDTO(context)
@JvmName("parse_List_DevConfigurationParticipantDTO_plain") internal suspend fun parse_List_DevConfigurationParticipantDTO(__value: JsonElement, context: CallContext) = __value.parse_List_DevConfigurationParticipantDTO(context)
@JvmName("parse_TD_Team_plain") internal suspend fun parse_TD_Team(__value: JsonElement, context: CallContext) = __value.parse_TD_Team(context)
