/*
 * Converts code snippet unfurl details between the model types and JSON. A plain snippet pairs a
 * CodeSnippetAnchor, which locates the code by project key, repository, revision and file name,
 * with its lines. A diff snippet carries a header message, header attachments, diff lines and a
 * selected range. The jsonify_ and parse_ functions use the same keys, treat a missing optional
 * key as null and delegate nested types to their own functions.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.code.CodeSnippetAnchor
import circlet.client.api.code.UnfurlDetailsCodeDiffSnippet
import circlet.client.api.code.UnfurlDetailsCodeSnippet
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
 * projectKey is a nested object written by jsonify_ProjectKey. lineIndex and linesCount are
 * written only when set, so an anchor without them has neither key, and parse_CodeSnippetAnchor
 * then sets both to null.
 */
internal fun jsonify_CodeSnippetAnchor(value: CodeSnippetAnchor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(value.projectKey, this, __registry) } }
    __builder.putValue("repository") { this.value(value.repository) }
    __builder.putValue("revision") { this.value(value.revision) }
    __builder.putValue("filename") { this.value(value.filename) }
    value.lineIndex?.let { __v -> __builder.putValue("lineIndex") { this.value(__v) } }
    value.linesCount?.let { __v -> __builder.putValue("linesCount") { this.value(__v) } }
}

/**
 * Unlike the anchor's optional range, selectedLineIndex and selectedLinesCount are always written
 * and are required on parse. Lists are written as arrays even when empty. Only sourceBranch and
 * targetBranch are dropped when null.
 */
internal fun jsonify_UnfurlDetailsCodeDiffSnippet(value: UnfurlDetailsCodeDiffSnippet, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("header") { this.value { jsonify_MCMessage(value.header, this, __registry) } }
    __builder.putValue("headerAttachments") { this.array { value.headerAttachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
    __builder.putValue("lines") { this.array { value.lines.forEach { __it -> pushValue { this.value { jsonify_InlineDiffLine(__it, this, __registry) } } } } }
    __builder.putValue("selectedLineIndex") { this.value(value.selectedLineIndex) }
    __builder.putValue("selectedLinesCount") { this.value(value.selectedLinesCount) }
    value.sourceBranch?.let { __v -> __builder.putValue("sourceBranch") { this.value(__v) } }
    value.targetBranch?.let { __v -> __builder.putValue("targetBranch") { this.value(__v) } }
}

/**
 * The anchor is nested as a full object rather than a selector, so the location and the lines are
 * written together in one payload.
 */
internal fun jsonify_UnfurlDetailsCodeSnippet(value: UnfurlDetailsCodeSnippet, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("anchor") { this.value { jsonify_CodeSnippetAnchor(value.anchor, this, __registry) } }
    __builder.putValue("lines") { this.array { value.lines.forEach { __it -> pushValue { this.value { jsonify_CodeLine(__it, this, __registry) } } } } }
}

/**
 * projectKey, repository, revision and filename are required, and a missing one throws at its !!.
 * lineIndex and linesCount are read as Ints when present.
 */
internal suspend fun parse_CodeSnippetAnchor(json: JsonElement, context: CallContext): CodeSnippetAnchor =
    CodeSnippetAnchor(
            projectKey = parse_ProjectKey(json.asObject()["projectKey"]!!, context),
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            revision = json.asObject()["revision"]!!.asValue().stringValue(),
            filename = json.asObject()["filename"]!!.asValue().stringValue(),
            lineIndex = json.asObject()["lineIndex"]?.let { it.asValue().intValue() },
            linesCount = json.asObject()["linesCount"]?.let { it.asValue().intValue() },
        )

/**
 * header, headerAttachments, lines and both selection Ints must be present. Each array element
 * goes through its own parser via mapCatchWarning, which is given this file's log.
 */
internal suspend fun parse_UnfurlDetailsCodeDiffSnippet(json: JsonElement, context: CallContext): UnfurlDetailsCodeDiffSnippet =
    UnfurlDetailsCodeDiffSnippet(
            header = parse_MCMessage(json.asObject()["header"]!!, context),
            headerAttachments = json.asObject()["headerAttachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_InlineDiffLine(it, context) },
            selectedLineIndex = json.asObject()["selectedLineIndex"]!!.asValue().intValue(),
            selectedLinesCount = json.asObject()["selectedLinesCount"]!!.asValue().intValue(),
            sourceBranch = json.asObject()["sourceBranch"]?.let { it.asValue().stringValue() },
            targetBranch = json.asObject()["targetBranch"]?.let { it.asValue().stringValue() },
        )

/**
 * Both keys are required. The anchor is parsed in full, and each line goes to parse_CodeLine.
 */
internal suspend fun parse_UnfurlDetailsCodeSnippet(json: JsonElement, context: CallContext): UnfurlDetailsCodeSnippet =
    UnfurlDetailsCodeSnippet(
            anchor = parse_CodeSnippetAnchor(json.asObject()["anchor"]!!, context),
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_CodeLine(it, context) },
        )
