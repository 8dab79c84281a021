/*
 * Writes Fraction and TeamIdentifier values into JSON builders and reads them back from
 * JsonElement trees. A TeamIdentifier is written as a className tag, taken from its runtime simple
 * name, plus the one field of that variant. parse_TeamIdentifier switches on the same tag, so the
 * tag strings on both sides must stay in step. Required fields are read with !!, so a missing key
 * throws instead of producing a default.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.td.Fraction
import circlet.client.api.td.TeamIdentifier
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_Fraction(value: Fraction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("numerator") { this.value(value.numerator) }
    __builder.putValue("denominator") { this.value(value.denominator) }
}

/**
 * Each element becomes its own tagged object inside the array, so a list of Id("a") and
 * ExternalId("b") gives [{"className":"Id","id":"a"},{"className":"ExternalId","externalId":"b"}],
 * which parse_TeamIdentifier can read one element at a time.
 */
internal fun jsonify_List_TeamIdentifier(value: List<TeamIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_TeamIdentifier(__it, this, __registry) } } } }
}

internal fun jsonify_TeamIdentifier(value: TeamIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is TeamIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is TeamIdentifier.ExternalId -> {
                __builder.putValue("externalId") { this.value(value.externalId) }
        }
    }
}

/**
 * Both keys are required, and a missing one fails on !! with a NullPointerException;
 * {"numerator":3,"denominator":4} gives Fraction(3, 4).
 */
internal suspend fun parse_Fraction(json: JsonElement, context: CallContext): Fraction =
    Fraction(
            numerator = json.asObject()["numerator"]!!.asValue().intValue(),
            denominator = json.asObject()["denominator"]!!.asValue().intValue(),
        )

/**
 * A missing className raises IllegalStateException through error(), and so does an unknown tag;
 * {"className":"ExternalId","externalId":"x"} becomes TeamIdentifier.ExternalId("x").
 */
internal suspend fun parse_TeamIdentifier(json: JsonElement, context: CallContext): TeamIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> TeamIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "ExternalId" -> TeamIdentifier.ExternalId(
            externalId = json.asObject()["externalId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }
