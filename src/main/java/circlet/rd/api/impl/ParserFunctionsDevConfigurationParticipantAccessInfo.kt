/*
 * Converts dev-configuration participant access data between JSON and objects, and writes
 * participant inputs as JSON arrays. Subtypes are told apart by a "className" string: the writer
 * stores the runtime simple class name, and the readers match it against fixed names. List parsers
 * pass each element to a per-item parser through mapCatchWarning or mapNotNullCatchWarning, along
 * with the shared logger. Member lists are written as each reference's selector() and read back
 * through the nullable reference parser.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.serialization.mapNotNullCatchWarning
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn
import circlet.rd.api.spaceport.RdDevContainerImage
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Passed to both list-mapping helpers for the warnings they emit.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

fun List<DevConfigurationParticipantDTOIn>.jsonify_List_DevConfigurationParticipantDTOIn(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // Each participant becomes one array element, written by its own serializer into a fresh value
    // context, so an empty list yields an empty array.
    __builder.array { this@jsonify_List_DevConfigurationParticipantDTOIn.forEach { pushValue { value { it.jsonify_DevConfigurationParticipantDTOIn(this, __registry) } } } }
}

suspend fun JsonElement.parse_List_Ref_TD_MemberProfile(context: CallContext): List<Ref<TD_MemberProfile>> {
    // Elements go through the nullable reference parser, while the NotNull mapping helper lets the
    // result be typed as non-null references.
    return mapNotNullCatchWarning(asArray(), log) { jsonElement -> jsonElement.parse_RefNullable_TD_MemberProfile(context) }
}

// Picks the subtype by the "className" field written on serialization
private suspend fun JsonElement.parse_DevConfigurationParticipantAccessInfoDTO(context: CallContext): DevConfigurationParticipantAccessInfoDTO {
    // With no className key, the call fails with "Class name is not found". An unrecognised name
    // fails in the else branch instead.
    when (this.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "DevConfigurationParticipantAccessInfoDTO_HasAccess" -> {
            // The HasAccess and HasNotAccess cases are returned without construction or extra
            // fields, so nothing beyond className is read.
            return DevConfigurationParticipantAccessInfoDTO_HasAccess
        }
        "DevConfigurationParticipantAccessInfoDTO_HasNotAccess" -> {
            return DevConfigurationParticipantAccessInfoDTO_HasNotAccess
        }
        "DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess" -> {
            // The "members" key must be present, or the !! throws.
            return DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(this.asObject()["members"]!!.parse_List_Ref_TD_MemberProfile(context))
        }
        else -> error("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_List_DevConfigurationParticipantAccessInfoDTO(context: CallContext): List<DevConfigurationParticipantAccessInfoDTO> {
    // This parser never returns null, so the plain mapping helper is used here rather than the
    // NotNull variant.
    return mapCatchWarning(asArray(), log) { jsonElement -> jsonElement.parse_DevConfigurationParticipantAccessInfoDTO(context) }
}

private fun DevConfigurationParticipantAccessInfoDTO.jsonify_DevConfigurationParticipantAccessInfoDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // simpleName must equal the strings the parser switches on, so renaming a subtype stops
    // earlier JSON from being read.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is DevConfigurationParticipantAccessInfoDTO_HasAccess,
        is DevConfigurationParticipantAccessInfoDTO_HasNotAccess -> {
            // no op
        }
        is DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess -> {
            // Each member is stored as its selector() output, which the reference parser reads
            // back.
            this.let { self ->
                __builder.putArray("members") { self.members.forEach { push(it.selector()) } }
            }
        }
    }
}

fun List<DevConfigurationParticipantAccessInfoDTO>.jsonify_List_DevConfigurationParticipantAccessInfoDTO(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // Each element becomes an object that begins with its className and, for MembersHaveNotAccess,
    // also holds a members array.
    __builder.array { this@jsonify_List_DevConfigurationParticipantAccessInfoDTO.forEach { pushValue { value { it.jsonify_DevConfigurationParticipantAccessInfoDTO(this, __registry) } } } }
}

internal suspend fun JsonElement.parse_RdDevContainerImageNullable(context: CallContext): RdDevContainerImage? {
    // Unlike the access-info parser, a missing or unknown className returns null rather than
    // throwing, so {"className":"Other"} gives null.
    return when (this.asObject()["className"]?.asValue()?.stringValue()) {
        "Default" -> {
            RdDevContainerImage.Default
        }
        "FromRegistry" -> {
            // FromRegistry requires an "image" string value, and a missing key throws from the !!.
            RdDevContainerImage.FromRegistry(this.asObject()["image"]!!.asValue().stringValue())
        }
        else -> null
    }
}
