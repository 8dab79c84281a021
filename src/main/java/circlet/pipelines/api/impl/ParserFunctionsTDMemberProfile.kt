/*
 * Builds API value objects (member profiles, principals, worker info and compute pool keys) from
 * parsed JSON trees. Each parser reads keys from the element's object view: keys read with !! must
 * be present or parsing throws, while keys read with ?. become null when absent. Nested values go
 * to other parse functions or to the context's registry, so one CallContext is passed down the
 * whole tree.
 */
package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.TD_MemberProfile
import circlet.pipelines.api.WorkerInfoDTO
import circlet.pipelines.common.api.ComputePoolKey
import circlet.pipelines.common.api.WorkerOSType
import circlet.platform.api.CallContext
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Required keys are id, username, name, speaksEnglish, languages, archived, notAMember and
 * arenaId; every other key may be missing and then maps to null.
 */
suspend fun JsonElement.parse_TD_MemberProfile(context: CallContext): TD_MemberProfile {
    val id = asObject()["id"]!!.asValue().stringValue()
    val username = asObject()["username"]!!.asValue().stringValue()
    // The nested name object and the languages list are parsed by their own parsers with the same
    // context.
    val name = asObject()["name"]!!.parse_TD_ProfileName(context)
    val speaksEnglish = asObject()["speaksEnglish"]!!.asValue().boolValue()
    val smallAvatar = asObject()["smallAvatar"]?.asValue()?.stringValue()
    val avatar = asObject()["avatar"]?.asValue()?.stringValue()
    val profilePicture = asObject()["profilePicture"]?.asValue()?.stringValue()
    val languages = asObject()["languages"]!!.parse_List_TD_ProfileLanguage(context)
    val archived = asObject()["archived"]!!.asValue().boolValue()
    val notAMember = asObject()["notAMember"]!!.asValue().boolValue()
    val suspended = asObject()["suspended"]?.asValue()?.boolValue()
    // Timestamps arrive as long values and are wrapped by aDateTime, while joined uses a date
    // presentation wrapped by aDate.
    val suspendedAt = asObject()["suspendedAt"]?.let { aDateTime(it.asValue().longValue()) }
    val joined = asObject()["joined"]?.let { aDate(it.asADatePresentation()) }
    val leftAt = asObject()["leftAt"]?.let { aDateTime(it.asValue().longValue()) }
    val external = asObject()["external"]?.asValue()?.boolValue()
    val externalLight = asObject()["externalLight"]?.asValue()?.boolValue()
    val arenaId = asObject()["arenaId"]!!.asValue().stringValue()
    return TD_MemberProfile(
        id = id,
        username = username,
        name = name,
        speaksEnglish = speaksEnglish,
        smallAvatar = smallAvatar,
        avatar = avatar,
        profilePicture = profilePicture,
        languages = languages,
        archived = archived,
        notAMember = notAMember,
        suspended = suspended,
        suspendedAt = suspendedAt,
        joined = joined,
        leftAt = leftAt,
        external = external,
        externalLight = externalLight,
        arenaId = arenaId
    )
}

/**
 * The registry handles the reference form of the element and calls back into
 * parse_TD_MemberProfile, so the result can be null.
 */
suspend fun JsonElement.parse_RefNullable_TD_MemberProfile(context: CallContext) =
    context.registry.tryDeserializeRef(this, context) { json, ctx -> json.parse_TD_MemberProfile(ctx) }

/**
 * The registry picks how to deserialize the details object and may return null.
 */
private suspend fun JsonElement.parse_CPrincipalDetailsNullable(context: CallContext): CPrincipalDetails? {
    return context.registry.tryDeserialize(this.asObject(), context)
}

suspend fun JsonElement.parse_CPrincipal(context: CallContext): CPrincipal {
    return CPrincipal(
        asObject()["name"]!!.asValue().stringValue(),
        asObject()["details"]?.let { it.parse_CPrincipalDetailsNullable(context) })
}

// Unknown enum names yield null instead of failing
private fun JsonElement.parse_WorkerOSTypeNullable(context: CallContext): WorkerOSType? {
    val enumName = this.asValue().stringValue()
    // The match is exact and case-sensitive, so a differently cased name also yields null.
    val names = WorkerOSType.values().map { it.name }
    // Checking the name first means valueOf never sees an unknown name, so it cannot throw here.
    return if (names.contains(enumName)) WorkerOSType.valueOf(enumName) else null
}

/**
 * All five keys are optional, so an empty JSON object yields a WorkerInfoDTO with every field
 * null.
 */
suspend fun JsonElement.parse_WorkerInfoDTO(context: CallContext): WorkerInfoDTO {
    return WorkerInfoDTO(
        asObject()["osType"]?.parse_WorkerOSTypeNullable(context),
        asObject()["osName"]?.asValue()?.stringValue(),
        asObject()["osArch"]?.asValue()?.stringValue(),
        asObject()["osVersion"]?.asValue()?.stringValue(),
        asObject()["hostname"]?.asValue()?.stringValue()
    )
}

/**
 * The pool key comes from the one required "value" string.
 */
suspend fun JsonElement.parse_ComputePoolKey(context: CallContext): ComputePoolKey {
    return ComputePoolKey(
        asObject()["value"]!!.asValue().stringValue()
    )
}
