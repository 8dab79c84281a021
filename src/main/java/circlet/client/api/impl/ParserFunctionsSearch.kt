/*
 * Serialises search queries, filters, field descriptions and entity models to JSON and reads them
 * back. Three shapes recur. Plain objects are written field by field. The sealed hierarchies
 * SearchExpression, IssueSearchExpression, IssueFieldFilter, DateRangeIn and PlanningTagIn carry a
 * "className" tag that the reader switches on. SearchField, FieldFilter, CFFilter,
 * AnyOfFilterValue, RangeFilterValue and SystemFieldSearchFilter get the same tag, but their
 * bodies are written and read by the serialization registry. Expression trees recurse through
 * their own writer and reader, so nesting depth is limited only by the input. Optional fields are
 * left out when null and read back as null when absent, while required fields are unwrapped with
 * !! and throw if missing.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.search.AnyOfFilter
import circlet.client.api.search.AnyOfFilterValue
import circlet.client.api.search.BooleanSearchField
import circlet.client.api.search.CFFilter
import circlet.client.api.search.ChannelFilterValue
import circlet.client.api.search.ChannelSearchField
import circlet.client.api.search.CustomSearchField
import circlet.client.api.search.DateRangeFilter
import circlet.client.api.search.DateRangeIn
import circlet.client.api.search.DateTimeSearchField
import circlet.client.api.search.EntityFields
import circlet.client.api.search.FTSEntitySearchField
import circlet.client.api.search.FieldFilter
import circlet.client.api.search.IssueFieldFilter
import circlet.client.api.search.IssueFilterValue
import circlet.client.api.search.IssueSearchExpression
import circlet.client.api.search.IssueStatusIn
import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.search.NotSet
import circlet.client.api.search.PlanningTagFilterValue
import circlet.client.api.search.PlanningTagIn
import circlet.client.api.search.PrincipalFilterValue
import circlet.client.api.search.ProfileOrgRelationSearchField
import circlet.client.api.search.RangeFilter
import circlet.client.api.search.RangeFilterValue
import circlet.client.api.search.ResolvedOption
import circlet.client.api.search.SearchEntityModel
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchField
import circlet.client.api.search.SearchScorer
import circlet.client.api.search.SystemFieldSearchFilter
import circlet.client.api.search.TableIdFilterValue
import circlet.client.api.search.TextQueryFilter
import circlet.client.api.search.ToggleSearchField
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.date.SpecialDateValue
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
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
 * Each value is written as a nested object through jsonify_AnyOfFilterValue, so every element
 * carries its own className; an empty list gives "values": [].
 */
internal fun jsonify_AnyOfFilter(value: AnyOfFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("values") { this.array { value.values.forEach { __it -> pushValue { this.value { jsonify_AnyOfFilterValue(__it, this, __registry) } } } } }
}

/**
 * Tags the object with the runtime class's simple name and lets the registry write the remaining
 * fields for that class; parse_AnyOfFilterValue hands the whole object back to the registry with
 * AnyOfFilterValue as the expected type.
 */
internal fun jsonify_AnyOfFilterValue(value: AnyOfFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // simpleName is null for an anonymous object, and !! then throws a NullPointerException, so
    // only named subclasses can be written.
    __builder.put("className", value::class.simpleName!!)
    // value::class is passed so the registry serialises by the concrete class, not by the declared
    // AnyOfFilterValue type.
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes key and displayName only; the writers for boolean, channel, custom, date-time and
 * profile-org relation fields, five in all, share this two-string shape.
 */
internal fun jsonify_BooleanSearchField(value: BooleanSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * Same className-plus-registry scheme as jsonify_AnyOfFilterValue; IssueFieldFilter.ByCustomField
 * writes its filter through here.
 */
internal fun jsonify_CFFilter(value: CFFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The channel identifier is a required nested object, written by jsonify_ChannelIdentifier and
 * read back by parse_ChannelIdentifier.
 */
internal fun jsonify_ChannelFilterValue(value: ChannelFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value { jsonify_ChannelIdentifier(value.channel, this, __registry) } }
}

internal fun jsonify_ChannelSearchField(value: ChannelSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * This writer emits no className of its own; the tag comes only from jsonify_SearchField, which
 * writes it before handing the object to the registry.
 */
internal fun jsonify_CustomSearchField(value: CustomSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * range is required and written through jsonify_DateRangeIn, so the nested object carries the
 * className that parse_DateRangeIn switches on.
 */
internal fun jsonify_DateRangeFilter(value: DateRangeFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("range") { this.value { jsonify_DateRangeIn(value.range, this, __registry) } }
}

/**
 * Writes a className tag and then the fields of the matching variant; parse_DateRangeIn reads the
 * tag first to decide which fields to expect.
 */
internal fun jsonify_DateRangeIn(value: DateRangeIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // The tag is the simple class name, so SpecialValue writes "SpecialValue" and Range writes
    // "Range", the exact strings parse_DateRangeIn matches; renaming either class breaks reading
    // of JSON written under the old name.
    when (value) {
        is DateRangeIn.SpecialValue -> {
                // The special date is stored by its enum constant name.
                __builder.putValue("value") { this.value(value.value.name) }
        }
        is DateRangeIn.Range -> {
                // A Range with both bounds null is written as just {"className":"Range"}, and
                // reading it back gives a Range with both bounds null again.
                value.minValue?.let { __v -> __builder.putValue("minValue") { this.value { jsonify_RangeFilterValue(__v, this, __registry) } } }
                value.maxValue?.let { __v -> __builder.putValue("maxValue") { this.value { jsonify_RangeFilterValue(__v, this, __registry) } } }
        }
    }
}

internal fun jsonify_DateTimeSearchField(value: DateTimeSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * entityKey is required, and fields is a required array whose elements each go through
 * jsonify_SearchField, so each one carries a className.
 */
internal fun jsonify_EntityFields(value: EntityFields, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("entityKey") { this.value(value.entityKey) }
    __builder.putValue("fields") { this.array { value.fields.forEach { __it -> pushValue { this.value { jsonify_SearchField(__it, this, __registry) } } } } }
}

/**
 * Adds entityField to the key/displayName pair; parse_FTSEntitySearchField requires all three
 * strings.
 */
internal fun jsonify_FTSEntitySearchField(value: FTSEntitySearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
    __builder.putValue("entityField") { this.value(value.entityField) }
}

/**
 * Class name tag followed by a registry write, as for the other registry-backed hierarchies;
 * SearchExpression.Operand writes its filter through here.
 */
internal fun jsonify_FieldFilter(value: FieldFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Two variants, tagged BySystemField and ByCustomField. The system variant stores an enum name
 * plus a registry-serialised filter, and the custom variant stores a custom-field identifier plus
 * a CFFilter.
 */
internal fun jsonify_IssueFieldFilter(value: IssueFieldFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueFieldFilter.BySystemField -> {
                // The enum is written by name and read back with IssueSystemFieldEnum.valueOf,
                // which throws for an unknown name.
                __builder.putValue("systemField") { this.value(value.systemField.name) }
                // The filter goes through jsonify_SystemFieldSearchFilter, which adds its own
                // className inside the nested object.
                __builder.putValue("filter") { this.value { jsonify_SystemFieldSearchFilter(value.filter, this, __registry) } }
        }
        is IssueFieldFilter.ByCustomField -> {
                __builder.putValue("customField") { this.value { jsonify_CFIdentifier(value.customField, this, __registry) } }
                __builder.putValue("filter") { this.value { jsonify_CFFilter(value.filter, this, __registry) } }
        }
    }
}

/**
 * issue is optional: null leaves the object empty, i.e. {}, and parse_IssueFilterValue turns the
 * absent key back into null.
 */
internal fun jsonify_IssueFilterValue(value: IssueFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.issue?.let { __v -> __builder.putValue("issue") { this.value { jsonify_IssueIdentifier(__v, this, __registry) } } }
}

/**
 * Recursive writer for issue query trees; for example Not(FieldFilter(f)) becomes
 * {"className":"Not","operand":{"className":"FieldFilter","fieldFilter":{...}}}.
 */
internal fun jsonify_IssueSearchExpression(value: IssueSearchExpression, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueSearchExpression.Or -> {
                // Or and And share a body, so only the tag tells them apart; an empty
                // subExpressions list is written as [].
                __builder.putValue("subExpressions") { this.array { value.subExpressions.forEach { __it -> pushValue { this.value { jsonify_IssueSearchExpression(__it, this, __registry) } } } } }
        }
        is IssueSearchExpression.And -> {
                __builder.putValue("subExpressions") { this.array { value.subExpressions.forEach { __it -> pushValue { this.value { jsonify_IssueSearchExpression(__it, this, __registry) } } } } }
        }
        is IssueSearchExpression.Not -> {
                // Not has one required operand, written recursively with its own className.
                __builder.putValue("operand") { this.value { jsonify_IssueSearchExpression(value.operand, this, __registry) } }
        }
        is IssueSearchExpression.FieldFilter -> {
                // The tag here is "FieldFilter" because value::class is
                // IssueSearchExpression.FieldFilter, whose simple name matches the top-level
                // FieldFilter type; parse_IssueSearchExpression matches that same string.
                __builder.putValue("fieldFilter") { this.value { jsonify_IssueFieldFilter(value.fieldFilter, this, __registry) } }
        }
    }
}

/**
 * Writes a bare JSON array, not a named field, because it receives a value builder; each scorer
 * becomes an object with weight and expression.
 */
internal fun jsonify_List_SearchScorer(value: List<SearchScorer>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_SearchScorer(__it, this, __registry) } } } }
}

/**
 * NotSet has no fields, so nothing is written; parse_NotSet ignores its input and returns the
 * NotSet object.
 */
internal fun jsonify_NotSet(value: NotSet, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_PlanningTagFilterValue(value: PlanningTagFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.tagIn?.let { __v -> __builder.putValue("tagIn") { this.value { jsonify_PlanningTagIn(__v, this, __registry) } } }
}

/**
 * Two variants: Id stores a single string, and Name stores path as an array of strings, e.g.
 * {"className":"Name","path":["a","b"]}.
 */
internal fun jsonify_PlanningTagIn(value: PlanningTagIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is PlanningTagIn.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is PlanningTagIn.Name -> {
                // Path segments are written as plain strings in list order.
                __builder.putValue("path") { this.array { value.path.forEach { __it -> pushValue { this.value(__it) } } } }
        }
    }
}

internal fun jsonify_PrincipalFilterValue(value: PrincipalFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.principalIn?.let { __v -> __builder.putValue("principalIn") { this.value { jsonify_PrincipalIn(__v, this, __registry) } } }
}

internal fun jsonify_ProfileOrgRelationSearchField(value: ProfileOrgRelationSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * Both bounds are optional, and each bound is a registry-serialised RangeFilterValue with its own
 * className; a RangeFilter with neither bound becomes {}.
 */
internal fun jsonify_RangeFilter(value: RangeFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.minValue?.let { __v -> __builder.putValue("minValue") { this.value { jsonify_RangeFilterValue(__v, this, __registry) } } }
    value.maxValue?.let { __v -> __builder.putValue("maxValue") { this.value { jsonify_RangeFilterValue(__v, this, __registry) } } }
}

/**
 * Same className-then-registry scheme; used for the bounds of both RangeFilter and
 * DateRangeIn.Range.
 */
internal fun jsonify_RangeFilterValue(value: RangeFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Resolved here is IssueStatusIn.Resolved; its value is a ResolvedOption, written by constant name
 * and read by parse_ResolvedOption.
 */
internal fun jsonify_Resolved(value: IssueStatusIn.Resolved, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value(value.value.name) }
}

/**
 * weight, displayName and key are always written; the four optional members are written only when
 * non-null.
 */
internal fun jsonify_SearchEntityModel(value: SearchEntityModel, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("weight") { this.value(value.weight) }
    __builder.putValue("displayName") { this.value(value.displayName) }
    __builder.putValue("key") { this.value(value.key) }
    value.fontIcon?.let { __v -> __builder.putValue("fontIcon") { this.value(__v) } }
    value.hasDefaultState?.let { __v -> __builder.putValue("hasDefaultState") { this.value(__v) } }
    value.searchable?.let { __v -> __builder.putValue("searchable") { this.value(__v) } }
    // A null fields list leaves the key out, while an empty list is written as [];
    // parse_SearchEntityModel keeps the difference, returning null for a missing key and a list
    // built from [] otherwise.
    value.fields?.let { __v -> __builder.putValue("fields") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_SearchField(__it, this, __registry) } } } } } }
}

/**
 * General counterpart of jsonify_IssueSearchExpression with the tags Or, And, Not and Operand; the
 * leaf Operand pairs a SearchField with a FieldFilter, and both are written through the registry.
 */
internal fun jsonify_SearchExpression(value: SearchExpression, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is SearchExpression.Or -> {
                __builder.putValue("subExpressions") { this.array { value.subExpressions.forEach { __it -> pushValue { this.value { jsonify_SearchExpression(__it, this, __registry) } } } } }
        }
        is SearchExpression.And -> {
                __builder.putValue("subExpressions") { this.array { value.subExpressions.forEach { __it -> pushValue { this.value { jsonify_SearchExpression(__it, this, __registry) } } } } }
        }
        is SearchExpression.Not -> {
                // The writer applies no depth limit, so a chain of nested Not expressions is
                // written one call per level.
                __builder.putValue("operand") { this.value { jsonify_SearchExpression(value.operand, this, __registry) } }
        }
        is SearchExpression.Operand -> {
                // Both field and filter are required; each nested object carries its own className
                // from jsonify_SearchField and jsonify_FieldFilter.
                __builder.putValue("field") { this.value { jsonify_SearchField(value.field, this, __registry) } }
                __builder.putValue("filter") { this.value { jsonify_FieldFilter(value.filter, this, __registry) } }
        }
    }
}

/**
 * Every SearchField inside EntityFields, SearchEntityModel and SearchExpression.Operand is written
 * through here; the registry writes the subclass's fields after the tag.
 */
internal fun jsonify_SearchField(value: SearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * weight is written as a number and read back with doubleValue, unlike SearchEntityModel's weight,
 * which is read as an int.
 */
internal fun jsonify_SearchScorer(value: SearchScorer, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("weight") { this.value(value.weight) }
    __builder.putValue("expression") { this.value { jsonify_SearchExpression(value.expression, this, __registry) } }
}

/**
 * Same className-then-registry scheme; reached from IssueFieldFilter.BySystemField.
 */
internal fun jsonify_SystemFieldSearchFilter(value: SystemFieldSearchFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_TableIdFilterValue(value: TableIdFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

internal fun jsonify_TextQueryFilter(value: TextQueryFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("query") { this.value(value.query) }
}

/**
 * trueDisplayName and falseDisplayName are written alongside key and displayName, and all four are
 * required strings.
 */
internal fun jsonify_ToggleSearchField(value: ToggleSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
    __builder.putValue("trueDisplayName") { this.value(value.trueDisplayName) }
    __builder.putValue("falseDisplayName") { this.value(value.falseDisplayName) }
}

/**
 * values is required, so a missing key throws before any element is parsed; each element goes to
 * the registry through parse_AnyOfFilterValue.
 */
internal suspend fun parse_AnyOfFilter(json: JsonElement, context: CallContext): AnyOfFilter =
    AnyOfFilter(
            values = json.asObject()["values"]!!.asArray().mapCatchWarning(log) { parse_AnyOfFilterValue(it, context) },
        )

/**
 * The whole object, className included, is handed to the registry with AnyOfFilterValue as the
 * expected type; the JSON must be an object.
 */
internal suspend fun parse_AnyOfFilterValue(json: JsonElement, context: CallContext): AnyOfFilterValue =
    context.registry.deserialize<AnyOfFilterValue>(json.asObject(), context)

/**
 * A page of search entity models: next is required, totalCount is optional, and each data element
 * is parsed as a full SearchEntityModel, not a reference.
 */
internal suspend fun parse_Batch_SearchEntityModel(json: JsonElement, context: CallContext): Batch<SearchEntityModel> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_SearchEntityModel(it, context) },
    )

/**
 * Only the named keys are read, so extra keys such as a className written by jsonify_SearchField
 * are ignored.
 */
internal suspend fun parse_BooleanSearchField(json: JsonElement, context: CallContext): BooleanSearchField =
    BooleanSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * Registry-backed like parse_AnyOfFilterValue, with CFFilter as the expected type.
 */
internal suspend fun parse_CFFilter(json: JsonElement, context: CallContext): CFFilter =
    context.registry.deserialize<CFFilter>(json.asObject(), context)

internal suspend fun parse_ChannelFilterValue(json: JsonElement, context: CallContext): ChannelFilterValue =
    ChannelFilterValue(
            channel = parse_ChannelIdentifier(json.asObject()["channel"]!!, context),
        )

internal suspend fun parse_ChannelSearchField(json: JsonElement, context: CallContext): ChannelSearchField =
    ChannelSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

internal suspend fun parse_CustomSearchField(json: JsonElement, context: CallContext): CustomSearchField =
    CustomSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * range is required and parsed by parse_DateRangeIn, which fails if its className is missing or
 * unknown.
 */
internal suspend fun parse_DateRangeFilter(json: JsonElement, context: CallContext): DateRangeFilter =
    DateRangeFilter(
            range = parse_DateRangeIn(json.asObject()["range"]!!, context),
        )

/**
 * The className is read first. A missing tag throws "Class name is not found", and any value other
 * than SpecialValue or Range throws with that name; both are IllegalStateException from error().
 */
internal suspend fun parse_DateRangeIn(json: JsonElement, context: CallContext): DateRangeIn =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "SpecialValue" -> DateRangeIn.SpecialValue(
            value = parse_SpecialDateValue(json.asObject()["value"]!!, context),
        )
        "Range" -> DateRangeIn.Range(
            minValue = json.asObject()["minValue"]?.let { parse_RangeFilterValue(it, context) },
            maxValue = json.asObject()["maxValue"]?.let { parse_RangeFilterValue(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }

internal suspend fun parse_DateTimeSearchField(json: JsonElement, context: CallContext): DateTimeSearchField =
    DateTimeSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * entityKey and fields are both required; each field element is read through the registry via
 * parse_SearchField.
 */
internal suspend fun parse_EntityFields(json: JsonElement, context: CallContext): EntityFields =
    EntityFields(
            entityKey = json.asObject()["entityKey"]!!.asValue().stringValue(),
            fields = json.asObject()["fields"]!!.asArray().mapCatchWarning(log) { parse_SearchField(it, context) },
        )

internal suspend fun parse_FTSEntitySearchField(json: JsonElement, context: CallContext): FTSEntitySearchField =
    FTSEntitySearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            entityField = json.asObject()["entityField"]!!.asValue().stringValue(),
        )

/**
 * Registry-backed reader for the filter half of SearchExpression.Operand.
 */
internal suspend fun parse_FieldFilter(json: JsonElement, context: CallContext): FieldFilter =
    context.registry.deserialize<FieldFilter>(json.asObject(), context)

/**
 * Dispatches on className like parse_DateRangeIn. BySystemField needs systemField and filter,
 * ByCustomField needs customField and filter, and a missing one throws a NullPointerException.
 */
internal suspend fun parse_IssueFieldFilter(json: JsonElement, context: CallContext): IssueFieldFilter =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "BySystemField" -> IssueFieldFilter.BySystemField(
            systemField = parse_IssueSystemFieldEnum(json.asObject()["systemField"]!!, context),
            filter = parse_SystemFieldSearchFilter(json.asObject()["filter"]!!, context),
        )
        "ByCustomField" -> IssueFieldFilter.ByCustomField(
            customField = parse_CFIdentifier(json.asObject()["customField"]!!, context),
            filter = parse_CFFilter(json.asObject()["filter"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * An absent issue gives IssueFilterValue(issue = null), matching the writer, which omits a null
 * issue.
 */
internal suspend fun parse_IssueFilterValue(json: JsonElement, context: CallContext): IssueFilterValue =
    IssueFilterValue(
            issue = json.asObject()["issue"]?.let { parse_IssueIdentifier(it, context) },
        )

/**
 * Recursive reader for issue query trees: Or and And read a list of subexpressions, Not reads one
 * operand, and FieldFilter delegates to parse_IssueFieldFilter; e.g.
 * {"className":"And","subExpressions":[]} yields And with an empty list.
 */
internal suspend fun parse_IssueSearchExpression(json: JsonElement, context: CallContext): IssueSearchExpression =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Or" -> IssueSearchExpression.Or(
            subExpressions = json.asObject()["subExpressions"]!!.asArray().mapCatchWarning(log) { parse_IssueSearchExpression(it, context) },
        )
        "And" -> IssueSearchExpression.And(
            subExpressions = json.asObject()["subExpressions"]!!.asArray().mapCatchWarning(log) { parse_IssueSearchExpression(it, context) },
        )
        "Not" -> IssueSearchExpression.Not(
            operand = parse_IssueSearchExpression(json.asObject()["operand"]!!, context),
        )
        "FieldFilter" -> IssueSearchExpression.FieldFilter(
            fieldFilter = parse_IssueFieldFilter(json.asObject()["fieldFilter"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * IssueSystemFieldEnum.valueOf requires the exact constant name; any other string throws
 * IllegalArgumentException.
 */
internal suspend fun parse_IssueSystemFieldEnum(json: JsonElement, context: CallContext): IssueSystemFieldEnum =
    IssueSystemFieldEnum.valueOf(json.asValue().stringValue())

/**
 * Top-level list reader: the JSON must itself be an array, and each element is parsed with this
 * file's logger handed to mapCatchWarning.
 */
internal suspend fun parse_List_EntityFields(json: JsonElement, context: CallContext): List<EntityFields> =
    json.asArray().mapCatchWarning(log) { parse_EntityFields(it, context) }

internal suspend fun parse_List_SearchField(json: JsonElement, context: CallContext): List<SearchField> =
    json.asArray().mapCatchWarning(log) { parse_SearchField(it, context) }

/**
 * Returns the NotSet object without looking at json, so any input, even a non-object, yields
 * NotSet.
 */
internal suspend fun parse_NotSet(json: JsonElement, context: CallContext): NotSet =
    NotSet

internal suspend fun parse_PlanningTagFilterValue(json: JsonElement, context: CallContext): PlanningTagFilterValue =
    PlanningTagFilterValue(
            tagIn = json.asObject()["tagIn"]?.let { parse_PlanningTagIn(it, context) },
        )

/**
 * Id needs a string id; Name needs a path array whose elements must each be JSON values read as
 * strings.
 */
internal suspend fun parse_PlanningTagIn(json: JsonElement, context: CallContext): PlanningTagIn =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> PlanningTagIn.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Name" -> PlanningTagIn.Name(
            path = json.asObject()["path"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )
        else -> error("Class name $className is not recognized")
    }

internal suspend fun parse_PrincipalFilterValue(json: JsonElement, context: CallContext): PrincipalFilterValue =
    PrincipalFilterValue(
            principalIn = json.asObject()["principalIn"]?.let { parse_PrincipalIn(it, context) },
        )

internal suspend fun parse_ProfileOrgRelationSearchField(json: JsonElement, context: CallContext): ProfileOrgRelationSearchField =
    ProfileOrgRelationSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * Either bound may be absent; each bound that is present is handed to the registry via
 * parse_RangeFilterValue.
 */
internal suspend fun parse_RangeFilter(json: JsonElement, context: CallContext): RangeFilter =
    RangeFilter(
            minValue = json.asObject()["minValue"]?.let { parse_RangeFilterValue(it, context) },
            maxValue = json.asObject()["maxValue"]?.let { parse_RangeFilterValue(it, context) },
        )

internal suspend fun parse_RangeFilterValue(json: JsonElement, context: CallContext): RangeFilterValue =
    context.registry.deserialize<RangeFilterValue>(json.asObject(), context)

/**
 * value is required and must be a string naming a ResolvedOption constant.
 */
internal suspend fun parse_Resolved(json: JsonElement, context: CallContext): IssueStatusIn.Resolved =
    IssueStatusIn.Resolved(
            value = parse_ResolvedOption(json.asObject()["value"]!!, context),
        )

internal suspend fun parse_ResolvedOption(json: JsonElement, context: CallContext): ResolvedOption =
    ResolvedOption.valueOf(json.asValue().stringValue())

/**
 * The three required members use !!, and the four optional ones use ?.let, so an absent fontIcon,
 * hasDefaultState, searchable or fields becomes null.
 */
internal suspend fun parse_SearchEntityModel(json: JsonElement, context: CallContext): SearchEntityModel =
    SearchEntityModel(
            weight = json.asObject()["weight"]!!.asValue().intValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            fontIcon = json.asObject()["fontIcon"]?.let { it.asValue().stringValue() },
            hasDefaultState = json.asObject()["hasDefaultState"]?.let { it.asValue().boolValue() },
            searchable = json.asObject()["searchable"]?.let { it.asValue().boolValue() },
            fields = json.asObject()["fields"]?.let { it.asArray().mapCatchWarning(log) { parse_SearchField(it, context) } },
        )

/**
 * Mirrors jsonify_SearchExpression: the tags Or, And, Not and Operand are the simple names of the
 * nested classes, so renaming a class without changing this when breaks reading of JSON written
 * under the old name.
 */
internal suspend fun parse_SearchExpression(json: JsonElement, context: CallContext): SearchExpression =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Or" -> SearchExpression.Or(
            subExpressions = json.asObject()["subExpressions"]!!.asArray().mapCatchWarning(log) { parse_SearchExpression(it, context) },
        )
        "And" -> SearchExpression.And(
            subExpressions = json.asObject()["subExpressions"]!!.asArray().mapCatchWarning(log) { parse_SearchExpression(it, context) },
        )
        "Not" -> SearchExpression.Not(
            operand = parse_SearchExpression(json.asObject()["operand"]!!, context),
        )
        "Operand" -> SearchExpression.Operand(
            field = parse_SearchField(json.asObject()["field"]!!, context),
            filter = parse_FieldFilter(json.asObject()["filter"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * The whole object is given to the registry with SearchField as the expected type; EntityFields,
 * SearchEntityModel and SearchExpression.Operand all read their fields through here.
 */
internal suspend fun parse_SearchField(json: JsonElement, context: CallContext): SearchField =
    context.registry.deserialize<SearchField>(json.asObject(), context)

/**
 * weight is read as a double, and expression is required, so a scorer without an expression throws
 * a NullPointerException.
 */
internal suspend fun parse_SearchScorer(json: JsonElement, context: CallContext): SearchScorer =
    SearchScorer(
            weight = json.asObject()["weight"]!!.asValue().doubleValue(),
            expression = parse_SearchExpression(json.asObject()["expression"]!!, context),
        )

/**
 * Registry-backed reader for the filter of IssueFieldFilter.BySystemField.
 */
internal suspend fun parse_SystemFieldSearchFilter(json: JsonElement, context: CallContext): SystemFieldSearchFilter =
    context.registry.deserialize<SystemFieldSearchFilter>(json.asObject(), context)

internal suspend fun parse_TableIdFilterValue(json: JsonElement, context: CallContext): TableIdFilterValue =
    TableIdFilterValue(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

internal suspend fun parse_TextQueryFilter(json: JsonElement, context: CallContext): TextQueryFilter =
    TextQueryFilter(
            query = json.asObject()["query"]!!.asValue().stringValue(),
        )

/**
 * All four strings are required, so a toggle field missing trueDisplayName or falseDisplayName
 * fails to parse.
 */
internal suspend fun parse_ToggleSearchField(json: JsonElement, context: CallContext): ToggleSearchField =
    ToggleSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            trueDisplayName = json.asObject()["trueDisplayName"]!!.asValue().stringValue(),
            falseDisplayName = json.asObject()["falseDisplayName"]!!.asValue().stringValue(),
        )
