/*
 * Converts generic containers used by the API, such as KOption, string-keyed maps, pairs and
 * triples, to and from JSON. Pairs and triples become objects keyed first, second and third, and
 * maps become objects whose field names are the map keys. Together with the other files marked
 * with ParserFunctionsKt and @JvmMultifileClass, its functions compile into one JVM facade class
 * of that name.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectKey
import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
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
 * hasValue is always written, while value is omitted when it is null. An option holding a null
 * value therefore gives {"hasValue":true}, which keeps it apart from one whose hasValue is false.
 */
internal fun jsonify_KOption_Boolean(value: KOption<Boolean?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v) } }
}

/**
 * Uses the same rule as jsonify_KOption_Boolean: hasValue is always present, and value is present
 * only when it is non-null.
 */
internal fun jsonify_KOption_String(value: KOption<String?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v) } }
}

/**
 * Each entry becomes a field named by its key and holding its number.
 */
internal fun jsonify_Map_String_Long(value: Map<String, Long>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.forEach { (__k, __v) -> __v?.let { __x -> __builder.putValue(__k.toString()) { this.value(__x) } } }
}

/**
 * Entries with a null value are dropped. For example, mapOf("a" to "x", "b" to null) gives
 * {"a":"x"}, which parse_Map_String_String turns back into a map holding only "a".
 */
internal fun jsonify_Map_String_String(value: Map<String, String?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.forEach { (__k, __v) -> __v?.let { __x -> __builder.putValue(__k.toString()) { this.value(__x) } } }
}

internal fun jsonify_Pair_Int_String(value: Pair<Int, String>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("first") { this.value(value.first) }
    __builder.putValue("second") { this.value(value.second) }
}

internal fun jsonify_Pair_String_Long(value: Pair<String, Long>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("first") { this.value(value.first) }
    __builder.putValue("second") { this.value(value.second) }
}

/**
 * Parses the list of triples and then copies it into an Array, as the declared return type needs.
 */
internal suspend fun parse_Array_Triple_String_Boolean_Array_Ref_TD_Team(json: JsonElement, context: CallContext): Array<Triple<String, Boolean, Array<Ref<TD_Team>>>> =
    json.asArray().mapCatchWarning(log) { parse_Triple_String_Boolean_Array_Ref_TD_Team(it, context) }.toTypedArray()

/**
 * Every field must hold a value that longValue can read. The map is built in fieldNames order, and
 * with associate a repeated key keeps its last value.
 */
internal suspend fun parse_Map_String_Long(json: JsonElement, context: CallContext): Map<String, Long> =
    json.asObject().fieldNames().associate { k -> k to json.asObject()[k]!!.asValue().longValue() }

internal suspend fun parse_Map_String_String(json: JsonElement, context: CallContext): Map<String, String?> =
    json.asObject().fieldNames().associate { k -> k to json.asObject()[k]?.let { it.asValue().stringValue() } }

/**
 * Reads the {"first":...,"second":...} shape that jsonify_Pair_Int_String writes, with first read
 * as an Int.
 */
internal suspend fun parse_Pair_Int_String(json: JsonElement, context: CallContext): Pair<Int, String> =
    Pair(
        first = json.asObject()["first"]!!.asValue().intValue(),
        second = json.asObject()["second"]!!.asValue().stringValue(),
    )

/**
 * second is a nested BranchInfo object parsed by parse_BranchInfo, and both keys are required.
 */
internal suspend fun parse_Pair_String_BranchInfo(json: JsonElement, context: CallContext): Pair<String, BranchInfo> =
    Pair(
        first = json.asObject()["first"]!!.asValue().stringValue(),
        second = parse_BranchInfo(json.asObject()["second"]!!, context),
    )

internal suspend fun parse_Pair_String_List_ProjectKey(json: JsonElement, context: CallContext): Pair<String, List<ProjectKey>> =
    Pair(
        first = json.asObject()["first"]!!.asValue().stringValue(),
        second = json.asObject()["second"]!!.asArray().mapCatchWarning(log) { parse_ProjectKey(it, context) },
    )

/**
 * Extension form of the function above. On the JVM the receiver becomes the first parameter, so
 * without the distinct JvmName both functions would get the same signature.
 */
@JvmName("parse_Pair_String_List_ProjectKey_ext") internal suspend fun JsonElement.parse_Pair_String_List_ProjectKey(context: CallContext): Pair<String, List<ProjectKey>> = parse_Pair_String_List_ProjectKey(this, context)

internal suspend fun parse_Pair_String_Long(json: JsonElement, context: CallContext): Pair<String, Long> =
    Pair(
        first = json.asObject()["first"]!!.asValue().stringValue(),
        second = json.asObject()["second"]!!.asValue().longValue(),
    )

/**
 * All three keys are required. third is an array of team refs, parsed one by one with
 * parse_Ref_TD_Team and then copied into an Array.
 */
internal suspend fun parse_Triple_String_Boolean_Array_Ref_TD_Team(json: JsonElement, context: CallContext): Triple<String, Boolean, Array<Ref<TD_Team>>> =
    Triple(
        first = json.asObject()["first"]!!.asValue().stringValue(),
        second = json.asObject()["second"]!!.asValue().boolValue(),
        third = json.asObject()["third"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) }.toTypedArray(),
    )
