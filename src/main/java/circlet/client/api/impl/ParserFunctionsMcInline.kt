/*
 * Converts the inline message types MCInlineGroup and MCInlineText to JSON and back, following the
 * same rules as the other message-content converters. Required fields are always written and read
 * with !!, nullable fields are omitted when null and restored as null when absent, and enums
 * travel by constant name. This file's own private logger is passed to mapCatchWarning when the
 * group's element list is read.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.mc.MCInlineGroup
import circlet.client.api.mc.MCInlineText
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
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger()

/**
 * A group with an empty element list still writes "elements":[], which parse_MCInlineGroup
 * requires. style and textStyle are both MessageStyle names, and insets is a plain Int.
 */
internal fun jsonify_MCInlineGroup(value: MCInlineGroup, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MCInlineElement(__it, this, __registry) } } } } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.textStyle?.let { __v -> __builder.putValue("textStyle") { this.value(__v.name) } }
    value.textSize?.let { __v -> __builder.putValue("textSize") { this.value(__v.name) } }
    value.insets?.let { __v -> __builder.putValue("insets") { this.value(__v) } }
}

/**
 * content and markdown are always written because the parser requires both. For example, content
 * "a", markdown false and no style or size gives {"content":"a","markdown":false}.
 */
internal fun jsonify_MCInlineText(value: MCInlineText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("content") { this.value(value.content) }
    __builder.putValue("markdown") { this.value(value.markdown) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.size?.let { __v -> __builder.putValue("size") { this.value(__v.name) } }
}

/**
 * insets is read with intValue. An unknown style, textStyle or textSize name throws from the
 * enum's valueOf.
 */
internal suspend fun parse_MCInlineGroup(json: JsonElement, context: CallContext): MCInlineGroup =
    MCInlineGroup(
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MCInlineElement(it, context) },
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            textStyle = json.asObject()["textStyle"]?.let { parse_MessageStyle(it, context) },
            textSize = json.asObject()["textSize"]?.let { parse_MessageTextSize(it, context) },
            insets = json.asObject()["insets"]?.let { it.asValue().intValue() },
        )

internal suspend fun parse_MCInlineText(json: JsonElement, context: CallContext): MCInlineText =
    MCInlineText(
            content = json.asObject()["content"]!!.asValue().stringValue(),
            markdown = json.asObject()["markdown"]!!.asValue().boolValue(),
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            size = json.asObject()["size"]?.let { parse_MessageTextSize(it, context) },
        )
