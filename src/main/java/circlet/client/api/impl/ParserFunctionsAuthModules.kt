/*
 * Converts authentication-module settings and profile login details between model objects and
 * JSON. The jsonify functions write into a builder supplied by the caller and hand embedded values
 * such as the keystore and team mappings to their own writers. The parse functions are suspend
 * functions that read from a JsonElement and reach the registry through the CallContext.
 * Polymorphic settings types are written as a "className" field plus whatever the registry emits
 * for the runtime class, and are read back by passing the whole object to the registry. Plain
 * types are built field by field, with optional fields left out when null and read back as null
 * when absent.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.SSLKeystore
import circlet.client.api.auth.modules.ES_AuthModuleSettings
import circlet.client.api.auth.modules.ES_DefaultProfileLoginDetails
import circlet.client.api.auth.modules.ES_ExternalPasswordAuthModuleSettings
import circlet.client.api.auth.modules.ES_FederatedAuthModuleSettings
import circlet.client.api.auth.modules.ES_HiddenAuthModuleSettings
import circlet.client.api.auth.modules.ES_OAuth2AuthModuleSettings
import circlet.client.api.auth.modules.ES_PasswordAuthModuleSettings
import circlet.client.api.auth.modules.ES_ProfileLoginDetails
import circlet.client.api.auth.modules.ES_TeamMapping
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_ES_AuthModuleSettings(value: ES_AuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name is written, not the declared one, so each subclass instance carries
    // its own name. An anonymous object has no simple name, and the !! throws here.
    __builder.put("className", value::class.simpleName!!)
    // Passing value::class rather than the declared type lets the registry serialize the concrete
    // subtype, and its fields go into the same builder object as className.
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_ES_DefaultProfileLoginDetails(value: ES_DefaultProfileLoginDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_ES_ExternalPasswordAuthModuleSettings(value: ES_ExternalPasswordAuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Required fields are always written, but optional ones below are written only when non-null,
    // so a null changePasswordUrl produces no key rather than a JSON null.
    __builder.putValue("registerNewUsers") { this.value(value.registerNewUsers) }
    __builder.putValue("serverUrl") { this.value(value.serverUrl) }
    value.changePasswordUrl?.let { __v -> __builder.putValue("changePasswordUrl") { this.value(__v) } }
    __builder.putValue("connectionTimeout") { this.value(value.connectionTimeout) }
    __builder.putValue("readTimeout") { this.value(value.readTimeout) }
    // The keystore becomes a nested object because the inner builder is handed to
    // jsonify_SSLKeystore.
    value.sslKeystore?.let { __v -> __builder.putValue("sslKeystore") { this.value { jsonify_SSLKeystore(__v, this, __registry) } } }
    // Mappings keep their list order, and an empty list still produces an empty teamMappings
    // array.
    __builder.putValue("teamMappings") { this.array { value.teamMappings.forEach { __it -> pushValue { this.value { jsonify_ES_TeamMapping(__it, this, __registry) } } } } }
}

/**
 * Writes type and data every time and password only when it is set.
 */
internal fun jsonify_SSLKeystore(value: SSLKeystore, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type) }
    __builder.putValue("data") { this.value(value.data) }
    value.password?.let { __v -> __builder.putValue("password") { this.value(__v) } }
}

internal fun jsonify_ES_FederatedAuthModuleSettings(value: ES_FederatedAuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Both flags are optional, so a value with both null serializes to an empty object, and
 * parse_ES_HiddenAuthModuleSettings turns that back into two nulls.
 */
internal fun jsonify_ES_HiddenAuthModuleSettings(value: ES_HiddenAuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.passwordModule?.let { __v -> __builder.putValue("passwordModule") { this.value(__v) } }
    value.federatedModule?.let { __v -> __builder.putValue("federatedModule") { this.value(__v) } }
}

internal fun jsonify_ES_OAuth2AuthModuleSettings(value: ES_OAuth2AuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_ES_PasswordAuthModuleSettings(value: ES_PasswordAuthModuleSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_ES_ProfileLoginDetails(value: ES_ProfileLoginDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Both fields are required here and in parse_ES_TeamMapping, which throws on a missing key.
 */
internal fun jsonify_ES_TeamMapping(value: ES_TeamMapping, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("teamId") { this.value(value.teamId) }
    __builder.putValue("externalGroupName") { this.value(value.externalGroupName) }
}

/**
 * The whole object, including any className field, goes to the registry typed as
 * ES_AuthModuleSettings, so the registry decides which concrete settings class is built.
 */
internal suspend fun parse_ES_AuthModuleSettings(json: JsonElement, context: CallContext): ES_AuthModuleSettings =
    context.registry.deserialize<ES_AuthModuleSettings>(json.asObject(), context)

/**
 * Only emailVerified is required, and a missing key makes its !! throw. Every other field becomes
 * null when absent, and asObject is called again on the same element for each field.
 */
internal suspend fun parse_ES_DefaultProfileLoginDetails(json: JsonElement, context: CallContext): ES_DefaultProfileLoginDetails =
    ES_DefaultProfileLoginDetails(
            login = json.asObject()["login"]?.let { it.asValue().stringValue() },
            firstName = json.asObject()["firstName"]?.let { it.asValue().stringValue() },
            lastName = json.asObject()["lastName"]?.let { it.asValue().stringValue() },
            email = json.asObject()["email"]?.let { it.asValue().stringValue() },
            emailVerified = json.asObject()["emailVerified"]!!.asValue().boolValue(),
            avatarUrl = json.asObject()["avatarUrl"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_ES_ExternalPasswordAuthModuleSettings(json: JsonElement, context: CallContext): ES_ExternalPasswordAuthModuleSettings =
    context.registry.deserialize<ES_ExternalPasswordAuthModuleSettings>(json.asObject(), context)

internal suspend fun parse_ES_FederatedAuthModuleSettings(json: JsonElement, context: CallContext): ES_FederatedAuthModuleSettings =
    context.registry.deserialize<ES_FederatedAuthModuleSettings>(json.asObject(), context)

internal suspend fun parse_ES_HiddenAuthModuleSettings(json: JsonElement, context: CallContext): ES_HiddenAuthModuleSettings =
    ES_HiddenAuthModuleSettings(
            passwordModule = json.asObject()["passwordModule"]?.let { it.asValue().boolValue() },
            federatedModule = json.asObject()["federatedModule"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_ES_OAuth2AuthModuleSettings(json: JsonElement, context: CallContext): ES_OAuth2AuthModuleSettings =
    context.registry.deserialize<ES_OAuth2AuthModuleSettings>(json.asObject(), context)

internal suspend fun parse_ES_PasswordAuthModuleSettings(json: JsonElement, context: CallContext): ES_PasswordAuthModuleSettings =
    context.registry.deserialize<ES_PasswordAuthModuleSettings>(json.asObject(), context)

internal suspend fun parse_ES_ProfileLoginDetails(json: JsonElement, context: CallContext): ES_ProfileLoginDetails =
    context.registry.deserialize<ES_ProfileLoginDetails>(json.asObject(), context)

/**
 * A missing teamId or externalGroupName throws a NullPointerException from !!, so a partial
 * mapping fails instead of being filled with defaults.
 */
internal suspend fun parse_ES_TeamMapping(json: JsonElement, context: CallContext): ES_TeamMapping =
    ES_TeamMapping(
            teamId = json.asObject()["teamId"]!!.asValue().stringValue(),
            externalGroupName = json.asObject()["externalGroupName"]!!.asValue().stringValue(),
        )
