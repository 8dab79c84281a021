/*
 * Reads channel status payloads from JSON. An update object carries a "statuses" array, and each
 * element becomes a ChannelStatusBadge whose optional color is read as an enum constant name. Only
 * the "Update" variant is recognized, and a missing required field or an unknown name throws
 * instead of yielding null.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.ChannelStatusBadge
import circlet.client.api.ChannelStatusColor
import circlet.client.api.ChannelStatusUpdate
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// The channel status badges the server pushes.
private val log: KLogger = KLoggers.logger()

/**
 * Looks the string up by exact enum constant name, so an unknown or differently cased name makes
 * valueOf throw IllegalArgumentException. context is not read.
 */
internal suspend fun parse_ChannelStatusColor(json: JsonElement, context: CallContext): ChannelStatusColor =
    ChannelStatusColor.valueOf(json.asValue().stringValue())

/**
 * Only channelId is required, and !! throws if its key is absent. icon, color, text and till stay
 * null when their keys are missing. till is read as a long and passed to aDateTime.
 */
internal suspend fun parse_ChannelStatusBadge(json: JsonElement, context: CallContext): ChannelStatusBadge =
    ChannelStatusBadge(
            channelId = json.asObject()["channelId"]!!.asValue().stringValue(),
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            color = json.asObject()["color"]?.let { parse_ChannelStatusColor(it, context) },
            text = json.asObject()["text"]?.let { it.asValue().stringValue() },
            till = json.asObject()["till"]?.let { aDateTime(it.asValue().longValue()) },
        )

/**
 * A missing "className" and any name other than "Update" both throw IllegalStateException through
 * error(). Each "statuses" element goes to parse_ChannelStatusBadge through mapCatchWarning, which
 * is given this file's log.
 */
internal suspend fun parse_ChannelStatusUpdate(json: JsonElement, context: CallContext): ChannelStatusUpdate =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Update" -> ChannelStatusUpdate.Update(
            statuses = json.asObject()["statuses"]!!.asArray().mapCatchWarning(log) { parse_ChannelStatusBadge(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }
