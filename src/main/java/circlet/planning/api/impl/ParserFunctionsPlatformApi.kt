/*
 * Converts platform value types used by planning to and from JSON, among them durations, sync
 * batch info, Either, KOption and the KMod old/new pairs. Writers put fields into a builder the
 * caller owns. Readers pull fields out of a JSON object by name and build the value, passing
 * nested types to other functions such as parse_CFValue, parse_Ref_Checklist and
 * parse_Ref_TD_MemberProfile. Every KMod pair follows one rule: a null side is left out on write,
 * and a missing field is read back as null. This file and its sibling share the ParserFunctionsKt
 * facade through @file:JvmMultifileClass, so Java reaches all their functions through that one
 * class.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.CFValue
import circlet.planning.Checklist
import circlet.planning.PlanningTag
import circlet.planning.SprintRecord
import circlet.platform.api.ADuration
import circlet.platform.api.CallContext
import circlet.platform.api.Either
import circlet.platform.api.KMod
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.SyncBatchInfo
import circlet.platform.api.aDate
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asADatePresentation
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
import circlet.client.api.impl.parse_Ref_TD_MemberProfile

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Only the ISO text is written. parse_ADuration requires the "iso" field and rebuilds the duration
 * from it.
 */
internal fun jsonify_ADuration(value: ADuration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("iso") { this.value(value.iso) }
}

/**
 * Null sides are skipped rather than written as JSON null. Example: KMod(old = null, new = true)
 * becomes {"new": true}, and parse_KMod_Boolean reads the absent "old" back as null.
 */
internal fun jsonify_KMod_Boolean(value: KMod<out Boolean>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value(__v) } }
    value.new?.let { __v -> __builder.putValue("new") { this.value(__v) } }
}

/**
 * Each present side is written as a nested object by jsonify_CFValue, whose output must match what
 * parse_CFValue reads.
 */
internal fun jsonify_KMod_CFValue(value: KMod<out CFValue>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value { jsonify_CFValue(__v, this, __registry) } } }
    value.new?.let { __v -> __builder.putValue("new") { this.value { jsonify_CFValue(__v, this, __registry) } } }
}

/**
 * Dates are written as the string form of their joda value. parse_KMod_KotlinXDate reads them back
 * through asADatePresentation and aDate, so the two formats must agree.
 */
internal fun jsonify_KMod_KotlinXDate(value: KMod<out KotlinXDate>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value(__v.joda.toString()) } }
    value.new?.let { __v -> __builder.putValue("new") { this.value(__v.joda.toString()) } }
}

/**
 * Each reference is written as the value of its selector(), in list order, not as the referenced
 * object. An empty list still produces an empty array, which is different from leaving the side
 * out.
 */
internal fun jsonify_KMod_List_Ref_Checklist(value: KMod<out List<Ref<Checklist>>>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.new?.let { __v -> __builder.putValue("new") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

internal fun jsonify_KMod_List_Ref_PlanningTag(value: KMod<out List<Ref<PlanningTag>>>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.new?.let { __v -> __builder.putValue("new") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

internal fun jsonify_KMod_List_Ref_SprintRecord(value: KMod<out List<Ref<SprintRecord>>>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.new?.let { __v -> __builder.putValue("new") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * A single reference is written the same way as the list entries, as the value of its selector().
 */
internal fun jsonify_KMod_Ref_IssueStatus(value: KMod<out Ref<IssueStatus>>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value(__v.selector()) } }
    value.new?.let { __v -> __builder.putValue("new") { this.value(__v.selector()) } }
}

internal fun jsonify_KMod_Ref_TD_MemberProfile(value: KMod<out Ref<TD_MemberProfile>>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value(__v.selector()) } }
    value.new?.let { __v -> __builder.putValue("new") { this.value(__v.selector()) } }
}

internal fun jsonify_KMod_String(value: KMod<out String>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value(__v) } }
    value.new?.let { __v -> __builder.putValue("new") { this.value(__v) } }
}

/**
 * Both fields are written every time, with no null check for either one.
 */
internal fun jsonify_SyncBatchInfo(value: SyncBatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("etag") { this.value(value.etag) }
    __builder.putValue("batchSize") { this.value(value.batchSize) }
}

/**
 * A missing "iso" field fails on the !! with a NullPointerException.
 */
internal suspend fun parse_ADuration(json: JsonElement, context: CallContext): ADuration =
    ADuration(
            iso = json.asObject()["iso"]!!.asValue().stringValue(),
        )

/**
 * Reads the "className" discriminator. "Success" takes a string "value" and "Failure" takes a
 * string "message", and a missing or unknown class name throws IllegalStateException through
 * error().
 */
internal suspend fun parse_Either_String(json: JsonElement, context: CallContext): Either<out String> =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Success" -> Either.Success(
            value = json.asObject()["value"]!!.asValue().stringValue(),
        )
        "Failure" -> Either.Failure(
            message = json.asObject()["message"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Each side is read only if its field is present, so {} gives KMod(old = null, new = null).
 */
internal suspend fun parse_KMod_Boolean(json: JsonElement, context: CallContext): KMod<out Boolean> =
    KMod(
            old = json.asObject()["old"]?.let { it.asValue().boolValue() },
            new = json.asObject()["new"]?.let { it.asValue().boolValue() },
        )

/**
 * Only sides that are present are passed to parse_CFValue, and an absent side stays null.
 */
internal suspend fun parse_KMod_CFValue(json: JsonElement, context: CallContext): KMod<out CFValue> =
    KMod(
            old = json.asObject()["old"]?.let { parse_CFValue(it, context) },
            new = json.asObject()["new"]?.let { parse_CFValue(it, context) },
        )

/**
 * Each present side goes through asADatePresentation and then aDate, the reverse of the joda
 * string written by jsonify_KMod_KotlinXDate.
 */
internal suspend fun parse_KMod_KotlinXDate(json: JsonElement, context: CallContext): KMod<out KotlinXDate> =
    KMod(
            old = json.asObject()["old"]?.let { aDate(it.asADatePresentation()) },
            new = json.asObject()["new"]?.let { aDate(it.asADatePresentation()) },
        )

/**
 * An absent side gives null, while "old": [] gives an empty list, so the parsed KMod keeps the
 * difference the writer made. Each element is parsed by parse_Ref_Checklist inside mapCatchWarning
 * with this file's logger.
 */
internal suspend fun parse_KMod_List_Ref_Checklist(json: JsonElement, context: CallContext): KMod<out List<Ref<Checklist>>> =
    KMod(
            old = json.asObject()["old"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) } },
            new = json.asObject()["new"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) } },
        )

/**
 * Same null-versus-empty handling as the checklist variant, with elements parsed by
 * parse_Ref_PlanningTag.
 */
internal suspend fun parse_KMod_List_Ref_PlanningTag(json: JsonElement, context: CallContext): KMod<out List<Ref<PlanningTag>>> =
    KMod(
            old = json.asObject()["old"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) } },
            new = json.asObject()["new"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) } },
        )

/**
 * Same null-versus-empty handling as the checklist variant, with elements parsed by
 * parse_Ref_SprintRecord.
 */
internal suspend fun parse_KMod_List_Ref_SprintRecord(json: JsonElement, context: CallContext): KMod<out List<Ref<SprintRecord>>> =
    KMod(
            old = json.asObject()["old"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) } },
            new = json.asObject()["new"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) } },
        )

internal suspend fun parse_KMod_Ref_IssueStatus(json: JsonElement, context: CallContext): KMod<out Ref<IssueStatus>> =
    KMod(
            old = json.asObject()["old"]?.let { parse_Ref_IssueStatus(it, context) },
            new = json.asObject()["new"]?.let { parse_Ref_IssueStatus(it, context) },
        )

/**
 * parse_Ref_TD_MemberProfile is imported from circlet.client.api.impl, while the other reference
 * parsers used here are called from this package.
 */
internal suspend fun parse_KMod_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): KMod<out Ref<TD_MemberProfile>> =
    KMod(
            old = json.asObject()["old"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            new = json.asObject()["new"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        )

/**
 * Reads each present side as a plain string, which mirrors jsonify_KMod_String.
 */
internal suspend fun parse_KMod_String(json: JsonElement, context: CallContext): KMod<out String> =
    KMod(
            old = json.asObject()["old"]?.let { it.asValue().stringValue() },
            new = json.asObject()["new"]?.let { it.asValue().stringValue() },
        )

/**
 * hasValue is required and throws on the !! if it is missing, while value is optional. Example:
 * {"hasValue": false} gives KOption(hasValue = false, value = null).
 */
internal suspend fun parse_KOption_KotlinXDate(json: JsonElement, context: CallContext): KOption<KotlinXDate> =
    KOption<KotlinXDate>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { aDate(it.asADatePresentation()) },
    )
