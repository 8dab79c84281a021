/*
 * Converts the dev configuration access-type, participant and participant-access DTOs to and from
 * JSON. Each jsonify function writes its value's fields into a JsonBuilderContext that the caller
 * supplies, passing the registry down only where a nested participant is serialized. For types
 * with fields, each parse function reads the JsonElement as an object and requires every key it
 * looks up. Singleton types carry no fields, so their jsonify adds nothing and their parse returns
 * the singleton without touching the element. References are written through selector() and read
 * back through the Ref parse helpers with the CallContext.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Project
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_User
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_Team
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Writes the participants as a JSON array under "participants", in list order; an empty list gives
 * an empty array rather than omitting the key.
 */
fun DevConfigurationAccessTypeDTO_Private.jsonify_DevConfigurationAccessTypeDTO_Private(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "participants".putArray {
            participants.forEach {
                // each participant is written as a nested JSON object
                pushValue {
                    value {
                        // Serializes the participant into the object opened by value, handing the
                        // same registry on unchanged.
                        it.jsonify_DevConfigurationParticipantDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Project has no fields, so neither the element nor the context is read: any JSON input, even one
 * that is not an object, yields the singleton.
 */
suspend fun JsonElement.parse_DevConfigurationAccessTypeDTO_Project(context: CallContext): DevConfigurationAccessTypeDTO_Project {
    return DevConfigurationAccessTypeDTO_Project
}

/**
 * Adds no keys to the builder, so a Project value contributes nothing beyond what the caller
 * writes around it.
 */
fun DevConfigurationAccessTypeDTO_Project.jsonify_DevConfigurationAccessTypeDTO_Project(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
    }
}

/**
 * Like Project, the input is ignored and the HasAccess singleton is returned.
 */
suspend fun JsonElement.parse_DevConfigurationParticipantAccessInfoDTO_HasAccess(context: CallContext): DevConfigurationParticipantAccessInfoDTO_HasAccess {
    return DevConfigurationParticipantAccessInfoDTO_HasAccess
}

/**
 * Writes nothing, matching a parser that reads nothing.
 */
fun DevConfigurationParticipantAccessInfoDTO_HasAccess.jsonify_DevConfigurationParticipantAccessInfoDTO_HasAccess(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
    }
}

/**
 * The input is ignored and the HasNotAccess singleton is returned.
 */
suspend fun JsonElement.parse_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(context: CallContext): DevConfigurationParticipantAccessInfoDTO_HasNotAccess {
    return DevConfigurationParticipantAccessInfoDTO_HasNotAccess
}

/**
 * Writes nothing, matching a parser that reads nothing.
 */
fun DevConfigurationParticipantAccessInfoDTO_HasNotAccess.jsonify_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
    }
}

suspend fun JsonElement.parse_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(context: CallContext): DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess {
    // The "members" key is required: if it is absent, !! throws NullPointerException before any
    // list parsing; the list itself is rebuilt by parse_List_Ref_TD_MemberProfile using the call
    // context.
    val members = this.asObject()["members"]!!.parse_List_Ref_TD_MemberProfile(context)
    return DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(members)
}

fun DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess.jsonify_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "members".putArray {
            members.forEach {
                // Each member reference is pushed as its selector() value in list order, so an
                // empty members list becomes "members": [].
                push(it.selector())
            }
        }
    }
}

suspend fun JsonElement.parse_DevConfigurationParticipantDTOIn_Team(context: CallContext): DevConfigurationParticipantDTOIn_Team {
    // Requires an "id" key whose value is read as a string, and ignores any other keys. For
    // example, {"id":"abc"} gives DevConfigurationParticipantDTOIn_Team("abc"), while a missing
    // "id" makes !! throw NullPointerException.
    val id = this.asObject()["id"]!!.asValue().stringValue()
    return DevConfigurationParticipantDTOIn_Team(id)
}

fun DevConfigurationParticipantDTOIn_Team.jsonify_DevConfigurationParticipantDTOIn_Team(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Writes the id under "id", the same key the parser reads.
        put("id", id)
    }
}

suspend fun JsonElement.parse_DevConfigurationParticipantDTOIn_User(context: CallContext): DevConfigurationParticipantDTOIn_User {
    // Same shape as the team input: only "id" is read, and a missing key fails at !!.
    val id = this.asObject()["id"]!!.asValue().stringValue()
    return DevConfigurationParticipantDTOIn_User(id)
}

fun DevConfigurationParticipantDTOIn_User.jsonify_DevConfigurationParticipantDTOIn_User(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Writes the id under "id", the key the parser above expects.
        put("id", id)
    }
}

suspend fun JsonElement.parse_DevConfigurationParticipantDTO_Team(context: CallContext): DevConfigurationParticipantDTO_Team {
    // The "ref" key must be present. Its value is handed to parse_Ref_TD_Team with the call
    // context to rebuild the team reference.
    val ref = this.asObject()["ref"]!!.parse_Ref_TD_Team(context)
    return DevConfigurationParticipantDTO_Team(ref)
}

fun DevConfigurationParticipantDTO_Team.jsonify_DevConfigurationParticipantDTO_Team(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Writes the reference as its selector() value under "ref", the key the parser reads.
        put("ref", ref.selector())
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevConfigurationAccessTypeDTO_Private_plain") internal fun jsonify_DevConfigurationAccessTypeDTO_Private(__value: DevConfigurationAccessTypeDTO_Private, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationAccessTypeDTO_Private(__builder, __registry)
@JvmName("jsonify_DevConfigurationAccessTypeDTO_Project_plain") internal fun jsonify_DevConfigurationAccessTypeDTO_Project(__value: DevConfigurationAccessTypeDTO_Project, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationAccessTypeDTO_Project(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantAccessInfoDTO_HasAccess_plain") internal fun jsonify_DevConfigurationParticipantAccessInfoDTO_HasAccess(__value: DevConfigurationParticipantAccessInfoDTO_HasAccess, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantAccessInfoDTO_HasAccess(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantAccessInfoDTO_HasNotAccess_plain") internal fun jsonify_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(__value: DevConfigurationParticipantAccessInfoDTO_HasNotAccess, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess_plain") internal fun jsonify_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(__value: DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantDTOIn_Team_plain") internal fun jsonify_DevConfigurationParticipantDTOIn_Team(__value: DevConfigurationParticipantDTOIn_Team, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantDTOIn_Team(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantDTOIn_User_plain") internal fun jsonify_DevConfigurationParticipantDTOIn_User(__value: DevConfigurationParticipantDTOIn_User, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantDTOIn_User(__builder, __registry)
@JvmName("jsonify_DevConfigurationParticipantDTO_Team_plain") internal fun jsonify_DevConfigurationParticipantDTO_Team(__value: DevConfigurationParticipantDTO_Team, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantDTO_Team(__builder, __registry)
/**
 * The parse forms likewise take the JsonElement first. They must be suspend because the extension
 * parsers they call are suspend.
 */
@JvmName("parse_DevConfigurationAccessTypeDTO_Project_plain") internal suspend fun parse_DevConfigurationAccessTypeDTO_Project(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationAccessTypeDTO_Project(context)
@JvmName("parse_DevConfigurationParticipantAccessInfoDTO_HasAccess_plain") internal suspend fun parse_DevConfigurationParticipantAccessInfoDTO_HasAccess(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantAccessInfoDTO_HasAccess(context)
@JvmName("parse_DevConfigurationParticipantAccessInfoDTO_HasNotAccess_plain") internal suspend fun parse_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(context)
@JvmName("parse_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess_plain") internal suspend fun parse_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(context)
@JvmName("parse_DevConfigurationParticipantDTOIn_Team_plain") internal suspend fun parse_DevConfigurationParticipantDTOIn_Team(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantDTOIn_Team(context)
@JvmName("parse_DevConfigurationParticipantDTOIn_User_plain") internal suspend fun parse_DevConfigurationParticipantDTOIn_User(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantDTOIn_User(context)
/**
 * As with the other wrappers, a failure in the extension parser, such as a missing required key,
 * propagates unchanged to the caller.
 */
@JvmName("parse_DevConfigurationParticipantDTO_Team_plain") internal suspend fun parse_DevConfigurationParticipantDTO_Team(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantDTO_Team(context)
