/*
 * Writes dev configuration input objects into JSON through builder contexts, each function putting
 * one object's fields into the builder it is handed. Types with subtypes (participant, access
 * type, container image) first put a "className" key holding the runtime class's simple name, then
 * that subtype's fields, while enum-like values go out as their name string. Nested objects are
 * written by calling the nested type's writer inside a fresh value or array context, so access
 * settings lead to the access type and then its participants, and a container leads to its env
 * vars and image. The registry argument is handed down the chain but no function here reads it.
 * The one-line wrappers at the end give each writer a second calling form, and JvmName keeps their
 * JVM signatures apart.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.CreateDevConfigurationHotPool
import circlet.rd.api.spaceport.DevConfigurationAccessSettingsDTOIn
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Project
import circlet.rd.api.spaceport.DevConfigurationHibernation
import circlet.rd.api.spaceport.DevConfigurationHook
import circlet.rd.api.spaceport.DevConfigurationHookTrigger
import circlet.rd.api.spaceport.DevConfigurationHooks
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_User
import circlet.rd.api.spaceport.EnvVar
import circlet.rd.api.spaceport.EnvVarType
import circlet.rd.api.spaceport.RdDevContainer
import circlet.rd.api.spaceport.RdDevContainerImage
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

// Turns dev configuration participant, access, env var, container, hibernation, hook and hot pool
// types into JSON through the builder contexts.
fun DevConfigurationParticipantDTOIn.jsonify_DevConfigurationParticipantDTOIn(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // className is what lets a reader tell Team from User, since both write the same "id" key;
    // simpleName is null for anonymous classes, so the !! would throw for one.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is DevConfigurationParticipantDTOIn_Team -> {
            __builder.put("id", id)
        }
        is DevConfigurationParticipantDTOIn_User -> {
            __builder.put("id", id)
        }
    }
}

private fun jsonify_DevConfigurationAccessTypeDTOIn(
    obj : DevConfigurationAccessTypeDTOIn,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // A Project access type writes only this className key, because its branch below adds nothing.
    builder.put("className", obj::class.simpleName!!)
    when (obj) {
        is DevConfigurationAccessTypeDTOIn_Private -> {
            // Each participant gets its own pushed context, so two participants give an array of
            // two objects, each holding className and id; an empty list adds no elements.
            builder.putArray("participants") {
                for (it in obj.participants) {
                    pushContext().value {
                        it.jsonify_DevConfigurationParticipantDTOIn(this, registry)
                    }
                }
            }
        }
        is DevConfigurationAccessTypeDTOIn_Project -> {
            // do nothing
        }
    }
}

internal fun jsonify_DevConfigurationAccessSettingsDTOIn(
    obj : DevConfigurationAccessSettingsDTOIn,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // The "view" key is put even when view is null; in that case the inner value block writes
    // nothing, and what the key then holds is up to the builder.
    builder.putValue("view") {
        value {
            obj.view?.let {
                jsonify_DevConfigurationAccessTypeDTOIn(it, this, registry)
            }
        }
    }
}

private fun jsonify_EnvVarType(
    obj : EnvVarType,
    builder: JsonValueBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // The constant's name string is the JSON value, so renaming a constant changes the output.
    builder.value(obj.name)
}

internal fun jsonify_EnvVar(
    obj : EnvVar,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    builder.put("key", obj.key)
    // The value context goes straight to the enum writer, which calls value(name) itself, so no
    // inner value block is needed here; a null type leaves the block empty.
    builder.putValue("type") {
        obj.type?.let {
            jsonify_EnvVarType(it, this, registry)
        }
    }
    builder.put("value", obj.value)
}

fun RdDevContainerImage.jsonify_RdDevContainerImage(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is RdDevContainerImage.Default -> {
            // do nothing
        }
        is RdDevContainerImage.FromRegistry -> {
            __builder.put("image", image)
        }
    }
}

internal fun jsonify_RdDevContainer(
    obj : RdDevContainer,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // The "envVars" key is left out entirely when the list is null, whereas "image" below is put
    // in every case.
    obj.envVars?.let {
        builder.putArray("envVars") {
            for (envVar in it) {
                pushContext().value {
                    jsonify_EnvVar(envVar, this, registry)
                }
            }
        }
    }
    builder.putValue("image") {
        value {
            obj.image?.let {
                it.jsonify_RdDevContainerImage(this, registry)
            }
        }
    }
}

internal fun jsonify_DevConfigurationHibernation(
    obj : DevConfigurationHibernation,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // hibernateAfter is written as its toString text, not as a JSON number.
    builder.put("hibernateAfter", obj.hibernateAfter.toString())
}

private fun jsonify_DevConfigurationHookTrigger(
    obj : DevConfigurationHookTrigger,
    builder: JsonValueBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    builder.value(obj.name)
}

private fun jsonify_DevConfigurationHook(
    obj : DevConfigurationHook,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    builder.put("script", obj.script)
    // This follows the same pattern as the env var "type" key: a null trigger leaves the value
    // block empty.
    builder.putValue("trigger") {
        obj.trigger?.let {
            jsonify_DevConfigurationHookTrigger(it, this, registry)
        }
    }
}

internal fun jsonify_DevConfigurationHooks(
    obj : DevConfigurationHooks,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // hooks is iterated with no null check, so the "hooks" array is put on every call and holds
    // one object per hook.
    builder.putArray("hooks") {
        for (it in obj.hooks) {
            pushContext().value {
                jsonify_DevConfigurationHook(it, this, registry)
            }
        }
    }
}

internal fun jsonify_CreateDevConfigurationHotPool(
    obj : CreateDevConfigurationHotPool,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry,
) {
    // The four hot pool settings are put as direct keys, with no className and no nesting.
    builder.put("cronSchedule", obj.cronSchedule)
    builder.put("hibernateInstances", obj.hibernateInstances)
    builder.put("size", obj.size)
    builder.put("timezone", obj.timezone)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_CreateDevConfigurationHotPool_ext") internal fun CreateDevConfigurationHotPool.jsonify_CreateDevConfigurationHotPool(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_CreateDevConfigurationHotPool(this, builder, registry)
/**
 * Each _ext wrapper lets callers use extension syntax for a writer whose main form takes the
 * object as a parameter.
 */
@JvmName("jsonify_DevConfigurationAccessSettingsDTOIn_ext") internal fun DevConfigurationAccessSettingsDTOIn.jsonify_DevConfigurationAccessSettingsDTOIn(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_DevConfigurationAccessSettingsDTOIn(this, builder, registry)
@JvmName("jsonify_DevConfigurationHibernation_ext") internal fun DevConfigurationHibernation.jsonify_DevConfigurationHibernation(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_DevConfigurationHibernation(this, builder, registry)
@JvmName("jsonify_DevConfigurationHooks_ext") internal fun DevConfigurationHooks.jsonify_DevConfigurationHooks(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_DevConfigurationHooks(this, builder, registry)
/**
 * The _plain wrappers go the other way: participant and image writers are extensions, so these
 * give them a parameter-first form.
 */
@JvmName("jsonify_DevConfigurationParticipantDTOIn_plain") internal fun jsonify_DevConfigurationParticipantDTOIn(__value: DevConfigurationParticipantDTOIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevConfigurationParticipantDTOIn(__builder, __registry)
@JvmName("jsonify_EnvVar_ext") internal fun EnvVar.jsonify_EnvVar(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_EnvVar(this, builder, registry)
@JvmName("jsonify_RdDevContainer_ext") internal fun RdDevContainer.jsonify_RdDevContainer(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) = jsonify_RdDevContainer(this, builder, registry)
@JvmName("jsonify_RdDevContainerImage_plain") internal fun jsonify_RdDevContainerImage(__value: RdDevContainerImage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdDevContainerImage(__builder, __registry)
