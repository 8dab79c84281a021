/*
 * Writes and reads the concrete field filters, values and types for strings, teams and URLs. Each
 * jsonify function writes the non-null properties as named fields and skips the null ones. Each
 * parse function reads the same names back, so a null property round-trips as a missing key.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.fields.type.StringCFFilter
import circlet.client.api.fields.type.StringCFValue
import circlet.client.api.fields.type.TeamCFInputValue
import circlet.client.api.fields.type.TeamCFValue
import circlet.client.api.fields.type.UrlCFType
import circlet.client.api.fields.type.UrlCFValue
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_StringCFFilter(value: StringCFFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The query is always written, and parse_StringCFFilter requires it with !!, so an object
    // without "query" fails to parse.
    __builder.putValue("query") { this.value(value.query) }
}

internal fun jsonify_StringCFValue(value: StringCFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v) } }
}

internal fun jsonify_TeamCFInputValue(value: TeamCFInputValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.team?.let { __v -> __builder.putValue("team") { this.value(__v) } }
}

internal fun jsonify_TeamCFValue(value: TeamCFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A team ref is written as its selector() string, while parse_TeamCFValue reads the field back
    // through parse_Ref_TD_Team. TeamCFInputValue carries the team as a plain string in both
    // directions.
    value.team?.let { __v -> __builder.putValue("team") { this.value(__v.selector()) } }
}

/**
 * UrlCFType has no fields, so nothing is written, and parse_UrlCFType builds a fresh instance
 * without looking at the JSON.
 */
internal fun jsonify_UrlCFType(value: UrlCFType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_UrlCFValue(value: UrlCFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.href?.let { __v -> __builder.putValue("href") { this.value(__v) } }
}

internal suspend fun parse_StringCFFilter(json: JsonElement, context: CallContext): StringCFFilter =
    StringCFFilter(
            query = json.asObject()["query"]!!.asValue().stringValue(),
        )

/**
 * A missing "value" gives a StringCFValue whose value is null, which matches the key that
 * jsonify_StringCFValue leaves out for null.
 */
internal suspend fun parse_StringCFValue(json: JsonElement, context: CallContext): StringCFValue =
    StringCFValue(
            value = json.asObject()["value"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_TeamCFInputValue(json: JsonElement, context: CallContext): TeamCFInputValue =
    TeamCFInputValue(
            team = json.asObject()["team"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_TeamCFValue(json: JsonElement, context: CallContext): TeamCFValue =
    TeamCFValue(
            team = json.asObject()["team"]?.let { parse_Ref_TD_Team(it, context) },
        )

internal suspend fun parse_UrlCFType(json: JsonElement, context: CallContext): UrlCFType =
    UrlCFType()

internal suspend fun parse_UrlCFValue(json: JsonElement, context: CallContext): UrlCFValue =
    UrlCFValue(
            href = json.asObject()["href"]?.let { it.asValue().stringValue() },
        )
