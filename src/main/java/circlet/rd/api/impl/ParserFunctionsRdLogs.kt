/*
 * Converts JSON into RD report endpoint, log and dev environment log objects, and writes
 * membership refs and report endpoints back to JSON. Parsing runs top-down: parse_RdDevEnvLogs
 * reads three RdLogs, each RdLogs reads a "logs" array, and each line reads its text, level and
 * timestamp. List elements go through mapCatchWarning with the file's logger. Required keys are
 * read with !!, so a missing key throws NullPointerException.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.RdDevEnvLogs
import circlet.rd.api.RdLogLine
import circlet.rd.api.RdLoggingLevel
import circlet.rd.api.RdLogs
import circlet.rd.api.spaceport.RdReportEndpoint
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// JSON parsing and serialisation helpers that map the RD report, log and
// dev environment log types to and from their JSON forms.
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)
/**
 * The context's registry does the deserialization, using the shown closure.
 */
suspend fun JsonElement.parse_Ref_TD_Membership(context: CallContext): Ref<TD_Membership> = context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDMembershipClosure2)
fun Ref<TD_Membership>.jsonify_Ref_TD_Membership(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The ref is written as one bare value from selector(), not as an object.
    return __builder.value(selector())
}
private suspend fun JsonElement.parse_Pair_String_String(context: CallContext): Pair<String, String> {
    // Expects an object with string fields "first" and "second", so {"first":"a","second":"b"}
    // becomes "a" to "b".
    return asObject().get("first")!!.asValue().stringValue() to asObject().get("second")!!.asValue().stringValue()
}

private suspend fun JsonElement.parse_List_Pair_String_String(context: CallContext): List<Pair<String, String>> {
    return asArray().mapCatchWarning(log) { it.parse_Pair_String_String(context) }
}
suspend fun JsonElement.parse_RdReportEndpoint(context: CallContext): RdReportEndpoint {
    // Arguments follow the constructor order uploadUrl, headers, reportId, and "headers" must be
    // an array of pair objects.
    return RdReportEndpoint(asObject().get("uploadUrl")!!.asValue().stringValue(), asObject().get("headers")!!.parse_List_Pair_String_String(context), asObject().get("reportId")!!.asValue().stringValue())
}
/**
 * Uses the same "first" and "second" keys that parse_Pair_String_String reads, so pairs
 * round-trip.
 */
private fun Pair<String, String>.jsonify_Pair_String_String(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("first", first)
    __builder.put("second", second)
}

fun RdReportEndpoint.jsonify_RdReportEndpoint(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // each header pair is written as an object inside the "headers" array
        "headers".putArray { this@jsonify_RdReportEndpoint.headers.forEach { pushValue { value { it.jsonify_Pair_String_String(this, __registry) } } } }
        // Keys are written in a different order than the constructor takes them, which is harmless
        // because parsing looks them up by name.
        put("reportId", this@jsonify_RdReportEndpoint.reportId)
        put("uploadUrl", this@jsonify_RdReportEndpoint.uploadUrl)
    }
}

private fun JsonElement.parse_RdLoggingLevel(context: CallContext): RdLoggingLevel {
    // valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException for
    // any other string.
    return RdLoggingLevel.valueOf(asValue().stringValue())
}

private suspend fun JsonElement.parse_RdLogLine(context: CallContext): RdLogLine {
    // The timestamp must be a JSON number read as a long before aDateTime wraps it.
    return RdLogLine(asObject().get("text")!!.asValue().stringValue(), asObject().get("level")!!.parse_RdLoggingLevel(context), asObject().get("timestamp")!!.let { aDateTime(it.asValue().longValue()) })
}

private suspend fun JsonElement.parse_List_RdLogLine(context: CallContext): List<RdLogLine> {
    return asArray().mapCatchWarning(log) { it.parse_RdLogLine(context) }
}

internal suspend fun JsonElement.parse_RdLogs(context: CallContext): RdLogs {
    return RdLogs(asObject().get("logs")!!.parse_List_RdLogLine(context))
}
suspend fun JsonElement.parse_RdDevEnvLogs(context: CallContext): RdDevEnvLogs {
    // All three log groups must be present; each uses the same RdLogs shape.
    return RdDevEnvLogs(asObject().get("systemLogs")!!.parse_RdLogs(context), asObject().get("sidecarLogs")!!.parse_RdLogs(context), asObject().get("devContainerLogs")!!.parse_RdLogs(context))
}
