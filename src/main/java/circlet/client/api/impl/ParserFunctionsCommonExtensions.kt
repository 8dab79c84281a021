/*
 * Serializes and parses the descriptors a frontend module uses to declare its extensions: routing,
 * menu items, menu extension points, hints, components and API classes. The descriptor's jsonify
 * and parse functions hand each nested array element to that element type's own jsonify_ or parse_
 * function. ExtensionMenuItem, ComponentExtension and ProfileKind round-trip through the functions
 * here. Writers leave out null optional fields entirely, and readers turn an absent key back into
 * null. Keys read with !! must be present, or parsing throws NullPointerException.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.common.extensions.ComponentExtension
import circlet.common.extensions.ExtensionMenuItem
import circlet.common.extensions.FrontendExtensionDescriptor
import circlet.common.extensions.ProfileKind
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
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

/**
 * Both fields are always written because parse_ComponentExtension reads both with !!.
 */
internal fun jsonify_ComponentExtension(value: ComponentExtension, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("extensionPoint") { this.value(value.extensionPoint) }
    __builder.putValue("component") { this.value(value.component) }
}

/**
 * Which keys are written matches parse_ExtensionMenuItem. The keys it reads with !! (menu, name,
 * checkLocationAsPrefix and the three permission arrays) are always written. Every nullable
 * property is written only when it is non-null, so the reader sees an absent key and restores
 * null.
 */
internal fun jsonify_ExtensionMenuItem(value: ExtensionMenuItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("menu") { this.value(value.menu) }
    __builder.putValue("name") { this.value(value.name) }
    value.icon?.let { __v -> __builder.putValue("icon") { this.value(__v) } }
    value.card?.let { __v -> __builder.putValue("card") { this.value(__v) } }
    value.action?.let { __v -> __builder.putValue("action") { this.value(__v) } }
    // An empty hintIds is still written as [], so it reads back as empty rather than null. Only a
    // null collection leaves the key out.
    value.hintIds?.let { __v -> __builder.putValue("hintIds") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.shortcut?.let { __v -> __builder.putValue("shortcut") { this.value(__v) } }
    value.location?.let { __v -> __builder.putValue("location") { this.value(__v) } }
    // checkLocationAsPrefix is a required boolean on read, so it is written even when false.
    __builder.putValue("checkLocationAsPrefix") { this.value(value.checkLocationAsPrefix) }
    value.relativeUrl?.let { __v -> __builder.putValue("relativeUrl") { this.value(__v) } }
    value.pictureUrl?.let { __v -> __builder.putValue("pictureUrl") { this.value(__v) } }
    // The three permission arrays are written even when empty because the parser requires their
    // keys. On read they become typed arrays via toTypedArray.
    __builder.putValue("globalPermissions") { this.array { value.globalPermissions.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("profilePermissions") { this.array { value.profilePermissions.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("teamPermissions") { this.array { value.teamPermissions.forEach { __it -> pushValue { this.value(__it) } } } }
    // Unlike the three arrays above, existingPermissions is optional and is skipped when null.
    value.existingPermissions?.let { __v -> __builder.putValue("existingPermissions") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    // Profile kinds are stored by constant name, and parse_ProfileKind maps each name back with
    // valueOf.
    value.targetProfileKinds?.let { __v -> __builder.putValue("targetProfileKinds") { this.array { __v.forEach { __it -> pushValue { this.value(__it.name) } } } } }
    // Each create action becomes a nested object built by its own jsonify function, with the same
    // registry passed through.
    value.createActions?.let { __v -> __builder.putValue("createActions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ExtensionMenuItemCreateAction(__it, this, __registry) } } } } } }
    value.featureFlags?.let { __v -> __builder.putValue("featureFlags") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.noFeatureFlags?.let { __v -> __builder.putValue("noFeatureFlags") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.optionalFeatures?.let { __v -> __builder.putValue("optionalFeatures") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.preferredPosition?.let { __v -> __builder.putValue("preferredPosition") { this.value(__v) } }
}

/**
 * Every list except menuExtensionPoints is required by parse_FrontendExtensionDescriptor and is
 * always written, even when empty. Nested entries become objects through their element type's
 * jsonify function.
 */
internal fun jsonify_FrontendExtensionDescriptor(value: FrontendExtensionDescriptor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("module") { this.value(value.module) }
    __builder.putValue("routingExtensions") { this.array { value.routingExtensions.forEach { __it -> pushValue { this.value { jsonify_RoutingExtension(__it, this, __registry) } } } } }
    __builder.putValue("menuExtensions") { this.array { value.menuExtensions.forEach { __it -> pushValue { this.value { jsonify_ExtensionMenuItem(__it, this, __registry) } } } } }
    value.menuExtensionPoints?.let { __v -> __builder.putValue("menuExtensionPoints") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_MenuExtensionPoint(__it, this, __registry) } } } } } }
    __builder.putValue("hintExtensions") { this.array { value.hintExtensions.forEach { __it -> pushValue { this.value { jsonify_ExtensionHintItem(__it, this, __registry) } } } } }
    __builder.putValue("componentExtensions") { this.array { value.componentExtensions.forEach { __it -> pushValue { this.value { jsonify_ComponentExtension(__it, this, __registry) } } } } }
    // API class extensions and extension ids are plain scalar arrays, written value by value.
    __builder.putValue("apiClassesExtensions") { this.array { value.apiClassesExtensions.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("extensionsIds") { this.array { value.extensionsIds.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Both keys are required; a missing one throws NullPointerException.
 */
internal suspend fun parse_ComponentExtension(json: JsonElement, context: CallContext): ComponentExtension =
    ComponentExtension(
            extensionPoint = json.asObject()["extensionPoint"]!!.asValue().stringValue(),
            component = json.asObject()["component"]!!.asValue().stringValue(),
        )

/**
 * Each property is read by key from the same object. Keys read with ?.let give null when absent,
 * and keys read with !! throw when absent. Array elements go through mapCatchWarning with this
 * file's logger; the permission arrays are then copied into typed arrays, and the other arrays
 * stay lists. For example,
 * {"menu":"m","name":"n","checkLocationAsPrefix":false,"globalPermissions":[],"profilePermissions":[],"teamPermissions":[]}
 * is the smallest input that parses, and every optional property comes out null.
 */
internal suspend fun parse_ExtensionMenuItem(json: JsonElement, context: CallContext): ExtensionMenuItem =
    ExtensionMenuItem(
            menu = json.asObject()["menu"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            card = json.asObject()["card"]?.let { it.asValue().stringValue() },
            action = json.asObject()["action"]?.let { it.asValue().stringValue() },
            hintIds = json.asObject()["hintIds"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            shortcut = json.asObject()["shortcut"]?.let { it.asValue().stringValue() },
            location = json.asObject()["location"]?.let { it.asValue().stringValue() },
            checkLocationAsPrefix = json.asObject()["checkLocationAsPrefix"]!!.asValue().boolValue(),
            relativeUrl = json.asObject()["relativeUrl"]?.let { it.asValue().stringValue() },
            pictureUrl = json.asObject()["pictureUrl"]?.let { it.asValue().stringValue() },
            globalPermissions = json.asObject()["globalPermissions"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
            profilePermissions = json.asObject()["profilePermissions"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
            teamPermissions = json.asObject()["teamPermissions"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
            existingPermissions = json.asObject()["existingPermissions"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray() },
            targetProfileKinds = json.asObject()["targetProfileKinds"]?.let { it.asArray().mapCatchWarning(log) { parse_ProfileKind(it, context) } },
            createActions = json.asObject()["createActions"]?.let { it.asArray().mapCatchWarning(log) { parse_ExtensionMenuItemCreateAction(it, context) } },
            featureFlags = json.asObject()["featureFlags"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            noFeatureFlags = json.asObject()["noFeatureFlags"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            optionalFeatures = json.asObject()["optionalFeatures"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().intValue() } },
            preferredPosition = json.asObject()["preferredPosition"]?.let { it.asValue().intValue() },
        )

/**
 * Only menuExtensionPoints may be absent; the other seven keys are required. Each array is mapped
 * through its element's parse function and then copied into a typed array.
 */
internal suspend fun parse_FrontendExtensionDescriptor(json: JsonElement, context: CallContext): FrontendExtensionDescriptor =
    FrontendExtensionDescriptor(
            module = json.asObject()["module"]!!.asValue().stringValue(),
            routingExtensions = json.asObject()["routingExtensions"]!!.asArray().mapCatchWarning(log) { parse_RoutingExtension(it, context) }.toTypedArray(),
            menuExtensions = json.asObject()["menuExtensions"]!!.asArray().mapCatchWarning(log) { parse_ExtensionMenuItem(it, context) }.toTypedArray(),
            menuExtensionPoints = json.asObject()["menuExtensionPoints"]?.let { it.asArray().mapCatchWarning(log) { parse_MenuExtensionPoint(it, context) }.toTypedArray() },
            hintExtensions = json.asObject()["hintExtensions"]!!.asArray().mapCatchWarning(log) { parse_ExtensionHintItem(it, context) }.toTypedArray(),
            componentExtensions = json.asObject()["componentExtensions"]!!.asArray().mapCatchWarning(log) { parse_ComponentExtension(it, context) }.toTypedArray(),
            apiClassesExtensions = json.asObject()["apiClassesExtensions"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
            extensionsIds = json.asObject()["extensionsIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
        )

/**
 * Looks up the constant whose name equals the string, the inverse of writing __it.name in
 * jsonify_ExtensionMenuItem. An unknown name makes valueOf throw IllegalArgumentException.
 */
internal suspend fun parse_ProfileKind(json: JsonElement, context: CallContext): ProfileKind =
    ProfileKind.valueOf(json.asValue().stringValue())
