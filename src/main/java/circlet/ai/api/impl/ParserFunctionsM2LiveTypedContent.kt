/*
 * Converts channel AI-assistance info and live typed content to JSON through a JsonBuilderContext,
 * and reads live typed content back from a JsonElement. The ChannelSpecificDefaults writer is
 * private and is reached only through the M2ChannelAIAssistanceInfo writer, which nests it under
 * notificationDefaults. The M2LiveTypedContent writer and parser use the same field names, so
 * optional fields left out on write come back as null on parse.
 */
package circlet.ai.api.impl

import circlet.ai.api.M2ChannelAIAssistanceInfo
import circlet.ai.api.M2LiveTypedContent
import circlet.client.api.ChannelSpecificDefaults
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

private fun ChannelSpecificDefaults.jsonify_ChannelSpecificDefaults(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    val defaults = this
    val channelBuilder = __builder
    // The email and filter contexts are opened whatever the value; only what goes inside them
    // depends on whether the field is set.
    channelBuilder.putContext("email").apply {
        val email = defaults.email
        if (email != null) {
            email.jsonify_M2EmailNotificationType(this, __registry)
        }
    }
    channelBuilder.putContext("filter").apply {
        val filter = defaults.filter
        if (filter != null) {
            filter.jsonify_NotificationFilter(this, __registry)
        }
    }
    // push is written unconditionally, while subscribed and threadsSubscribed are left out
    // entirely when null.
    channelBuilder.put("push", defaults.push)
    val subscribed = defaults.subscribed
    if (subscribed != null) {
        channelBuilder.put("subscribed", subscribed)
    }
    val threadsSubscribed = defaults.threadsSubscribed
    if (threadsSubscribed != null) {
        channelBuilder.put("threadsSubscribed", threadsSubscribed)
    }
}

fun M2ChannelAIAssistanceInfo.jsonify_M2ChannelAIAssistanceInfo(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    val infoBuilder = __builder
    infoBuilder.put("llmProvider", this.llmProvider)
    val notificationDefaults = this.notificationDefaults
    if (notificationDefaults != null) {
        // Nested object: build it in its own context, then attach it to the field
        infoBuilder.putContext("notificationDefaults").apply {
            value {
                notificationDefaults.jsonify_ChannelSpecificDefaults(this, __registry)
            }
        }
    }
    // These four fields are written unconditionally, after the optional nested notification
    // defaults.
    infoBuilder.put("sessionId", this.sessionId)
    infoBuilder.put("sessionName", this.sessionName)
    infoBuilder.put("canHavePinnedMessages", this.canHavePinnedMessages)
    infoBuilder.put("canHaveThreads", this.canHaveThreads)
}

suspend fun JsonElement.parse_M2LiveTypedContent(context: CallContext): M2LiveTypedContent {
    val sessionElement = this.asObject()["session"]
    // session and message are required: a missing key makes the !! throw a NullPointerException
    // instead of yielding a default value.
    val session = sessionElement!!.asValue().stringValue()
    val messageElement = this.asObject()["message"]
    val message = messageElement!!.asValue().stringValue()
    val completedTextElement = this.asObject()["completedText"]
    // Optional fields: an absent key yields null, so content written without completedText, failed
    // or trace parses back with those fields set to null.
    val completedText = if (completedTextElement != null) {
        completedTextElement.asValue()?.stringValue()
    } else {
        null
    }
    val failedElement = this.asObject()["failed"]
    val failed = if (failedElement != null) {
        failedElement.asValue()?.stringValue()
    } else {
        null
    }
    val traceElement = this.asObject()["trace"]
    val trace = if (traceElement != null) {
        traceElement.asValue()?.stringValue()
    } else {
        null
    }
    return M2LiveTypedContent(session, message, completedText, failed, trace)
}

fun M2LiveTypedContent.jsonify_M2LiveTypedContent(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    // Keys are written in alphabetical order; the three nullable fields are skipped when null,
    // matching the optional reads in the parser above.
    val contentBuilder = __builder
    val completedText = this.completedText
    if (completedText != null) {
        contentBuilder.put("completedText", completedText)
    }
    val failed = this.failed
    if (failed != null) {
        contentBuilder.put("failed", failed)
    }
    contentBuilder.put("message", this.message)
    contentBuilder.put("session", this.session)
    val trace = this.trace
    if (trace != null) {
        contentBuilder.put("trace", trace)
    }
}
