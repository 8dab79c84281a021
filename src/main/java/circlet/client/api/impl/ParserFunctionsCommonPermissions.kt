/*
 * Maps permission-related enums to and from their constant names. OptionalFeature is handled in
 * both directions, and ProjectFeature, PermissionRoleType and RightStatus are handled on the read
 * side only. A list of optional features is parsed element by element through the single-value
 * parser.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.PermissionRoleType
import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.RightStatus
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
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

/**
 * Writes the constant name as a bare scalar, which parse_OptionalFeature turns back into the
 * constant with valueOf.
 */
internal fun jsonify_OptionalFeature(value: OptionalFeature, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Each element goes through parse_OptionalFeature inside mapCatchWarning, which is given this
 * file's logger.
 */
internal suspend fun parse_List_OptionalFeature(json: JsonElement, context: CallContext): List<OptionalFeature> =
    json.asArray().mapCatchWarning(log) { parse_OptionalFeature(it, context) }

/**
 * The name must match a constant exactly, case included. An unknown name makes valueOf throw
 * IllegalArgumentException, which leaves this function and, in the list parser, reaches
 * mapCatchWarning.
 */
internal suspend fun parse_OptionalFeature(json: JsonElement, context: CallContext): OptionalFeature =
    OptionalFeature.valueOf(json.asValue().stringValue())

/**
 * This reader and the next two each expect a JSON scalar holding the exact constant name, with the
 * same valueOf lookup.
 */
internal suspend fun parse_ProjectFeature(json: JsonElement, context: CallContext): ProjectFeature =
    ProjectFeature.valueOf(json.asValue().stringValue())

internal suspend fun parse_PermissionRoleType(json: JsonElement, context: CallContext): PermissionRoleType =
    PermissionRoleType.valueOf(json.asValue().stringValue())

internal suspend fun parse_RightStatus(json: JsonElement, context: CallContext): RightStatus =
    RightStatus.valueOf(json.asValue().stringValue())
