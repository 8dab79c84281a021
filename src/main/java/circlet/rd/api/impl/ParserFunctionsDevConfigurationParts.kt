/*
 * Turns JSON elements into the dev-configuration API objects: environment variables, the dev
 * container, IDE settings, instance type, hot pool and warmup triggers. Composite parsers call the
 * smaller ones. parse_RdDevContainer reads the image and hands "envVars" to the list parser, which
 * parses each entry with parse_EnvVar. parse_RdDevConfigurationIde combines parse_IdeType, the
 * preferred-version parser and parse_List_String. Required keys are read with !!, so an absent one
 * stops the parse. The two sealed-type parsers pick a subtype from "className" but handle unknown
 * names differently.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.IdeType
import circlet.rd.api.ide.versions.IdeVersionQuality
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.spaceport.DevConfigurationHotPool
import circlet.rd.api.spaceport.DevConfigurationInstanceType
import circlet.rd.api.spaceport.DevConfigurationWarmupTriggers
import circlet.rd.api.spaceport.EnvVar
import circlet.rd.api.spaceport.EnvVarType
import circlet.rd.api.spaceport.RdDevConfigurationIde
import circlet.rd.api.spaceport.RdDevContainer
import circlet.rd.api.spaceport.RdDevContainerImage
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * All three keys are required; a missing one fails here, and inside parse_ListNullable_EnvVar only
 * that entry is lost rather than the whole list.
 */
private suspend fun parse_EnvVar(json: JsonElement, context: CallContext): EnvVar {
    return EnvVar(
        parse_EnvVarType((json.asObject()["type"]!!), context),
        (json.asObject()["key"]!!).asValue().stringValue(),
        (json.asObject()["value"]!!).asValue().stringValue()
    )
}

internal suspend fun parse_ListNullable_EnvVar(json: JsonElement, context: CallContext): List<EnvVar>? {
    // A non-array "envVars" value gives null instead of an error, and mapCatchWarning logs through
    // log.
    return ((if (json.isArray) json.asArray() else null))?.mapCatchWarning(log) { parse_EnvVar(it, context) }
}

/**
 * "image" is required, but "envVars" is optional: an absent key yields null without calling the
 * list parser, and a present non-array value also yields null.
 */
internal suspend fun parse_RdDevContainer(json: JsonElement, context: CallContext): RdDevContainer {
    return RdDevContainer(
        parse_RdDevContainerImage((json.asObject()["image"]!!), context),
        ((json.asObject()["envVars"]))?.let {parse_ListNullable_EnvVar(it, context)}
    )
}

/**
 * Both fields are required, and "order" must read as an int.
 */
internal suspend fun parse_IdeVersionQuality(json: JsonElement, context: CallContext): IdeVersionQuality {
    return IdeVersionQuality(
        (json.asObject()["name"]!!).asValue().stringValue(),
        (json.asObject()["order"]!!).asValue().intValue()
    )
}

// The concrete subtype is chosen by the "className" field.
internal suspend fun parse_PreferredIdeVersionNullable(json: JsonElement, context: CallContext): PreferredIdeVersion? {
    // "className" is read null-safely, so a missing key ends in the else branch and returns null
    // instead of throwing; for example {"className":"Other"} gives null, and "Fixed" needs
    // "version" plus a nested quality object.
    val className = (((json.asObject()["className"]))?.asValue())?.stringValue()
    return when (className) {
        "Fixed" -> {
            PreferredIdeVersion.Fixed(
                (json.asObject()["version"]!!).asValue().stringValue(),
                parse_IdeVersionQuality((json.asObject()["quality"]!!), context)
            )
        }
        "LatestOfQuality" -> {
            // Only "minimumQuality" is needed here, parsed by the same quality parser as the Fixed
            // branch.
            PreferredIdeVersion.LatestOfQuality(
                parse_IdeVersionQuality((json.asObject()["minimumQuality"]!!), context)
            )
        }
        else -> null
    }
}

/**
 * "ideType" and "vmOptions" are required; the version is null both when the key is absent and when
 * its className is not recognized.
 */
internal suspend fun parse_RdDevConfigurationIde(json: JsonElement, context: CallContext): RdDevConfigurationIde {
    return RdDevConfigurationIde(
        parse_IdeType((json.asObject()["ideType"]!!), context),
        ((json.asObject()["version"]))?.let {parse_PreferredIdeVersionNullable(it, context)},
        parse_List_String((json.asObject()["vmOptions"]!!), context)
    )
}

internal suspend fun parse_DevConfigurationInstanceType(json: JsonElement, context: CallContext): DevConfigurationInstanceType {
    return DevConfigurationInstanceType(
        (json.asObject()["instanceTypeId"]!!).asValue().stringValue()
    )
}

/**
 * All five keys are required, and none of the values is range-checked here, so a size of zero or
 * less passes through unchanged.
 */
internal suspend fun parse_DevConfigurationHotPool(json: JsonElement, context: CallContext): DevConfigurationHotPool {
    return DevConfigurationHotPool(
        (json.asObject()["enabled"]!!).asValue().boolValue(),
        (json.asObject()["hibernateInstances"]!!).asValue().boolValue(),
        (json.asObject()["size"]!!).asValue().intValue(),
        (json.asObject()["cronSchedule"]!!).asValue().stringValue(),
        (json.asObject()["timezone"]!!).asValue().stringValue()
    )
}

suspend fun parse_DevConfigurationWarmupTriggers(json: JsonElement, context: CallContext): DevConfigurationWarmupTriggers {
    // Unlike the preferred-version parser, an absent or unknown className here throws via error(),
    // with a separate message for each case.
    val className = (((json.asObject()["className"]))?.asValue())?.stringValue()
    return when (className) {
        "Cron" -> {
            DevConfigurationWarmupTriggers.Cron(
                (json.asObject()["expression"]!!).asValue().stringValue()
            )
        }
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_DevConfigurationWarmupTriggers_ext") internal suspend fun JsonElement.parse_DevConfigurationWarmupTriggers(context: CallContext) = parse_DevConfigurationWarmupTriggers(this, context)
/**
 * Each wrapper passes its receiver as the json argument and adds no behaviour of its own.
 */
@JvmName("parse_IdeVersionQuality_ext") internal suspend fun JsonElement.parse_IdeVersionQuality(context: CallContext) = parse_IdeVersionQuality(this, context)
@JvmName("parse_ListNullable_EnvVar_ext") internal suspend fun JsonElement.parse_ListNullable_EnvVar(context: CallContext) = parse_ListNullable_EnvVar(this, context)
@JvmName("parse_PreferredIdeVersionNullable_ext") internal suspend fun JsonElement.parse_PreferredIdeVersionNullable(context: CallContext) = parse_PreferredIdeVersionNullable(this, context)
@JvmName("parse_RdDevContainer_ext") internal suspend fun JsonElement.parse_RdDevContainer(context: CallContext) = parse_RdDevContainer(this, context)
