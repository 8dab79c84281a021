/*
 * Serializes and parses the user-consent types. A consent is a bare string holding the enum
 * constant name. A consent info is an object with consent, given and an optional since. Parsing a
 * consent info hands its consent field to parse_UserConsent, so both paths share valueOf and how
 * it fails.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.legal.UserConsent
import circlet.platform.api.legal.UserConsentInfo
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_UserConsent(value: UserConsent, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

internal fun jsonify_UserConsentInfo(value: UserConsentInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("consent") { this.value(value.consent.name) }
    __builder.putValue("given") { this.value(value.given) }
    // A null since writes no key at all, and parse_UserConsentInfo turns an absent key back into
    // null, so null survives the round trip.
    value.since?.let { __v -> __builder.putValue("since") { this.value(__v) } }
}

/**
 * valueOf throws IllegalArgumentException when the string matches no constant, so an unknown
 * consent name fails the whole parse.
 */
internal suspend fun parse_UserConsent(json: JsonElement, context: CallContext): UserConsent =
    UserConsent.valueOf(json.asValue().stringValue())

/**
 * The !! on consent and given throws NullPointerException when either key is missing.
 */
internal suspend fun parse_UserConsentInfo(json: JsonElement, context: CallContext): UserConsentInfo =
    UserConsentInfo(
            consent = parse_UserConsent(json.asObject()["consent"]!!, context),
            given = json.asObject()["given"]!!.asValue().boolValue(),
            since = json.asObject()["since"]?.let { it.asValue().longValue() },
        )
