/*
 * Reads a push notification's info and typed payload out of a string-keyed data map, each stored
 * as JSON text under its own key. Both public functions share one private parser that builds a new
 * call context on the global serialization registry, parses the text, and warns if the context
 * collected refs. A missing key, or any error thrown while parsing, gives null.
 */
package circlet.client.push

import circlet.client.api.impl.parse_PushNotificationInfo
import circlet.client.api.push.PushNotificationInfo
import circlet.client.api.push.PushNotificationPayload
import circlet.platform.api.CallContext
import circlet.platform.api.CallContextImpl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonObject
import runtime.json.asObject
import runtime.json.jsonObject

private val log: KLogger = KLoggers.logger("client/PushNotificationDataEx.kt")

private val DefaultRegistry = ExtendableSerializationRegistry.global

suspend fun Map<String, String>.tryFindPushDataInfo(): PushNotificationInfo? {
    val infoText = this["info"] ?: return null
    // The info object is parsed by the generated parser for PushNotificationInfo.
    return infoText.tryParse<PushNotificationInfo> { element, context ->
        parse_PushNotificationInfo(element, context)
    }
}

suspend fun Map<String, String>.tryFindPushDataPayload(): PushNotificationPayload? {
    val payloadText = this["typed_payload"] ?: return null
    // The payload's concrete type is picked by the registry from the JSON object, then cast; a
    // wrong type throws and ends as null.
    return payloadText.tryParse<PushNotificationPayload> { element, context ->
        context.registry
            .deserialize(element.asObject(), context) as PushNotificationPayload
    }
}

private inline fun <reified T> String.tryParse(expression: (JsonObject, CallContext) -> T?): T? =
    try {
        val json = jsonObject(this)
        val ctx = CallContextImpl(DefaultRegistry, null)
        val result = expression.invoke(json, ctx)
        if (ctx.refs.isNotEmpty()) {
            log.warn { "Detected refs while parsing ${T::class.simpleName}." }
        }
        result
    } catch (t: Throwable) {
        log.error(t) { "Unexpected exception while trying to parse ${T::class.simpleName}." }
        null
    }
