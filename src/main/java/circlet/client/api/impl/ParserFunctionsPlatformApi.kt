/*
 * Converts platform API values to and from JSON. The jsonify functions append a value's fields to
 * a builder. The suspend parse functions rebuild a value from a JsonElement read as an object, an
 * array or a single value. Required fields are read with !! and throw NullPointerException when
 * missing, optional fields become null when their key is absent, and valueOf rejects unknown enum
 * names with IllegalArgumentException. Date-times travel as epoch milliseconds and are rebuilt
 * with aDateTime, while polymorphic types and ARecord refs go through context.registry and arrays
 * go through mapCatchWarning with this file's private logger.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.ADateObsolete
import circlet.platform.api.ARecord
import circlet.platform.api.ATimeZone
import circlet.platform.api.ATimeZoneWithOffset
import circlet.platform.api.AccessRecord
import circlet.platform.api.CallContext
import circlet.platform.api.ClientBrowser
import circlet.platform.api.ClientDeviceType
import circlet.platform.api.ClientIDE
import circlet.platform.api.ClientInfo
import circlet.platform.api.ClientOS
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.UnfurlViewType
import circlet.platform.api.Weekday
import circlet.platform.api.aDateTime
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

internal fun jsonify_ADateObsolete(value: ADateObsolete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("iso") { this.value(value.iso) }
}

internal fun jsonify_ATimeZone(value: ATimeZone, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

internal fun jsonify_AccessRecord(value: AccessRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The time is flattened to epoch milliseconds, and parse_AccessRecord turns that number back
    // with aDateTime, so a stored 1000 reads back as aDateTime(1000).
    __builder.putValue("time") { this.value(value.time.epochMillis) }
    value.address?.let { __v -> __builder.putValue("address") { this.value(__v) } }
    value.userAgent?.let { __v -> __builder.putValue("userAgent") { this.value(__v) } }
}

internal fun jsonify_ClientInfo(value: ClientInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Every ClientInfo field is optional and left out when null. The four enum fields are written
    // by constant name, which parse_ClientInfo feeds back to valueOf.
    value.os?.let { __v -> __builder.putValue("os") { this.value(__v.name) } }
    value.osVersion?.let { __v -> __builder.putValue("osVersion") { this.value(__v) } }
    value.browser?.let { __v -> __builder.putValue("browser") { this.value(__v.name) } }
    value.browserVersion?.let { __v -> __builder.putValue("browserVersion") { this.value(__v) } }
    value.ide?.let { __v -> __builder.putValue("ide") { this.value(__v.name) } }
    value.ideVersion?.let { __v -> __builder.putValue("ideVersion") { this.value(__v) } }
    value.device?.let { __v -> __builder.putValue("device") { this.value(__v) } }
    value.deviceType?.let { __v -> __builder.putValue("deviceType") { this.value(__v.name) } }
    value.version?.let { __v -> __builder.putValue("version") { this.value(__v) } }
}

internal fun jsonify_InlineUnfurlDetails(value: InlineUnfurlDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    // The tag is written before the registry serializer adds the rest, and
    // parse_InlineUnfurlDetails reads the object back through the same registry.
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_KOption_ATimeZone(value: KOption<ATimeZone?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // hasValue is always written, but value only when non-null. An option with hasValue true and a
    // null value therefore comes out as {"hasValue":true} with no value key, and the flag alone
    // carries the difference.
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_ATimeZone(__v, this, __registry) } } }
}

internal fun jsonify_KOption_KotlinXDateTime(value: KOption<KotlinXDateTime?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    // The date-time inside the option is stored as a number of epoch milliseconds, not as a nested
    // object.
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v.epochMillis) } }
}

/**
 * These two writers take a value builder instead of an object builder, so each emits one bare JSON
 * value: a date becomes the string form of its joda value and a date-time becomes its epoch
 * milliseconds.
 */
internal fun jsonify_KotlinXDate(value: KotlinXDate, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.joda.toString())
}

internal fun jsonify_KotlinXDateTime(value: KotlinXDateTime, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.epochMillis)
}

internal fun jsonify_Unfurl(value: Unfurl, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("title") { this.value(value.title) }
    __builder.putValue("link") { this.value(value.link) }
    __builder.putValue("text") { this.value(value.text) }
    // details is polymorphic, goes through jsonify_InlineUnfurlDetails and is omitted when null;
    // the other four fields are always written.
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_InlineUnfurlDetails(__v, this, __registry) } } }
    __builder.putValue("onlyForCustomLinks") { this.value(value.onlyForCustomLinks) }
}

internal suspend fun parse_ADateObsolete(json: JsonElement, context: CallContext): ADateObsolete =
    ADateObsolete(
            iso = json.asObject()["iso"]!!.asValue().stringValue(),
        )

/**
 * Decoding is delegated entirely to the registry's deserializer for ARecord, given the element as
 * an object.
 */
internal suspend fun parse_ARecord(json: JsonElement, context: CallContext): ARecord =
    context.registry.deserialize<ARecord>(json.asObject(), context)

internal suspend fun parse_ATimeZone(json: JsonElement, context: CallContext): ATimeZone =
    ATimeZone(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * The nested zone is parsed as a full ATimeZone object, and offset is read as an integer.
 */
internal suspend fun parse_ATimeZoneWithOffset(json: JsonElement, context: CallContext): ATimeZoneWithOffset =
    ATimeZoneWithOffset(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            zone = parse_ATimeZone(json.asObject()["zone"]!!, context),
            offset = json.asObject()["offset"]!!.asValue().intValue(),
        )

/**
 * time is required and read as a long, while address and userAgent stay null when their keys are
 * absent.
 */
internal suspend fun parse_AccessRecord(json: JsonElement, context: CallContext): AccessRecord =
    AccessRecord(
            time = aDateTime(json.asObject()["time"]!!.asValue().longValue()),
            address = json.asObject()["address"]?.let { it.asValue().stringValue() },
            userAgent = json.asObject()["userAgent"]?.let { it.asValue().stringValue() },
        )

/**
 * The elements are mapped with mapCatchWarning and this file's logger, then copied into an Array
 * because the declared result is an Array rather than a List.
 */
internal suspend fun parse_Array_ATimeZoneWithOffset(json: JsonElement, context: CallContext): Array<ATimeZoneWithOffset> =
    json.asArray().mapCatchWarning(log) { parse_ATimeZoneWithOffset(it, context) }.toTypedArray()

/**
 * The enum parsers read the element as a bare string and match it exactly against constant names,
 * so a name in different letter case raises IllegalArgumentException.
 */
internal suspend fun parse_ClientBrowser(json: JsonElement, context: CallContext): ClientBrowser =
    ClientBrowser.valueOf(json.asValue().stringValue())

internal suspend fun parse_ClientDeviceType(json: JsonElement, context: CallContext): ClientDeviceType =
    ClientDeviceType.valueOf(json.asValue().stringValue())

internal suspend fun parse_ClientIDE(json: JsonElement, context: CallContext): ClientIDE =
    ClientIDE.valueOf(json.asValue().stringValue())

/**
 * A missing key yields null for that field only, while a present enum key still goes through
 * valueOf and fails on an unknown name.
 */
internal suspend fun parse_ClientInfo(json: JsonElement, context: CallContext): ClientInfo =
    ClientInfo(
            os = json.asObject()["os"]?.let { parse_ClientOS(it, context) },
            osVersion = json.asObject()["osVersion"]?.let { it.asValue().stringValue() },
            browser = json.asObject()["browser"]?.let { parse_ClientBrowser(it, context) },
            browserVersion = json.asObject()["browserVersion"]?.let { it.asValue().stringValue() },
            ide = json.asObject()["ide"]?.let { parse_ClientIDE(it, context) },
            ideVersion = json.asObject()["ideVersion"]?.let { it.asValue().stringValue() },
            device = json.asObject()["device"]?.let { it.asValue().stringValue() },
            deviceType = json.asObject()["deviceType"]?.let { parse_ClientDeviceType(it, context) },
            version = json.asObject()["version"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_ClientOS(json: JsonElement, context: CallContext): ClientOS =
    ClientOS.valueOf(json.asValue().stringValue())

internal suspend fun parse_InlineUnfurlDetails(json: JsonElement, context: CallContext): InlineUnfurlDetails =
    context.registry.deserialize<InlineUnfurlDetails>(json.asObject(), context)

/**
 * The whole element is passed to the registry together with parse_ARecord as the parser it may
 * call for the record.
 */
internal suspend fun parse_Ref_ARecord(json: JsonElement, context: CallContext): Ref<ARecord> =
    context.registry.deserializeRef(json, context, ::parse_ARecord)

/**
 * title, link, text and onlyForCustomLinks are required and throw when missing; details alone may
 * be absent.
 */
internal suspend fun parse_Unfurl(json: JsonElement, context: CallContext): Unfurl =
    Unfurl(
            title = json.asObject()["title"]!!.asValue().stringValue(),
            link = json.asObject()["link"]!!.asValue().stringValue(),
            text = json.asObject()["text"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_InlineUnfurlDetails(it, context) },
            onlyForCustomLinks = json.asObject()["onlyForCustomLinks"]!!.asValue().boolValue(),
        )

internal suspend fun parse_UnfurlViewType(json: JsonElement, context: CallContext): UnfurlViewType =
    UnfurlViewType.valueOf(json.asValue().stringValue())

internal suspend fun parse_Weekday(json: JsonElement, context: CallContext): Weekday =
    Weekday.valueOf(json.asValue().stringValue())
