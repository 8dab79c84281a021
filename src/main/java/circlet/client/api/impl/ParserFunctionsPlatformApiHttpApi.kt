/*
 * Converts the HTTP API description model to and from JSON. The model covers resources with their
 * paths and nested resources, DTO and enum descriptions, URL parameters, types, and snapshots of
 * recorded requests. A nested value is written by calling its jsonify function inside a nested
 * builder value and read by calling its parse function on the field's element, so each writer and
 * reader pair must agree on key names. Resources, partial snapshots and types contain their own
 * kind, so both directions recurse to the depth of the tree. Lists go through mapCatchWarning with
 * this file's private logger, and path segments, the one polymorphic type, are told apart by their
 * tag.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.httpApi.HA_Deprecation
import circlet.platform.api.httpApi.HA_Description
import circlet.platform.api.httpApi.HA_Dto
import circlet.platform.api.httpApi.HA_Enum
import circlet.platform.api.httpApi.HA_Experimental
import circlet.platform.api.httpApi.HA_FieldSnapshot
import circlet.platform.api.httpApi.HA_NestedResourcesRecord
import circlet.platform.api.httpApi.HA_PartialSnapshot
import circlet.platform.api.httpApi.HA_Path
import circlet.platform.api.httpApi.HA_PathSegment
import circlet.platform.api.httpApi.HA_RequestSnapshot
import circlet.platform.api.httpApi.HA_Resource
import circlet.platform.api.httpApi.HA_Type
import circlet.platform.api.httpApi.HA_UrlParameter
import circlet.platform.api.httpApi.HA_UrlParameterOption
import circlet.platform.api.httpApi.HA_ValueSnapshot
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
 * All three deprecation fields are always written, and parse_HA_Deprecation requires all three.
 */
internal fun jsonify_HA_Deprecation(value: HA_Deprecation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("message") { this.value(value.message) }
    __builder.putValue("since") { this.value(value.since) }
    __builder.putValue("forRemoval") { this.value(value.forRemoval) }
}

internal fun jsonify_HA_Description(value: HA_Description, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    // helpTopic is left out when null, while text is always present.
    value.helpTopic?.let { __v -> __builder.putValue("helpTopic") { this.value(__v) } }
}

internal fun jsonify_HA_Dto(value: HA_Dto, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    // fields is a list of plain strings written in order, one array element each; an empty list
    // gives [].
    __builder.putValue("fields") { this.array { value.fields.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_HA_Enum(value: HA_Enum, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("values") { this.array { value.values.forEach { __it -> pushValue { this.value(__it) } } } }
    // deprecation is nested as an object only when present, so an enum that is not deprecated has
    // no deprecation key at all.
    value.deprecation?.let { __v -> __builder.putValue("deprecation") { this.value { jsonify_HA_Deprecation(__v, this, __registry) } } }
}

internal fun jsonify_HA_Experimental(value: HA_Experimental, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // An HA_Experimental with a null message becomes the empty object {}, which
    // parse_HA_Experimental reads back with message null.
    value.message?.let { __v -> __builder.putValue("message") { this.value(__v) } }
}

internal fun jsonify_HA_FieldSnapshot(value: HA_FieldSnapshot, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // A field snapshot without a value is written with only its name key.
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_HA_ValueSnapshot(__v, this, __registry) } } }
}

internal fun jsonify_HA_NestedResourcesRecord(value: HA_NestedResourcesRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // Each nested resource goes through the full resource writer, which writes that resource's own
    // nested resources in turn.
    __builder.putValue("nestedResources") { this.array { value.nestedResources.forEach { __it -> pushValue { this.value { jsonify_HA_Resource(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_HA_PartialSnapshot(value: HA_PartialSnapshot, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // Children recurse through this same function. A leaf writes "children":[], and a node with
    // two leaf children writes an array of two such objects.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_HA_PartialSnapshot(__it, this, __registry) } } } } }
}

internal fun jsonify_HA_Path(value: HA_Path, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Segments are written in list order, and parse_HA_Path reads them back in the same order.
    __builder.putValue("segments") { this.array { value.segments.forEach { __it -> pushValue { this.value { jsonify_HA_PathSegment(__it, this, __registry) } } } } }
}

internal fun jsonify_HA_PathSegment(value: HA_PathSegment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // After its tag, each variant writes its own fields: Var writes a name, PrefixedVar a prefix
    // then a name, and Const a value.
    when (value) {
        is HA_PathSegment.Var -> {
                __builder.putValue("name") { this.value(value.name) }
        }
        is HA_PathSegment.PrefixedVar -> {
                __builder.putValue("prefix") { this.value(value.prefix) }
                __builder.putValue("name") { this.value(value.name) }
        }
        is HA_PathSegment.Const -> {
                __builder.putValue("value") { this.value(value.value) }
        }
    }
}

internal fun jsonify_HA_RequestSnapshot(value: HA_RequestSnapshot, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("resourceId") { this.value(value.resourceId) }
    __builder.putValue("endpointKey") { this.value(value.endpointKey) }
    // The path and query parameter arrays are always written, even when empty, while request,
    // partial and status are omitted when null.
    __builder.putValue("pathParameters") { this.array { value.pathParameters.forEach { __it -> pushValue { this.value { jsonify_HA_FieldSnapshot(__it, this, __registry) } } } } }
    __builder.putValue("queryParameters") { this.array { value.queryParameters.forEach { __it -> pushValue { this.value { jsonify_HA_FieldSnapshot(__it, this, __registry) } } } } }
    value.request?.let { __v -> __builder.putValue("request") { this.value { jsonify_HA_ValueSnapshot(__v, this, __registry) } } }
    // partial is a nullable list, so an absent key and an empty array stay distinct: null writes
    // nothing and an empty list writes [].
    value.partial?.let { __v -> __builder.putValue("partial") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_HA_PartialSnapshot(__it, this, __registry) } } } } } }
    // The timestamp is stored as epoch milliseconds, and parse_HA_RequestSnapshot rebuilds it with
    // aDateTime.
    __builder.putValue("timestamp") { this.value(value.timestamp.epochMillis) }
    // status is a pair handed to jsonify_Pair_Int_String, and parse_Pair_Int_String reads it back.
    value.status?.let { __v -> __builder.putValue("status") { this.value { jsonify_Pair_Int_String(__v, this, __registry) } } }
    __builder.putValue("url") { this.value(value.url) }
}

internal fun jsonify_HA_Resource(value: HA_Resource, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("path") { this.value { jsonify_HA_Path(value.path, this, __registry) } }
    __builder.putValue("displaySingular") { this.value(value.displaySingular) }
    __builder.putValue("displayPlural") { this.value(value.displayPlural) }
    // Recursion ends at resources whose nestedResources list is empty.
    __builder.putValue("nestedResources") { this.array { value.nestedResources.forEach { __it -> pushValue { this.value { jsonify_HA_Resource(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_HA_Type(value: HA_Type, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("nullable") { this.value(value.nullable) }
    // elementType nests another HA_Type. A type whose element type has an element type of its own
    // writes two levels of elementType objects, and writing stops at the first level whose
    // elementType is null.
    value.elementType?.let { __v -> __builder.putValue("elementType") { this.value { jsonify_HA_Type(__v, this, __registry) } } }
}

internal fun jsonify_HA_UrlParameter(value: HA_UrlParameter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("options") { this.array { value.options.forEach { __it -> pushValue { this.value { jsonify_HA_UrlParameterOption(__it, this, __registry) } } } } }
}

internal fun jsonify_HA_UrlParameterOption(value: HA_UrlParameterOption, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("prefixRequired") { this.value(value.prefixRequired) }
    // description is optional and is nested as an HA_Description object.
    value.description?.let { __v -> __builder.putValue("description") { this.value { jsonify_HA_Description(__v, this, __registry) } } }
}

internal fun jsonify_HA_ValueSnapshot(value: HA_ValueSnapshot, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // json is a string property, so its text is written as one JSON string value instead of being
    // merged into the output as structure.
    __builder.putValue("json") { this.value(value.json) }
}

/**
 * All three keys are required, and forRemoval is read as a boolean.
 */
internal suspend fun parse_HA_Deprecation(json: JsonElement, context: CallContext): HA_Deprecation =
    HA_Deprecation(
            message = json.asObject()["message"]!!.asValue().stringValue(),
            since = json.asObject()["since"]!!.asValue().stringValue(),
            forRemoval = json.asObject()["forRemoval"]!!.asValue().boolValue(),
        )

internal suspend fun parse_HA_Description(json: JsonElement, context: CallContext): HA_Description =
    HA_Description(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            helpTopic = json.asObject()["helpTopic"]?.let { it.asValue().stringValue() },
        )

/**
 * fields must be present as an array, and each element is read as a string through
 * mapCatchWarning.
 */
internal suspend fun parse_HA_Dto(json: JsonElement, context: CallContext): HA_Dto =
    HA_Dto(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            fields = json.asObject()["fields"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * values is a required array of strings, while deprecation is nested and optional.
 */
internal suspend fun parse_HA_Enum(json: JsonElement, context: CallContext): HA_Enum =
    HA_Enum(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            values = json.asObject()["values"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            deprecation = json.asObject()["deprecation"]?.let { parse_HA_Deprecation(it, context) },
        )

/**
 * message is the only field and may be missing.
 */
internal suspend fun parse_HA_Experimental(json: JsonElement, context: CallContext): HA_Experimental =
    HA_Experimental(
            message = json.asObject()["message"]?.let { it.asValue().stringValue() },
        )

/**
 * value is optional. An absent key gives a snapshot whose value is null, which matches what
 * jsonify_HA_FieldSnapshot writes for null.
 */
internal suspend fun parse_HA_FieldSnapshot(json: JsonElement, context: CallContext): HA_FieldSnapshot =
    HA_FieldSnapshot(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            value = json.asObject()["value"]?.let { parse_HA_ValueSnapshot(it, context) },
        )

/**
 * Each element is read with the full resource parser, so it must carry id, path, both display
 * names, nestedResources and arenaId.
 */
internal suspend fun parse_HA_NestedResourcesRecord(json: JsonElement, context: CallContext): HA_NestedResourcesRecord =
    HA_NestedResourcesRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            nestedResources = json.asObject()["nestedResources"]!!.asArray().mapCatchWarning(log) { parse_HA_Resource(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * A partial snapshot must carry a children array even when it has no children, because the key is
 * read with !!.
 */
internal suspend fun parse_HA_PartialSnapshot(json: JsonElement, context: CallContext): HA_PartialSnapshot =
    HA_PartialSnapshot(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_HA_PartialSnapshot(it, context) },
        )

internal suspend fun parse_HA_Path(json: JsonElement, context: CallContext): HA_Path =
    HA_Path(
            segments = json.asObject()["segments"]!!.asArray().mapCatchWarning(log) { parse_HA_PathSegment(it, context) },
        )

/**
 * The tag selects the variant. A missing tag, or one other than Var, PrefixedVar or Const, throws
 * IllegalStateException through error.
 */
internal suspend fun parse_HA_PathSegment(json: JsonElement, context: CallContext): HA_PathSegment =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Var" -> HA_PathSegment.Var(
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )
        "PrefixedVar" -> HA_PathSegment.PrefixedVar(
            prefix = json.asObject()["prefix"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )
        "Const" -> HA_PathSegment.Const(
            value = json.asObject()["value"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * resourceId, endpointKey, both parameter arrays, timestamp and url are required; request, partial
 * and status may be missing and then stay null.
 */
internal suspend fun parse_HA_RequestSnapshot(json: JsonElement, context: CallContext): HA_RequestSnapshot =
    HA_RequestSnapshot(
            resourceId = json.asObject()["resourceId"]!!.asValue().stringValue(),
            endpointKey = json.asObject()["endpointKey"]!!.asValue().stringValue(),
            pathParameters = json.asObject()["pathParameters"]!!.asArray().mapCatchWarning(log) { parse_HA_FieldSnapshot(it, context) },
            queryParameters = json.asObject()["queryParameters"]!!.asArray().mapCatchWarning(log) { parse_HA_FieldSnapshot(it, context) },
            request = json.asObject()["request"]?.let { parse_HA_ValueSnapshot(it, context) },
            partial = json.asObject()["partial"]?.let { it.asArray().mapCatchWarning(log) { parse_HA_PartialSnapshot(it, context) } },
            timestamp = aDateTime(json.asObject()["timestamp"]!!.asValue().longValue()),
            status = json.asObject()["status"]?.let { parse_Pair_Int_String(it, context) },
            url = json.asObject()["url"]!!.asValue().stringValue(),
        )

/**
 * nestedResources is required at every level, so even a leaf resource has to carry an empty array.
 */
internal suspend fun parse_HA_Resource(json: JsonElement, context: CallContext): HA_Resource =
    HA_Resource(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            path = parse_HA_Path(json.asObject()["path"]!!, context),
            displaySingular = json.asObject()["displaySingular"]!!.asValue().stringValue(),
            displayPlural = json.asObject()["displayPlural"]!!.asValue().stringValue(),
            nestedResources = json.asObject()["nestedResources"]!!.asArray().mapCatchWarning(log) { parse_HA_Resource(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Parsing recurses into elementType for as long as the key is present; nullable is required and
 * read as a boolean.
 */
internal suspend fun parse_HA_Type(json: JsonElement, context: CallContext): HA_Type =
    HA_Type(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            nullable = json.asObject()["nullable"]!!.asValue().boolValue(),
            elementType = json.asObject()["elementType"]?.let { parse_HA_Type(it, context) },
        )

/**
 * options is a required array of option objects, each parsed with parse_HA_UrlParameterOption.
 */
internal suspend fun parse_HA_UrlParameter(json: JsonElement, context: CallContext): HA_UrlParameter =
    HA_UrlParameter(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            options = json.asObject()["options"]!!.asArray().mapCatchWarning(log) { parse_HA_UrlParameterOption(it, context) },
        )

/**
 * prefixRequired is a required boolean, and description may be absent.
 */
internal suspend fun parse_HA_UrlParameterOption(json: JsonElement, context: CallContext): HA_UrlParameterOption =
    HA_UrlParameterOption(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            prefixRequired = json.asObject()["prefixRequired"]!!.asValue().boolValue(),
            description = json.asObject()["description"]?.let { parse_HA_Description(it, context) },
        )

/**
 * The json key is read as a string, so the snapshot keeps the text as written instead of a parsed
 * tree.
 */
internal suspend fun parse_HA_ValueSnapshot(json: JsonElement, context: CallContext): HA_ValueSnapshot =
    HA_ValueSnapshot(
            json = json.asObject()["json"]!!.asValue().stringValue(),
        )
