/*
 * Writes and reads the messages exchanged with connected IDEs: requests, responses, the state an
 * IDE reports and its open repositories. Plain records are written field by field and read back
 * under the same names. The object-only responses and the ping and pong messages have no fields,
 * so their writers emit nothing and their parsers return the object without reading the JSON.
 * Request bodies, response bodies and state parts are polymorphic. Their writer puts the simple
 * class name in "className" and delegates to the serialization registry, and their parser passes
 * the object to the registry. A nested writer is called inside value { } with that block's
 * builder, so its fields land in the nested object.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.ide.AnotherCommandInProgressIdeResponse
import circlet.client.api.ide.ConnectedIde
import circlet.client.api.ide.ConnectedIdeIn
import circlet.client.api.ide.IdeRequest
import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeResponse
import circlet.client.api.ide.IdeResponseBody
import circlet.client.api.ide.IdeStatePart
import circlet.client.api.ide.IdeStatePartIn
import circlet.client.api.ide.IdeOpenRepository
import circlet.client.api.ide.IdeOpenRepositoryIn
import circlet.client.api.ide.OpenRepositoriesIdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePartIn
import circlet.client.api.ide.PingIdeRequest
import circlet.client.api.ide.PongIdeResponse
import circlet.client.api.ide.SpaceRepository
import circlet.client.api.ide.SpaceRepositoryIn
import circlet.client.api.ide.SuccessIdeResponse
import circlet.client.api.ide.UnsupportedOperationIdeResponse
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
 * Writes nothing, because this response has no fields, and
 * parse_AnotherCommandInProgressIdeResponse returns the object without reading the JSON.
 */
internal fun jsonify_AnotherCommandInProgressIdeResponse(value: AnotherCommandInProgressIdeResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_IdeOpenRepository(value: IdeOpenRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // spaceRepository is written as a nested object only when it is non-null, and
    // parse_IdeOpenRepository reads a missing key back as null. localPath is always written and is
    // required when parsing.
    value.spaceRepository?.let { __v -> __builder.putValue("spaceRepository") { this.value { jsonify_SpaceRepository(__v, this, __registry) } } }
    __builder.putValue("localPath") { this.value(value.localPath) }
}

internal fun jsonify_IdeOpenRepositoryIn(value: IdeOpenRepositoryIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Uses the same layout as IdeOpenRepository, except that the nested repository is the input
    // form, with a plain projectId string instead of a project ref.
    value.spaceRepository?.let { __v -> __builder.putValue("spaceRepository") { this.value { jsonify_SpaceRepositoryIn(__v, this, __registry) } } }
    __builder.putValue("localPath") { this.value(value.localPath) }
}

internal fun jsonify_OpenRepositoriesIdeStatePart(value: OpenRepositoriesIdeStatePart, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each open repository becomes one nested object in the array, in list order. An empty list
    // writes an empty array, and parsing still requires the key because it is read with !!.
    __builder.putValue("openRepositories") { this.array { value.openRepositories.forEach { __it -> pushValue { this.value { jsonify_IdeOpenRepository(__it, this, __registry) } } } } }
}

internal fun jsonify_OpenRepositoriesIdeStatePartIn(value: OpenRepositoriesIdeStatePartIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("openRepositories") { this.array { value.openRepositories.forEach { __it -> pushValue { this.value { jsonify_IdeOpenRepositoryIn(__it, this, __registry) } } } } }
}

/**
 * Ping and pong have no fields, so both writers are empty and both parsers return the object
 * without reading the JSON.
 */
internal fun jsonify_PingIdeRequest(value: PingIdeRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_PongIdeResponse(value: PongIdeResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_SpaceRepository(value: SpaceRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The project ref is written as its selector() string, and parse_SpaceRepository reads it back
    // through parse_Ref_PR_Project.
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("repositoryName") { this.value(value.repositoryName) }
}

internal fun jsonify_SpaceRepositoryIn(value: SpaceRepositoryIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The input form writes the project as a bare id string, which parse_SpaceRepositoryIn reads
    // back with stringValue().
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("repositoryName") { this.value(value.repositoryName) }
}

internal fun jsonify_SuccessIdeResponse(value: SuccessIdeResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_UnsupportedOperationIdeResponse(value: UnsupportedOperationIdeResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal suspend fun parse_AnotherCommandInProgressIdeResponse(json: JsonElement, context: CallContext): AnotherCommandInProgressIdeResponse =
    AnotherCommandInProgressIdeResponse

/**
 * A missing "localPath" makes the !! throw, so a repository entry without a path fails instead of
 * getting a default.
 */
internal suspend fun parse_IdeOpenRepository(json: JsonElement, context: CallContext): IdeOpenRepository =
    IdeOpenRepository(
            spaceRepository = json.asObject()["spaceRepository"]?.let { parse_SpaceRepository(it, context) },
            localPath = json.asObject()["localPath"]!!.asValue().stringValue(),
        )

internal suspend fun parse_IdeOpenRepositoryIn(json: JsonElement, context: CallContext): IdeOpenRepositoryIn =
    IdeOpenRepositoryIn(
            spaceRepository = json.asObject()["spaceRepository"]?.let { parse_SpaceRepositoryIn(it, context) },
            localPath = json.asObject()["localPath"]!!.asValue().stringValue(),
        )

/**
 * The "openRepositories" array is required, and each element is parsed through mapCatchWarning
 * with this file's logger.
 */
internal suspend fun parse_OpenRepositoriesIdeStatePart(json: JsonElement, context: CallContext): OpenRepositoriesIdeStatePart =
    OpenRepositoriesIdeStatePart(
            openRepositories = json.asObject()["openRepositories"]!!.asArray().mapCatchWarning(log) { parse_IdeOpenRepository(it, context) },
        )

internal suspend fun parse_OpenRepositoriesIdeStatePartIn(json: JsonElement, context: CallContext): OpenRepositoriesIdeStatePartIn =
    OpenRepositoriesIdeStatePartIn(
            openRepositories = json.asObject()["openRepositories"]!!.asArray().mapCatchWarning(log) { parse_IdeOpenRepositoryIn(it, context) },
        )

internal suspend fun parse_PingIdeRequest(json: JsonElement, context: CallContext): PingIdeRequest =
    PingIdeRequest

internal suspend fun parse_PongIdeResponse(json: JsonElement, context: CallContext): PongIdeResponse =
    PongIdeResponse

internal suspend fun parse_SpaceRepository(json: JsonElement, context: CallContext): SpaceRepository =
    SpaceRepository(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            repositoryName = json.asObject()["repositoryName"]!!.asValue().stringValue(),
        )

internal suspend fun parse_SpaceRepositoryIn(json: JsonElement, context: CallContext): SpaceRepositoryIn =
    SpaceRepositoryIn(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            repositoryName = json.asObject()["repositoryName"]!!.asValue().stringValue(),
        )

internal suspend fun parse_SuccessIdeResponse(json: JsonElement, context: CallContext): SuccessIdeResponse =
    SuccessIdeResponse

internal suspend fun parse_UnsupportedOperationIdeResponse(json: JsonElement, context: CallContext): UnsupportedOperationIdeResponse =
    UnsupportedOperationIdeResponse

internal fun jsonify_ConnectedIdeIn(value: ConnectedIdeIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // All three strings are always written. parse_ConnectedIde requires the same three keys with
    // !! and also reads an optional "state".
    __builder.putValue("connectionId") { this.value(value.connectionId) }
    __builder.putValue("ide") { this.value(value.ide) }
    __builder.putValue("version") { this.value(value.version) }
}

internal fun jsonify_IdeResponse(value: IdeResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("requestId") { this.value(value.requestId) }
    // The body goes into a nested object, where jsonify_IdeResponseBody first writes its
    // "className" and then lets the registry write the variant's fields.
    __builder.putValue("body") { this.value { jsonify_IdeResponseBody(value.body, this, __registry) } }
}

// The polymorphic IDE values go with their "className", written and read by the registry.
internal fun jsonify_IdeRequestBody(value: IdeRequestBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The parser side depends on the simple name of the runtime class to tell variants apart. An
    // anonymous class has no simple name, so the !! throws.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_IdeResponseBody(value: IdeResponseBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_IdeStatePartIn(value: IdeStatePartIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Parses the list of connected IDEs one element at a time through mapCatchWarning, using
 * parse_ConnectedIde for each.
 */
internal suspend fun parse_List_ConnectedIde(json: JsonElement, context: CallContext): List<ConnectedIde> =
    json.asArray().mapCatchWarning(log) { parse_ConnectedIde(it, context) }

internal suspend fun parse_ConnectedIde(json: JsonElement, context: CallContext): ConnectedIde =
    ConnectedIde(
            connectionId = json.asObject()["connectionId"]!!.asValue().stringValue(),
            ide = json.asObject()["ide"]!!.asValue().stringValue(),
            version = json.asObject()["version"]!!.asValue().stringValue(),
            state = json.asObject()["state"]?.let {
                // The optional "state" is an array of pair objects, each with a string "first" and
                // a polymorphic "second" state part. For example, [{"first":"a","second":{...}}]
                // becomes a list holding Pair("a", part). A missing "state" gives null, not an
                // empty list.
                it.asArray().mapCatchWarning(log) { part ->
                    Pair(part.asObject()["first"]!!.asValue().stringValue(), parse_IdeStatePart(part.asObject()["second"]!!, context))
                }
            },
        )

/**
 * Both requestId and body are required, and the body is handed to parse_IdeRequestBody, which
 * resolves its variant through the registry.
 */
internal suspend fun parse_IdeRequest(json: JsonElement, context: CallContext): IdeRequest =
    IdeRequest(
            requestId = json.asObject()["requestId"]!!.asValue().stringValue(),
            body = parse_IdeRequestBody(json.asObject()["body"]!!, context),
        )

/**
 * The expected type comes from the declared return type, inferred as the type argument of the
 * registry call.
 */
internal suspend fun parse_IdeRequestBody(json: JsonElement, context: CallContext): IdeRequestBody =
    context.registry.deserialize(json.asObject(), context)

internal suspend fun parse_IdeResponseBody(json: JsonElement, context: CallContext): IdeResponseBody =
    context.registry.deserialize(json.asObject(), context)

internal suspend fun parse_IdeStatePart(json: JsonElement, context: CallContext): IdeStatePart =
    context.registry.deserialize(json.asObject(), context)
