@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.subscriptions.WebhookEvent
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.get

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_WebhookEvent(value: WebhookEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only the simple name is written, so two subtypes sharing one cannot be told apart; an
    // anonymous subclass has no simple name and fails the !! check.
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal suspend fun parse_WebhookEvent(json: JsonElement, context: CallContext): WebhookEvent =
    context.registry.deserialize<WebhookEvent>(json.asObject(), context)
