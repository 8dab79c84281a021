/*
 * Converts remote development workspace records and devfile parsing results to and from the
 * project's JSON tree types. Writers take a JsonBuilderContext and a serialization registry, emit
 * one key per field in alphabetical order, and hand nested objects to other jsonify_ functions.
 * Readers take a CallContext, build objects from a JsonElement, and throw when a required key is
 * missing.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.RdWorkspaceWithoutRefs
import circlet.rd.api.devconfig.DevfileParsingProblems
import circlet.rd.api.devconfig.EnvironmentVariable
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Its only use in this file is being passed to mapCatchWarning when reading environment variable
 * lists.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)
fun RdWorkspaceWithoutRefs.jsonify_RdWorkspaceWithoutRefs(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Nested object fields are always written; an absent value leaves an empty object.
        putValue("created") { value { created?.let { it.jsonify_KDateTime(this, __registry) } } }
        put("externalId", externalId)
        put("id", id)
        putValue("ideType") { value { ideType?.let { it.jsonify_IdeType(this, __registry) } } }
        // Plain optional values such as ideVersion and stateReason get no key at all when null.
        ideVersion?.let { value ->
            put("ideVersion", value)
        }
        put("name", name)
        put("number", number)
        put("projectId", projectId)
        putValue("resources") { value { resources?.let { it.jsonify_RdWorkspaceResources(this, __registry) } } }
        putValue("state") { state?.let { it.jsonify_RdWorkspaceState(this, __registry) } }
        stateReason?.let { value ->
            put("stateReason", value)
        }
        putValue("updated") { value { updated?.let { it.jsonify_KDateTime(this, __registry) } } }
        // Unlike the other nested objects, vcsData gets no key at all when null.
        vcsData?.let { data ->
            putValue("vcsData") { value { data.jsonify_RdWorkspaceVcsData(this, __registry) } }
        }
    }
}
/**
 * All three keys are required, and a missing one makes the !! throw. The list under errors becomes
 * the first constructor argument and warnings the second.
 */
suspend fun JsonElement.parse_DevfileParsingProblems(context: CallContext): DevfileParsingProblems {
    val error = asObject()["errors"]!!.parse_List_String(context)
    val warnings = asObject()["warnings"]!!.parse_List_String(context)
    val showWarmupTriggeringBanner = asObject()["showWarmupTriggeringBanner"]!!.asValue().boolValue()
    val devfileParsingProblems = DevfileParsingProblems(error, warnings, showWarmupTriggeringBanner)
    return devfileParsingProblems
}
/**
 * Writes the same three keys that parse_DevfileParsingProblems reads, so the output parses back.
 * Empty lists become empty arrays.
 */
fun DevfileParsingProblems.jsonify_DevfileParsingProblems(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        putArray("errors") { errors.forEach { push(it) } }
        put("showWarmupTriggeringBanner", showWarmupTriggeringBanner)
        putArray("warnings") { warnings.forEach { push(it) } }
    }
}
private suspend fun JsonElement.parse_EnvironmentVariable(context: CallContext): EnvironmentVariable {
    val name = asObject()["name"]!!.asValue().stringValue()
    val value = asObject()["value"]!!.asValue().stringValue()
    // When the description key is absent the result is null, while a missing name or value throws.
    val description = asObject()["description"]?.let { it.asValue() }?.let { it.stringValue() }
    val environmentVariable = EnvironmentVariable(name, value, description)
    return environmentVariable
}
internal suspend fun JsonElement.parse_List_EnvironmentVariable(context: CallContext): List<EnvironmentVariable> {
    // Each element is parsed separately through mapCatchWarning with this file's logger.
    return asArray().mapCatchWarning(log) { it -> it.parse_EnvironmentVariable(context) }
}
