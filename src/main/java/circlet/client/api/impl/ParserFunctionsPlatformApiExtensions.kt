/*
 * Converts four small extension descriptors to and from flat JSON objects of exactly two string
 * fields each. Writers always emit both keys and readers require both, so a value round-trips
 * unchanged. An object missing either key fails during parsing with a NullPointerException from
 * !!. Nothing in these objects is nested, optional or polymorphic.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.extensions.ExtensionHintItem
import circlet.platform.api.extensions.ExtensionMenuItemCreateAction
import circlet.platform.api.extensions.MenuExtensionPoint
import circlet.platform.api.extensions.RoutingExtension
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
internal fun jsonify_ExtensionHintItem(value: ExtensionHintItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("text") { this.value(value.text) }
}

internal fun jsonify_ExtensionMenuItemCreateAction(value: ExtensionMenuItemCreateAction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // The action is kept as plain text; nothing here interprets it.
    __builder.putValue("action") { this.value(value.action) }
}

internal fun jsonify_MenuExtensionPoint(value: MenuExtensionPoint, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("menu") { this.value(value.menu) }
    __builder.putValue("name") { this.value(value.name) }
}

internal fun jsonify_RoutingExtension(value: RoutingExtension, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("path") { this.value(value.path) }
    __builder.putValue("component") { this.value(value.component) }
}

/**
 * Both keys are required, so an object such as {"id":"a"} with no text fails on the text lookup.
 */
internal suspend fun parse_ExtensionHintItem(json: JsonElement, context: CallContext): ExtensionHintItem =
    ExtensionHintItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )

internal suspend fun parse_ExtensionMenuItemCreateAction(json: JsonElement, context: CallContext): ExtensionMenuItemCreateAction =
    ExtensionMenuItemCreateAction(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            action = json.asObject()["action"]!!.asValue().stringValue(),
        )

/**
 * The key names here mirror jsonify_MenuExtensionPoint, and renaming either side breaks the round
 * trip.
 */
internal suspend fun parse_MenuExtensionPoint(json: JsonElement, context: CallContext): MenuExtensionPoint =
    MenuExtensionPoint(
            menu = json.asObject()["menu"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * path and component are read under the same keys that jsonify_RoutingExtension writes, so the two
 * functions have to change together.
 */
internal suspend fun parse_RoutingExtension(json: JsonElement, context: CallContext): RoutingExtension =
    RoutingExtension(
            path = json.asObject()["path"]!!.asValue().stringValue(),
            component = json.asObject()["component"]!!.asValue().stringValue(),
        )
