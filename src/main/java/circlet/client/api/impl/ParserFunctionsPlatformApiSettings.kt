/*
 * Serializes and parses the flag and version types. ApiFlags holds a list of ApiFlagContainer
 * objects, and each container is a name plus an array of int flags. Both the outer and the inner
 * list are read element by element through mapCatchWarning with this file's logger. VersionInfo is
 * a required version string and an optional revision. The private log is visible only in this
 * file, so it does not clash with the loggers of the same name in the other files compiled into
 * ParserFunctionsKt.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.api.settings.ApiFlagContainer
import circlet.platform.api.settings.ApiFlags
import circlet.platform.api.settings.VersionInfo
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

internal fun jsonify_ApiFlagContainer(value: ApiFlagContainer, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("flags") { this.array { value.flags.forEach { __it -> pushValue { this.value(__it) } } } }
}

internal fun jsonify_ApiFlags(value: ApiFlags, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each container is written as a nested object by jsonify_ApiFlagContainer, and parse_ApiFlags
    // reads it back with parse_ApiFlagContainer, so the two must use the same field names.
    __builder.putValue("flagContainers") { this.array { value.flagContainers.forEach { __it -> pushValue { this.value { jsonify_ApiFlagContainer(__it, this, __registry) } } } } }
}

internal fun jsonify_VersionInfo(value: VersionInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("version") { this.value(value.version) }
    // A null revision writes no key, and parse_VersionInfo turns an absent key back into null. A
    // missing version makes !! throw NullPointerException.
    value.revision?.let { __v -> __builder.putValue("revision") { this.value(__v) } }
}

internal suspend fun parse_ApiFlagContainer(json: JsonElement, context: CallContext): ApiFlagContainer =
    ApiFlagContainer(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            flags = json.asObject()["flags"]!!.asArray().mapCatchWarning(log) { it.asValue().intValue() },
        )

internal suspend fun parse_ApiFlags(json: JsonElement, context: CallContext): ApiFlags =
    ApiFlags(
            flagContainers = json.asObject()["flagContainers"]!!.asArray().mapCatchWarning(log) { parse_ApiFlagContainer(it, context) },
        )

/**
 * The extension receiver compiles to the first parameter. Without this JvmName, the function would
 * get the same JVM signature as the top-level parse_ApiFlags, and the two would clash inside the
 * shared facade class.
 */
@JvmName("parse_ApiFlags_ext") internal suspend fun JsonElement.parse_ApiFlags(context: CallContext): ApiFlags = parse_ApiFlags(this, context)

internal suspend fun parse_VersionInfo(json: JsonElement, context: CallContext): VersionInfo =
    VersionInfo(
            version = json.asObject()["version"]!!.asValue().stringValue(),
            revision = json.asObject()["revision"]?.let { it.asValue().stringValue() },
        )
