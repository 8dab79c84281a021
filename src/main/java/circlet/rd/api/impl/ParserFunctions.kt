/*
 * Turns JSON elements into strings, booleans, string lists, project keys, IDE version selections,
 * workspace sources, parameter overrides and env-variable mappings, and writes a few of these back
 * through builder contexts. Each list parser hands every element to a single-item parser through
 * mapCatchWarning with the shared log. Types with several subclasses are picked by a "className"
 * string field. Required fields are read with !!, so a missing key throws NullPointerException,
 * while optional fields come through as null. The two file annotations join these top-level
 * functions into one JVM class, ParserFunctionsKt, which other files can add to.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.rd.api.impl

import circlet.client.api.ProjectKey
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.ParamOverride
import circlet.rd.api.RdWorkspaceSource
import circlet.rd.api.devconfig.UserParameterMapping
import circlet.rd.api.devconfig.UserSecretMapping
import circlet.rd.api.ide.versions.SelectedIdeVersion
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.stringValue

// Top-level functions that parse JSON into RD API values and write RD API values back out as JSON,
// together with the logger they share.

private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * The context is not used; the element is read as a single JSON value and its string is returned.
 */
internal fun JsonElement.parse_String(context: CallContext): String = run { this.asValue().stringValue() }

internal fun String.jsonify_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = run { __builder.value(this) }

internal fun JsonElement.parse_Boolean(context: CallContext): Boolean = run { this.asValue().boolValue() }

internal fun Boolean.jsonify_Boolean(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = run { __builder.value(this) }

/**
 * Each array element is read as a string value, and the shared log is passed to mapCatchWarning.
 */
internal suspend fun JsonElement.parse_List_String(context: CallContext): List<String> = run { asArray().mapCatchWarning(log) { it.asValue().stringValue() } }

internal fun List<String>.jsonify_List_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) =
    run {
        // If the factory returns null, !! throws NullPointerException before anything is written.
        val objNode = __builder.factory.arrayNode()!!
        // Wraps the new array node so that push appends each string to it.
        val arrayBuilder = JsonArrayBuilderContext(objNode, __builder.factory, __builder.mapper)
        forEach { arrayBuilder.push(it) }
        // Only called after every element has been pushed, so nodeSetter receives the filled
        // array.
        __builder.nodeSetter(objNode)
    }

/**
 * Expects an object such as {"key": "ABC"} and gives ProjectKey("ABC"); if "key" is absent, this
 * throws NullPointerException.
 */
internal suspend fun JsonElement.parse_ProjectKey(context: CallContext): ProjectKey = run { ProjectKey(this.asObject()["key"]!!.asValue().stringValue()) }

internal fun ProjectKey.jsonify_ProjectKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    run {
        // Writes the same single "key" field that parse_ProjectKey reads.
        __builder.put("key", key)
    }

internal suspend fun JsonElement.parse_SelectedIdeVersionNullable(context: CallContext): SelectedIdeVersion? =
    run {
        // A missing "className" gives null here, which falls to the else branch below.
        val className = this.asObject()["className"]?.asValue()?.stringValue()
        // "Fixed" requires "build", and its version and quality may be absent. "LatestOfQuality"
        // requires "quality", with an optional int "order", so
        // {"className":"LatestOfQuality","quality":"q"} gives LatestOfQuality("q", null). Any
        // other or missing class name returns null rather than throwing.
        when (className) {
            "Fixed" -> SelectedIdeVersion.Fixed(this.asObject()["version"]?.asValue()?.stringValue(), this.asObject()["quality"]?.asValue()?.stringValue(), this.asObject()["build"]!!.asValue().stringValue())
            "LatestOfQuality" -> SelectedIdeVersion.LatestOfQuality(this.asObject()["quality"]!!.asValue().stringValue(), this.asObject()["order"]?.asValue()?.intValue())
            else -> null
        }
    }

/**
 * This parser is public and, unlike the IDE-version parser, fails on a bad class name instead of
 * returning null.
 */
suspend fun JsonElement.parse_RdWorkspaceSource(context: CallContext): RdWorkspaceSource = run {
    val className = this.asObject()["className"]?.asValue()?.stringValue()
    // "Branch" needs all three string fields, and "MergeRequest" needs an int "number".
    when (className) {
        "Branch" -> RdWorkspaceSource.Branch(
            this.asObject()["branchName"]!!.asValue().stringValue(),
            this.asObject()["repoName"]!!.asValue().stringValue(),
            this.asObject()["revision"]!!.asValue().stringValue()
        )
        "MergeRequest" -> RdWorkspaceSource.MergeRequest(this.asObject()["number"]!!.asValue().intValue())
        // error throws IllegalStateException, with one message for a missing class name and
        // another for an unrecognized one.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

/**
 * Both "key" and "value" are required strings.
 */
private suspend fun JsonElement.parse_ParamOverride(context: CallContext): ParamOverride = run { ParamOverride(this.asObject()["key"]!!.asValue().stringValue(), this.asObject()["value"]!!.asValue().stringValue()) }

/**
 * Any element that is not an array, such as a JSON object, gives null instead of throwing, and the
 * context is passed on to each element.
 */
internal suspend fun JsonElement.parse_ListNullable_ParamOverride(context: CallContext): List<ParamOverride>? = run { (if (this.isArray()) this.asArray() else null)?.mapCatchWarning(log) { it.parse_ParamOverride(context) } }

/**
 * Both fields are required, so a mapping without "envVariableName" throws.
 */
private suspend fun JsonElement.parse_UserParameterMapping(context: CallContext): UserParameterMapping = run { UserParameterMapping(this.asObject()["parameterKey"]!!.asValue().stringValue(), this.asObject()["envVariableName"]!!.asValue().stringValue()) }

/**
 * Calls asArray directly and never returns null, unlike the ParamOverride list parser.
 */
internal suspend fun JsonElement.parse_List_UserParameterMapping(context: CallContext): List<UserParameterMapping> = run { asArray().mapCatchWarning(log) { it.parse_UserParameterMapping(context) } }

/**
 * Same shape as the parameter mapping, but keyed by "secretKey".
 */
private suspend fun JsonElement.parse_UserSecretMapping(context: CallContext): UserSecretMapping = run { UserSecretMapping(this.asObject()["secretKey"]!!.asValue().stringValue(), this.asObject()["envVariableName"]!!.asValue().stringValue()) }

internal suspend fun JsonElement.parse_List_UserSecretMapping(context: CallContext): List<UserSecretMapping> = run { asArray().mapCatchWarning(log) { it.parse_UserSecretMapping(context) } }

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_ProjectKey_plain") internal fun jsonify_ProjectKey(__value: ProjectKey, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_ProjectKey(__builder, __registry)
/**
 * Without its JvmName, this would have the same JVM signature as the extension form, whose
 * receiver becomes the first parameter.
 */
@JvmName("parse_List_String_plain") internal suspend fun parse_List_String(__value: JsonElement, context: CallContext) = __value.parse_List_String(context)
@JvmName("parse_ProjectKey_plain") internal suspend fun parse_ProjectKey(__value: JsonElement, context: CallContext) = __value.parse_ProjectKey(context)
