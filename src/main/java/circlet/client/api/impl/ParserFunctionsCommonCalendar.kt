/*
 * Converts calendar event specs and their recurrence rules between the model types and JSON. An
 * event's start and end travel as epoch milliseconds, while its timezone and optional recurrence
 * rule travel as nested objects. RecurrenceFrequency is polymorphic: jsonify writes a "className"
 * from the runtime class, and parse_RecurrenceFrequency switches on that name, so Daily, Weekly,
 * Monthly and Yearly must be spelled the same on both sides. The rule's optional end date travels
 * as a string.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.common.calendar.CalendarEventSpec
import circlet.common.calendar.RecurrenceFrequency
import circlet.common.calendar.RecurrenceRule
import circlet.platform.api.CallContext
import circlet.platform.api.Weekday
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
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

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * start and end are written as epoch milliseconds. parse_CalendarEventSpec rebuilds them with
 * aDateTime on the long, so the round trip keeps millisecond precision. recurrenceRule is omitted
 * when null.
 */
internal fun jsonify_CalendarEventSpec(value: CalendarEventSpec, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("start") { this.value(value.start.epochMillis) }
    __builder.putValue("end") { this.value(value.end.epochMillis) }
    __builder.putValue("timezone") { this.value { jsonify_ATimeZone(value.timezone, this, __registry) } }
    __builder.putValue("allDay") { this.value(value.allDay) }
    value.recurrenceRule?.let { __v -> __builder.putValue("recurrenceRule") { this.value { jsonify_RecurrenceRule(__v, this, __registry) } } }
}

/**
 * After className, each variant writes only its own fields, and interval is written for all four.
 * Example: a Monthly value with dayOfMonth 15 and interval 2 becomes
 * {"className":"Monthly","dayOfMonth":15,"interval":2}. A variant renamed or added here needs a
 * matching case in parse_RecurrenceFrequency.
 */
internal fun jsonify_RecurrenceFrequency(value: RecurrenceFrequency, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is RecurrenceFrequency.Daily -> {
                __builder.putValue("interval") { this.value(value.interval) }
        }
        is RecurrenceFrequency.Weekly -> {
                // Weekly days go out as an array of enum constant names. The parse side turns them
                // back into a set, so duplicate names collapse into one element.
                __builder.putValue("days") { this.array { value.days.forEach { __it -> pushValue { this.value(__it.name) } } } }
                __builder.putValue("interval") { this.value(value.interval) }
        }
        is RecurrenceFrequency.Monthly -> {
                __builder.putValue("dayOfMonth") { this.value(value.dayOfMonth) }
                __builder.putValue("interval") { this.value(value.interval) }
        }
        is RecurrenceFrequency.Yearly -> {
                __builder.putValue("month") { this.value(value.month) }
                __builder.putValue("dayOfMonth") { this.value(value.dayOfMonth) }
                __builder.putValue("interval") { this.value(value.interval) }
        }
    }
}

/**
 * freq is always written as a nested object carrying its own className.
 */
internal fun jsonify_RecurrenceRule(value: RecurrenceRule, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("freq") { this.value { jsonify_RecurrenceFrequency(value.freq, this, __registry) } }
    // until is written as the string from joda.toString() and read back by
    // aDate(asADatePresentation()), so both sides must agree on that text form. This differs from
    // the epoch milliseconds used for event start and end.
    value.until?.let { __v -> __builder.putValue("until") { this.value(__v.joda.toString()) } }
}

/**
 * start, end, timezone and allDay are required. recurrenceRule is null when its key is absent.
 */
internal suspend fun parse_CalendarEventSpec(json: JsonElement, context: CallContext): CalendarEventSpec =
    CalendarEventSpec(
            start = aDateTime(json.asObject()["start"]!!.asValue().longValue()),
            end = aDateTime(json.asObject()["end"]!!.asValue().longValue()),
            timezone = parse_ATimeZone(json.asObject()["timezone"]!!, context),
            allDay = json.asObject()["allDay"]!!.asValue().boolValue(),
            recurrenceRule = json.asObject()["recurrenceRule"]?.let { parse_RecurrenceRule(it, context) },
        )

/**
 * A missing className throws "Class name is not found", and an unknown one throws "not
 * recognized". Every variant requires interval. Yearly also requires month and dayOfMonth, and
 * Monthly requires dayOfMonth.
 */
internal suspend fun parse_RecurrenceFrequency(json: JsonElement, context: CallContext): RecurrenceFrequency =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Daily" -> RecurrenceFrequency.Daily(
            interval = json.asObject()["interval"]!!.asValue().intValue(),
        )
        "Weekly" -> RecurrenceFrequency.Weekly(
            days = json.asObject()["days"]!!.asArray().mapCatchWarning(log) { parse_Weekday(it, context) }.toSet(),
            interval = json.asObject()["interval"]!!.asValue().intValue(),
        )
        "Monthly" -> RecurrenceFrequency.Monthly(
            dayOfMonth = json.asObject()["dayOfMonth"]!!.asValue().intValue(),
            interval = json.asObject()["interval"]!!.asValue().intValue(),
        )
        "Yearly" -> RecurrenceFrequency.Yearly(
            month = json.asObject()["month"]!!.asValue().intValue(),
            dayOfMonth = json.asObject()["dayOfMonth"]!!.asValue().intValue(),
            interval = json.asObject()["interval"]!!.asValue().intValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * freq is required and is dispatched by its className. until is null when its key is absent and is
 * otherwise read as a date presentation.
 */
internal suspend fun parse_RecurrenceRule(json: JsonElement, context: CallContext): RecurrenceRule =
    RecurrenceRule(
            freq = parse_RecurrenceFrequency(json.asObject()["freq"]!!, context),
            until = json.asObject()["until"]?.let { aDate(it.asADatePresentation()) },
        )
