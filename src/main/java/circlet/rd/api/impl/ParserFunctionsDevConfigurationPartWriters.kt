/*
 * Converts developer-configuration values to and from the platform's JSON types. Only the
 * participant user is parsed here: it is read from its "ref" field with the member-profile ref
 * parser and the call context. Every other function writes into a builder it is handed. Nested
 * objects go through their own jsonify functions, with the same registry passed down. Nothing is
 * shared between calls, so they can run in any order.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.IdeType
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.spaceport.DevConfigurationAccessSettingsDTO
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Project
import circlet.rd.api.spaceport.DevConfigurationHotPool
import circlet.rd.api.spaceport.DevConfigurationInstanceType
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_User
import circlet.rd.api.spaceport.RdDevConfigurationIde
import circlet.rd.api.spaceport.RepoConnectionWithBranch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.get

// Parsing a participant user reference and serializing the developer
// configuration DTOs (access settings, access types, hot pool, IDE,
// instance type and repository connection) into JSON builders.
suspend fun JsonElement.parse_DevConfigurationParticipantDTO_User(context: CallContext): DevConfigurationParticipantDTO_User {
    // A missing "ref" key makes the !! throw before any parsing starts.
    val ref = asObject().get("ref")!!.parse_Ref_TD_MemberProfile(context)
    return DevConfigurationParticipantDTO_User(ref)
}
fun DevConfigurationParticipantDTO_User.jsonify_DevConfigurationParticipantDTO_User(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only the ref's selector goes into the output, not the profile it points to.
    __builder.put("ref", ref.selector())
}

private fun DevConfigurationAccessTypeDTO.jsonify_DevConfigurationAccessTypeDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The concrete variant's simple name comes before its fields, for example
    // "DevConfigurationAccessTypeDTO_Private". The !! throws for a class with no simple name, such
    // as an anonymous one.
    __builder.put("className", this::class.simpleName!!)
    when(this) {
        is DevConfigurationAccessTypeDTO_Private -> {
            __builder.putArray("participants") {
                // The labelled this is needed because, inside the putArray and pushValue lambdas,
                // a plain this means the builder contexts rather than the DTO.
                this@jsonify_DevConfigurationAccessTypeDTO.participants.forEach {
                    pushValue {
                        value {
                            // Each participant becomes one array element, written by the general
                            // participant writer rather than the user-specific one.
                            it.jsonify_DevConfigurationParticipantDTO(this, __registry)
                        }
                    }
                }
            }
        }
        is DevConfigurationAccessTypeDTO_Project -> {
        }
    }
}

internal fun DevConfigurationAccessSettingsDTO.jsonify_DevConfigurationAccessSettingsDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The "view" key is put even when view is null; in that case the value block writes nothing.
    __builder.putValue("view") {
        value {
            this@jsonify_DevConfigurationAccessSettingsDTO.view?.let {
                it.jsonify_DevConfigurationAccessTypeDTO(this, __registry)
            }
        }
    }
}

internal fun DevConfigurationHotPool.jsonify_DevConfigurationHotPool(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // All five hot-pool fields are written flat, with no checks or conversion here.
    __builder.put("cronSchedule", cronSchedule)
    __builder.put("enabled", enabled)
    __builder.put("hibernateInstances", hibernateInstances)
    __builder.put("size", size)
    __builder.put("timezone", timezone)
}

internal fun RdDevConfigurationIde.jsonify_RdDevConfigurationIde(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ideType") {
        value {
            this@jsonify_RdDevConfigurationIde.ideType?.let {
                it.jsonify_IdeType(this, __registry)
            }
        }
    }
    // Unlike ideType, the "version" key is left out entirely when version is null.
    version?.let({ version ->
        __builder.putValue("version") {
            value {
                version?.let {
                    it.jsonify_PreferredIdeVersion(this, __registry)
                }
            }
        }
    })
    // "vmOptions" is always written, as an empty array when the list is empty.
    __builder.putArray("vmOptions") {
        this@jsonify_RdDevConfigurationIde.vmOptions.forEach {
            push(it)
        }
    }
}

internal fun DevConfigurationInstanceType.jsonify_DevConfigurationInstanceType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("instanceTypeId", instanceTypeId)
}

internal fun RepoConnectionWithBranch.jsonify_RepoConnectionWithBranch(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The connection is written as its selector, and "defaultBranch" only appears when it is set.
    __builder.put("connection", connection.selector())
    defaultBranch?.let({ defaultBranch ->
        __builder.put("defaultBranch", defaultBranch)
    })
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevConfigurationParticipantDTO_User_plain") internal fun jsonify_DevConfigurationParticipantDTO_User(__value: DevConfigurationParticipantDTO_User, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantDTO_User(__builder, __registry)
/**
 * The extension and plain forms would compile to the same JVM parameter list, so these delegating
 * wrappers need their own JvmName.
 */
@JvmName("parse_DevConfigurationParticipantDTO_User_plain") internal suspend fun parse_DevConfigurationParticipantDTO_User(__value: JsonElement, context: CallContext) = __value.parse_DevConfigurationParticipantDTO_User(context)
