/*
 * Turns the JSON reply that lists a member's feature flags into MyFeatureFlag objects. The array
 * is read one element at a time through mapCatchWarning, using this file's logger, and each
 * element goes to parse_MyFeatureFlag. That function hands the nested "flag" object to
 * parse_FeatureFlagInfo. Fields read with !! must be present, or a NullPointerException is thrown.
 * Fields read with ?.let come out null when they are absent.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.FeatureFlagNotEditableReason
import circlet.client.api.MyFeatureFlag
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.featureFlags.FeatureFlagDate
import runtime.featureFlags.FeatureFlagInfo
import runtime.featureFlags.FeatureFlagStatus
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Reads the member's feature flags: each flag's description, its state and why it can't be changed.
private val log: KLogger = KLoggers.logger()

suspend fun parse_List_MyFeatureFlag(json: JsonElement, context: CallContext): List<MyFeatureFlag> =
    json.asArray().mapCatchWarning(log) { parse_MyFeatureFlag(it, context) }

/**
 * Enums are looked up with valueOf, so a notEditableReason name that matches no constant throws
 * IllegalArgumentException instead of giving null. Only a missing key gives null.
 */
internal fun parse_MyFeatureFlag(json: JsonElement, context: CallContext): MyFeatureFlag =
    MyFeatureFlag(
        flag = parse_FeatureFlagInfo(json.asObject()["flag"]!!, context),
        enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
        notEditableReason = json.asObject()["notEditableReason"]?.let { FeatureFlagNotEditableReason.valueOf(it.asValue().stringValue()) },
    )

internal fun parse_FeatureFlagInfo(json: JsonElement, context: CallContext): FeatureFlagInfo =
    FeatureFlagInfo(
        name = json.asObject()["name"]!!.asValue().stringValue(),
        description = json.asObject()["description"]!!.asValue().stringValue(),
        status = FeatureFlagStatus.valueOf(json.asObject()["status"]!!.asValue().stringValue()),
        owner = json.asObject()["owner"]!!.asValue().stringValue(),
        since = json.asObject()["since"]?.let {
            // Once "since" is present, year, month and day must all be there as integers. Only a
            // missing "since" as a whole gives null.
            FeatureFlagDate(it.asObject()["year"]!!.asValue().intValue(), it.asObject()["month"]!!.asValue().intValue(), it.asObject()["day"]!!.asValue().intValue())
        },
        issueNumber = json.asObject()["issueNumber"]?.let { it.asValue().intValue() },
    )
