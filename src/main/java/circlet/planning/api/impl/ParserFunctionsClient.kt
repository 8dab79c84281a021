/*
 * Serializers named jsonify_ write model values into a JSON builder with the serialization
 * registry at hand. Parsers named parse_ read them back from a JsonElement inside a suspending
 * call context. Many functions only forward to same-named ones in other packages, so callers here
 * reach them under local names. Optional values travel as KOption objects: "hasValue" plus a
 * "value" that is written only when present. Lists and arrays are parsed element by element
 * through mapCatchWarning with this file's logger. With @JvmName and @JvmMultifileClass, these
 * functions join the JVM facade class ParserFunctionsKt together with every other file given that
 * name.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.AttachmentIn
import circlet.client.api.AttachmentInfo
import circlet.client.api.ChatHistoryRange
import circlet.client.api.DescriptionDiff
import circlet.client.api.EntityHit
import circlet.client.api.ExternalEntityInfoRecord
import circlet.client.api.ExternalIssueEventQueueItem
import circlet.client.api.ImportMetadata
import circlet.client.api.ImportTransactionRecord
import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusIdentifier
import circlet.client.api.IssueViewIdentifier
import circlet.client.api.LoadDirection
import circlet.client.api.MessageForImport
import circlet.client.api.MessageLink
import circlet.client.api.PR_Project
import circlet.client.api.PrincipalIn
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TotalUnread
import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.apps.ContextMenuItemUiExtensionApi
import circlet.client.api.apps.ContextMenuItemUiExtensionIn
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.ExternalIssueCodeLinkingEventsShape
import circlet.client.api.apps.MenuItemUiExtensionApi
import circlet.client.api.apps.MenuItemUiExtensionIn
import circlet.client.api.fields.CFEntityIdentifier
import circlet.client.api.fields.CFEntityTypeIdentifier
import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.fields.CustomFieldsRecord
import circlet.client.api.metrics.ExternalIssueCreationLocation
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.client.api.search.IssueSearchExpression
import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.impl.jsonify_PrincipalIn
import circlet.client.api.impl.parse_ExtendedType
import circlet.client.api.impl.parse_ExtendedTypeScope
import circlet.client.api.impl.parse_IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue
import circlet.client.api.impl.jsonify_AttachmentInfo
import circlet.client.api.impl.parse_AttachmentInfo
import circlet.client.api.impl.parse_Ref_ES_App
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Ref_TD_MemberProfile

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * The call is fully qualified because an unqualified name here would resolve to this same function
 * and recurse.
 */
internal fun jsonify_ApplicationIdentifier(value: ApplicationIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_ApplicationIdentifier(value, __builder, __registry)

/**
 * On the JVM this extension compiles to the same static signature as the function above, so it
 * needs its own JvmName to avoid a clash.
 */
@JvmName("jsonify_ApplicationIdentifier_ext") internal fun ApplicationIdentifier.jsonify_ApplicationIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = jsonify_ApplicationIdentifier(this, __builder, __registry)

/**
 * Writes a JSON array, one nested value per element, each filled by jsonify_ProfileIdentifier; an
 * empty array gives [].
 */
internal fun jsonify_Array_ProfileIdentifier(value: Array<ProfileIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ProfileIdentifier(__it, this, __registry) } } } }
}

/**
 * Same array pattern as above, with each element written by jsonify_ProjectIdentifier.
 */
internal fun jsonify_Array_ProjectIdentifier(value: Array<ProjectIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ProjectIdentifier(__it, this, __registry) } } } }
}

/**
 * The simple class name goes in first, then the registry writes the fields of the runtime class.
 * An anonymous implementation has no simple name and fails here with a NullPointerException.
 */
internal fun jsonify_AttachmentIn(value: AttachmentIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern as jsonify_AttachmentIn; parse_CFEntityIdentifier reads it
 * back through the registry.
 */
internal fun jsonify_CFEntityIdentifier(value: CFEntityIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern; the counterpart is parse_CFEntityTypeIdentifier.
 */
internal fun jsonify_CFEntityTypeIdentifier(value: CFEntityTypeIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern; also used for the nested value of
 * jsonify_CustomFieldInputValue.
 */
internal fun jsonify_CFInputValue(value: CFInputValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Forwards to the shared implementation; it is qualified so it does not call itself.
 */
internal fun jsonify_CFType(value: CFType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_CFType(value, __builder, __registry)

/**
 * Forwards to the shared implementation; it is qualified so it does not call itself.
 */
internal fun jsonify_CFValue(value: CFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_CFValue(value, __builder, __registry)

/**
 * Same className-then-registry pattern; the counterpart is parse_ContextMenuItemUiExtensionApi.
 */
internal fun jsonify_ContextMenuItemUiExtensionApi(value: ContextMenuItemUiExtensionApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern; the counterpart is parse_ContextMenuItemUiExtensionIn.
 */
internal fun jsonify_ContextMenuItemUiExtensionIn(value: ContextMenuItemUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The field is named by its plain id, while the value is a nested object carrying its own
 * className. parse_CustomFieldInputValue reads the same two keys.
 */
internal fun jsonify_CustomFieldInputValue(value: CustomFieldInputValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("fieldId") { this.value(value.fieldId) }
    __builder.putValue("value") { this.value { jsonify_CFInputValue(value.value, this, __registry) } }
}

/**
 * The field goes out as the selector of its ref rather than the whole record;
 * parse_CustomFieldValue turns it back into a ref through parse_Ref_CustomField.
 */
internal fun jsonify_CustomFieldValue(value: CustomFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("field") { this.value(value.field.selector()) }
    __builder.putValue("value") { this.value { jsonify_CFValue(value.value, this, __registry) } }
}

/**
 * Enums go out as their constant name, a JSON string.
 */
internal fun jsonify_ExternalIssueCodeLinkingEventsShape(value: ExternalIssueCodeLinkingEventsShape, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Written by constant name, like the other enums here.
 */
internal fun jsonify_ExternalIssueCreationLocation(value: ExternalIssueCreationLocation, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Both keys are plain values; parse_ExternalIssueEventQueueItem reads "etag" back as a long.
 */
internal fun jsonify_ExternalIssueEventQueueItem(value: ExternalIssueEventQueueItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("etag") { this.value(value.etag) }
    __builder.putValue("issueId") { this.value(value.issueId) }
}

/**
 * Only importSource is written.
 */
internal fun jsonify_ImportMetadata(value: ImportMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("importSource") { this.value(value.importSource) }
}

/**
 * Forwards to the shared implementation under a local name.
 */
internal fun jsonify_IssueIdentifier(value: IssueIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_IssueIdentifier(value, __builder, __registry)

/**
 * Forwards to the shared implementation under a local name.
 */
internal fun jsonify_IssueSearchExpression(value: IssueSearchExpression, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_IssueSearchExpression(value, __builder, __registry)

/**
 * For example, IssueStatusIdentifier.Id("abc") becomes {"className":"Id","id":"abc"}, since the
 * simple name of a nested class is just "Id".
 */
internal fun jsonify_IssueStatusIdentifier(value: IssueStatusIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Only the field of the matching variant is written, so each object holds either "id" or
    // "name" next to "className".
    when (value) {
        is IssueStatusIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is IssueStatusIdentifier.Name -> {
                __builder.putValue("name") { this.value(value.name) }
        }
    }
}

internal fun jsonify_IssueSystemFieldEnum(value: IssueSystemFieldEnum, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Same variant scheme as jsonify_IssueStatusIdentifier: "className" plus either "id" or "name".
 */
internal fun jsonify_IssueViewIdentifier(value: IssueViewIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueViewIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is IssueViewIdentifier.Name -> {
                __builder.putValue("name") { this.value(value.name) }
        }
    }
}

/**
 * "hasValue" is always written, while "value" appears only when non-null. So KOption(hasValue =
 * true, value = null) gives {"hasValue":true}, which keeps "set to nothing" apart from "not set"
 * (hasValue false).
 */
internal fun jsonify_KOption_IssueStatusIdentifier(value: KOption<IssueStatusIdentifier?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_IssueStatusIdentifier(__v, this, __registry) } } }
}

/**
 * Same KOption layout, with the present list written as a JSON array of className-tagged
 * attachments.
 */
internal fun jsonify_KOption_List_AttachmentIn(value: KOption<List<AttachmentIn>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentIn(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout; each AttachmentInfo is written by the imported shared serializer.
 */
internal fun jsonify_KOption_List_AttachmentInfo(value: KOption<List<AttachmentInfo>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout; each element carries "fieldId" and a nested "value".
 */
internal fun jsonify_KOption_List_CustomFieldInputValue(value: KOption<List<CustomFieldInputValue>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CustomFieldInputValue(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout; each element names its field by selector.
 */
internal fun jsonify_KOption_List_CustomFieldValue(value: KOption<List<CustomFieldValue>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CustomFieldValue(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout; identifiers are written by the shared serializer.
 */
internal fun jsonify_KOption_List_IssueIdentifier(value: KOption<List<IssueIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout; review identifiers are written by the code API serializer.
 */
internal fun jsonify_KOption_List_ReviewIdentifier(value: KOption<List<ReviewIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ReviewIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout with a single nested MessageLink object.
 */
internal fun jsonify_KOption_MessageLink(value: KOption<MessageLink?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_MessageLink(__v, this, __registry) } } }
}

/**
 * Same KOption layout with one nested profile identifier.
 */
internal fun jsonify_KOption_ProfileIdentifier(value: KOption<ProfileIdentifier?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_ProfileIdentifier(__v, this, __registry) } } }
}

/**
 * Same KOption layout with one nested project identifier.
 */
internal fun jsonify_KOption_ProjectIdentifier(value: KOption<ProjectIdentifier?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_ProjectIdentifier(__v, this, __registry) } } }
}

/**
 * A present ref is written as its selector string, not as a nested object.
 */
internal fun jsonify_KOption_Ref_IssueStatus(value: KOption<Ref<IssueStatus>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v.selector()) } }
}

/**
 * Same as the IssueStatus ref option: the value is the ref's selector.
 */
internal fun jsonify_KOption_Ref_PR_Project(value: KOption<Ref<PR_Project>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v.selector()) } }
}

/**
 * Same as the other ref options: the value is the ref's selector.
 */
internal fun jsonify_KOption_Ref_TD_MemberProfile(value: KOption<Ref<TD_MemberProfile>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v.selector()) } }
}

/**
 * The plain list form of the attachment array; an empty list gives [].
 */
internal fun jsonify_List_AttachmentIn(value: List<AttachmentIn>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_AttachmentIn(__it, this, __registry) } } } }
}

/**
 * Each input value is written as an object with "fieldId" and "value".
 */
internal fun jsonify_List_CustomFieldInputValue(value: List<CustomFieldInputValue>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_CustomFieldInputValue(__it, this, __registry) } } } }
}

/**
 * Each value is written as an object with the field selector and the nested value.
 */
internal fun jsonify_List_CustomFieldValue(value: List<CustomFieldValue>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_CustomFieldValue(__it, this, __registry) } } } }
}

/**
 * Each issue identifier is written by the shared serializer.
 */
internal fun jsonify_List_IssueIdentifier(value: List<IssueIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_IssueIdentifier(__it, this, __registry) } } } }
}

/**
 * Each message is written with its "messageId" and "message" keys.
 */
internal fun jsonify_List_MessageForImport(value: List<MessageForImport>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_MessageForImport(__it, this, __registry) } } } }
}

/**
 * Uses the imported jsonify_PrincipalIn for each element.
 */
internal fun jsonify_List_PrincipalIn(value: List<PrincipalIn>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_PrincipalIn(__it, this, __registry) } } } }
}

/**
 * List counterpart of jsonify_Array_ProjectIdentifier; both give the same JSON.
 */
internal fun jsonify_List_ProjectIdentifier(value: List<ProjectIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ProjectIdentifier(__it, this, __registry) } } } }
}

/**
 * Each review identifier goes through the forwarding function below.
 */
internal fun jsonify_List_ReviewIdentifier(value: List<ReviewIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ReviewIdentifier(__it, this, __registry) } } } }
}

/**
 * Written by constant name, like the other enums here.
 */
internal fun jsonify_LoadDirection(value: LoadDirection, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Same className-then-registry pattern; the counterpart is parse_MenuItemUiExtensionApi.
 */
internal fun jsonify_MenuItemUiExtensionApi(value: MenuItemUiExtensionApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern; the counterpart is parse_MenuItemUiExtensionIn.
 */
internal fun jsonify_MenuItemUiExtensionIn(value: MenuItemUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Two plain keys, one per property.
 */
internal fun jsonify_MessageForImport(value: MessageForImport, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("messageId") { this.value(value.messageId) }
    __builder.putValue("message") { this.value(value.message) }
}

/**
 * Writes the keys that parse_MessageLink requires; both must be present when read.
 */
internal fun jsonify_MessageLink(value: MessageLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channelId") { this.value(value.channelId) }
    __builder.putValue("messageId") { this.value(value.messageId) }
}

/**
 * Forwards to the shared implementation under a local name.
 */
internal fun jsonify_ProfileIdentifier(value: ProfileIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_ProfileIdentifier(value, __builder, __registry)

/**
 * Forwards to the shared implementation under a local name.
 */
internal fun jsonify_ProjectIdentifier(value: ProjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.client.api.impl.jsonify_ProjectIdentifier(value, __builder, __registry)

/**
 * It needs its own JvmName for the same reason as the ApplicationIdentifier extension: its JVM
 * signature equals that of the function above.
 */
@JvmName("jsonify_ProjectIdentifier_ext") internal fun ProjectIdentifier.jsonify_ProjectIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = jsonify_ProjectIdentifier(this, __builder, __registry)

/**
 * Review identifiers come from the code API package rather than the client one.
 */
internal fun jsonify_ReviewIdentifier(value: ReviewIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    circlet.code.api.impl.jsonify_ReviewIdentifier(value, __builder, __registry)

/**
 * Written by constant name; parse_TimeTrackingSubjectType reads it back with valueOf.
 */
internal fun jsonify_TimeTrackingSubjectType(value: TimeTrackingSubjectType, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Each element is parsed as an IssueStatus ref, and the list is then copied into an array.
 */
internal suspend fun parse_Array_Ref_IssueStatus(json: JsonElement, context: CallContext): Array<Ref<IssueStatus>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_IssueStatus(it, context) }.toTypedArray()

/**
 * The registry chooses and builds the concrete attachment type; the JSON must be an object.
 */
internal suspend fun parse_AttachmentIn(json: JsonElement, context: CallContext): AttachmentIn =
    context.registry.deserialize<AttachmentIn>(json.asObject(), context)

/**
 * Forwards to the shared batch parser.
 */
internal suspend fun parse_Batch_EntityHit(json: JsonElement, context: CallContext): Batch<EntityHit> =
    circlet.client.api.impl.parse_Batch_EntityHit(json, context)

/**
 * "next" and "data" are required: a missing key fails at !! with a NullPointerException.
 * "totalCount" is optional, so {"next":"20","data":[]} gives an empty batch with totalCount null.
 */
internal suspend fun parse_Batch_Ref_ImportTransactionRecord(json: JsonElement, context: CallContext): Batch<Ref<ImportTransactionRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_ImportTransactionRecord(it, context) },
    )

/**
 * Forwards to the shared batch parser for member profile refs.
 */
internal suspend fun parse_Batch_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> =
    circlet.client.api.impl.parse_Batch_Ref_TD_MemberProfile(json, context)

/**
 * Counterpart of jsonify_CFEntityIdentifier; the registry builds the concrete type from the
 * object.
 */
internal suspend fun parse_CFEntityIdentifier(json: JsonElement, context: CallContext): CFEntityIdentifier =
    context.registry.deserialize<CFEntityIdentifier>(json.asObject(), context)

/**
 * Counterpart of jsonify_CFEntityTypeIdentifier, read through the registry.
 */
internal suspend fun parse_CFEntityTypeIdentifier(json: JsonElement, context: CallContext): CFEntityTypeIdentifier =
    context.registry.deserialize<CFEntityTypeIdentifier>(json.asObject(), context)

/**
 * Counterpart of jsonify_CFInputValue, read through the registry.
 */
internal suspend fun parse_CFInputValue(json: JsonElement, context: CallContext): CFInputValue =
    context.registry.deserialize<CFInputValue>(json.asObject(), context)

/**
 * Forwards to the shared parser.
 */
internal suspend fun parse_CFType(json: JsonElement, context: CallContext): CFType =
    circlet.client.api.impl.parse_CFType(json, context)

/**
 * Forwards to the shared parser.
 */
internal suspend fun parse_CFValue(json: JsonElement, context: CallContext): CFValue =
    circlet.client.api.impl.parse_CFValue(json, context)

/**
 * Forwards to the shared parser.
 */
internal suspend fun parse_ChatHistoryRange(json: JsonElement, context: CallContext): ChatHistoryRange =
    circlet.client.api.impl.parse_ChatHistoryRange(json, context)

/**
 * Read through the registry, like the other polymorphic types here.
 */
internal suspend fun parse_ContextMenuItemUiExtensionApi(json: JsonElement, context: CallContext): ContextMenuItemUiExtensionApi =
    context.registry.deserialize<ContextMenuItemUiExtensionApi>(json.asObject(), context)

/**
 * Read through the registry, like the other polymorphic types here.
 */
internal suspend fun parse_ContextMenuItemUiExtensionIn(json: JsonElement, context: CallContext): ContextMenuItemUiExtensionIn =
    context.registry.deserialize<ContextMenuItemUiExtensionIn>(json.asObject(), context)

/**
 * Every key except "scope" is required, and a missing one fails at !!. An absent "scope" leaves it
 * null. The type, default value and extended type are parsed by their own functions.
 */
internal suspend fun parse_CustomField(json: JsonElement, context: CallContext): CustomField =
    CustomField(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            type = parse_CFType(json.asObject()["type"]!!, context),
            defaultValue = parse_CFValue(json.asObject()["defaultValue"]!!, context),
            extendedType = parse_ExtendedType(json.asObject()["extendedType"]!!, context),
            scope = json.asObject()["scope"]?.let { parse_ExtendedTypeScope(it, context) },
        )

/**
 * Reads back what jsonify_CustomFieldInputValue writes; both keys are required.
 */
internal suspend fun parse_CustomFieldInputValue(json: JsonElement, context: CallContext): CustomFieldInputValue =
    CustomFieldInputValue(
            fieldId = json.asObject()["fieldId"]!!.asValue().stringValue(),
            value = parse_CFInputValue(json.asObject()["value"]!!, context),
        )

/**
 * "field" becomes a ref through the registry, and "value" is parsed as a CFValue; both are
 * required.
 */
internal suspend fun parse_CustomFieldValue(json: JsonElement, context: CallContext): CustomFieldValue =
    CustomFieldValue(
            field = parse_Ref_CustomField(json.asObject()["field"]!!, context),
            value = parse_CFValue(json.asObject()["value"]!!, context),
        )

/**
 * id, arenaId and the values array are all required; each value is parsed as a CustomFieldValue.
 */
internal suspend fun parse_CustomFieldsRecord(json: JsonElement, context: CallContext): CustomFieldsRecord =
    CustomFieldsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            values = json.asObject()["values"]!!.asArray().mapCatchWarning(log) { parse_CustomFieldValue(it, context) },
        )

/**
 * Forwards to the shared parser.
 */
internal suspend fun parse_DescriptionDiff(json: JsonElement, context: CallContext): DescriptionDiff =
    circlet.client.api.impl.parse_DescriptionDiff(json, context)

/**
 * Only id and arenaId are read, and both are required.
 */
internal suspend fun parse_ExternalEntityInfoRecord(json: JsonElement, context: CallContext): ExternalEntityInfoRecord =
    ExternalEntityInfoRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * etag is read as a long, matching a numeric value written by jsonify_ExternalIssueEventQueueItem.
 */
internal suspend fun parse_ExternalIssueEventQueueItem(json: JsonElement, context: CallContext): ExternalIssueEventQueueItem =
    ExternalIssueEventQueueItem(
            etag = json.asObject()["etag"]!!.asValue().longValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
        )

/**
 * Only id and arenaId are read, and both are required.
 */
internal suspend fun parse_ImportTransactionRecord(json: JsonElement, context: CallContext): ImportTransactionRecord =
    ImportTransactionRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * "hasValue" is required. An absent "value" key leaves the value null, so {"hasValue":false}
 * parses to an empty option.
 */
internal suspend fun parse_KOption_List_AttachmentIn(json: JsonElement, context: CallContext): KOption<List<AttachmentIn>?> =
    KOption<List<AttachmentIn>?>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentIn(it, context) } },
    )

/**
 * Same KOption reading; attachments are parsed by the imported shared parser.
 */
internal suspend fun parse_KOption_List_AttachmentInfo(json: JsonElement, context: CallContext): KOption<List<AttachmentInfo>> =
    KOption<List<AttachmentInfo>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
    )

/**
 * Same KOption reading, with each element parsed as a CustomFieldValue.
 */
internal suspend fun parse_KOption_List_CustomFieldValue(json: JsonElement, context: CallContext): KOption<List<CustomFieldValue>> =
    KOption<List<CustomFieldValue>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_CustomFieldValue(it, context) } },
    )

/**
 * Same KOption reading, with each element parsed by parse_ReviewIdentifier.
 */
internal suspend fun parse_KOption_List_ReviewIdentifier(json: JsonElement, context: CallContext): KOption<List<ReviewIdentifier>> =
    KOption<List<ReviewIdentifier>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_ReviewIdentifier(it, context) } },
    )

/**
 * Same KOption reading with a single MessageLink.
 */
internal suspend fun parse_KOption_MessageLink(json: JsonElement, context: CallContext): KOption<MessageLink> =
    KOption<MessageLink>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { parse_MessageLink(it, context) },
    )

/**
 * Same KOption reading with a single IssueStatus ref.
 */
internal suspend fun parse_KOption_Ref_IssueStatus(json: JsonElement, context: CallContext): KOption<Ref<IssueStatus>> =
    KOption<Ref<IssueStatus>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { parse_Ref_IssueStatus(it, context) },
    )

/**
 * Same KOption reading with a single project ref.
 */
internal suspend fun parse_KOption_Ref_PR_Project(json: JsonElement, context: CallContext): KOption<Ref<PR_Project>> =
    KOption<Ref<PR_Project>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { parse_Ref_PR_Project(it, context) },
    )

/**
 * Same KOption reading with a single member profile ref.
 */
internal suspend fun parse_KOption_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): KOption<Ref<TD_MemberProfile>> =
    KOption<Ref<TD_MemberProfile>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { parse_Ref_TD_MemberProfile(it, context) },
    )

/**
 * Both the outer array and each inner array go through mapCatchWarning.
 */
internal suspend fun parse_List_List_Ref_IssueStatus(json: JsonElement, context: CallContext): List<List<Ref<IssueStatus>>> =
    json.asArray().mapCatchWarning(log) { it.asArray().mapCatchWarning(log) { parse_Ref_IssueStatus(it, context) } }

/**
 * Each element becomes a CustomField ref through parse_Ref_CustomField.
 */
internal suspend fun parse_List_Ref_CustomField(json: JsonElement, context: CallContext): List<Ref<CustomField>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_CustomField(it, context) }

/**
 * Each element becomes an application ref through the imported parser.
 */
internal suspend fun parse_List_Ref_ES_App(json: JsonElement, context: CallContext): List<Ref<ES_App>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_ES_App(it, context) }

/**
 * Read through the registry, like the other polymorphic types here.
 */
internal suspend fun parse_MenuItemUiExtensionApi(json: JsonElement, context: CallContext): MenuItemUiExtensionApi =
    context.registry.deserialize<MenuItemUiExtensionApi>(json.asObject(), context)

/**
 * Read through the registry, like the other polymorphic types here.
 */
internal suspend fun parse_MenuItemUiExtensionIn(json: JsonElement, context: CallContext): MenuItemUiExtensionIn =
    context.registry.deserialize<MenuItemUiExtensionIn>(json.asObject(), context)

/**
 * Both keys are required.
 */
internal suspend fun parse_MessageLink(json: JsonElement, context: CallContext): MessageLink =
    MessageLink(
            channelId = json.asObject()["channelId"]!!.asValue().stringValue(),
            messageId = json.asObject()["messageId"]!!.asValue().stringValue(),
        )

/**
 * Hands the registry parse_CustomField as the parser of the record type behind the ref.
 */
internal suspend fun parse_Ref_CustomField(json: JsonElement, context: CallContext): Ref<CustomField> =
    context.registry.deserializeRef(json, context, ::parse_CustomField)

/**
 * Same ref pattern, with parse_CustomFieldsRecord as the record parser.
 */
internal suspend fun parse_Ref_CustomFieldsRecord(json: JsonElement, context: CallContext): Ref<CustomFieldsRecord> =
    context.registry.deserializeRef(json, context, ::parse_CustomFieldsRecord)

/**
 * Same ref pattern, with parse_ExternalEntityInfoRecord as the record parser.
 */
internal suspend fun parse_Ref_ExternalEntityInfoRecord(json: JsonElement, context: CallContext): Ref<ExternalEntityInfoRecord> =
    context.registry.deserializeRef(json, context, ::parse_ExternalEntityInfoRecord)

/**
 * Same ref pattern; parse_Batch_Ref_ImportTransactionRecord uses it for each batch element.
 */
internal suspend fun parse_Ref_ImportTransactionRecord(json: JsonElement, context: CallContext): Ref<ImportTransactionRecord> =
    context.registry.deserializeRef(json, context, ::parse_ImportTransactionRecord)

/**
 * Same ref pattern, with the imported parse_IssueStatus wrapped in a lambda as the record parser.
 */
internal suspend fun parse_Ref_IssueStatus(json: JsonElement, context: CallContext): Ref<IssueStatus> =
    context.registry.deserializeRef(json, context) { element, callContext -> parse_IssueStatus(element, callContext) }

/**
 * "Id" is the only class name read here. A missing "className" fails with "Class name is not
 * found", and any other name fails as not recognized. So {"className":"Id","id":"r1"} gives
 * ReviewIdentifier.Id("r1").
 */
internal suspend fun parse_ReviewIdentifier(json: JsonElement, context: CallContext): ReviewIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> ReviewIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * valueOf matches the exact constant name and throws IllegalArgumentException for any other
 * string.
 */
internal suspend fun parse_TimeTrackingSubjectType(json: JsonElement, context: CallContext): TimeTrackingSubjectType =
    TimeTrackingSubjectType.valueOf(json.asValue().stringValue())

/**
 * Both counts are required ints.
 */
internal suspend fun parse_TotalUnread(json: JsonElement, context: CallContext): TotalUnread =
    TotalUnread(
            totalUnreadMessages = json.asObject()["totalUnreadMessages"]!!.asValue().intValue(),
            totalMessages = json.asObject()["totalMessages"]!!.asValue().intValue(),
        )
