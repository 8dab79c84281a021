/*
 * Converts application permanent tokens and personal tokens between model objects and JSON,
 * including paged batches of application tokens and a token paired with a string. The writers emit
 * only the owning application or profile as its selector. The parsers read the whole token, using
 * their own helpers for the owner ref, the API scope and the access record, and turning numeric
 * timestamps into date-times with aDateTime. Every parser is a suspend function and passes its
 * CallContext down to the nested parsers.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.auth.permanentTokens.ES_ApplicationPermanentToken
import circlet.client.api.auth.permanentTokens.ES_PersonalToken
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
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

internal fun jsonify_ES_ApplicationPermanentToken(value: ES_ApplicationPermanentToken, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("application") { this.value(value.application.selector()) }
}

internal fun jsonify_ES_PersonalToken(value: ES_PersonalToken, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
}

/**
 * next and data are required and throw when missing, while an absent totalCount becomes null. Each
 * data element is parsed with parse_ES_ApplicationPermanentToken inside mapCatchWarning, which
 * receives this file's logger.
 */
internal suspend fun parse_Batch_ES_ApplicationPermanentToken(json: JsonElement, context: CallContext): Batch<ES_ApplicationPermanentToken> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ES_ApplicationPermanentToken(it, context) },
    )

/**
 * created must be present as a number for aDateTime to convert, but expires and lastAccess stay
 * null when absent. The application is read as a ref through parse_Ref_ES_App rather than as a
 * full object.
 */
internal suspend fun parse_ES_ApplicationPermanentToken(json: JsonElement, context: CallContext): ES_ApplicationPermanentToken =
    ES_ApplicationPermanentToken(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            application = parse_Ref_ES_App(json.asObject()["application"]!!, context),
            scope = json.asObject()["scope"]!!.asValue().stringValue(),
            apiScope = parse_XScopeApi(json.asObject()["apiScope"]!!, context),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
            expires = json.asObject()["expires"]?.let { aDateTime(it.asValue().longValue()) },
            lastAccess = json.asObject()["lastAccess"]?.let { parse_AccessRecord(it, context) },
        )

/**
 * Reads the same fields as the application token, except that the owner is a member-profile ref
 * stored under profile.
 */
internal suspend fun parse_ES_PersonalToken(json: JsonElement, context: CallContext): ES_PersonalToken =
    ES_PersonalToken(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            scope = json.asObject()["scope"]!!.asValue().stringValue(),
            apiScope = parse_XScopeApi(json.asObject()["apiScope"]!!, context),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
            expires = json.asObject()["expires"]?.let { aDateTime(it.asValue().longValue()) },
            lastAccess = json.asObject()["lastAccess"]?.let { parse_AccessRecord(it, context) },
        )

/**
 * Expects the keys first and second: the token is parsed in full, the second value is read as a
 * string, and a missing key throws.
 */
internal suspend fun parse_Pair_ES_ApplicationPermanentToken_String(json: JsonElement, context: CallContext): Pair<ES_ApplicationPermanentToken, String> =
    Pair(
        first = parse_ES_ApplicationPermanentToken(json.asObject()["first"]!!, context),
        second = json.asObject()["second"]!!.asValue().stringValue(),
    )
