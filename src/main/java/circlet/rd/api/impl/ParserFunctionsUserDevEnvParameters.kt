/*
 * Converts dev-environment parameter records, workspace state, dashboard widget settings and
 * channel timeline info between JsonElement trees and API objects. Parse functions read required
 * fields with `!!`, so a key absent from the object throws a NullPointerException; only optional
 * fields use `?.` and come back null. Jsonify functions write fields into a JsonBuilderContext in
 * a fixed order and skip null optional fields. Nested values go through their own parse_ or
 * jsonify_ function, such as ChannelSpecificDefaults inside M2ChannelRdWsTimelineInfo or the enums
 * inside ChannelSpecificDefaults. The wrappers at the end forward to the extension forms, taking
 * the receiver as their first parameter.
 */
package circlet.rd.api.impl

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.NotificationFilter
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.RunningWorkspacesInRepositoryInitialRecord
import circlet.rd.api.RunningWorkspacesInRepositoryUpdate
import circlet.rd.api.UserDevEnvPlainParameterRecord
import circlet.rd.api.UserDevEnvSecretParameterRecord
import circlet.rd.api.WorkspaceStateWithMessage
import circlet.rd.api.dashboard.DevEnvironmentsDashboardWidgetSettingsApi
import circlet.rd.api.dashboard.DevEnvironmentsDashboardWidgetSettingsIn
import circlet.rd.api.m2.M2ChannelRdWsTimelineInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Reads each field from the object by key and passes them positionally to the constructor.
 * temporaryId, which the matching jsonify function can write, is not read here.
 */
suspend fun JsonElement.parse_UserDevEnvPlainParameterRecord(
    context: CallContext
): UserDevEnvPlainParameterRecord {
    // asObject() is called again for each field, and every key here is required, so a missing "id"
    // throws before any later field is read.
    val id = asObject()["id"]!!.asValue().stringValue()
    val userId = asObject()["userId"]!!.asValue().stringValue()
    val key = asObject()["key"]!!.asValue().stringValue()
    val value = asObject()["value"]!!.asValue().stringValue()
    // The JSON key is "archived" while the local is isArchived; the value must be a JSON boolean.
    val isArchived = asObject()["archived"]!!.asValue().boolValue()
    val arenaId = asObject()["arenaId"]!!.asValue().stringValue()
    // Arguments are positional, so their order must match the constructor's parameter order.
    return UserDevEnvPlainParameterRecord(id, userId, key, value, isArchived, arenaId)
}

/**
 * Same as the plain parser, except no "value" key is read, since this record type carries none.
 */
suspend fun JsonElement.parse_UserDevEnvSecretParameterRecord(
    context: CallContext
): UserDevEnvSecretParameterRecord {
    val id = asObject()["id"]!!.asValue().stringValue()
    val userId = asObject()["userId"]!!.asValue().stringValue()
    val key = asObject()["key"]!!.asValue().stringValue()
    val isArchived = asObject()["archived"]!!.asValue().boolValue()
    val arenaId = asObject()["arenaId"]!!.asValue().stringValue()
    return UserDevEnvSecretParameterRecord(id, userId, key, isArchived, arenaId)
}

/**
 * The element is never read; the result is always the DevEnvironmentsDashboardWidgetSettingsIn
 * value itself, whatever the JSON holds.
 */
suspend fun JsonElement.parse_DevEnvironmentsDashboardWidgetSettingsIn(
    context: CallContext
): DevEnvironmentsDashboardWidgetSettingsIn =
    DevEnvironmentsDashboardWidgetSettingsIn

suspend fun JsonElement.parse_DevEnvironmentsDashboardWidgetSettingsApi(
    context: CallContext
): DevEnvironmentsDashboardWidgetSettingsApi =
    DevEnvironmentsDashboardWidgetSettingsApi

/**
 * Writes every field unconditionally except temporaryId. Key order in the output follows the put
 * calls, not the parser's read order.
 */
fun UserDevEnvPlainParameterRecord.jsonify_UserDevEnvPlainParameterRecord(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    __builder.put("id", id)
    // When temporaryId is null the key is omitted entirely rather than written as null.
    temporaryId?.let {
        __builder.put("temporaryId", it)
    }
    __builder.put("value", value)
    __builder.put("key", key)
    __builder.put("userId", userId)
}

/**
 * Mirrors the plain-record writer minus the "value" key, so no value is ever emitted for this
 * record type.
 */
fun UserDevEnvSecretParameterRecord.jsonify_UserDevEnvSecretParameterRecord(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    __builder.put("id", id)
    temporaryId?.let {
        __builder.put("temporaryId", it)
    }
    __builder.put("key", key)
    __builder.put("userId", userId)
}

/**
 * "branch" is always written. The workspace reference is written as its selector() result, not as
 * a nested object, and is left out when null.
 */
fun RunningWorkspacesInRepositoryUpdate.jsonify_RunningWorkspacesInRepositoryUpdate(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("branch", branch)
    workspaceRef?.let {
        __builder.put("workspaceRef", it.selector())
    }
}

/**
 * Unlike the update form, workspaceRef is not nullable here, so "workspaceRef" is always present.
 */
fun RunningWorkspacesInRepositoryInitialRecord.jsonify_RunningWorkspacesInRepositoryInitialRecord(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("branch", branch)
    __builder.put("workspaceRef", workspaceRef.selector())
}

fun WorkspaceStateWithMessage.jsonify_WorkspaceStateWithMessage(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("message", message)
    // putContext opens the nested "state" context before the null check, so when state is null
    // nothing is written into that context.
    __builder.putContext("state").apply {
        // The labeled this is needed because inside apply plain `this` is the nested builder; the
        // label reaches the WorkspaceStateWithMessage receiver.
        this@jsonify_WorkspaceStateWithMessage.state?.let {
            it.jsonify_RdWorkspaceState(this, __registry)
        }
    }
}

/**
 * Writes nothing, matching the parser, which ignores the element's content.
 */
fun DevEnvironmentsDashboardWidgetSettingsIn.jsonify_DevEnvironmentsDashboardWidgetSettingsIn(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {

}

fun DevEnvironmentsDashboardWidgetSettingsApi.jsonify_DevEnvironmentsDashboardWidgetSettingsApi(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {

}

/**
 * The string must equal an enum constant name exactly; Enum.valueOf is case-sensitive and throws
 * IllegalArgumentException for any other value.
 */
private fun JsonElement.parse_NotificationFilter(
    context: CallContext
): NotificationFilter =
    NotificationFilter.valueOf(asValue().stringValue())

private fun JsonElement.parse_M2EmailNotificationType(
    context: CallContext
): M2EmailNotificationType =
    M2EmailNotificationType.valueOf(asValue().stringValue())

/**
 * filter, push and email are required, while subscribed and threadsSubscribed are optional. An
 * object carrying only filter, push and email yields both optional fields as null.
 */
private suspend fun JsonElement.parse_ChannelSpecificDefaults(
    context: CallContext
): ChannelSpecificDefaults {
    val subscribed = asObject()["subscribed"]?.asValue()?.boolValue()
    // The element under "filter" must be a string value, which is then mapped to the enum by name.
    val filter = asObject()["filter"]!!.parse_NotificationFilter(context)
    val push = asObject()["push"]!!.asValue().boolValue()
    val email = asObject()["email"]!!.parse_M2EmailNotificationType(context)
    val threadsSubscribed = asObject()["threadsSubscribed"]?.asValue()?.boolValue()
    return ChannelSpecificDefaults(subscribed, filter, push, email, threadsSubscribed)
}

/**
 * The nested "notificationDefaults" object is parsed first, so its errors surface before the
 * workspace fields are checked.
 */
suspend fun JsonElement.parse_M2ChannelRdWsTimelineInfo(
    context: CallContext
): M2ChannelRdWsTimelineInfo {
    val notificationDefaults =
        asObject()["notificationDefaults"]!!.parse_ChannelSpecificDefaults(context)
    val workspaceId = asObject()["workspaceId"]!!.asValue().stringValue()
    val workspaceName = asObject()["workspaceName"]!!.asValue().stringValue()
    return M2ChannelRdWsTimelineInfo(notificationDefaults, workspaceId, workspaceName)
}

/**
 * Emits the constant's name, which parse_NotificationFilter turns back into the same constant
 * through valueOf.
 */
internal fun NotificationFilter.jsonify_NotificationFilter(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

internal fun M2EmailNotificationType.jsonify_M2EmailNotificationType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevEnvironmentsDashboardWidgetSettingsApi_plain") internal fun jsonify_DevEnvironmentsDashboardWidgetSettingsApi(__value: DevEnvironmentsDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevEnvironmentsDashboardWidgetSettingsApi(__builder, __registry)
/**
 * The JvmName is required because an extension function compiles to a JVM method with the receiver
 * as its first parameter, which would give the same signature as this wrapper.
 */
@JvmName("jsonify_DevEnvironmentsDashboardWidgetSettingsIn_plain") internal fun jsonify_DevEnvironmentsDashboardWidgetSettingsIn(__value: DevEnvironmentsDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_DevEnvironmentsDashboardWidgetSettingsIn(__builder, __registry)
@JvmName("jsonify_M2EmailNotificationType_plain") internal fun jsonify_M2EmailNotificationType(__value: M2EmailNotificationType, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_M2EmailNotificationType(__builder, __registry)
@JvmName("jsonify_NotificationFilter_plain") internal fun jsonify_NotificationFilter(__value: NotificationFilter, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_NotificationFilter(__builder, __registry)
@JvmName("jsonify_RunningWorkspacesInRepositoryInitialRecord_plain") internal fun jsonify_RunningWorkspacesInRepositoryInitialRecord(__value: RunningWorkspacesInRepositoryInitialRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RunningWorkspacesInRepositoryInitialRecord(__builder, __registry)
@JvmName("jsonify_RunningWorkspacesInRepositoryUpdate_plain") internal fun jsonify_RunningWorkspacesInRepositoryUpdate(__value: RunningWorkspacesInRepositoryUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RunningWorkspacesInRepositoryUpdate(__builder, __registry)
@JvmName("jsonify_UserDevEnvPlainParameterRecord_plain") internal fun jsonify_UserDevEnvPlainParameterRecord(__value: UserDevEnvPlainParameterRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_UserDevEnvPlainParameterRecord(__builder, __registry)
@JvmName("jsonify_UserDevEnvSecretParameterRecord_plain") internal fun jsonify_UserDevEnvSecretParameterRecord(__value: UserDevEnvSecretParameterRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_UserDevEnvSecretParameterRecord(__builder, __registry)
@JvmName("jsonify_WorkspaceStateWithMessage_plain") internal fun jsonify_WorkspaceStateWithMessage(__value: WorkspaceStateWithMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_WorkspaceStateWithMessage(__builder, __registry)
/**
 * These parse wrappers stay suspend because each one calls a suspend extension form.
 */
@JvmName("parse_DevEnvironmentsDashboardWidgetSettingsApi_plain") internal suspend fun parse_DevEnvironmentsDashboardWidgetSettingsApi(__value: JsonElement, context: CallContext) = __value.parse_DevEnvironmentsDashboardWidgetSettingsApi(context)
@JvmName("parse_DevEnvironmentsDashboardWidgetSettingsIn_plain") internal suspend fun parse_DevEnvironmentsDashboardWidgetSettingsIn(__value: JsonElement, context: CallContext) = __value.parse_DevEnvironmentsDashboardWidgetSettingsIn(context)
@JvmName("parse_M2ChannelRdWsTimelineInfo_plain") internal suspend fun parse_M2ChannelRdWsTimelineInfo(__value: JsonElement, context: CallContext) = __value.parse_M2ChannelRdWsTimelineInfo(context)
@JvmName("parse_UserDevEnvPlainParameterRecord_plain") internal suspend fun parse_UserDevEnvPlainParameterRecord(__value: JsonElement, context: CallContext) = __value.parse_UserDevEnvPlainParameterRecord(context)
@JvmName("parse_UserDevEnvSecretParameterRecord_plain") internal suspend fun parse_UserDevEnvSecretParameterRecord(__value: JsonElement, context: CallContext) = __value.parse_UserDevEnvSecretParameterRecord(context)
