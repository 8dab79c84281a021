/*
 * Turns JSON objects into the rights models. Each one reads its string list from the "rights" key
 * through parse_List_String, and TeamRights builds one TeamWithRights for each element of
 * "teamToRights". The two annotations add these functions to the JVM class ParserFunctionsKt,
 * which is shared with the other files of this package that carry the same pair.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.GlobalRights
import circlet.client.api.ProfileRights
import circlet.client.api.TeamRights
import circlet.client.api.TeamWithRights
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that read the rights of the current member from JSON.
private val log: KLogger = KLoggers.logger()

internal fun parse_GlobalRights(json: JsonElement, context: CallContext): GlobalRights =
    GlobalRights(parse_List_String(json.asObject()["rights"]!!, context))

internal fun parse_ProfileRights(json: JsonElement, context: CallContext): ProfileRights =
    ProfileRights(parse_List_String(json.asObject()["rights"]!!, context))

/**
 * "team" must hold a JSON string. If "team" or "rights" is missing, `!!` throws
 * NullPointerException.
 */
internal fun parse_TeamWithRights(json: JsonElement, context: CallContext): TeamWithRights = TeamWithRights(
    team = json.asObject()["team"]!!.asValue().stringValue(),
    rights = parse_List_String(json.asObject()["rights"]!!, context),
)

/**
 * The "teamToRights" array goes to mapCatchWarning with this file's logger, and each element is
 * read by parse_TeamWithRights.
 */
internal fun parse_TeamRights(json: JsonElement, context: CallContext): TeamRights =
    TeamRights(json.asObject()["teamToRights"]!!.asArray().mapCatchWarning(log) { parse_TeamWithRights(it, context) })
