/*
 * Converts a JSON array of Grazie corrections into typed objects, building a nested tree:
 * correction, then problems, then fixes, then fix parts. Each level reads required keys with !!,
 * so a missing required key throws a NullPointerException. Every array at every level is mapped
 * through mapCatchWarning with this file's logger. The file also writes a TextRange back to JSON.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieProblem
import circlet.client.api.GrazieProblemFix
import circlet.client.api.GrazieProblemFixPart
import circlet.client.api.GrazieProblemHighlighting
import circlet.client.api.GrazieProblemInfo
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import runtime.text.TextRange

// Parsers that turn JSON into Grazie problem, fix and correction objects, and the writer for TextRange.
private val log: KLogger = KLoggers.logger("ParserFunctions.kt")

/**
 * Puts "length" and then "start" into the builder's current object. For example, a range starting
 * at 4 with length 3 writes length 3 and start 4.
 */
internal fun jsonify_TextRange(receiver: TextRange, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    with(builder) {
        put("length", receiver.length)
        put("start", receiver.start)
    }
}


/**
 * Each element is turned into a fix part by the context-aware extension parser.
 */
private suspend fun parse_List_GrazieProblemFixPart(element: JsonElement, context: CallContext): List<GrazieProblemFixPart> =
    element.asArray().mapCatchWarning(log) { it.parse_GrazieProblemFixPart(context) }

/**
 * "parts" is required. "batchId" is optional, so when the key is absent the fix gets a null
 * batchId.
 */
private suspend fun parse_GrazieProblemFix(element: JsonElement, context: CallContext): GrazieProblemFix {
    val subject = element.asObject()
    return GrazieProblemFix(
        parts = parse_List_GrazieProblemFixPart(subject["parts"]!!, context),
        batchId = subject["batchId"]?.asValue()?.stringValue()
    )
}

private suspend fun parse_List_GrazieProblemFix(element: JsonElement, context: CallContext): List<GrazieProblemFix> =
    element.asArray().mapCatchWarning(log) { parse_GrazieProblemFix(it, context) }

/**
 * Needs all four keys: "info", "message", "highlighting" and "fixes". "message" must be a plain
 * string value.
 */
private suspend fun parse_GrazieProblem(element: JsonElement, context: CallContext): GrazieProblem {
    val subject = element.asObject()
    return GrazieProblem(
        info = subject["info"]!!.parse_GrazieProblemInfo(context),
        message = subject["message"]!!.asValue().stringValue(),
        highlighting = subject["highlighting"]!!.parse_GrazieProblemHighlighting(context),
        fixes = parse_List_GrazieProblemFix(subject["fixes"]!!, context)
    )
}

private suspend fun parse_List_GrazieProblem(element: JsonElement, context: CallContext): List<GrazieProblem> =
    element.asArray().mapCatchWarning(log) { parse_GrazieProblem(it, context) }

/**
 * Reads the "sentence" string and passes the "problems" array down to the problem-list parser,
 * passing along the same context.
 */
internal suspend fun parse_GrazieCorrection(element: JsonElement, context: CallContext): GrazieCorrection {
    val subject = element.asObject()
    return GrazieCorrection(
        sentence = subject["sentence"]!!.asValue().stringValue(),
        problems = parse_List_GrazieProblem(subject["problems"]!!, context)
    )
}

/**
 * Public entry point. The element must be a JSON array, and each item is parsed as one correction.
 */
suspend fun parse_List_GrazieCorrection(element: JsonElement, context: CallContext): List<GrazieCorrection> =
    element.asArray().mapCatchWarning(log) { parse_GrazieCorrection(it, context) }
