/*
 * Turns weekly working schedules into JSON and reads working-days records, pages of them and their
 * schedules back from JSON. Writers emit a nullable field only when it is set, and the matching
 * readers treat that key as optional, while required keys are read with !! and throw when absent.
 * Every parsed array goes through mapCatchWarning with this file's logger. Times of day are
 * written as their toString text and read back by splitting on colons, so the two sides depend on
 * each other's format. Timezones and dates are handled by the ATimeZone and KotlinXDate functions
 * of the same package.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.WeekDayLocation
import circlet.platform.api.WeekDayTimeInterval
import circlet.platform.api.Workday
import circlet.platform.api.WorkingDaysSpec
import circlet.platform.api.aDate
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.date.TimeInterval
import runtime.date.TimeOfDay
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asADatePresentation
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Working-days periods and their weekly schedules.
private val log: KLogger = KLoggers.logger()

/**
 * days is always written, even when empty, while the other five keys are left out entirely when
 * null, so a reader can tell an absent list from an empty one.
 */
internal fun jsonify_WorkingDaysSpec(value: WorkingDaysSpec, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("days") { this.array { value.days.forEach { __it -> pushValue { this.value { jsonify_Workday(__it, this, __registry) } } } } }
    value.workingHours?.let { __v -> __builder.putValue("workingHours") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_WeekDayTimeInterval(__it, this, __registry) } } } } } }
    value.notificationHours?.let { __v -> __builder.putValue("notificationHours") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_WeekDayTimeInterval(__it, this, __registry) } } } } } }
    value.timezone?.let { __v -> __builder.putValue("timezone") { this.value { jsonify_ATimeZone(__v, this, __registry) } } }
    value.boundWeekdays?.let { __v -> __builder.putValue("boundWeekdays") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.locations?.let { __v -> __builder.putValue("locations") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_WeekDayLocation(__it, this, __registry) } } } } } }
}

internal fun jsonify_Workday(value: Workday, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("weekday") { this.value(value.weekday) }
    __builder.putValue("working") { this.value(value.working) }
    __builder.putValue("hours") { this.value(value.hours) }
    // minutes is the only optional field here; parse_Workday reads it back as null when the key is
    // missing.
    value.minutes?.let { __v -> __builder.putValue("minutes") { this.value(__v) } }
}

internal fun jsonify_WeekDayTimeInterval(value: WeekDayTimeInterval, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("day") { this.value(value.day) }
    __builder.putValue("checked") { this.value(value.checked) }
    // The interval is written as a nested object with since and till keys, which is the shape
    // parse_TimeInterval expects.
    __builder.putValue("interval") { this.value { jsonify_TimeInterval(value.interval, this, __registry) } }
}

// Times of day travel in their text form, "09:00" or "09:00:30".
internal fun jsonify_TimeInterval(value: TimeInterval, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The round trip works only while TimeOfDay.toString gives colon-separated integers, because
    // parse_TimeOfDay splits on ':' and converts each part with toInt.
    __builder.putValue("since") { this.value(value.since.toString()) }
    __builder.putValue("till") { this.value(value.till.toString()) }
}

internal fun jsonify_WeekDayLocation(value: WeekDayLocation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("day") { this.value(value.day) }
    __builder.putValue("remote") { this.value(value.remote) }
}

/**
 * hasValue is always written, but value is added only when it is non-null, so an option with
 * hasValue true and a null value comes out as just {"hasValue":true}.
 */
internal fun jsonify_KOption_KotlinXDate(value: KOption<KotlinXDate?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { jsonify_KotlinXDate(__v, this, __registry) } }
}

/**
 * id and workingDaysSpec are required, while dateStart and dateEnd are converted through aDate
 * only when their keys are present and are otherwise null.
 */
internal suspend fun parse_TD_WorkingDays(json: JsonElement, context: CallContext): TD_WorkingDays =
    TD_WorkingDays(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            dateStart = json.asObject()["dateStart"]?.let { aDate(it.asADatePresentation()) },
            dateEnd = json.asObject()["dateEnd"]?.let { aDate(it.asADatePresentation()) },
            workingDaysSpec = parse_WorkingDaysSpec(json.asObject()["workingDaysSpec"]!!, context),
        )

/**
 * next is required, but totalCount may be absent and then becomes null; each entry in data is
 * parsed as a full TD_WorkingDays.
 */
internal suspend fun parse_Batch_TD_WorkingDays(json: JsonElement, context: CallContext): Batch<TD_WorkingDays> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_TD_WorkingDays(it, context) },
    )

/**
 * days is turned into an array with toTypedArray because WorkingDaysSpec takes an array there,
 * while the optional collections stay lists.
 */
internal suspend fun parse_WorkingDaysSpec(json: JsonElement, context: CallContext): WorkingDaysSpec =
    WorkingDaysSpec(
            days = json.asObject()["days"]!!.asArray().mapCatchWarning(log) { parse_Workday(it, context) }.toTypedArray(),
            workingHours = json.asObject()["workingHours"]?.let { it.asArray().mapCatchWarning(log) { parse_WeekDayTimeInterval(it, context) } },
            notificationHours = json.asObject()["notificationHours"]?.let { it.asArray().mapCatchWarning(log) { parse_WeekDayTimeInterval(it, context) } },
            timezone = json.asObject()["timezone"]?.let { parse_ATimeZone(it, context) },
            boundWeekdays = json.asObject()["boundWeekdays"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().intValue() } },
            locations = json.asObject()["locations"]?.let { it.asArray().mapCatchWarning(log) { parse_WeekDayLocation(it, context) } },
        )

internal suspend fun parse_Workday(json: JsonElement, context: CallContext): Workday =
    Workday(
            weekday = json.asObject()["weekday"]!!.asValue().stringValue(),
            working = json.asObject()["working"]!!.asValue().boolValue(),
            hours = json.asObject()["hours"]!!.asValue().intValue(),
            minutes = json.asObject()["minutes"]?.let { it.asValue().intValue() },
        )

internal suspend fun parse_WeekDayTimeInterval(json: JsonElement, context: CallContext): WeekDayTimeInterval =
    WeekDayTimeInterval(
            day = json.asObject()["day"]!!.asValue().intValue(),
            checked = json.asObject()["checked"]!!.asValue().boolValue(),
            interval = parse_TimeInterval(json.asObject()["interval"]!!, context),
        )

/**
 * Both ends are required strings, and each one is parsed into a TimeOfDay by the helper below.
 */
internal suspend fun parse_TimeInterval(json: JsonElement, context: CallContext): TimeInterval =
    TimeInterval(
            since = parse_TimeOfDay(json.asObject()["since"]!!.asValue().stringValue()),
            till = parse_TimeOfDay(json.asObject()["till"]!!.asValue().stringValue()),
        )

// "09:05" or "09:05:30"
private fun parse_TimeOfDay(text: String): TimeOfDay {
    // "09:05:30" splits into [9, 5, 30], and a part that is not an integer makes toInt throw
    // NumberFormatException.
    val parts = text.split(":").map { it.toInt() }
    // Missing minutes default to 0 and missing seconds stay null, so "09" gives TimeOfDay(9, 0,
    // null) and "09:05" gives TimeOfDay(9, 5, null); any parts after the third are ignored.
    return TimeOfDay(parts[0], parts.getOrElse(1) { 0 }, parts.getOrNull(2))
}

internal suspend fun parse_WeekDayLocation(json: JsonElement, context: CallContext): WeekDayLocation =
    WeekDayLocation(
            day = json.asObject()["day"]!!.asValue().intValue(),
            remote = json.asObject()["remote"]!!.asValue().boolValue(),
        )
