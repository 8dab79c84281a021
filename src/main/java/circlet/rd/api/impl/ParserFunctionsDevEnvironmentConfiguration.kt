/*
 * Converts development-environment configuration between JSON and model objects. The parse
 * functions read a JSON object into DevEnvironmentConfiguration, going down into its devfile list
 * and its variables mapping; the string-list and mapping parsers they call live elsewhere in the
 * package. The jsonify functions go the other way for editor settings, environment variables and
 * user parameters, writing keys into the JsonBuilderContext they are given. Nested objects are
 * filled in a child context and then attached under their key.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.devconfig.DevEnvironmentConfiguration
import circlet.rd.api.devconfig.EditorConfiguration
import circlet.rd.api.devconfig.EditorVersion
import circlet.rd.api.devconfig.EnvironmentVariable
import circlet.rd.api.devconfig.EnvironmentVariablesMapping
import circlet.rd.api.devconfig.ParsedDevfile
import circlet.rd.api.devconfig.UserParameter
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Shared logger passed to mapCatchWarning when parsing devfile lists.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

private suspend fun JsonElement.parse_List_ParsedDevfile(context: CallContext): List<ParsedDevfile> {
    // The receiver must be the array node itself, and each element is handed to
    // parse_ParsedDevfile.
    return asArray().mapCatchWarning(log) { it.parse_ParsedDevfile(context) }
}

private suspend fun JsonElement.parse_EnvironmentVariablesMapping(context: CallContext): EnvironmentVariablesMapping {
    // All four keys are required: a missing key makes !! throw NullPointerException before the
    // mapping is built.
    val availableUserSecrets = asObject()["availableUserSecrets"]!!.parse_List_String(context)
    val availableUserParameters = asObject()["availableUserParameters"]!!.parse_List_String(context)
    val previouslyUsedParameterMappings = asObject()["previouslyUsedParameterMappings"]!!.parse_List_UserParameterMapping(context)
    val previouslyUsedSecretMappings = asObject()["previouslyUsedSecretMappings"]!!.parse_List_UserSecretMapping(context)
    return EnvironmentVariablesMapping(
        availableUserSecrets, availableUserParameters, previouslyUsedParameterMappings, previouslyUsedSecretMappings
    )
}

suspend fun JsonElement.parse_DevEnvironmentConfiguration(context: CallContext): DevEnvironmentConfiguration {
    // Any absent key among parsedFiles, variablesMapping, branch and repoName throws at !!, and
    // branch and repoName must be JSON value nodes.
    val parsedFiles = asObject()["parsedFiles"]!!.parse_List_ParsedDevfile(context)
    val mapping = asObject()["variablesMapping"]!!.parse_EnvironmentVariablesMapping(context)
    val branch = asObject()["branch"]!!.asValue().stringValue()
    val repoName = asObject()["repoName"]!!.asValue().stringValue()
    return DevEnvironmentConfiguration(parsedFiles, mapping, branch, repoName)
}

internal fun EditorConfiguration.jsonify_EditorConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("type", this.type)
    // When version is null the version key is left out entirely, unlike the nested fields inside
    // EditorVersion.
    if (this.version != null) {
        val ctx = __builder.putContext("version")
        // The child builder writes into a fresh object node, and nodeSetter then stores that node
        // under the key reserved by putContext.
        val obj = ctx.factory.objectNode()
        val nested = JsonBuilderContext(obj, ctx.factory, ctx.mapper)
        this.version!!.jsonify_EditorVersion(nested, __registry)
        ctx.nodeSetter(obj)
    }
}

private fun EditorVersion.jsonify_EditorVersion(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    this.let { v ->
        // The runtime subclass name tells the reader which variant follows
        val className = this::class.simpleName!!
        __builder.put("className", className)
        // Each variant adds its own fields beside className; for example, a NotFound with message
        // x yields className NotFound and message x at the same level.
        when (v) {
            is EditorVersion.LatestOfQuality -> {
                run {
                    // The nested object is written even when there is no quality
                    val ctx = __builder.putContext("quality")
                    val obj = ctx.factory.objectNode()
                    val nested = JsonBuilderContext(obj, ctx.factory, ctx.mapper)
                    v.quality?.jsonify_IdeVersionQuality(nested, __registry)
                    ctx.nodeSetter(obj)
                }
            }
            is EditorVersion.NotFound -> {
                val prefixString = __builder
                run {
                    // NotFound has no nested object: message is written on the same builder as
                    // className.
                    prefixString.put("message", v.message)
                }
            }
            is EditorVersion.SpecificVersion -> {
                run {
                    val ctx = __builder.putContext("versionDetails")
                    val obj = ctx.factory.objectNode()
                    val nested = JsonBuilderContext(obj, ctx.factory, ctx.mapper)
                    // A null versionDetails still yields an empty versionDetails object, as with
                    // quality above.
                    v.versionDetails?.jsonify_IdeVersionDetails(nested, __registry)
                    ctx.nodeSetter(obj)
                }
            }
        }
    }
}

internal fun EnvironmentVariable.jsonify_EnvironmentVariable(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // description is written only when non-null, while name and value are always written.
    description?.let {
        __builder.put("description", it)
    }
    __builder.put("name", this.name)
    __builder.put("value", this.value)
}

internal fun UserParameter.jsonify_UserParameter(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Same rule as for environment variables: description is omitted when null, and name is always
    // present.
    description?.let {
        __builder.put("description", it)
    }
    __builder.put("name", this.name)
}
