/*
 * Turns JSON elements into KOption wrappers and nullable lists for rd API types. Each KOption
 * parser reads a required "hasValue" boolean and an optional "value" field, and passes the payload
 * on to that type's own parser. Each list parser returns null unless the element is an array, then
 * maps every item through mapCatchWarning with the shared log.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.spaceport.CreateDevConfigurationHotPool
import circlet.rd.api.spaceport.RdSetDevConfigurationRepoConnection
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * If "hasValue" is absent, the !! throws; if "value" is absent, the payload is null, so
 * {"hasValue":false} gives KOption(false, null).
 */
internal suspend fun JsonElement.parse_KOption_PreferredIdeVersionNullable(context: CallContext): KOption<PreferredIdeVersion> = KOption<PreferredIdeVersion>(
asObject()["hasValue"]!!.asValue().boolValue(),
asObject()["value"]?.parse_PreferredIdeVersionNullable(context)
)

/**
 * Any element that is not an array yields null, not an empty list.
 */
internal suspend fun JsonElement.parse_ListNullable_String(context: CallContext): List<String>? {
    return if (isArray()) {
        asArray().mapCatchWarning(log) { it.asValue().stringValue() }
    } else {
        null
    }
}

/**
 * Same "hasValue"/"value" layout, with the payload handed to parse_CreateDevConfigurationHotPool.
 */
internal suspend fun JsonElement.parse_KOption_CreateDevConfigurationHotPoolNullable(context: CallContext): KOption<CreateDevConfigurationHotPool> = KOption(
asObject()["hasValue"]!!.asValue().boolValue(),
asObject()["value"]?.parse_CreateDevConfigurationHotPool(context)
)

internal suspend fun JsonElement.parse_ListNullable_RdSetDevConfigurationRepoConnection(context: CallContext): List<RdSetDevConfigurationRepoConnection>? {
    return if (isArray()) {
        // If three items arrive and the middle one fails to parse, the result holds two
        // connections.
        asArray().mapCatchWarning(log) { it.parse_RdSetDevConfigurationRepoConnection(context) }
    } else {
        null
    }
}

/**
 * The payload is read directly as a string value, and is null when "value" is missing.
 */
internal suspend fun JsonElement.parse_KOption_StringNullable(context: CallContext): KOption<String> = KOption<String>(
asObject()["hasValue"]!!.asValue().boolValue(),
asObject()["value"]?.asValue()?.let { it.stringValue() }
)
