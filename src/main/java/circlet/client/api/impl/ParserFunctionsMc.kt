/*
 * Converts the message-content model types (MC* and Message*) to JSON and back. Each jsonify_
 * function writes one value's fields into the JsonBuilderContext it is given and calls the
 * matching jsonify_ function for every nested object or list item. Each suspend parse_ function
 * rebuilds the value from a JsonElement and passes the CallContext down to the nested parse_
 * calls. Fields that a constructor requires are always written and are read with !!, so a missing
 * key throws NullPointerException; nullable fields are left out when null and come back as null
 * when the key is absent. Types handled only through the registry work the same way in both
 * directions: the writer adds the runtime class name and hands the rest to __registry.serialize,
 * and the reader calls context.registry.deserialize.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.mc.ApiIcon
import circlet.client.api.mc.ClientSideActionContext
import circlet.client.api.mc.MCAction
import circlet.client.api.mc.MCButton
import circlet.client.api.mc.MCButtonDropDownItem
import circlet.client.api.mc.MCClientSideAction
import circlet.client.api.mc.MCDivider
import circlet.client.api.mc.MCDropDownButton
import circlet.client.api.mc.MCElement
import circlet.client.api.mc.MCElementDetails
import circlet.client.api.mc.MCFields
import circlet.client.api.mc.MCGroup
import circlet.client.api.mc.MCIcon
import circlet.client.api.mc.MCImage
import circlet.client.api.mc.MCMessage
import circlet.client.api.mc.MCOutline
import circlet.client.api.mc.MCInlineElement
import circlet.client.api.mc.MCInlineElementDetails
import circlet.client.api.mc.MCOutlineLegacy
import circlet.client.api.mc.MCOutlineV2
import circlet.client.api.mc.MCParagraph
import circlet.client.api.mc.MCSection
import circlet.client.api.mc.MCTag
import circlet.client.api.mc.MCText
import circlet.client.api.mc.MessageAccessoryElement
import circlet.client.api.mc.MessageBlockElement
import circlet.client.api.mc.MessageButtonStyle
import circlet.client.api.mc.MessageSection
import circlet.client.api.mc.MessageStyle
import circlet.client.api.mc.MessageTag
import circlet.client.api.mc.MessageText
import circlet.client.api.mc.MessageTextSize
import circlet.client.api.mc.MessageTimestamp
import circlet.client.api.mc.MessageTimestampFormat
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
 * Only the icon name is written; parse_ApiIcon reads it back as a required string.
 */
internal fun jsonify_ApiIcon(value: ApiIcon, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * Writes the runtime class's simple name under "className" before handing the value to the
 * registry, so the name and the registry's fields land in the same object. simpleName is null for
 * an anonymous class, and the !! then throws. parse_ClientSideActionContext passes the whole
 * object, className included, back to context.registry.deserialize.
 */
internal fun jsonify_ClientSideActionContext(value: ClientSideActionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * id and value are always written as strings. The client-side action is nested as an object only
 * when present, so the parse side treats a missing key as null.
 */
internal fun jsonify_MCAction(value: MCAction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("value") { this.value(value.value) }
    value.clientSideAction?.let { __v -> __builder.putValue("clientSideAction") { this.value { jsonify_MCClientSideAction(__v, this, __registry) } } }
}

/**
 * style is written by enum constant name and read back with MessageButtonStyle.valueOf, so
 * renaming a constant breaks JSON that was already stored. action is required and nested through
 * jsonify_MCAction. disabled is a nullable Boolean that is left out when null, so null and false
 * stay distinct after a round trip.
 */
internal fun jsonify_MCButton(value: MCButton, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    __builder.putValue("action") { this.value { jsonify_MCAction(value.action, this, __registry) } }
    value.disabled?.let { __v -> __builder.putValue("disabled") { this.value(__v) } }
}

internal fun jsonify_MCButtonDropDownItem(value: MCButtonDropDownItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("action") { this.value { jsonify_MCAction(value.action, this, __registry) } }
    __builder.putValue("text") { this.value(value.text) }
    value.icon?.let { __v -> __builder.putValue("icon") { this.value { jsonify_ApiIcon(__v, this, __registry) } } }
}

/**
 * With a null context this writes an empty object {}, and parse_MCClientSideAction turns that into
 * an MCClientSideAction with a null context.
 */
internal fun jsonify_MCClientSideAction(value: MCClientSideAction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.context?.let { __v -> __builder.putValue("context") { this.value { jsonify_ClientSideActionContext(__v, this, __registry) } } }
}

/**
 * Writes nothing, which gives an empty object; parse_MCDivider ignores its input and returns the
 * MCDivider object.
 */
internal fun jsonify_MCDivider(value: MCDivider, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_MCDropDownButton(value: MCDropDownButton, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    // The item list is always written, as [] when it is empty, because parse_MCDropDownButton
    // reads dropdownItems with !! and would throw if the key were missing.
    __builder.putValue("dropdownItems") { this.array { value.dropdownItems.forEach { __it -> pushValue { this.value { jsonify_MCButtonDropDownItem(__it, this, __registry) } } } } }
    value.disabled?.let { __v -> __builder.putValue("disabled") { this.value(__v) } }
}

internal fun jsonify_MCElement(value: MCElement, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("defaultText") { this.value(value.defaultText) }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_MCElementDetails(__v, this, __registry) } } }
}

/**
 * Uses the same className-then-registry scheme as jsonify_ClientSideActionContext;
 * parse_MCElementDetails reads the result back through the registry.
 */
internal fun jsonify_MCElementDetails(value: MCElementDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Each Pair of elements becomes an object with first and second keys through
 * jsonify_Pair_MCElement_MCElement. The fields list is therefore an array of such objects, for
 * example [{"first":{...},"second":{...}}].
 */
internal fun jsonify_MCFields(value: MCFields, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("fields") { this.array { value.fields.forEach { __it -> pushValue { this.value { jsonify_Pair_MCElement_MCElement(__it, this, __registry) } } } } }
}

internal fun jsonify_MCGroup(value: MCGroup, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MCElement(__it, this, __registry) } } } } }
}

/**
 * The icon style is written as a MessageStyle constant name, and parse_MCIcon reads it with
 * parse_MessageStyle. The same enum is used for the style of MCTag, MCText, MCSection and
 * MessageTag.
 */
internal fun jsonify_MCIcon(value: MCIcon, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
}

internal fun jsonify_MCImage(value: MCImage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("src") { this.value(value.src) }
}

/**
 * Works like jsonify_MCElement, but details go through jsonify_MCInlineElementDetails and so carry
 * their own className.
 */
internal fun jsonify_MCInlineElement(value: MCInlineElement, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("defaultText") { this.value(value.defaultText) }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_MCInlineElementDetails(__v, this, __registry) } } }
}

/**
 * Uses the same className-then-registry scheme; parse_MCInlineElementDetails hands the whole
 * object to the registry.
 */
internal fun jsonify_MCInlineElementDetails(value: MCInlineElementDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Both fields are optional: an outline with neither set gives {}, and parse_MCOutlineLegacy
 * restores both as null. The icon here is a full MCElement, not an ApiIcon.
 */
internal fun jsonify_MCOutlineLegacy(value: MCOutlineLegacy, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.icon?.let { __v -> __builder.putValue("icon") { this.value { jsonify_MCElement(__v, this, __registry) } } }
    value.text?.let { __v -> __builder.putValue("text") { this.value { jsonify_MCText(__v, this, __registry) } } }
}

internal fun jsonify_MCOutlineV2(value: MCOutlineV2, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MCInlineElement(__it, this, __registry) } } } } }
}

/**
 * accessory is optional but elements is required, so an empty list still writes "elements":[].
 */
internal fun jsonify_MCParagraph(value: MCParagraph, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.accessory?.let { __v -> __builder.putValue("accessory") { this.value { jsonify_MCElement(__v, this, __registry) } } }
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MCElement(__it, this, __registry) } } } } }
}

/**
 * style is required and written by constant name. outline goes through jsonify_MCOutline, which
 * adds a className for the registry. content is always written, even when it is empty. extension
 * is written with jsonify_M2ItemContentDetails, and parse_MCMessage reads it with
 * parse_M2ItemContentDetails.
 */
internal fun jsonify_MCMessage(value: MCMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("style") { this.value(value.style.name) }
    value.outline?.let { __v -> __builder.putValue("outline") { this.value { jsonify_MCOutline(__v, this, __registry) } } }
    __builder.putValue("content") { this.array { value.content.forEach { __it -> pushValue { this.value { jsonify_MCElement(__it, this, __registry) } } } } }
    value.serviceId?.let { __v -> __builder.putValue("serviceId") { this.value(__v) } }
    value.extension?.let { __v -> __builder.putValue("extension") { this.value { jsonify_M2ItemContentDetails(__v, this, __registry) } } }
}

/**
 * Writes className plus the registry's output, which is the form parse_MCOutline hands to
 * context.registry.deserialize.
 */
internal fun jsonify_MCOutline(value: MCOutline, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * header and footer here are MCText objects, unlike MessageSection, where they are plain strings.
 * Each is omitted when null, as is style.
 */
internal fun jsonify_MCSection(value: MCSection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MCElement(__it, this, __registry) } } } } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.header?.let { __v -> __builder.putValue("header") { this.value { jsonify_MCText(__v, this, __registry) } } }
    value.footer?.let { __v -> __builder.putValue("footer") { this.value { jsonify_MCText(__v, this, __registry) } } }
}

internal fun jsonify_MCTag(value: MCTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
}

/**
 * content and markdown are always written, so parse_MCText, which requires both, can read any
 * output of this function; accessory, style and size are omitted when null. Example: an MCText
 * with content "hi", markdown true and the rest null gives {"content":"hi","markdown":true}.
 */
internal fun jsonify_MCText(value: MCText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("content") { this.value(value.content) }
    __builder.putValue("markdown") { this.value(value.markdown) }
    value.accessory?.let { __v -> __builder.putValue("accessory") { this.value { jsonify_MCElement(__v, this, __registry) } } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.size?.let { __v -> __builder.putValue("size") { this.value(__v.name) } }
}

/**
 * Uses the same className-then-registry scheme; parse_MessageAccessoryElement hands the object
 * back to the registry.
 */
internal fun jsonify_MessageAccessoryElement(value: MessageAccessoryElement, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Uses the same className-then-registry scheme; it is used for each item of
 * MessageSection.elements.
 */
internal fun jsonify_MessageBlockElement(value: MessageBlockElement, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The elements are block elements written through jsonify_MessageBlockElement, so each one carries
 * its own className. header and footer are plain strings, and textSize uses MessageTextSize
 * constant names.
 */
internal fun jsonify_MessageSection(value: MessageSection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("elements") { this.array { value.elements.forEach { __it -> pushValue { this.value { jsonify_MessageBlockElement(__it, this, __registry) } } } } }
    value.header?.let { __v -> __builder.putValue("header") { this.value(__v) } }
    value.footer?.let { __v -> __builder.putValue("footer") { this.value(__v) } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.textSize?.let { __v -> __builder.putValue("textSize") { this.value(__v.name) } }
}

internal fun jsonify_MessageTag(value: MessageTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
}

/**
 * The accessory carries its own className through jsonify_MessageAccessoryElement. content is
 * written last but is the only field that parse_MessageText requires.
 */
internal fun jsonify_MessageText(value: MessageText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.accessory?.let { __v -> __builder.putValue("accessory") { this.value { jsonify_MessageAccessoryElement(__v, this, __registry) } } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.size?.let { __v -> __builder.putValue("size") { this.value(__v.name) } }
    __builder.putValue("content") { this.value(value.content) }
}

/**
 * ts and strikethrough are always written because parse_MessageTimestamp reads both with !!,
 * reading ts with longValue. style and format are written only when set.
 */
internal fun jsonify_MessageTimestamp(value: MessageTimestamp, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ts") { this.value(value.ts) }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    value.format?.let { __v -> __builder.putValue("format") { this.value(__v.name) } }
    __builder.putValue("strikethrough") { this.value(value.strikethrough) }
}

/**
 * Encodes a Pair as an object with first and second keys rather than as a two-item array; both
 * parts are required when it is read back.
 */
internal fun jsonify_Pair_MCElement_MCElement(value: Pair<MCElement, MCElement>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("first") { this.value { jsonify_MCElement(value.first, this, __registry) } }
    __builder.putValue("second") { this.value { jsonify_MCElement(value.second, this, __registry) } }
}

/**
 * A missing name key throws NullPointerException from the !!.
 */
internal suspend fun parse_ApiIcon(json: JsonElement, context: CallContext): ApiIcon =
    ApiIcon(
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * Hands the whole object, className key included, to context.registry.deserialize with the
 * expected base type; no field is read here.
 */
internal suspend fun parse_ClientSideActionContext(json: JsonElement, context: CallContext): ClientSideActionContext =
    context.registry.deserialize<ClientSideActionContext>(json.asObject(), context)

/**
 * id and value are required strings. clientSideAction is parsed only when its key is present, so
 * an absent key gives null.
 */
internal suspend fun parse_MCAction(json: JsonElement, context: CallContext): MCAction =
    MCAction(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            value = json.asObject()["value"]!!.asValue().stringValue(),
            clientSideAction = json.asObject()["clientSideAction"]?.let { parse_MCClientSideAction(it, context) },
        )

/**
 * An unknown style name makes MessageButtonStyle.valueOf throw IllegalArgumentException, which
 * fails the whole button. A missing text or action key throws NullPointerException.
 */
internal suspend fun parse_MCButton(json: JsonElement, context: CallContext): MCButton =
    MCButton(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            style = json.asObject()["style"]?.let { parse_MessageButtonStyle(it, context) },
            action = parse_MCAction(json.asObject()["action"]!!, context),
            disabled = json.asObject()["disabled"]?.let { it.asValue().boolValue() },
        )

/**
 * action and text must be present; icon is optional and is parsed as an ApiIcon.
 */
internal suspend fun parse_MCButtonDropDownItem(json: JsonElement, context: CallContext): MCButtonDropDownItem =
    MCButtonDropDownItem(
            action = parse_MCAction(json.asObject()["action"]!!, context),
            text = json.asObject()["text"]!!.asValue().stringValue(),
            icon = json.asObject()["icon"]?.let { parse_ApiIcon(it, context) },
        )

/**
 * An object without a context key yields an MCClientSideAction whose context is null.
 */
internal suspend fun parse_MCClientSideAction(json: JsonElement, context: CallContext): MCClientSideAction =
    MCClientSideAction(
            context = json.asObject()["context"]?.let { parse_ClientSideActionContext(it, context) },
        )

/**
 * Returns the MCDivider object whatever the input holds, which matches the empty output of
 * jsonify_MCDivider.
 */
internal suspend fun parse_MCDivider(json: JsonElement, context: CallContext): MCDivider =
    MCDivider

/**
 * dropdownItems must be present. Each array item is parsed with parse_MCButtonDropDownItem through
 * mapCatchWarning, which is given this file's logger.
 */
internal suspend fun parse_MCDropDownButton(json: JsonElement, context: CallContext): MCDropDownButton =
    MCDropDownButton(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            style = json.asObject()["style"]?.let { parse_MessageButtonStyle(it, context) },
            dropdownItems = json.asObject()["dropdownItems"]!!.asArray().mapCatchWarning(log) { parse_MCButtonDropDownItem(it, context) },
            disabled = json.asObject()["disabled"]?.let { it.asValue().boolValue() },
        )

/**
 * defaultText is required. details are handed to parse_MCElementDetails, and through it to the
 * registry, only when the key exists.
 */
internal suspend fun parse_MCElement(json: JsonElement, context: CallContext): MCElement =
    MCElement(
            defaultText = json.asObject()["defaultText"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_MCElementDetails(it, context) },
        )

internal suspend fun parse_MCElementDetails(json: JsonElement, context: CallContext): MCElementDetails =
    context.registry.deserialize<MCElementDetails>(json.asObject(), context)

/**
 * Each array item must be an object holding first and second element objects, the shape that
 * parse_Pair_MCElement_MCElement reads.
 */
internal suspend fun parse_MCFields(json: JsonElement, context: CallContext): MCFields =
    MCFields(
            fields = json.asObject()["fields"]!!.asArray().mapCatchWarning(log) { parse_Pair_MCElement_MCElement(it, context) },
        )

internal suspend fun parse_MCGroup(json: JsonElement, context: CallContext): MCGroup =
    MCGroup(
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MCElement(it, context) },
        )

internal suspend fun parse_MCIcon(json: JsonElement, context: CallContext): MCIcon =
    MCIcon(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
        )

internal suspend fun parse_MCImage(json: JsonElement, context: CallContext): MCImage =
    MCImage(
            src = json.asObject()["src"]!!.asValue().stringValue(),
        )

internal suspend fun parse_MCInlineElement(json: JsonElement, context: CallContext): MCInlineElement =
    MCInlineElement(
            defaultText = json.asObject()["defaultText"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_MCInlineElementDetails(it, context) },
        )

internal suspend fun parse_MCInlineElementDetails(json: JsonElement, context: CallContext): MCInlineElementDetails =
    context.registry.deserialize<MCInlineElementDetails>(json.asObject(), context)

/**
 * Both keys are optional, so {} yields an MCOutlineLegacy with a null icon and a null text.
 */
internal suspend fun parse_MCOutlineLegacy(json: JsonElement, context: CallContext): MCOutlineLegacy =
    MCOutlineLegacy(
            icon = json.asObject()["icon"]?.let { parse_MCElement(it, context) },
            text = json.asObject()["text"]?.let { parse_MCText(it, context) },
        )

internal suspend fun parse_MCOutlineV2(json: JsonElement, context: CallContext): MCOutlineV2 =
    MCOutlineV2(
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MCInlineElement(it, context) },
        )

internal suspend fun parse_MCParagraph(json: JsonElement, context: CallContext): MCParagraph =
    MCParagraph(
            accessory = json.asObject()["accessory"]?.let { parse_MCElement(it, context) },
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MCElement(it, context) },
        )

/**
 * style is required here, unlike most styled types in this file, and an unknown constant name
 * makes MessageStyle.valueOf throw IllegalArgumentException. serviceId is a plain optional string.
 */
internal suspend fun parse_MCMessage(json: JsonElement, context: CallContext): MCMessage =
    MCMessage(
            style = parse_MessageStyle(json.asObject()["style"]!!, context),
            outline = json.asObject()["outline"]?.let { parse_MCOutline(it, context) },
            content = json.asObject()["content"]!!.asArray().mapCatchWarning(log) { parse_MCElement(it, context) },
            serviceId = json.asObject()["serviceId"]?.let { it.asValue().stringValue() },
            extension = json.asObject()["extension"]?.let { parse_M2ItemContentDetails(it, context) },
        )

/**
 * No field is read here: the outline type is resolved by the registry from the object that
 * jsonify_MCOutline wrote.
 */
internal suspend fun parse_MCOutline(json: JsonElement, context: CallContext): MCOutline =
    context.registry.deserialize<MCOutline>(json.asObject(), context)

internal suspend fun parse_MCSection(json: JsonElement, context: CallContext): MCSection =
    MCSection(
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MCElement(it, context) },
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            header = json.asObject()["header"]?.let { parse_MCText(it, context) },
            footer = json.asObject()["footer"]?.let { parse_MCText(it, context) },
        )

internal suspend fun parse_MCTag(json: JsonElement, context: CallContext): MCTag =
    MCTag(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
        )

/**
 * content and a boolean markdown must both be present. size is read as a MessageTextSize constant
 * name.
 */
internal suspend fun parse_MCText(json: JsonElement, context: CallContext): MCText =
    MCText(
            content = json.asObject()["content"]!!.asValue().stringValue(),
            markdown = json.asObject()["markdown"]!!.asValue().boolValue(),
            accessory = json.asObject()["accessory"]?.let { parse_MCElement(it, context) },
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            size = json.asObject()["size"]?.let { parse_MessageTextSize(it, context) },
        )

internal suspend fun parse_MessageAccessoryElement(json: JsonElement, context: CallContext): MessageAccessoryElement =
    context.registry.deserialize<MessageAccessoryElement>(json.asObject(), context)

internal suspend fun parse_MessageBlockElement(json: JsonElement, context: CallContext): MessageBlockElement =
    context.registry.deserialize<MessageBlockElement>(json.asObject(), context)

/**
 * The JSON value is the constant name itself. valueOf matches names exactly, case included, and
 * throws IllegalArgumentException for any other string.
 */
internal suspend fun parse_MessageButtonStyle(json: JsonElement, context: CallContext): MessageButtonStyle =
    MessageButtonStyle.valueOf(json.asValue().stringValue())

/**
 * header and footer are read as plain strings. Each item of elements goes through
 * parse_MessageBlockElement and so through the registry.
 */
internal suspend fun parse_MessageSection(json: JsonElement, context: CallContext): MessageSection =
    MessageSection(
            elements = json.asObject()["elements"]!!.asArray().mapCatchWarning(log) { parse_MessageBlockElement(it, context) },
            header = json.asObject()["header"]?.let { it.asValue().stringValue() },
            footer = json.asObject()["footer"]?.let { it.asValue().stringValue() },
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            textSize = json.asObject()["textSize"]?.let { parse_MessageTextSize(it, context) },
        )

internal suspend fun parse_MessageStyle(json: JsonElement, context: CallContext): MessageStyle =
    MessageStyle.valueOf(json.asValue().stringValue())

internal suspend fun parse_MessageTag(json: JsonElement, context: CallContext): MessageTag =
    MessageTag(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
        )

internal suspend fun parse_MessageText(json: JsonElement, context: CallContext): MessageText =
    MessageText(
            accessory = json.asObject()["accessory"]?.let { parse_MessageAccessoryElement(it, context) },
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            size = json.asObject()["size"]?.let { parse_MessageTextSize(it, context) },
            content = json.asObject()["content"]!!.asValue().stringValue(),
        )

internal suspend fun parse_MessageTextSize(json: JsonElement, context: CallContext): MessageTextSize =
    MessageTextSize.valueOf(json.asValue().stringValue())

/**
 * ts and strikethrough are required. style and format are optional and read by enum constant name.
 */
internal suspend fun parse_MessageTimestamp(json: JsonElement, context: CallContext): MessageTimestamp =
    MessageTimestamp(
            ts = json.asObject()["ts"]!!.asValue().longValue(),
            style = json.asObject()["style"]?.let { parse_MessageStyle(it, context) },
            format = json.asObject()["format"]?.let { parse_MessageTimestampFormat(it, context) },
            strikethrough = json.asObject()["strikethrough"]!!.asValue().boolValue(),
        )

internal suspend fun parse_MessageTimestampFormat(json: JsonElement, context: CallContext): MessageTimestampFormat =
    MessageTimestampFormat.valueOf(json.asValue().stringValue())

/**
 * first and second are both required, and each is parsed as a full MCElement.
 */
internal suspend fun parse_Pair_MCElement_MCElement(json: JsonElement, context: CallContext): Pair<MCElement, MCElement> =
    Pair(
        first = parse_MCElement(json.asObject()["first"]!!, context),
        second = parse_MCElement(json.asObject()["second"]!!, context),
    )
