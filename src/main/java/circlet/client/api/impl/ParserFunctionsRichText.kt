/*
 * Serializes and parses the rich-text document tree. RtContent wraps an RtDocument and its compat
 * data, and the document's children are block nodes. Blocks nest further: quotes, list items and
 * table cells hold block nodes again, lists hold list items and tables hold rows. Rows hold row
 * content, paragraphs hold inline nodes, and headings and code blocks hold their own content-node
 * kinds. Each abstract node kind is written as a className plus whatever the registry serializes,
 * and read back through context.registry.deserialize. Array fields pass each element through
 * mapCatchWarning with this file's logger.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.richText.RtBlockNode
import circlet.client.api.richText.RtBlockquote
import circlet.client.api.richText.RtBoldMark
import circlet.client.api.richText.RtBreak
import circlet.client.api.richText.RtBulletList
import circlet.client.api.richText.RtCode
import circlet.client.api.richText.RtCodeBlockContentNode
import circlet.client.api.richText.RtCodeMark
import circlet.client.api.richText.RtContent
import circlet.client.api.richText.RtContentCompatData
import circlet.client.api.richText.RtDocument
import circlet.client.api.richText.RtDocumentMark
import circlet.client.api.richText.RtEmoji
import circlet.client.api.richText.RtHeading
import circlet.client.api.richText.RtHeadingContentNode
import circlet.client.api.richText.RtHorizontalRule
import circlet.client.api.richText.RtImage
import circlet.client.api.richText.RtImageAttrs
import circlet.client.api.richText.RtInlineNode
import circlet.client.api.richText.RtItalicMark
import circlet.client.api.richText.RtLinkAttrs
import circlet.client.api.richText.RtLinkDetails
import circlet.client.api.richText.RtLinkMark
import circlet.client.api.richText.RtListItem
import circlet.client.api.richText.RtOrderedList
import circlet.client.api.richText.RtParagraph
import circlet.client.api.richText.RtPredefinedMentionLinkDetails
import circlet.client.api.richText.RtProfileLinkDetails
import circlet.client.api.richText.RtStrikeThroughMark
import circlet.client.api.richText.RtTable
import circlet.client.api.richText.RtTableCell
import circlet.client.api.richText.RtTableCellAttrs
import circlet.client.api.richText.RtTableHeader
import circlet.client.api.richText.RtTableRow
import circlet.client.api.richText.RtTableRowContent
import circlet.client.api.richText.RtTeamLinkDetails
import circlet.client.api.richText.RtText
import circlet.client.api.richText.RtTextAlign
import circlet.client.api.richText.RtUnfurl
import circlet.client.api.richText.RtUnfurlAttrs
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
 * className is put before the hand-off, so it is the first key of the object. The name is the
 * runtime simple name, for example RtParagraph, and an anonymous subclass has no simple name, so
 * !! would throw. The registry then writes the concrete node's own fields into the same builder.
 * The other abstract-kind writers in this file follow the same two steps.
 */
internal fun jsonify_RtBlockNode(value: RtBlockNode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Each child goes through jsonify_RtBlockNode, so every nested block carries its own className.
 * parse_RtBlockquote reads the children back through parse_RtBlockNode.
 */
internal fun jsonify_RtBlockquote(value: RtBlockquote, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtBlockNode(__it, this, __registry) } } } } }
}

/**
 * A bold mark has no fields to write. Inside a marks array, jsonify_RtDocumentMark has already put
 * its className, for example RtBoldMark.
 */
internal fun jsonify_RtBoldMark(value: RtBoldMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_RtBreak(value: RtBreak, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // soft is optional and omitted when null. marks is always written, even as an empty array,
    // because parse_RtBreak requires the key.
    value.soft?.let { __v -> __builder.putValue("soft") { this.value(__v) } }
    __builder.putValue("marks") { this.array { value.marks.forEach { __it -> pushValue { this.value { jsonify_RtDocumentMark(__it, this, __registry) } } } } }
}

internal fun jsonify_RtBulletList(value: RtBulletList, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // List items are written directly through jsonify_RtListItem, not through the registry, so
    // they get no className. parse_RtBulletList likewise calls parse_RtListItem directly.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtListItem(__it, this, __registry) } } } } }
}

internal fun jsonify_RtCode(value: RtCode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // parse_RtCode treats lang as required, so a missing key throws NullPointerException.
    __builder.putValue("lang") { this.value(value.lang) }
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtCodeBlockContentNode(__it, this, __registry) } } } } }
}

internal fun jsonify_RtCodeBlockContentNode(value: RtCodeBlockContentNode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Same className-then-registry scheme as jsonify_RtBlockNode, applied to the children of a
    // code block.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_RtCodeMark(value: RtCodeMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_RtContent(value: RtContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Both parts are always written, and parse_RtContent requires both. compatData is still
    // written when isMdWithLosses is null, as an object with no keys.
    __builder.putValue("document") { this.value { jsonify_RtDocument(value.document, this, __registry) } }
    __builder.putValue("compatData") { this.value { jsonify_RtContentCompatData(value.compatData, this, __registry) } }
}

internal fun jsonify_RtContentCompatData(value: RtContentCompatData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.isMdWithLosses?.let { __v -> __builder.putValue("isMdWithLosses") { this.value(__v) } }
}

internal fun jsonify_RtDocument(value: RtDocument, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Children come first, then version. The order only affects the output layout, because the
    // parsers look fields up by name. parse_RtDocument requires version as a string.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtBlockNode(__it, this, __registry) } } } } }
    __builder.putValue("version") { this.value(value.version) }
}

internal fun jsonify_RtDocumentMark(value: RtDocumentMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_RtEmoji(value: RtEmoji, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // emojiName and marks are both required on parse, and a missing key throws
    // NullPointerException from !!.
    __builder.putValue("emojiName") { this.value(value.emojiName) }
    __builder.putValue("marks") { this.array { value.marks.forEach { __it -> pushValue { this.value { jsonify_RtDocumentMark(__it, this, __registry) } } } } }
}

internal fun jsonify_RtHeading(value: RtHeading, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // level is written as given, and parse_RtHeading reads it with intValue without any range
    // check, so a level of 7 round-trips unchanged.
    __builder.putValue("level") { this.value(value.level) }
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtHeadingContentNode(__it, this, __registry) } } } } }
    // textAlign goes out as its constant name only when set. The parser leaves it null when the
    // key is absent, and otherwise runs parse_RtTextAlign, whose valueOf throws on an unknown
    // name.
    value.textAlign?.let { __v -> __builder.putValue("textAlign") { this.value(__v.name) } }
}

internal fun jsonify_RtHeadingContentNode(value: RtHeadingContentNode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Same scheme as jsonify_RtBlockNode, for the children of a heading.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * A horizontal rule writes no fields. Unlike the marks, parse_RtHorizontalRule constructs a new
 * instance instead of returning a shared object.
 */
internal fun jsonify_RtHorizontalRule(value: RtHorizontalRule, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * title, alt and attrs are optional and skipped when null, while src and marks are always present.
 * attrs has its own src, title and alt, written separately from the image's top-level ones.
 */
internal fun jsonify_RtImage(value: RtImage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("src") { this.value(value.src) }
    value.title?.let { __v -> __builder.putValue("title") { this.value(__v) } }
    value.alt?.let { __v -> __builder.putValue("alt") { this.value(__v) } }
    __builder.putValue("marks") { this.array { value.marks.forEach { __it -> pushValue { this.value { jsonify_RtDocumentMark(__it, this, __registry) } } } } }
    value.attrs?.let { __v -> __builder.putValue("attrs") { this.value { jsonify_RtImageAttrs(__v, this, __registry) } } }
}

internal fun jsonify_RtImageAttrs(value: RtImageAttrs, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("src") { this.value(value.src) }
    value.title?.let { __v -> __builder.putValue("title") { this.value(__v) } }
    value.alt?.let { __v -> __builder.putValue("alt") { this.value(__v) } }
}

internal fun jsonify_RtInlineNode(value: RtInlineNode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Same scheme as jsonify_RtBlockNode, for the inline children of a paragraph.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_RtItalicMark(value: RtItalicMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_RtLinkAttrs(value: RtLinkAttrs, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // href is required, while title, mention and details are optional. details is one of the
    // abstract kinds, so it goes through jsonify_RtLinkDetails to carry a className.
    __builder.putValue("href") { this.value(value.href) }
    value.title?.let { __v -> __builder.putValue("title") { this.value(__v) } }
    value.mention?.let { __v -> __builder.putValue("mention") { this.value(__v) } }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_RtLinkDetails(__v, this, __registry) } } }
}

internal fun jsonify_RtLinkDetails(value: RtLinkDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes the className of the concrete link details, such as RtProfileLinkDetails, then hands
    // the fields to the registry.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_RtLinkMark(value: RtLinkMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A link mark carries href, title, mention and details twice: directly, and optionally inside
    // attrs. The two sets are written independently, and nothing here keeps them equal.
    __builder.putValue("href") { this.value(value.href) }
    value.title?.let { __v -> __builder.putValue("title") { this.value(__v) } }
    value.mention?.let { __v -> __builder.putValue("mention") { this.value(__v) } }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_RtLinkDetails(__v, this, __registry) } } }
    value.attrs?.let { __v -> __builder.putValue("attrs") { this.value { jsonify_RtLinkAttrs(__v, this, __registry) } } }
}

internal fun jsonify_RtListItem(value: RtListItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A list item's children are general block nodes, each written through jsonify_RtBlockNode
    // with its className.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtBlockNode(__it, this, __registry) } } } } }
}

internal fun jsonify_RtOrderedList(value: RtOrderedList, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // startNumber is always written and read back as a required int. For example, a list starting
    // at 3 stores startNumber 3, and its items keep their array order.
    __builder.putValue("startNumber") { this.value(value.startNumber) }
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtListItem(__it, this, __registry) } } } } }
}

internal fun jsonify_RtParagraph(value: RtParagraph, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Children are inline nodes, each written with its className by jsonify_RtInlineNode.
    // textAlign follows the same optional enum-name rule as in jsonify_RtHeading.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtInlineNode(__it, this, __registry) } } } } }
    value.textAlign?.let { __v -> __builder.putValue("textAlign") { this.value(__v.name) } }
}

internal fun jsonify_RtPredefinedMentionLinkDetails(value: RtPredefinedMentionLinkDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value(value.value) }
}

internal fun jsonify_RtProfileLinkDetails(value: RtProfileLinkDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // id and userName are both required strings on parse.
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("userName") { this.value(value.userName) }
}

internal fun jsonify_RtStrikeThroughMark(value: RtStrikeThroughMark, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_RtTable(value: RtTable, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A table's rows are written directly, without a className. Each cell within a row goes
    // through jsonify_RtTableRowContent instead.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtTableRow(__it, this, __registry) } } } } }
}

internal fun jsonify_RtTableCell(value: RtTableCell, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // rowspan and colspan are always written, while colwidth and attrs are optional.
    // parse_RtTableCell reads colwidth elements as ints, for example [120, 80], while
    // parse_RtTableCellAttrs reads the attrs copy as doubles.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtBlockNode(__it, this, __registry) } } } } }
    __builder.putValue("rowspan") { this.value(value.rowspan) }
    __builder.putValue("colspan") { this.value(value.colspan) }
    value.colwidth?.let { __v -> __builder.putValue("colwidth") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.attrs?.let { __v -> __builder.putValue("attrs") { this.value { jsonify_RtTableCellAttrs(__v, this, __registry) } } }
}

internal fun jsonify_RtTableCellAttrs(value: RtTableCellAttrs, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // These are the same span fields as on the cell itself, written from the attrs object. Any
    // difference between the two copies is kept as is.
    __builder.putValue("rowspan") { this.value(value.rowspan) }
    __builder.putValue("colspan") { this.value(value.colspan) }
    value.colwidth?.let { __v -> __builder.putValue("colwidth") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

internal fun jsonify_RtTableHeader(value: RtTableHeader, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Writes the same fields as jsonify_RtTableCell, and parse_RtTableHeader reads them with the
    // same types, including an int colwidth.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtBlockNode(__it, this, __registry) } } } } }
    __builder.putValue("rowspan") { this.value(value.rowspan) }
    __builder.putValue("colspan") { this.value(value.colspan) }
    value.colwidth?.let { __v -> __builder.putValue("colwidth") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.attrs?.let { __v -> __builder.putValue("attrs") { this.value { jsonify_RtTableCellAttrs(__v, this, __registry) } } }
}

internal fun jsonify_RtTableRow(value: RtTableRow, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each child goes through jsonify_RtTableRowContent, so every cell carries the className the
    // registry uses when it is parsed.
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value { jsonify_RtTableRowContent(__it, this, __registry) } } } } }
}

internal fun jsonify_RtTableRowContent(value: RtTableRowContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Same scheme as jsonify_RtBlockNode, for the cells of a table row.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_RtTeamLinkDetails(value: RtTeamLinkDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

internal fun jsonify_RtText(value: RtText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // value and marks are always written. With two marks, the array holds two objects, each
    // starting with its className from jsonify_RtDocumentMark.
    __builder.putValue("value") { this.value(value.value) }
    __builder.putValue("marks") { this.array { value.marks.forEach { __it -> pushValue { this.value { jsonify_RtDocumentMark(__it, this, __registry) } } } } }
}

internal fun jsonify_RtUnfurl(value: RtUnfurl, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("href") { this.value(value.href) }
    // Unlike the optional titles of links and images, an unfurl's title is always written, and
    // parse_RtUnfurl reads it with !!, so it is required. The same holds for the title of
    // RtUnfurlAttrs.
    __builder.putValue("title") { this.value(value.title) }
    __builder.putValue("marks") { this.array { value.marks.forEach { __it -> pushValue { this.value { jsonify_RtDocumentMark(__it, this, __registry) } } } } }
    value.attrs?.let { __v -> __builder.putValue("attrs") { this.value { jsonify_RtUnfurlAttrs(__v, this, __registry) } } }
}

internal fun jsonify_RtUnfurlAttrs(value: RtUnfurlAttrs, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("href") { this.value(value.href) }
    __builder.putValue("title") { this.value(value.title) }
}

/**
 * Recurses into parse_RtBlockNode for each child, so nesting depth in the JSON becomes call depth
 * here.
 */
internal suspend fun parse_RtBlockquote(json: JsonElement, context: CallContext): RtBlockquote =
    RtBlockquote(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtBlockNode(it, context) },
        )

/**
 * Returns the shared RtBoldMark object and never reads the JSON. The italic, code and
 * strike-through marks work the same way.
 */
internal suspend fun parse_RtBoldMark(json: JsonElement, context: CallContext): RtBoldMark =
    RtBoldMark

/**
 * A missing soft key gives null, while a missing marks key throws NullPointerException from !!.
 */
internal suspend fun parse_RtBreak(json: JsonElement, context: CallContext): RtBreak =
    RtBreak(
            soft = json.asObject()["soft"]?.let { it.asValue().boolValue() },
            marks = json.asObject()["marks"]!!.asArray().mapCatchWarning(log) { parse_RtDocumentMark(it, context) },
        )

internal suspend fun parse_RtBulletList(json: JsonElement, context: CallContext): RtBulletList =
    RtBulletList(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtListItem(it, context) },
        )

/**
 * lang and children are both required, and each child is resolved through the registry.
 */
internal suspend fun parse_RtCode(json: JsonElement, context: CallContext): RtCode =
    RtCode(
            lang = json.asObject()["lang"]!!.asValue().stringValue(),
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtCodeBlockContentNode(it, context) },
        )

/**
 * The element goes to the registry as an object, and the registry picks the concrete type. This
 * function never reads className itself.
 */
internal suspend fun parse_RtCodeBlockContentNode(json: JsonElement, context: CallContext): RtCodeBlockContentNode =
    context.registry.deserialize<RtCodeBlockContentNode>(json.asObject(), context)

internal suspend fun parse_RtCodeMark(json: JsonElement, context: CallContext): RtCodeMark =
    RtCodeMark

/**
 * Both document and compatData must be present. compatData may be an object with no keys, which
 * gives isMdWithLosses = null.
 */
internal suspend fun parse_RtContent(json: JsonElement, context: CallContext): RtContent =
    RtContent(
            document = parse_RtDocument(json.asObject()["document"]!!, context),
            compatData = parse_RtContentCompatData(json.asObject()["compatData"]!!, context),
        )

internal suspend fun parse_RtContentCompatData(json: JsonElement, context: CallContext): RtContentCompatData =
    RtContentCompatData(
            isMdWithLosses = json.asObject()["isMdWithLosses"]?.let { it.asValue().boolValue() },
        )

/**
 * children and version are both required, and a missing key throws NullPointerException from !!.
 */
internal suspend fun parse_RtDocument(json: JsonElement, context: CallContext): RtDocument =
    RtDocument(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtBlockNode(it, context) },
            version = json.asObject()["version"]!!.asValue().stringValue(),
        )

/**
 * Every marks array in this file is parsed through here.
 */
internal suspend fun parse_RtDocumentMark(json: JsonElement, context: CallContext): RtDocumentMark =
    context.registry.deserialize<RtDocumentMark>(json.asObject(), context)

internal suspend fun parse_RtEmoji(json: JsonElement, context: CallContext): RtEmoji =
    RtEmoji(
            emojiName = json.asObject()["emojiName"]!!.asValue().stringValue(),
            marks = json.asObject()["marks"]!!.asArray().mapCatchWarning(log) { parse_RtDocumentMark(it, context) },
        )

/**
 * level is read as an int, and textAlign stays null when its key is absent.
 */
internal suspend fun parse_RtHeading(json: JsonElement, context: CallContext): RtHeading =
    RtHeading(
            level = json.asObject()["level"]!!.asValue().intValue(),
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtHeadingContentNode(it, context) },
            textAlign = json.asObject()["textAlign"]?.let { parse_RtTextAlign(it, context) },
        )

internal suspend fun parse_RtHeadingContentNode(json: JsonElement, context: CallContext): RtHeadingContentNode =
    context.registry.deserialize<RtHeadingContentNode>(json.asObject(), context)

internal suspend fun parse_RtHorizontalRule(json: JsonElement, context: CallContext): RtHorizontalRule =
    RtHorizontalRule()

/**
 * src and marks are required, and the rest are optional. attrs, when present, is parsed by
 * parse_RtImageAttrs.
 */
internal suspend fun parse_RtImage(json: JsonElement, context: CallContext): RtImage =
    RtImage(
            src = json.asObject()["src"]!!.asValue().stringValue(),
            title = json.asObject()["title"]?.let { it.asValue().stringValue() },
            alt = json.asObject()["alt"]?.let { it.asValue().stringValue() },
            marks = json.asObject()["marks"]!!.asArray().mapCatchWarning(log) { parse_RtDocumentMark(it, context) },
            attrs = json.asObject()["attrs"]?.let { parse_RtImageAttrs(it, context) },
        )

internal suspend fun parse_RtImageAttrs(json: JsonElement, context: CallContext): RtImageAttrs =
    RtImageAttrs(
            src = json.asObject()["src"]!!.asValue().stringValue(),
            title = json.asObject()["title"]?.let { it.asValue().stringValue() },
            alt = json.asObject()["alt"]?.let { it.asValue().stringValue() },
        )

/**
 * Every block-node list in this file comes through here: the children of documents, blockquotes,
 * list items, table cells and table headers.
 */
internal suspend fun parse_RtBlockNode(json: JsonElement, context: CallContext): RtBlockNode =
    context.registry.deserialize<RtBlockNode>(json.asObject(), context)

/**
 * Used only for paragraph children.
 */
internal suspend fun parse_RtInlineNode(json: JsonElement, context: CallContext): RtInlineNode =
    context.registry.deserialize<RtInlineNode>(json.asObject(), context)

internal suspend fun parse_RtItalicMark(json: JsonElement, context: CallContext): RtItalicMark =
    RtItalicMark

/**
 * details, when present, goes through the registry by way of parse_RtLinkDetails, so its object
 * must carry a className.
 */
internal suspend fun parse_RtLinkAttrs(json: JsonElement, context: CallContext): RtLinkAttrs =
    RtLinkAttrs(
            href = json.asObject()["href"]!!.asValue().stringValue(),
            title = json.asObject()["title"]?.let { it.asValue().stringValue() },
            mention = json.asObject()["mention"]?.let { it.asValue().stringValue() },
            details = json.asObject()["details"]?.let { parse_RtLinkDetails(it, context) },
        )

internal suspend fun parse_RtLinkDetails(json: JsonElement, context: CallContext): RtLinkDetails =
    context.registry.deserialize<RtLinkDetails>(json.asObject(), context)

/**
 * Reads the top-level link fields and the optional attrs copy independently, and parse_RtLinkAttrs
 * parses attrs.
 */
internal suspend fun parse_RtLinkMark(json: JsonElement, context: CallContext): RtLinkMark =
    RtLinkMark(
            href = json.asObject()["href"]!!.asValue().stringValue(),
            title = json.asObject()["title"]?.let { it.asValue().stringValue() },
            mention = json.asObject()["mention"]?.let { it.asValue().stringValue() },
            details = json.asObject()["details"]?.let { parse_RtLinkDetails(it, context) },
            attrs = json.asObject()["attrs"]?.let { parse_RtLinkAttrs(it, context) },
        )

internal suspend fun parse_RtListItem(json: JsonElement, context: CallContext): RtListItem =
    RtListItem(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtBlockNode(it, context) },
        )

/**
 * startNumber is required, and nothing ties it to the number of items.
 */
internal suspend fun parse_RtOrderedList(json: JsonElement, context: CallContext): RtOrderedList =
    RtOrderedList(
            startNumber = json.asObject()["startNumber"]!!.asValue().intValue(),
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtListItem(it, context) },
        )

/**
 * textAlign goes through parse_RtTextAlign only when the key exists. An unknown alignment name
 * throws, while a missing one gives null.
 */
internal suspend fun parse_RtParagraph(json: JsonElement, context: CallContext): RtParagraph =
    RtParagraph(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtInlineNode(it, context) },
            textAlign = json.asObject()["textAlign"]?.let { parse_RtTextAlign(it, context) },
        )

internal suspend fun parse_RtPredefinedMentionLinkDetails(json: JsonElement, context: CallContext): RtPredefinedMentionLinkDetails =
    RtPredefinedMentionLinkDetails(
            value = json.asObject()["value"]!!.asValue().stringValue(),
        )

internal suspend fun parse_RtProfileLinkDetails(json: JsonElement, context: CallContext): RtProfileLinkDetails =
    RtProfileLinkDetails(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            userName = json.asObject()["userName"]!!.asValue().stringValue(),
        )

internal suspend fun parse_RtStrikeThroughMark(json: JsonElement, context: CallContext): RtStrikeThroughMark =
    RtStrikeThroughMark

/**
 * Rows are parsed directly by parse_RtTableRow, which matches the rows jsonify_RtTable writes
 * without a className.
 */
internal suspend fun parse_RtTable(json: JsonElement, context: CallContext): RtTable =
    RtTable(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtTableRow(it, context) },
        )

/**
 * colwidth is optional and read as ints here, so [100, 200] becomes a list of two ints.
 */
internal suspend fun parse_RtTableCell(json: JsonElement, context: CallContext): RtTableCell =
    RtTableCell(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtBlockNode(it, context) },
            rowspan = json.asObject()["rowspan"]!!.asValue().intValue(),
            colspan = json.asObject()["colspan"]!!.asValue().intValue(),
            colwidth = json.asObject()["colwidth"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().intValue() } },
            attrs = json.asObject()["attrs"]?.let { parse_RtTableCellAttrs(it, context) },
        )

/**
 * colwidth here is read with doubleValue, so [100, 200] becomes [100.0, 200.0]. parse_RtTableCell
 * and parse_RtTableHeader read it as ints instead.
 */
internal suspend fun parse_RtTableCellAttrs(json: JsonElement, context: CallContext): RtTableCellAttrs =
    RtTableCellAttrs(
            rowspan = json.asObject()["rowspan"]!!.asValue().intValue(),
            colspan = json.asObject()["colspan"]!!.asValue().intValue(),
            colwidth = json.asObject()["colwidth"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().doubleValue() } },
        )

internal suspend fun parse_RtTableHeader(json: JsonElement, context: CallContext): RtTableHeader =
    RtTableHeader(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtBlockNode(it, context) },
            rowspan = json.asObject()["rowspan"]!!.asValue().intValue(),
            colspan = json.asObject()["colspan"]!!.asValue().intValue(),
            colwidth = json.asObject()["colwidth"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().intValue() } },
            attrs = json.asObject()["attrs"]?.let { parse_RtTableCellAttrs(it, context) },
        )

internal suspend fun parse_RtTableRow(json: JsonElement, context: CallContext): RtTableRow =
    RtTableRow(
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_RtTableRowContent(it, context) },
        )

/**
 * Each cell in a row is resolved by the registry from its className.
 */
internal suspend fun parse_RtTableRowContent(json: JsonElement, context: CallContext): RtTableRowContent =
    context.registry.deserialize<RtTableRowContent>(json.asObject(), context)

internal suspend fun parse_RtTeamLinkDetails(json: JsonElement, context: CallContext): RtTeamLinkDetails =
    RtTeamLinkDetails(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Both value and marks are required, so an RtText with no marks still needs an empty marks array.
 */
internal suspend fun parse_RtText(json: JsonElement, context: CallContext): RtText =
    RtText(
            value = json.asObject()["value"]!!.asValue().stringValue(),
            marks = json.asObject()["marks"]!!.asArray().mapCatchWarning(log) { parse_RtDocumentMark(it, context) },
        )

/**
 * valueOf throws IllegalArgumentException for any string that is not exactly the name of an
 * RtTextAlign constant.
 */
internal suspend fun parse_RtTextAlign(json: JsonElement, context: CallContext): RtTextAlign =
    RtTextAlign.valueOf(json.asValue().stringValue())

/**
 * title is required here through !!, which matches jsonify_RtUnfurl always writing it.
 */
internal suspend fun parse_RtUnfurl(json: JsonElement, context: CallContext): RtUnfurl =
    RtUnfurl(
            href = json.asObject()["href"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            marks = json.asObject()["marks"]!!.asArray().mapCatchWarning(log) { parse_RtDocumentMark(it, context) },
            attrs = json.asObject()["attrs"]?.let { parse_RtUnfurlAttrs(it, context) },
        )

/**
 * Both href and title are required, and a missing key throws NullPointerException.
 */
internal suspend fun parse_RtUnfurlAttrs(json: JsonElement, context: CallContext): RtUnfurlAttrs =
    RtUnfurlAttrs(
            href = json.asObject()["href"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )
