/*
 * Converts the client API model types to and from the runtime JSON tree. The jsonify_ functions
 * write a value's fields into a JsonBuilderContext under their property names, skip null optional
 * fields, and call the matching jsonify_ function for nested model types. The parse_ functions are
 * suspend functions that rebuild a value from a JsonElement; they take a CallContext whose
 * registry resolves refs and polymorphic subtypes. Polymorphic values are written as a "className"
 * key plus whatever the registry serializes, and the sealed identifier types branch on that key
 * when read. The file-level JvmName and JvmMultifileClass annotations compile these top-level
 * functions into the JVM facade class ParserFunctionsKt.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.AIContext
import circlet.client.api.AIContextDetails
import circlet.client.api.AbsenceApproval
import circlet.client.api.AbsenceEvent
import circlet.client.api.AbsenceReasonRecord
import circlet.client.api.AbsenceRecord
import circlet.client.api.AddUserSubscriptionUpdate
import circlet.client.api.AdditionalEntityFilterBuilder
import circlet.client.api.AdditionalType
import circlet.client.api.AdvancedSearchAdditionalItem
import circlet.client.api.AdvancedSearchAdditionalItemDetails
import circlet.client.api.AdvancedSearchBatchWithTag
import circlet.client.api.AllReactionsToItemRecord
import circlet.client.api.AppMessageDeliveryClientErrorDTO
import circlet.client.api.AppPreset
import circlet.client.api.AppSettings
import circlet.client.api.ApplicableTutorial
import circlet.client.api.ApplicationHitDetails
import circlet.client.api.ArticleAlias
import circlet.client.api.ArticleChannelRecord
import circlet.client.api.ArticleChannelType
import circlet.client.api.ArticleContentRecord
import circlet.client.api.ArticleDetailsRecord
import circlet.client.api.ArticleEditAccessRecord
import circlet.client.api.ArticlePreviewRecord
import circlet.client.api.ArticleRecord
import circlet.client.api.ArticleTextContentRecord
import circlet.client.api.Attachment
import circlet.client.api.AttachmentInfo
import circlet.client.api.BOMDiff
import circlet.client.api.BillingFeed
import circlet.client.api.BillingReport
import circlet.client.api.BillingReportDay
import circlet.client.api.BirthdayEvent
import circlet.client.api.BooleanSettingDTO
import circlet.client.api.BranchInfo
import circlet.client.api.CApplicationPrincipalDetails
import circlet.client.api.CBuiltInServicePrincipalDetails
import circlet.client.api.CDomainStatus
import circlet.client.api.COrgMode
import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.CUserWithEmailPrincipalDetails
import circlet.client.api.CalendarEventDeclaration
import circlet.client.api.CalendarEventKind
import circlet.client.api.CalendarEventRef
import circlet.client.api.CalendarEventType
import circlet.client.api.ChangeUnfurlViewType
import circlet.client.api.ChannelActionDescription
import circlet.client.api.ChannelActionsComplete
import circlet.client.api.ChannelFilter
import circlet.client.api.ChannelFilterBuilder
import circlet.client.api.ChannelHitDetails
import circlet.client.api.ChannelHitDetailsSubscore
import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelItemSnapshot
import circlet.client.api.ChannelParticipant
import circlet.client.api.ChannelPermissionContext
import circlet.client.api.ChannelPermissionContextIdentifier
import circlet.client.api.ChannelSearchDetails
import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelSubscribersCounter
import circlet.client.api.ChannelSubscribersCounter2
import circlet.client.api.ChannelTypeA2P
import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.ChannelTypeCodeReview
import circlet.client.api.ChannelTypeConversation
import circlet.client.api.ChannelTypeLocation
import circlet.client.api.ChannelTypeMention
import circlet.client.api.ChannelTypeNamedPrivate
import circlet.client.api.ChannelTypeObsolete
import circlet.client.api.ChannelTypeP2P
import circlet.client.api.ChannelTypePublicFeed
import circlet.client.api.ChannelTypeReviewDiscussion
import circlet.client.api.ChannelTypeShared
import circlet.client.api.ChannelTypeTeam
import circlet.client.api.ChannelTypeThread
import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.ChatCustomNotificationContactCount
import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatGroupNotificationDefaultsSetting
import circlet.client.api.ChatHistoryRange
import circlet.client.api.ChatMessageIdentifier
import circlet.client.api.ChatModification
import circlet.client.api.ChatNotificationGroupSchemeDTO
import circlet.client.api.ChatNotificationLevel
import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.CodeFold
import circlet.client.api.CodeLine
import circlet.client.api.CodeMDWidget
import circlet.client.api.CodeScopeRange
import circlet.client.api.ContextProfileRights
import circlet.client.api.ContextProfileRightsIn
import circlet.client.api.ContextWithProfileRights
import circlet.client.api.Currency
import circlet.client.api.CustomColumnValuesWithSchemaData
import circlet.client.api.CustomEmojiInfo
import circlet.client.api.CustomEmojiVersionRecord
import circlet.client.api.CustomGenericSubscriptionIn
import circlet.client.api.CustomHttpHeaderDTO
import circlet.client.api.DraftDocumentType
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.NotificationFilter
import circlet.client.api.tutorial.Tutorial
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.UnfurlViewType
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asADatePresentation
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
 * AIContext has one optional field. When details is null, no "details" key is written.
 * parse_AIContext reads a missing key as null, so the empty object {} comes back as
 * AIContext(details = null).
 */
internal fun jsonify_AIContext(value: AIContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_AIContextDetails(__v, this, __registry) } } }
}

/**
 * Writes a polymorphic value in two steps. First "className" gets the Kotlin simple name of the
 * runtime class. Then the registry serializes the remaining fields into the same builder, keyed by
 * that runtime KClass. simpleName is null for anonymous classes, so the !! throws
 * NullPointerException for them. parse_AIContextDetails gives the whole object back to the
 * registry.
 */
internal fun jsonify_AIContextDetails(value: AIContextDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * approved is always written. approvedBy is written as the ref's selector() and approvedAt as
 * epoch milliseconds, each only when non-null. For example, an approvedAt of 1000 ms becomes
 * "approvedAt": 1000, and parse_AbsenceApproval rebuilds it with aDateTime(1000).
 */
internal fun jsonify_AbsenceApproval(value: AbsenceApproval, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("approved") { this.value(value.approved) }
    value.approvedBy?.let { __v -> __builder.putValue("approvedBy") { this.value(__v.selector()) } }
    value.approvedAt?.let { __v -> __builder.putValue("approvedAt") { this.value(__v.epochMillis) } }
}

/**
 * Scalar fields are copied unchanged, and etag and category are left out when null. On the read
 * side, parse_AbsenceReasonRecord uses !! for every other key, so dropping any of them here would
 * make parsing throw.
 */
internal fun jsonify_AbsenceReasonRecord(value: AbsenceReasonRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("description") { this.value(value.description) }
    __builder.putValue("defaultAvailability") { this.value(value.defaultAvailability) }
    __builder.putValue("approvalRequired") { this.value(value.approvalRequired) }
    __builder.putValue("icon") { this.value(value.icon) }
    value.etag?.let { __v -> __builder.putValue("etag") { this.value(__v) } }
    value.category?.let { __v -> __builder.putValue("category") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Mixes several encodings: member, reason and location are ref selectors, approval is a nested
 * object, and customFields is an array of nested objects. The two dates are strings from their
 * joda form, not millisecond numbers.
 */
internal fun jsonify_AbsenceRecord(value: AbsenceRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("member") { this.value(value.member.selector()) }
    __builder.putValue("icon") { this.value(value.icon) }
    value.reason?.let { __v -> __builder.putValue("reason") { this.value(__v.selector()) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    // since is written through joda.toString(), so the wire value is a string. parse_AbsenceRecord
    // reads it back with asADatePresentation and aDate, unlike approvedAt, which goes through a
    // long.
    __builder.putValue("since") { this.value(value.since.joda.toString()) }
    __builder.putValue("till") { this.value(value.till.joda.toString()) }
    value.location?.let { __v -> __builder.putValue("location") { this.value(__v.selector()) } }
    __builder.putValue("available") { this.value(value.available) }
    value.approval?.let { __v -> __builder.putValue("approval") { this.value { jsonify_AbsenceApproval(__v, this, __registry) } } }
    value.category?.let { __v -> __builder.putValue("category") { this.value(__v) } }
    // Each custom field set becomes a nested object through
    // jsonify_CustomColumnValuesWithSchemaData, in array order. parse_AbsenceRecord turns the
    // array back into a typed array.
    value.customFields?.let { __v -> __builder.putValue("customFields") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CustomColumnValuesWithSchemaData(__it, this, __registry) } } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * users is a plain string list. An empty list still writes "users": [], which keeps the required
 * key present for parse_AddUserSubscriptionUpdate.
 */
internal fun jsonify_AddUserSubscriptionUpdate(value: AddUserSubscriptionUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("users") { this.array { value.users.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * entityKey is the only field and is always written, matching the !! read in
 * parse_AdditionalEntityFilterBuilder.
 */
internal fun jsonify_AdditionalEntityFilterBuilder(value: AdditionalEntityFilterBuilder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("entityKey") { this.value(value.entityKey) }
}

/**
 * Both keys are always written. batchInfo becomes a nested object through jsonify_BatchInfo.
 */
internal fun jsonify_AdditionalType(value: AdditionalType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("batchInfo") { this.value { jsonify_BatchInfo(value.batchInfo, this, __registry) } }
}

/**
 * emojiReactions is written as an array of ref selectors in list order. A null list drops the key,
 * while an empty list writes []; parsing keeps that difference as null versus an empty list.
 */
internal fun jsonify_AllReactionsToItemRecord(value: AllReactionsToItemRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.emojiReactions?.let { __v -> __builder.putValue("emojiReactions") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Every AppPreset field is optional here, so a preset with all fields null is written as {}.
 * parse_AppPreset reads the same keys with ?.let, so {} comes back with all fields null.
 */
internal fun jsonify_AppPreset(value: AppPreset, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.email?.let { __v -> __builder.putValue("email") { this.value(__v) } }
    value.defaultExternalPicture?.let { __v -> __builder.putValue("defaultExternalPicture") { this.value(__v) } }
    value.state?.let { __v -> __builder.putValue("state") { this.value(__v) } }
    value.endpoint?.let { __v -> __builder.putValue("endpoint") { this.value(__v) } }
    value.clientCredentialsFlowEnabled?.let { __v -> __builder.putValue("clientCredentialsFlowEnabled") { this.value(__v) } }
    value.implicitFlowEnabled?.let { __v -> __builder.putValue("implicitFlowEnabled") { this.value(__v) } }
    // The redirect URI field is written as a single string value, not an array. parse_AppPreset
    // reads it with stringValue.
    value.implicitFlowRedirectURIs?.let { __v -> __builder.putValue("implicitFlowRedirectURIs") { this.value(__v) } }
    value.codeFlowEnabled?.let { __v -> __builder.putValue("codeFlowEnabled") { this.value(__v) } }
    value.codeFlowRedirectURIs?.let { __v -> __builder.putValue("codeFlowRedirectURIs") { this.value(__v) } }
    value.pkceRequired?.let { __v -> __builder.putValue("pkceRequired") { this.value(__v) } }
    value.publicClientsAllowed?.let { __v -> __builder.putValue("publicClientsAllowed") { this.value(__v) } }
    // initialRights becomes an array of nested objects from jsonify_DTO_Right. parse_AppPreset
    // collects that array with toSet, so equal elements in it collapse into one.
    value.initialRights?.let { __v -> __builder.putValue("initialRights") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_DTO_Right(__it, this, __registry) } } } } } }
    value.hasSigningKey?.let { __v -> __builder.putValue("hasSigningKey") { this.value(__v) } }
    value.hasPublicKeySignature?.let { __v -> __builder.putValue("hasPublicKeySignature") { this.value(__v) } }
    value.pair?.let { __v -> __builder.putValue("pair") { this.value(__v) } }
    value.marketplaceAppId?.let { __v -> __builder.putValue("marketplaceAppId") { this.value(__v) } }
    value.minSpaceVersion?.let { __v -> __builder.putValue("minSpaceVersion") { this.value(__v) } }
    value.maxSpaceVersion?.let { __v -> __builder.putValue("maxSpaceVersion") { this.value(__v) } }
    value.trackerName?.let { __v -> __builder.putValue("trackerName") { this.value(__v) } }
    value.trackerUrl?.let { __v -> __builder.putValue("trackerUrl") { this.value(__v) } }
    value.canCreateIssues?.let { __v -> __builder.putValue("canCreateIssues") { this.value(__v) } }
}

/**
 * serverVersion, routing and frontendExtensions are always written, and the other seven keys only
 * when non-null. routing, versionInfo and versions become nested objects, frontendExtensions an
 * array of nested objects, and features an array of plain strings.
 */
internal fun jsonify_AppSettings(value: AppSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("serverVersion") { this.value(value.serverVersion) }
    value.versionInfo?.let { __v -> __builder.putValue("versionInfo") { this.value { jsonify_VersionInfo(__v, this, __registry) } } }
    __builder.putValue("routing") { this.value { jsonify_RoutingSettings(value.routing, this, __registry) } }
    __builder.putValue("frontendExtensions") { this.array { value.frontendExtensions.forEach { __it -> pushValue { this.value { jsonify_FrontendExtensionDescriptor(__it, this, __registry) } } } } }
    value.devLogin?.let { __v -> __builder.putValue("devLogin") { this.value(__v) } }
    value.enableWebdriverTestIds?.let { __v -> __builder.putValue("enableWebdriverTestIds") { this.value(__v) } }
    value.visitedOrgsUrl?.let { __v -> __builder.putValue("visitedOrgsUrl") { this.value(__v) } }
    value.rememberMyOrgUrl?.let { __v -> __builder.putValue("rememberMyOrgUrl") { this.value(__v) } }
    value.features?.let { __v -> __builder.putValue("features") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.versions?.let { __v -> __builder.putValue("versions") { this.value { jsonify_ApiFlags(__v, this, __registry) } } }
}

/**
 * Both the tutorial and its recommended predecessors are written through their name property.
 * parse_ApplicableTutorial reads each one with parse_Tutorial, so the written name must be a value
 * that parser accepts.
 */
internal fun jsonify_ApplicableTutorial(value: ApplicableTutorial, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tutorial") { this.value(value.tutorial.name) }
    // The recommendedAfterTutorials key is written even when the list is empty, because
    // parse_ApplicableTutorial reads it with !!.
    __builder.putValue("recommendedAfterTutorials") { this.array { value.recommendedAfterTutorials.forEach { __it -> pushValue { this.value(__it.name) } } } }
}

/**
 * ref is written as a selector. homepageUrl is optional, and the two booleans are always present.
 */
internal fun jsonify_ApplicationHitDetails(value: ApplicationHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    value.homepageUrl?.let { __v -> __builder.putValue("homepageUrl") { this.value(__v) } }
    __builder.putValue("hasChatBot") { this.value(value.hasChatBot) }
    __builder.putValue("recent") { this.value(value.recent) }
}

/**
 * created is written as epoch milliseconds, which parse_ArticleAlias reads back with aDateTime on
 * a long.
 */
internal fun jsonify_ArticleAlias(value: ArticleAlias, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("alias") { this.value(value.alias) }
    __builder.putValue("created") { this.value(value.created.epochMillis) }
}

/**
 * The channel ref is written as a selector, and parse_ArticleChannelRecord reads it with
 * parse_Ref_M2ChannelRecord.
 */
internal fun jsonify_ArticleChannelRecord(value: ArticleChannelRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("channel") { this.value(value.channel.selector()) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * ArticleChannelType has no fields to write, so it appears as an empty object.
 * parse_ArticleChannelType ignores its input and builds a new instance.
 */
internal fun jsonify_ArticleChannelType(value: ArticleChannelType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * type is written as its enum constant name, and parse_ArticleContentRecord reads it with
 * parse_DraftDocumentType. model and attachments are optional.
 */
internal fun jsonify_ArticleContentRecord(value: ArticleContentRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("content") { this.value(value.content) }
    value.type?.let { __v -> __builder.putValue("type") { this.value(__v.name) } }
    value.model?.let { __v -> __builder.putValue("model") { this.value(__v) } }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * teams and locations are written as arrays of ref selectors, including when empty, because the
 * parser requires both keys.
 */
internal fun jsonify_ArticleDetailsRecord(value: ArticleDetailsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("teams") { this.array { value.teams.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("locations") { this.array { value.locations.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("event") { this.value(value.event) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * editors is a required array of member ref selectors, and the archived and arenaId keys follow
 * it.
 */
internal fun jsonify_ArticleEditAccessRecord(value: ArticleEditAccessRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("editors") { this.array { value.editors.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Four required scalars, mirrored one to one by parse_ArticlePreviewRecord.
 */
internal fun jsonify_ArticlePreviewRecord(value: ArticlePreviewRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("preview") { this.value(value.preview) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * author becomes a nested principal object whose details may add a polymorphic "className" object.
 * created is epoch milliseconds, and aliases is an array of nested alias objects.
 */
internal fun jsonify_ArticleRecord(value: ArticleRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("title") { this.value(value.title) }
    __builder.putValue("author") { this.value { jsonify_CPrincipal(value.author, this, __registry) } }
    __builder.putValue("created") { this.value(value.created.epochMillis) }
    __builder.putValue("aliases") { this.array { value.aliases.forEach { __it -> pushValue { this.value { jsonify_ArticleAlias(__it, this, __registry) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * docContent is a nested object written by jsonify_TextDocumentContent. attachments is written
 * even when empty, since the parser reads it with !!.
 */
internal fun jsonify_ArticleTextContentRecord(value: ArticleTextContentRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("docContent") { this.value { jsonify_TextDocumentContent(value.docContent, this, __registry) } }
    __builder.putValue("attachments") { this.array { value.attachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Uses the same className-plus-registry scheme as the other polymorphic types. Passing
 * value::class gives the registry the runtime subtype rather than the declared Attachment type, so
 * the subtype's own fields are written.
 */
internal fun jsonify_Attachment(value: Attachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Wraps an optional polymorphic attachment. With null details the result is {}.
 */
internal fun jsonify_AttachmentInfo(value: AttachmentInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_Attachment(__v, this, __registry) } } }
}

/**
 * old and new are each optional, so a diff with only a new BOM writes just the "new" key.
 */
internal fun jsonify_BOMDiff(value: BOMDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.old?.let { __v -> __builder.putValue("old") { this.value { jsonify_FileBOM(__v, this, __registry) } } }
    value.new?.let { __v -> __builder.putValue("new") { this.value { jsonify_FileBOM(__v, this, __registry) } } }
}

/**
 * BillingFeed writes nothing. parse_BillingFeed ignores the JSON and builds a new instance.
 */
internal fun jsonify_BillingFeed(value: BillingFeed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_BooleanSettingDTO(value: BooleanSettingDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The boolean is always written, matching the required read in parse_BooleanSettingDTO.
    __builder.putValue("value") { this.value(value.value) }
}

internal fun jsonify_CApplicationPrincipalDetails(value: CApplicationPrincipalDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The app is written as a ref selector and read back with parse_Ref_ES_App.
    __builder.putValue("app") { this.value(value.app.selector()) }
}

internal fun jsonify_CBuiltInServicePrincipalDetails(value: CBuiltInServicePrincipalDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // key is optional and name is required. The same split is applied by
    // parse_CBuiltInServicePrincipalDetails.
    value.key?.let { __v -> __builder.putValue("key") { this.value(__v) } }
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * name is always written. details is written as a nested polymorphic object only when present.
 */
internal fun jsonify_CPrincipal(value: CPrincipal, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_CPrincipalDetails(__v, this, __registry) } } }
}

/**
 * Same polymorphic scheme. The "className" value is what the registry receives back as part of the
 * object in parse_CPrincipalDetails.
 */
internal fun jsonify_CPrincipalDetails(value: CPrincipalDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_CUserPrincipalDetails(value: CUserPrincipalDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The user is written as a member profile ref selector.
    __builder.putValue("user") { this.value(value.user.selector()) }
}

internal fun jsonify_CUserWithEmailPrincipalDetails(value: CUserWithEmailPrincipalDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Both name and email are required strings, with no ref involved.
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("email") { this.value(value.email) }
}

/**
 * ref is a selector, and type is written by constant name, which parse_CalendarEventType reads
 * with valueOf. spec is optional.
 */
internal fun jsonify_CalendarEventDeclaration(value: CalendarEventDeclaration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    __builder.putValue("type") { this.value(value.type.name) }
    value.spec?.let { __v -> __builder.putValue("spec") { this.value { jsonify_CalendarEventSpec(__v, this, __registry) } } }
}

/**
 * kind is written by constant name and read back by CalendarEventKind.valueOf. A name with no
 * matching constant would make that valueOf throw IllegalArgumentException.
 */
internal fun jsonify_CalendarEventRef(value: CalendarEventRef, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    __builder.putValue("kind") { this.value(value.kind.name) }
}

internal fun jsonify_ChangeUnfurlViewType(value: ChangeUnfurlViewType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("messageId") { this.value(value.messageId) }
    __builder.putValue("unfurlLink") { this.value(value.unfurlLink) }
    // viewTypes is written as an array of constant names, and parse_ChangeUnfurlViewType reads
    // each one with parse_UnfurlViewType.
    __builder.putValue("viewTypes") { this.array { value.viewTypes.forEach { __it -> pushValue { this.value(__it.name) } } } }
}

internal fun jsonify_ChannelActionDescription(value: ChannelActionDescription, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // globalRight is the only optional key. action, permitted and thread are always written.
    __builder.putValue("action") { this.value(value.action) }
    value.globalRight?.let { __v -> __builder.putValue("globalRight") { this.value(__v) } }
    __builder.putValue("permitted") { this.value(value.permitted) }
    __builder.putValue("thread") { this.value(value.thread) }
}

internal fun jsonify_ChannelActionsComplete(value: ChannelActionsComplete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each action description becomes a nested object, in list order.
    __builder.putValue("actions") { this.array { value.actions.forEach { __it -> pushValue { this.value { jsonify_ChannelActionDescription(__it, this, __registry) } } } } }
}

internal fun jsonify_ChannelFilter(value: ChannelFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // ChannelFilter's single ref is optional, so a filter without one is written as {}.
    value.ref?.let { __v -> __builder.putValue("ref") { this.value(__v.selector()) } }
}

/**
 * ChannelFilterBuilder writes no fields, and parse_ChannelFilterBuilder builds a new instance
 * without reading the JSON.
 */
internal fun jsonify_ChannelFilterBuilder(value: ChannelFilterBuilder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * ref and bridgeRef are both required selectors. participants is a required array of member ref
 * selectors.
 */
internal fun jsonify_ChannelHitDetails(value: ChannelHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    __builder.putValue("bridgeRef") { this.value(value.bridgeRef.selector()) }
    __builder.putValue("matchInParticipants") { this.value(value.matchInParticipants) }
    __builder.putValue("participants") { this.array { value.participants.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Same keys as ChannelHitDetails plus the required subscore, which parse_ChannelHitDetailsSubscore
 * reads as a long.
 */
internal fun jsonify_ChannelHitDetailsSubscore(value: ChannelHitDetailsSubscore, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    __builder.putValue("bridgeRef") { this.value(value.bridgeRef.selector()) }
    __builder.putValue("matchInParticipants") { this.value(value.matchInParticipants) }
    __builder.putValue("participants") { this.array { value.participants.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("subscore") { this.value(value.subscore) }
}

/**
 * The nested class ChannelIdentifier.Id has the simple name "Id", which is exactly the string
 * parse_ChannelIdentifier matches on.
 */
internal fun jsonify_ChannelIdentifier(value: ChannelIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // After className, the when adds the fields of the runtime variant. The Id variant contributes
    // its id.
    when (value) {
        is ChannelIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * created and edited are written as nested objects through jsonify_KDateTime, unlike the
 * epoch-millisecond dates elsewhere, and time is a separate long. The keys come out in a different
 * order from the constructor in parse_ChannelItemRecord, which is harmless because parsing looks
 * keys up by name.
 */
internal fun jsonify_ChannelItemRecord(value: ChannelItemRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_M2ItemContentDetails(__v, this, __registry) } } }
    __builder.putValue("author") { this.value { jsonify_CPrincipal(value.author, this, __registry) } }
    __builder.putValue("created") { this.value { jsonify_KDateTime(value.created, this, __registry) } }
    __builder.putValue("time") { this.value(value.time) }
    // reactions, thread and projectedItem are optional refs written as selectors. projectedItem
    // points to another ChannelItemRecord and is read back with parse_Ref_ChannelItemRecord.
    value.reactions?.let { __v -> __builder.putValue("reactions") { this.value(__v.selector()) } }
    value.thread?.let { __v -> __builder.putValue("thread") { this.value(__v.selector()) } }
    value.projectedItem?.let { __v -> __builder.putValue("projectedItem") { this.value(__v.selector()) } }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
    value.externalId?.let { __v -> __builder.putValue("externalId") { this.value(__v) } }
    value.pending?.let { __v -> __builder.putValue("pending") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    value.edited?.let { __v -> __builder.putValue("edited") { this.value { jsonify_KDateTime(__v, this, __registry) } } }
    value.pinned?.let { __v -> __builder.putValue("pinned") { this.value(__v) } }
    // suggestedParticipants are written as full nested principal objects, not as ref selectors.
    value.suggestedParticipants?.let { __v -> __builder.putValue("suggestedParticipants") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CPrincipal(__it, this, __registry) } } } } } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
    value.channelId?.let { __v -> __builder.putValue("channelId") { this.value(__v) } }
    value.importerAppId?.let { __v -> __builder.putValue("importerAppId") { this.value(__v) } }
}

/**
 * A subset of ChannelItemRecord's fields, with id, text, author, created and time required. There
 * are no reactions, thread, arenaId or archived keys.
 */
internal fun jsonify_ChannelItemSnapshot(value: ChannelItemSnapshot, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.channelId?.let { __v -> __builder.putValue("channelId") { this.value(__v) } }
    __builder.putValue("text") { this.value(value.text) }
    value.details?.let { __v -> __builder.putValue("details") { this.value { jsonify_M2ItemContentDetails(__v, this, __registry) } } }
    __builder.putValue("author") { this.value { jsonify_CPrincipal(value.author, this, __registry) } }
    __builder.putValue("created") { this.value { jsonify_KDateTime(value.created, this, __registry) } }
    __builder.putValue("time") { this.value(value.time) }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
}

/**
 * principal is a nested object, messageCount a required int, and pendingMessageCount an optional
 * int.
 */
internal fun jsonify_ChannelParticipant(value: ChannelParticipant, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("principal") { this.value { jsonify_CPrincipal(value.principal, this, __registry) } }
    __builder.putValue("messageCount") { this.value(value.messageCount) }
    value.pendingMessageCount?.let { __v -> __builder.putValue("pendingMessageCount") { this.value(__v) } }
}

internal fun jsonify_ChannelPermissionContext(value: ChannelPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The channel is written as a ref selector. Compare ChannelPermissionContextIdentifier, which
    // stores the channel as a plain string.
    __builder.putValue("channel") { this.value(value.channel.selector()) }
}

internal fun jsonify_ChannelPermissionContextIdentifier(value: ChannelPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Here channel is already a string and is written as is.
    // parse_ChannelPermissionContextIdentifier reads it with stringValue rather than as a ref.
    __builder.putValue("channel") { this.value(value.channel) }
}

/**
 * Like ChannelHitDetails without participants, plus a required recent flag.
 */
internal fun jsonify_ChannelSearchDetails(value: ChannelSearchDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    __builder.putValue("bridgeRef") { this.value(value.bridgeRef.selector()) }
    __builder.putValue("matchInParticipants") { this.value(value.matchInParticipants) }
    __builder.putValue("recent") { this.value(value.recent) }
}

/**
 * filter and email are enum constant names read back by parse_NotificationFilter and
 * parse_M2EmailNotificationType. push is the only required key.
 */
internal fun jsonify_ChannelSpecificDefaults(value: ChannelSpecificDefaults, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.subscribed?.let { __v -> __builder.putValue("subscribed") { this.value(__v) } }
    value.filter?.let { __v -> __builder.putValue("filter") { this.value(__v.name) } }
    __builder.putValue("push") { this.value(value.push) }
    value.email?.let { __v -> __builder.putValue("email") { this.value(__v.name) } }
    value.threadsSubscribed?.let { __v -> __builder.putValue("threadsSubscribed") { this.value(__v) } }
}

/**
 * arenaId and counter are required and temporaryId is optional. The parser reads counter as an
 * int.
 */
internal fun jsonify_ChannelSubscribersCounter(value: ChannelSubscribersCounter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("counter") { this.value(value.counter) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Same three keys and encoding as ChannelSubscribersCounter.
 */
internal fun jsonify_ChannelSubscribersCounter2(value: ChannelSubscribersCounter2, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("counter") { this.value(value.counter) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * The ChannelType functions from here through ChannelTypeThread write no fields. Each type
 * therefore appears as an empty object, and its parse_ counterpart builds a new instance without
 * reading the JSON.
 */
internal fun jsonify_ChannelTypeA2P(value: ChannelTypeA2P, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Empty object, like the other ChannelType writers.
 */
internal fun jsonify_ChannelTypeCodeDiscussion(value: ChannelTypeCodeDiscussion, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeCodeReview(value: ChannelTypeCodeReview, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Empty object. The conversation type carries no fields to write.
 */
internal fun jsonify_ChannelTypeConversation(value: ChannelTypeConversation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeLocation(value: ChannelTypeLocation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeMention(value: ChannelTypeMention, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeNamedPrivate(value: ChannelTypeNamedPrivate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeObsolete(value: ChannelTypeObsolete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Empty object. Nothing here distinguishes P2P from the other channel types in the output.
 */
internal fun jsonify_ChannelTypeP2P(value: ChannelTypeP2P, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypePublicFeed(value: ChannelTypePublicFeed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeReviewDiscussion(value: ChannelTypeReviewDiscussion, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeShared(value: ChannelTypeShared, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ChannelTypeTeam(value: ChannelTypeTeam, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Last of the empty ChannelType writers.
 */
internal fun jsonify_ChannelTypeThread(value: ChannelTypeThread, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * contact is a ref selector and level a constant name read by ChatNotificationLevel.valueOf. email
 * is a boolean here, unlike ChannelSpecificDefaults, where email is an enum name.
 */
internal fun jsonify_ChatCustomNotificationContact(value: ChatCustomNotificationContact, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("contact") { this.value(value.contact.selector()) }
    value.level?.let { __v -> __builder.putValue("level") { this.value(__v.name) } }
    value.subscribeToAllThreads?.let { __v -> __builder.putValue("subscribeToAllThreads") { this.value(__v) } }
    value.email?.let { __v -> __builder.putValue("email") { this.value(__v) } }
}

internal fun jsonify_ChatCustomNotificationContactCount(value: ChatCustomNotificationContactCount, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // groupId and the int count are both required.
    __builder.putValue("groupId") { this.value(value.groupId) }
    __builder.putValue("customNotificationContactCount") { this.value(value.customNotificationContactCount) }
}

/**
 * level is required and restoreLevel optional. Both are written by constant name and read back
 * with parse_ChatNotificationLevel.
 */
internal fun jsonify_ChatGroupNotificationDefaults(value: ChatGroupNotificationDefaults, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("level") { this.value(value.level.name) }
    value.restoreLevel?.let { __v -> __builder.putValue("restoreLevel") { this.value(__v.name) } }
    value.subscribeToAllThreads?.let { __v -> __builder.putValue("subscribeToAllThreads") { this.value(__v) } }
}

internal fun jsonify_ChatGroupNotificationDefaultsSetting(value: ChatGroupNotificationDefaultsSetting, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The setting wraps one required defaults object, written nested under "value".
    __builder.putValue("value") { this.value { jsonify_ChatGroupNotificationDefaults(value.value, this, __registry) } }
}

/**
 * matchingChannelTypes is an array of plain strings. notificationDefaultsSetting is required and
 * enableEmailNotificationSetting is optional, both as strings.
 */
internal fun jsonify_ChatNotificationGroupSchemeDTO(value: ChatNotificationGroupSchemeDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("groupId") { this.value(value.groupId) }
    __builder.putValue("groupName") { this.value(value.groupName) }
    __builder.putValue("matchingChannelTypes") { this.array { value.matchingChannelTypes.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("notificationDefaultsSetting") { this.value(value.notificationDefaultsSetting) }
    value.enableEmailNotificationSetting?.let { __v -> __builder.putValue("enableEmailNotificationSetting") { this.value(__v) } }
}

internal fun jsonify_ChatNotificationSchemeDTO(value: ChatNotificationSchemeDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each group is a nested scheme object, in list order.
    __builder.putValue("groups") { this.array { value.groups.forEach { __it -> pushValue { this.value { jsonify_ChatNotificationGroupSchemeDTO(__it, this, __registry) } } } } }
}

/**
 * messages is a required array of item ref selectors. firstAfterLimitMessage is an optional single
 * ref.
 */
internal fun jsonify_ChatHistoryRange(value: ChatHistoryRange, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("messages") { this.array { value.messages.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    value.firstAfterLimitMessage?.let { __v -> __builder.putValue("firstAfterLimitMessage") { this.value(__v.selector()) } }
}

/**
 * For example, ExternalId with externalId "e1" is written as
 * {"className":"ExternalId","externalId":"e1"}, and parse_ChatMessageIdentifier's "ExternalId"
 * branch rebuilds it.
 */
internal fun jsonify_ChatMessageIdentifier(value: ChatMessageIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // The when picks the fields by variant: InternalId writes "id" and ExternalId writes
    // "externalId". No key is shared between them.
    when (value) {
        is ChatMessageIdentifier.InternalId -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is ChatMessageIdentifier.ExternalId -> {
                __builder.putValue("externalId") { this.value(value.externalId) }
        }
    }
}

/**
 * Polymorphic like Attachment. The registry writes the subtype's fields after "className".
 */
internal fun jsonify_ChatModification(value: ChatModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * start and end are written as given, and the parser reads both as ints.
 */
internal fun jsonify_CodeFold(value: CodeFold, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("start") { this.value(value.start) }
    __builder.putValue("end") { this.value(value.end) }
}

/**
 * index is optional and offset is required. parse_CodeLine reads both as ints.
 */
internal fun jsonify_CodeLine(value: CodeLine, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    value.index?.let { __v -> __builder.putValue("index") { this.value(__v) } }
    __builder.putValue("offset") { this.value(value.offset) }
}

/**
 * html is written as a plain string alongside its int start and end.
 */
internal fun jsonify_CodeMDWidget(value: CodeMDWidget, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("start") { this.value(value.start) }
    __builder.putValue("end") { this.value(value.end) }
    __builder.putValue("html") { this.value(value.html) }
}

/**
 * name plus an int start and end, all required.
 */
internal fun jsonify_CodeScopeRange(value: CodeScopeRange, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("start") { this.value(value.start) }
    __builder.putValue("end") { this.value(value.end) }
}

internal fun jsonify_ContextProfileRights(value: ContextProfileRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each entry is a nested context-with-rights object, in list order.
    __builder.putValue("contextToProfileRights") { this.array { value.contextToProfileRights.forEach { __it -> pushValue { this.value { jsonify_ContextWithProfileRights(__it, this, __registry) } } } } }
}

/**
 * contextId is a nested object from jsonify_PermissionContextIdentifier. The two string arrays are
 * written even when empty.
 */
internal fun jsonify_ContextProfileRightsIn(value: ContextProfileRightsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("contextId") { this.value { jsonify_PermissionContextIdentifier(value.contextId, this, __registry) } }
    __builder.putValue("profileIds") { this.array { value.profileIds.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("uniqueRightCodes") { this.array { value.uniqueRightCodes.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Both parts are required nested objects, each written by its own jsonify_ function.
 */
internal fun jsonify_ContextWithProfileRights(value: ContextWithProfileRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("permissionContextIdentifier") { this.value { jsonify_PermissionContextIdentifier(value.permissionContextIdentifier, this, __registry) } }
    __builder.putValue("profileRights") { this.value { jsonify_ProfileRights(value.profileRights, this, __registry) } }
}

/**
 * values is written through jsonify_Map_String_String and read back with parse_Map_String_String.
 */
internal fun jsonify_CustomColumnValuesWithSchemaData(value: CustomColumnValuesWithSchemaData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("schemaId") { this.value(value.schemaId) }
    __builder.putValue("values") { this.value { jsonify_Map_String_String(value.values, this, __registry) } }
}

/**
 * provider is a nested principal, and uploaded is epoch milliseconds. attachmentId and deleted are
 * optional.
 */
internal fun jsonify_CustomEmojiInfo(value: CustomEmojiInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("provider") { this.value { jsonify_CPrincipal(value.provider, this, __registry) } }
    __builder.putValue("uploaded") { this.value(value.uploaded.epochMillis) }
    value.attachmentId?.let { __v -> __builder.putValue("attachmentId") { this.value(__v) } }
    value.deleted?.let { __v -> __builder.putValue("deleted") { this.value(__v) } }
}

/**
 * version is written as given and read back as a long.
 */
internal fun jsonify_CustomEmojiVersionRecord(value: CustomEmojiVersionRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("version") { this.value(value.version) }
}

/**
 * filters becomes an array of nested objects, and eventTypeCodes an array of plain strings.
 */
internal fun jsonify_CustomGenericSubscriptionIn(value: CustomGenericSubscriptionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("subjectCode") { this.value(value.subjectCode) }
    __builder.putValue("filters") { this.array { value.filters.forEach { __it -> pushValue { this.value { jsonify_SubscriptionFilterIn(__it, this, __registry) } } } } }
    __builder.putValue("eventTypeCodes") { this.array { value.eventTypeCodes.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Takes a JsonValueBuilderContext rather than an object builder because it writes a bare array as
 * the value itself. Each element is a nested AdditionalType object.
 */
internal fun jsonify_List_AdditionalType(value: List<AdditionalType>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_AdditionalType(__it, this, __registry) } } } }
}

/**
 * A missing "details" key gives null. A present one is handed to the polymorphic parser.
 */
internal suspend fun parse_AIContext(json: JsonElement, context: CallContext): AIContext =
    AIContext(
            details = json.asObject()["details"]?.let { parse_AIContextDetails(it, context) },
        )

/**
 * The whole object, including its "className", goes to the registry, which is asked for the
 * reified AIContextDetails type.
 */
internal suspend fun parse_AIContextDetails(json: JsonElement, context: CallContext): AIContextDetails =
    context.registry.deserialize<AIContextDetails>(json.asObject(), context)

/**
 * approved is required, so a missing key makes !! throw NullPointerException. approvedAt is
 * rebuilt from epoch milliseconds with aDateTime.
 */
internal suspend fun parse_AbsenceApproval(json: JsonElement, context: CallContext): AbsenceApproval =
    AbsenceApproval(
            approved = json.asObject()["approved"]!!.asValue().boolValue(),
            approvedBy = json.asObject()["approvedBy"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            approvedAt = json.asObject()["approvedAt"]?.let { aDateTime(it.asValue().longValue()) },
        )

/**
 * profile is required. events is mapped element by element through mapCatchWarning with this
 * file's logger, then copied into a mutable list.
 */
internal suspend fun parse_AbsenceEvent(json: JsonElement, context: CallContext): AbsenceEvent =
    AbsenceEvent(
            profile = parse_TD_MemberWithTeam(json.asObject()["profile"]!!, context),
            events = json.asObject()["events"]!!.asArray().mapCatchWarning(log) { parse_Ref_AbsenceRecord(it, context) }.toMutableList(),
        )

/**
 * Seven of the ten keys use !!, so any of them missing throws. etag is read as a long.
 */
internal suspend fun parse_AbsenceReasonRecord(json: JsonElement, context: CallContext): AbsenceReasonRecord =
    AbsenceReasonRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            description = json.asObject()["description"]!!.asValue().stringValue(),
            defaultAvailability = json.asObject()["defaultAvailability"]!!.asValue().boolValue(),
            approvalRequired = json.asObject()["approvalRequired"]!!.asValue().boolValue(),
            icon = json.asObject()["icon"]!!.asValue().stringValue(),
            etag = json.asObject()["etag"]?.let { it.asValue().longValue() },
            category = json.asObject()["category"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * member, since, till and the scalars are required. customFields is mapped through mapCatchWarning
 * and then turned into a typed array.
 */
internal suspend fun parse_AbsenceRecord(json: JsonElement, context: CallContext): AbsenceRecord =
    AbsenceRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            member = parse_Ref_TD_MemberProfile(json.asObject()["member"]!!, context),
            icon = json.asObject()["icon"]!!.asValue().stringValue(),
            reason = json.asObject()["reason"]?.let { parse_Ref_AbsenceReasonRecord(it, context) },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            since = aDate(json.asObject()["since"]!!.asADatePresentation()),
            till = aDate(json.asObject()["till"]!!.asADatePresentation()),
            location = json.asObject()["location"]?.let { parse_Ref_TD_Location(it, context) },
            available = json.asObject()["available"]!!.asValue().boolValue(),
            approval = json.asObject()["approval"]?.let { parse_AbsenceApproval(it, context) },
            category = json.asObject()["category"]?.let { it.asValue().stringValue() },
            customFields = json.asObject()["customFields"]?.let { it.asArray().mapCatchWarning(log) { parse_CustomColumnValuesWithSchemaData(it, context) }.toTypedArray() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each user entry must be a string value. The result is the list returned by mapCatchWarning.
 */
internal suspend fun parse_AddUserSubscriptionUpdate(json: JsonElement, context: CallContext): AddUserSubscriptionUpdate =
    AddUserSubscriptionUpdate(
            users = json.asObject()["users"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Reads the single required entityKey string.
 */
internal suspend fun parse_AdditionalEntityFilterBuilder(json: JsonElement, context: CallContext): AdditionalEntityFilterBuilder =
    AdditionalEntityFilterBuilder(
            entityKey = json.asObject()["entityKey"]!!.asValue().stringValue(),
        )

/**
 * weight is a required int. data, when present, goes through the registry as a polymorphic value.
 */
internal suspend fun parse_AdvancedSearchAdditionalItem(json: JsonElement, context: CallContext): AdvancedSearchAdditionalItem =
    AdvancedSearchAdditionalItem(
            weight = json.asObject()["weight"]!!.asValue().intValue(),
            data = json.asObject()["data"]?.let { parse_AdvancedSearchAdditionalItemDetails(it, context) },
        )

/**
 * Delegates to the registry with the reified AdvancedSearchAdditionalItemDetails type.
 */
internal suspend fun parse_AdvancedSearchAdditionalItemDetails(json: JsonElement, context: CallContext): AdvancedSearchAdditionalItemDetails =
    context.registry.deserialize<AdvancedSearchAdditionalItemDetails>(json.asObject(), context)

/**
 * tag is required. batch is a nested Batch object parsed by
 * parse_Batch_AdvancedSearchAdditionalItem.
 */
internal suspend fun parse_AdvancedSearchBatchWithTag(json: JsonElement, context: CallContext): AdvancedSearchBatchWithTag =
    AdvancedSearchBatchWithTag(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
            batch = parse_Batch_AdvancedSearchAdditionalItem(json.asObject()["batch"]!!, context),
        )

/**
 * emojiReactions, when present, is an array of refs, each resolved through
 * parse_Ref_EmojiReactionRecord.
 */
internal suspend fun parse_AllReactionsToItemRecord(json: JsonElement, context: CallContext): AllReactionsToItemRecord =
    AllReactionsToItemRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            emojiReactions = json.asObject()["emojiReactions"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_EmojiReactionRecord(it, context) } },
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * An enum is read from a bare string value, not an object. A name that matches no constant makes
 * valueOf throw IllegalArgumentException.
 */
internal suspend fun parse_AppMessageDeliveryClientErrorDTO(json: JsonElement, context: CallContext): AppMessageDeliveryClientErrorDTO =
    AppMessageDeliveryClientErrorDTO.valueOf(json.asValue().stringValue())

/**
 * Every key is optional, so {} yields an AppPreset with all fields null. initialRights is
 * collected into a Set.
 */
internal suspend fun parse_AppPreset(json: JsonElement, context: CallContext): AppPreset =
    AppPreset(
            name = json.asObject()["name"]?.let { it.asValue().stringValue() },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            email = json.asObject()["email"]?.let { it.asValue().stringValue() },
            defaultExternalPicture = json.asObject()["defaultExternalPicture"]?.let { it.asValue().stringValue() },
            state = json.asObject()["state"]?.let { it.asValue().stringValue() },
            endpoint = json.asObject()["endpoint"]?.let { it.asValue().stringValue() },
            clientCredentialsFlowEnabled = json.asObject()["clientCredentialsFlowEnabled"]?.let { it.asValue().boolValue() },
            implicitFlowEnabled = json.asObject()["implicitFlowEnabled"]?.let { it.asValue().boolValue() },
            implicitFlowRedirectURIs = json.asObject()["implicitFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            codeFlowEnabled = json.asObject()["codeFlowEnabled"]?.let { it.asValue().boolValue() },
            codeFlowRedirectURIs = json.asObject()["codeFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            pkceRequired = json.asObject()["pkceRequired"]?.let { it.asValue().boolValue() },
            publicClientsAllowed = json.asObject()["publicClientsAllowed"]?.let { it.asValue().boolValue() },
            initialRights = json.asObject()["initialRights"]?.let { it.asArray().mapCatchWarning(log) { parse_DTO_Right(it, context) }.toSet() },
            hasSigningKey = json.asObject()["hasSigningKey"]?.let { it.asValue().boolValue() },
            hasPublicKeySignature = json.asObject()["hasPublicKeySignature"]?.let { it.asValue().boolValue() },
            pair = json.asObject()["pair"]?.let { it.asValue().boolValue() },
            marketplaceAppId = json.asObject()["marketplaceAppId"]?.let { it.asValue().stringValue() },
            minSpaceVersion = json.asObject()["minSpaceVersion"]?.let { it.asValue().stringValue() },
            maxSpaceVersion = json.asObject()["maxSpaceVersion"]?.let { it.asValue().stringValue() },
            trackerName = json.asObject()["trackerName"]?.let { it.asValue().stringValue() },
            trackerUrl = json.asObject()["trackerUrl"]?.let { it.asValue().stringValue() },
            canCreateIssues = json.asObject()["canCreateIssues"]?.let { it.asValue().boolValue() },
        )

/**
 * serverVersion, routing and frontendExtensions are required. frontendExtensions is turned into a
 * typed array, and features stays a list of strings.
 */
internal suspend fun parse_AppSettings(json: JsonElement, context: CallContext): AppSettings =
    AppSettings(
            serverVersion = json.asObject()["serverVersion"]!!.asValue().stringValue(),
            versionInfo = json.asObject()["versionInfo"]?.let { parse_VersionInfo(it, context) },
            routing = parse_RoutingSettings(json.asObject()["routing"]!!, context),
            frontendExtensions = json.asObject()["frontendExtensions"]!!.asArray().mapCatchWarning(log) { parse_FrontendExtensionDescriptor(it, context) }.toTypedArray(),
            devLogin = json.asObject()["devLogin"]?.let { it.asValue().boolValue() },
            enableWebdriverTestIds = json.asObject()["enableWebdriverTestIds"]?.let { it.asValue().boolValue() },
            visitedOrgsUrl = json.asObject()["visitedOrgsUrl"]?.let { it.asValue().stringValue() },
            rememberMyOrgUrl = json.asObject()["rememberMyOrgUrl"]?.let { it.asValue().stringValue() },
            features = json.asObject()["features"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            versions = json.asObject()["versions"]?.let { parse_ApiFlags(it, context) },
        )

/**
 * Both keys are required. The single tutorial and each list element go through parse_Tutorial.
 */
internal suspend fun parse_ApplicableTutorial(json: JsonElement, context: CallContext): ApplicableTutorial =
    ApplicableTutorial(
            tutorial = parse_Tutorial(json.asObject()["tutorial"]!!, context),
            recommendedAfterTutorials = json.asObject()["recommendedAfterTutorials"]!!.asArray().mapCatchWarning(log) { parse_Tutorial(it, context) },
        )

/**
 * ref is required and resolved with parse_Ref_ES_App. homepageUrl is the only optional key.
 */
internal suspend fun parse_ApplicationHitDetails(json: JsonElement, context: CallContext): ApplicationHitDetails =
    ApplicationHitDetails(
            ref = parse_Ref_ES_App(json.asObject()["ref"]!!, context),
            homepageUrl = json.asObject()["homepageUrl"]?.let { it.asValue().stringValue() },
            hasChatBot = json.asObject()["hasChatBot"]!!.asValue().boolValue(),
            recent = json.asObject()["recent"]!!.asValue().boolValue(),
        )

/**
 * Reads a top-level JSON array rather than a field of an object. The elements are mapped through
 * mapCatchWarning and returned as a typed array.
 */
internal suspend fun parse_Array_AbsenceEvent(json: JsonElement, context: CallContext): Array<AbsenceEvent> =
    json.asArray().mapCatchWarning(log) { parse_AbsenceEvent(it, context) }.toTypedArray()

/**
 * Same shape as parse_Array_AbsenceEvent, for birthday events.
 */
internal suspend fun parse_Array_BirthdayEvent(json: JsonElement, context: CallContext): Array<BirthdayEvent> =
    json.asArray().mapCatchWarning(log) { parse_BirthdayEvent(it, context) }.toTypedArray()

/**
 * As a JVM static method, this extension takes a JsonElement and a CallContext, the same signature
 * as the function above. The JvmName gives it a distinct name so the two do not clash in the
 * facade class.
 */
@JvmName("parse_Array_BirthdayEvent_ext") internal suspend fun JsonElement.parse_Array_BirthdayEvent(context: CallContext): Array<BirthdayEvent> = parse_Array_BirthdayEvent(this, context)

/**
 * created is required and read as epoch milliseconds.
 */
internal suspend fun parse_ArticleAlias(json: JsonElement, context: CallContext): ArticleAlias =
    ArticleAlias(
            alias = json.asObject()["alias"]!!.asValue().stringValue(),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
        )

/**
 * channel is a required ref resolved with parse_Ref_M2ChannelRecord.
 */
internal suspend fun parse_ArticleChannelRecord(json: JsonElement, context: CallContext): ArticleChannelRecord =
    ArticleChannelRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            channel = parse_Ref_M2ChannelRecord(json.asObject()["channel"]!!, context),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * The input is not read. Any JSON produces a new ArticleChannelType.
 */
internal suspend fun parse_ArticleChannelType(json: JsonElement, context: CallContext): ArticleChannelType =
    ArticleChannelType()

/**
 * type is optional and read with parse_DraftDocumentType. attachments, when present, is mapped
 * through mapCatchWarning.
 */
internal suspend fun parse_ArticleContentRecord(json: JsonElement, context: CallContext): ArticleContentRecord =
    ArticleContentRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            content = json.asObject()["content"]!!.asValue().stringValue(),
            type = json.asObject()["type"]?.let { parse_DraftDocumentType(it, context) },
            model = json.asObject()["model"]?.let { it.asValue().stringValue() },
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * teams and locations are required arrays of refs. An empty array yields an empty list.
 */
internal suspend fun parse_ArticleDetailsRecord(json: JsonElement, context: CallContext): ArticleDetailsRecord =
    ArticleDetailsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            teams = json.asObject()["teams"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) },
            locations = json.asObject()["locations"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Location(it, context) },
            event = json.asObject()["event"]!!.asValue().boolValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * editors is a required array of member profile refs.
 */
internal suspend fun parse_ArticleEditAccessRecord(json: JsonElement, context: CallContext): ArticleEditAccessRecord =
    ArticleEditAccessRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            editors = json.asObject()["editors"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * All four keys are required.
 */
internal suspend fun parse_ArticlePreviewRecord(json: JsonElement, context: CallContext): ArticlePreviewRecord =
    ArticlePreviewRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            preview = json.asObject()["preview"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * author is parsed as a full principal, not a ref. aliases is a required array of nested alias
 * objects.
 */
internal suspend fun parse_ArticleRecord(json: JsonElement, context: CallContext): ArticleRecord =
    ArticleRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            author = parse_CPrincipal(json.asObject()["author"]!!, context),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
            aliases = json.asObject()["aliases"]!!.asArray().mapCatchWarning(log) { parse_ArticleAlias(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * docContent is required and read with parse_TextDocumentContent. Unlike in ArticleContentRecord,
 * attachments is required here.
 */
internal suspend fun parse_ArticleTextContentRecord(json: JsonElement, context: CallContext): ArticleTextContentRecord =
    ArticleTextContentRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            docContent = parse_TextDocumentContent(json.asObject()["docContent"]!!, context),
            attachments = json.asObject()["attachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Attachment subtypes are chosen by the registry from the object passed to it.
 */
internal suspend fun parse_Attachment(json: JsonElement, context: CallContext): Attachment =
    context.registry.deserialize<Attachment>(json.asObject(), context)

/**
 * A missing "details" key gives AttachmentInfo(details = null).
 */
internal suspend fun parse_AttachmentInfo(json: JsonElement, context: CallContext): AttachmentInfo =
    AttachmentInfo(
            details = json.asObject()["details"]?.let { parse_Attachment(it, context) },
        )

/**
 * Each side is parsed with parse_FileBOM only when its key is present.
 */
internal suspend fun parse_BOMDiff(json: JsonElement, context: CallContext): BOMDiff =
    BOMDiff(
            old = json.asObject()["old"]?.let { parse_FileBOM(it, context) },
            new = json.asObject()["new"]?.let { parse_FileBOM(it, context) },
        )

/**
 * next is required, so a batch without it throws. totalCount uses safe calls, so an absent key
 * gives null. data is a required array of items.
 */
internal suspend fun parse_Batch_AdvancedSearchAdditionalItem(json: JsonElement, context: CallContext): Batch<AdvancedSearchAdditionalItem> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_AdvancedSearchAdditionalItem(it, context) },
    )

/**
 * Same Batch layout, with application hit details as the elements.
 */
internal suspend fun parse_Batch_ApplicationHitDetails(json: JsonElement, context: CallContext): Batch<ApplicationHitDetails> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ApplicationHitDetails(it, context) },
    )

/**
 * The input is not read. A new BillingFeed is returned.
 */
internal suspend fun parse_BillingFeed(json: JsonElement, context: CallContext): BillingFeed =
    BillingFeed()

/**
 * plans and reportDays are required arrays. The two allocations are optional longs. serverToday
 * and earliestBillingDate are required dates.
 */
internal suspend fun parse_BillingReport(json: JsonElement, context: CallContext): BillingReport =
    BillingReport(
            plans = json.asObject()["plans"]!!.asArray().mapCatchWarning(log) { parse_PurchasedBillingPlan(it, context) },
            reportDays = json.asObject()["reportDays"]!!.asArray().mapCatchWarning(log) { parse_BillingReportDay(it, context) },
            bandwidthAllocation = json.asObject()["bandwidthAllocation"]?.let { it.asValue().longValue() },
            ciAllocation = json.asObject()["ciAllocation"]?.let { it.asValue().longValue() },
            serverToday = aDate(json.asObject()["serverToday"]!!.asADatePresentation()),
            earliestBillingDate = aDate(json.asObject()["earliestBillingDate"]!!.asADatePresentation()),
        )

/**
 * All five keys are required. activeUsers is an int, while storage, bandwidth and ciCredits are
 * longs.
 */
internal suspend fun parse_BillingReportDay(json: JsonElement, context: CallContext): BillingReportDay =
    BillingReportDay(
            date = aDate(json.asObject()["date"]!!.asADatePresentation()),
            activeUsers = json.asObject()["activeUsers"]!!.asValue().intValue(),
            storage = json.asObject()["storage"]!!.asValue().longValue(),
            bandwidth = json.asObject()["bandwidth"]!!.asValue().longValue(),
            ciCredits = json.asObject()["ciCredits"]!!.asValue().longValue(),
        )

/**
 * profile is a nested member-with-team object, and birthday a required date.
 */
internal suspend fun parse_BirthdayEvent(json: JsonElement, context: CallContext): BirthdayEvent =
    BirthdayEvent(
            profile = parse_TD_MemberWithTeam(json.asObject()["profile"]!!, context),
            birthday = aDate(json.asObject()["birthday"]!!.asADatePresentation()),
        )

/**
 * Reads the single required boolean.
 */
internal suspend fun parse_BooleanSettingDTO(json: JsonElement, context: CallContext): BooleanSettingDTO =
    BooleanSettingDTO(
            value = json.asObject()["value"]!!.asValue().boolValue(),
        )

/**
 * head and ref are both required plain strings here, not refs.
 */
internal suspend fun parse_BranchInfo(json: JsonElement, context: CallContext): BranchInfo =
    BranchInfo(
            head = json.asObject()["head"]!!.asValue().stringValue(),
            ref = json.asObject()["ref"]!!.asValue().stringValue(),
        )

/**
 * app is a required ref resolved with parse_Ref_ES_App.
 */
internal suspend fun parse_CApplicationPrincipalDetails(json: JsonElement, context: CallContext): CApplicationPrincipalDetails =
    CApplicationPrincipalDetails(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
        )

/**
 * key is optional and name is required.
 */
internal suspend fun parse_CBuiltInServicePrincipalDetails(json: JsonElement, context: CallContext): CBuiltInServicePrincipalDetails =
    CBuiltInServicePrincipalDetails(
            key = json.asObject()["key"]?.let { it.asValue().stringValue() },
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * Reads the constant name as a bare string. valueOf throws on an unknown name.
 */
internal suspend fun parse_CDomainStatus(json: JsonElement, context: CallContext): CDomainStatus =
    CDomainStatus.valueOf(json.asValue().stringValue())

/**
 * Same bare-string enum read as CDomainStatus.
 */
internal suspend fun parse_COrgMode(json: JsonElement, context: CallContext): COrgMode =
    COrgMode.valueOf(json.asValue().stringValue())

/**
 * name is required. details is optional and polymorphic.
 */
internal suspend fun parse_CPrincipal(json: JsonElement, context: CallContext): CPrincipal =
    CPrincipal(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_CPrincipalDetails(it, context) },
        )

/**
 * Delegates the whole object to the registry.
 */
internal suspend fun parse_CPrincipalDetails(json: JsonElement, context: CallContext): CPrincipalDetails =
    context.registry.deserialize<CPrincipalDetails>(json.asObject(), context)

/**
 * user is a required member profile ref.
 */
internal suspend fun parse_CUserPrincipalDetails(json: JsonElement, context: CallContext): CUserPrincipalDetails =
    CUserPrincipalDetails(
            user = parse_Ref_TD_MemberProfile(json.asObject()["user"]!!, context),
        )

/**
 * name and email are both required strings.
 */
internal suspend fun parse_CUserWithEmailPrincipalDetails(json: JsonElement, context: CallContext): CUserWithEmailPrincipalDetails =
    CUserWithEmailPrincipalDetails(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            email = json.asObject()["email"]!!.asValue().stringValue(),
        )

/**
 * ref goes through parse_Ref_ARecord and type through CalendarEventType.valueOf. spec is optional.
 */
internal suspend fun parse_CalendarEventDeclaration(json: JsonElement, context: CallContext): CalendarEventDeclaration =
    CalendarEventDeclaration(
            ref = parse_Ref_ARecord(json.asObject()["ref"]!!, context),
            type = parse_CalendarEventType(json.asObject()["type"]!!, context),
            spec = json.asObject()["spec"]?.let { parse_CalendarEventSpec(it, context) },
        )

/**
 * Enum read by constant name. The element must be a string value.
 */
internal suspend fun parse_CalendarEventKind(json: JsonElement, context: CallContext): CalendarEventKind =
    CalendarEventKind.valueOf(json.asValue().stringValue())

/**
 * ref and kind are both required. kind must be a constant name of CalendarEventKind.
 */
internal suspend fun parse_CalendarEventRef(json: JsonElement, context: CallContext): CalendarEventRef =
    CalendarEventRef(
            ref = parse_Ref_ARecord(json.asObject()["ref"]!!, context),
            kind = parse_CalendarEventKind(json.asObject()["kind"]!!, context),
        )

/**
 * Enum read by constant name. An unknown name throws IllegalArgumentException from valueOf.
 */
internal suspend fun parse_CalendarEventType(json: JsonElement, context: CallContext): CalendarEventType =
    CalendarEventType.valueOf(json.asValue().stringValue())

/**
 * viewTypes is a required array of names, each parsed with parse_UnfurlViewType.
 */
internal suspend fun parse_ChangeUnfurlViewType(json: JsonElement, context: CallContext): ChangeUnfurlViewType =
    ChangeUnfurlViewType(
            messageId = json.asObject()["messageId"]!!.asValue().stringValue(),
            unfurlLink = json.asObject()["unfurlLink"]!!.asValue().stringValue(),
            viewTypes = json.asObject()["viewTypes"]!!.asArray().mapCatchWarning(log) { parse_UnfurlViewType(it, context) },
        )

/**
 * globalRight is optional. The other three keys are required.
 */
internal suspend fun parse_ChannelActionDescription(json: JsonElement, context: CallContext): ChannelActionDescription =
    ChannelActionDescription(
            action = json.asObject()["action"]!!.asValue().stringValue(),
            globalRight = json.asObject()["globalRight"]?.let { it.asValue().stringValue() },
            permitted = json.asObject()["permitted"]!!.asValue().boolValue(),
            thread = json.asObject()["thread"]!!.asValue().boolValue(),
        )

/**
 * actions is a required array of nested descriptions.
 */
internal suspend fun parse_ChannelActionsComplete(json: JsonElement, context: CallContext): ChannelActionsComplete =
    ChannelActionsComplete(
            actions = json.asObject()["actions"]!!.asArray().mapCatchWarning(log) { parse_ChannelActionDescription(it, context) },
        )

/**
 * ref is optional and resolved through parse_Ref_ChatContactRecord.
 */
internal suspend fun parse_ChannelFilter(json: JsonElement, context: CallContext): ChannelFilter =
    ChannelFilter(
            ref = json.asObject()["ref"]?.let { parse_Ref_ChatContactRecord(it, context) },
        )

/**
 * The input is not read. A new ChannelFilterBuilder is returned.
 */
internal suspend fun parse_ChannelFilterBuilder(json: JsonElement, context: CallContext): ChannelFilterBuilder =
    ChannelFilterBuilder()

/**
 * ref and bridgeRef go through different ref parsers. participants is a required array of member
 * refs.
 */
internal suspend fun parse_ChannelHitDetails(json: JsonElement, context: CallContext): ChannelHitDetails =
    ChannelHitDetails(
            ref = parse_Ref_ChatContactRecord(json.asObject()["ref"]!!, context),
            bridgeRef = parse_Ref_ChatContactBridgeRecord(json.asObject()["bridgeRef"]!!, context),
            matchInParticipants = json.asObject()["matchInParticipants"]!!.asValue().boolValue(),
            participants = json.asObject()["participants"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
        )

/**
 * Same as parse_ChannelHitDetails plus subscore, read as a long.
 */
internal suspend fun parse_ChannelHitDetailsSubscore(json: JsonElement, context: CallContext): ChannelHitDetailsSubscore =
    ChannelHitDetailsSubscore(
            ref = parse_Ref_ChatContactRecord(json.asObject()["ref"]!!, context),
            bridgeRef = parse_Ref_ChatContactBridgeRecord(json.asObject()["bridgeRef"]!!, context),
            matchInParticipants = json.asObject()["matchInParticipants"]!!.asValue().boolValue(),
            participants = json.asObject()["participants"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            subscore = json.asObject()["subscore"]!!.asValue().longValue(),
        )

/**
 * A missing "className" throws "Class name is not found". Any value other than "Id" throws "Class
 * name ... is not recognized". Both are IllegalStateException from error().
 */
internal suspend fun parse_ChannelIdentifier(json: JsonElement, context: CallContext): ChannelIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> ChannelIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Seven keys are required: text, author, created, time, arenaId, id and archived. created and
 * edited are read with parse_KDateTime. projectedItem resolves to another item through
 * parse_Ref_ChannelItemRecord.
 */
internal suspend fun parse_ChannelItemRecord(json: JsonElement, context: CallContext): ChannelItemRecord =
    ChannelItemRecord(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_M2ItemContentDetails(it, context) },
            author = parse_CPrincipal(json.asObject()["author"]!!, context),
            created = parse_KDateTime(json.asObject()["created"]!!, context),
            time = json.asObject()["time"]!!.asValue().longValue(),
            reactions = json.asObject()["reactions"]?.let { parse_Ref_AllReactionsToItemRecord(it, context) },
            thread = json.asObject()["thread"]?.let { parse_Ref_M2ChannelRecord(it, context) },
            projectedItem = json.asObject()["projectedItem"]?.let { parse_Ref_ChannelItemRecord(it, context) },
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
            externalId = json.asObject()["externalId"]?.let { it.asValue().stringValue() },
            pending = json.asObject()["pending"]?.let { it.asValue().boolValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            edited = json.asObject()["edited"]?.let { parse_KDateTime(it, context) },
            pinned = json.asObject()["pinned"]?.let { it.asValue().boolValue() },
            suggestedParticipants = json.asObject()["suggestedParticipants"]?.let { it.asArray().mapCatchWarning(log) { parse_CPrincipal(it, context) } },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
            channelId = json.asObject()["channelId"]?.let { it.asValue().stringValue() },
            importerAppId = json.asObject()["importerAppId"]?.let { it.asValue().stringValue() },
        )

/**
 * id, text, author, created and time are required. The rest are optional and read as in
 * parse_ChannelItemRecord.
 */
internal suspend fun parse_ChannelItemSnapshot(json: JsonElement, context: CallContext): ChannelItemSnapshot =
    ChannelItemSnapshot(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            channelId = json.asObject()["channelId"]?.let { it.asValue().stringValue() },
            text = json.asObject()["text"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { parse_M2ItemContentDetails(it, context) },
            author = parse_CPrincipal(json.asObject()["author"]!!, context),
            created = parse_KDateTime(json.asObject()["created"]!!, context),
            time = json.asObject()["time"]!!.asValue().longValue(),
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
        )

/**
 * principal is parsed as a full object. pendingMessageCount is an optional int.
 */
internal suspend fun parse_ChannelParticipant(json: JsonElement, context: CallContext): ChannelParticipant =
    ChannelParticipant(
            principal = parse_CPrincipal(json.asObject()["principal"]!!, context),
            messageCount = json.asObject()["messageCount"]!!.asValue().intValue(),
            pendingMessageCount = json.asObject()["pendingMessageCount"]?.let { it.asValue().intValue() },
        )

/**
 * channel is a ref here, unlike ChannelPermissionContextIdentifier, which reads it as a string.
 */
internal suspend fun parse_ChannelPermissionContext(json: JsonElement, context: CallContext): ChannelPermissionContext =
    ChannelPermissionContext(
            channel = parse_Ref_M2ChannelRecord(json.asObject()["channel"]!!, context),
        )

/**
 * Reads channel as a plain string, not a ref.
 */
internal suspend fun parse_ChannelPermissionContextIdentifier(json: JsonElement, context: CallContext): ChannelPermissionContextIdentifier =
    ChannelPermissionContextIdentifier(
            channel = json.asObject()["channel"]!!.asValue().stringValue(),
        )

/**
 * All four keys are required, with the two refs going through different ref parsers.
 */
internal suspend fun parse_ChannelSearchDetails(json: JsonElement, context: CallContext): ChannelSearchDetails =
    ChannelSearchDetails(
            ref = parse_Ref_ChatContactRecord(json.asObject()["ref"]!!, context),
            bridgeRef = parse_Ref_ChatContactBridgeRecord(json.asObject()["bridgeRef"]!!, context),
            matchInParticipants = json.asObject()["matchInParticipants"]!!.asValue().boolValue(),
            recent = json.asObject()["recent"]!!.asValue().boolValue(),
        )

/**
 * push is required. filter and email are parsed as enums by parse_NotificationFilter and
 * parse_M2EmailNotificationType.
 */
internal suspend fun parse_ChannelSpecificDefaults(json: JsonElement, context: CallContext): ChannelSpecificDefaults =
    ChannelSpecificDefaults(
            subscribed = json.asObject()["subscribed"]?.let { it.asValue().boolValue() },
            filter = json.asObject()["filter"]?.let { parse_NotificationFilter(it, context) },
            push = json.asObject()["push"]!!.asValue().boolValue(),
            email = json.asObject()["email"]?.let { parse_M2EmailNotificationType(it, context) },
            threadsSubscribed = json.asObject()["threadsSubscribed"]?.let { it.asValue().boolValue() },
        )

/**
 * counter is read as an int. temporaryId is optional.
 */
internal suspend fun parse_ChannelSubscribersCounter(json: JsonElement, context: CallContext): ChannelSubscribersCounter =
    ChannelSubscribersCounter(
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            counter = json.asObject()["counter"]!!.asValue().intValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Same layout as ChannelSubscribersCounter.
 */
internal suspend fun parse_ChannelSubscribersCounter2(json: JsonElement, context: CallContext): ChannelSubscribersCounter2 =
    ChannelSubscribersCounter2(
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            counter = json.asObject()["counter"]!!.asValue().intValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * The ChannelType parsers from here through ChannelTypeThread ignore the JSON and construct a new
 * instance with no arguments.
 */
internal suspend fun parse_ChannelTypeA2P(json: JsonElement, context: CallContext): ChannelTypeA2P =
    ChannelTypeA2P()

internal suspend fun parse_ChannelTypeCodeDiscussion(json: JsonElement, context: CallContext): ChannelTypeCodeDiscussion =
    ChannelTypeCodeDiscussion()

internal suspend fun parse_ChannelTypeCodeReview(json: JsonElement, context: CallContext): ChannelTypeCodeReview =
    ChannelTypeCodeReview()

internal suspend fun parse_ChannelTypeConversation(json: JsonElement, context: CallContext): ChannelTypeConversation =
    ChannelTypeConversation()

internal suspend fun parse_ChannelTypeLocation(json: JsonElement, context: CallContext): ChannelTypeLocation =
    ChannelTypeLocation()

internal suspend fun parse_ChannelTypeMention(json: JsonElement, context: CallContext): ChannelTypeMention =
    ChannelTypeMention()

/**
 * No fields are read. A new ChannelTypeNamedPrivate is returned.
 */
internal suspend fun parse_ChannelTypeNamedPrivate(json: JsonElement, context: CallContext): ChannelTypeNamedPrivate =
    ChannelTypeNamedPrivate()

internal suspend fun parse_ChannelTypeObsolete(json: JsonElement, context: CallContext): ChannelTypeObsolete =
    ChannelTypeObsolete()

internal suspend fun parse_ChannelTypeP2P(json: JsonElement, context: CallContext): ChannelTypeP2P =
    ChannelTypeP2P()

internal suspend fun parse_ChannelTypePublicFeed(json: JsonElement, context: CallContext): ChannelTypePublicFeed =
    ChannelTypePublicFeed()

internal suspend fun parse_ChannelTypeReviewDiscussion(json: JsonElement, context: CallContext): ChannelTypeReviewDiscussion =
    ChannelTypeReviewDiscussion()

internal suspend fun parse_ChannelTypeShared(json: JsonElement, context: CallContext): ChannelTypeShared =
    ChannelTypeShared()

internal suspend fun parse_ChannelTypeTeam(json: JsonElement, context: CallContext): ChannelTypeTeam =
    ChannelTypeTeam()

/**
 * Last of the argument-less ChannelType parsers.
 */
internal suspend fun parse_ChannelTypeThread(json: JsonElement, context: CallContext): ChannelTypeThread =
    ChannelTypeThread()

/**
 * contact is required. level is an optional ChatNotificationLevel, and email an optional boolean.
 */
internal suspend fun parse_ChatCustomNotificationContact(json: JsonElement, context: CallContext): ChatCustomNotificationContact =
    ChatCustomNotificationContact(
            contact = parse_Ref_ChatContactRecord(json.asObject()["contact"]!!, context),
            level = json.asObject()["level"]?.let { parse_ChatNotificationLevel(it, context) },
            subscribeToAllThreads = json.asObject()["subscribeToAllThreads"]?.let { it.asValue().boolValue() },
            email = json.asObject()["email"]?.let { it.asValue().boolValue() },
        )

/**
 * groupId and the count are required. The count is an int.
 */
internal suspend fun parse_ChatCustomNotificationContactCount(json: JsonElement, context: CallContext): ChatCustomNotificationContactCount =
    ChatCustomNotificationContactCount(
            groupId = json.asObject()["groupId"]!!.asValue().stringValue(),
            customNotificationContactCount = json.asObject()["customNotificationContactCount"]!!.asValue().intValue(),
        )

/**
 * level is required and restoreLevel optional. Both go through ChatNotificationLevel.valueOf.
 */
internal suspend fun parse_ChatGroupNotificationDefaults(json: JsonElement, context: CallContext): ChatGroupNotificationDefaults =
    ChatGroupNotificationDefaults(
            level = parse_ChatNotificationLevel(json.asObject()["level"]!!, context),
            restoreLevel = json.asObject()["restoreLevel"]?.let { parse_ChatNotificationLevel(it, context) },
            subscribeToAllThreads = json.asObject()["subscribeToAllThreads"]?.let { it.asValue().boolValue() },
        )

/**
 * The nested defaults under "value" are required.
 */
internal suspend fun parse_ChatGroupNotificationDefaultsSetting(json: JsonElement, context: CallContext): ChatGroupNotificationDefaultsSetting =
    ChatGroupNotificationDefaultsSetting(
            value = parse_ChatGroupNotificationDefaults(json.asObject()["value"]!!, context),
        )

/**
 * notificationDefaultsSetting is a required string, and enableEmailNotificationSetting an optional
 * one.
 */
internal suspend fun parse_ChatNotificationGroupSchemeDTO(json: JsonElement, context: CallContext): ChatNotificationGroupSchemeDTO =
    ChatNotificationGroupSchemeDTO(
            groupId = json.asObject()["groupId"]!!.asValue().stringValue(),
            groupName = json.asObject()["groupName"]!!.asValue().stringValue(),
            matchingChannelTypes = json.asObject()["matchingChannelTypes"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            notificationDefaultsSetting = json.asObject()["notificationDefaultsSetting"]!!.asValue().stringValue(),
            enableEmailNotificationSetting = json.asObject()["enableEmailNotificationSetting"]?.let { it.asValue().stringValue() },
        )

/**
 * groups is a required array of nested scheme objects.
 */
internal suspend fun parse_ChatNotificationSchemeDTO(json: JsonElement, context: CallContext): ChatNotificationSchemeDTO =
    ChatNotificationSchemeDTO(
            groups = json.asObject()["groups"]!!.asArray().mapCatchWarning(log) { parse_ChatNotificationGroupSchemeDTO(it, context) },
        )

/**
 * messages is a required array of item refs. firstAfterLimitMessage may be absent.
 */
internal suspend fun parse_ChatHistoryRange(json: JsonElement, context: CallContext): ChatHistoryRange =
    ChatHistoryRange(
            messages = json.asObject()["messages"]!!.asArray().mapCatchWarning(log) { parse_Ref_ChannelItemRecord(it, context) },
            firstAfterLimitMessage = json.asObject()["firstAfterLimitMessage"]?.let { parse_Ref_ChannelItemRecord(it, context) },
        )

/**
 * Branches on "className". For example, {"className":"InternalId","id":"m1"} becomes InternalId(id
 * = "m1"), and a missing or unknown class name throws IllegalStateException.
 */
internal suspend fun parse_ChatMessageIdentifier(json: JsonElement, context: CallContext): ChatMessageIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "InternalId" -> ChatMessageIdentifier.InternalId(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "ExternalId" -> ChatMessageIdentifier.ExternalId(
            externalId = json.asObject()["externalId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * ChatModification subtypes are chosen by the registry.
 */
internal suspend fun parse_ChatModification(json: JsonElement, context: CallContext): ChatModification =
    context.registry.deserialize<ChatModification>(json.asObject(), context)

/**
 * Enum read by constant name from a bare string value.
 */
internal suspend fun parse_ChatNotificationLevel(json: JsonElement, context: CallContext): ChatNotificationLevel =
    ChatNotificationLevel.valueOf(json.asValue().stringValue())

/**
 * start and end are required ints.
 */
internal suspend fun parse_CodeFold(json: JsonElement, context: CallContext): CodeFold =
    CodeFold(
            start = json.asObject()["start"]!!.asValue().intValue(),
            end = json.asObject()["end"]!!.asValue().intValue(),
        )

/**
 * index is optional and offset is required.
 */
internal suspend fun parse_CodeLine(json: JsonElement, context: CallContext): CodeLine =
    CodeLine(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            index = json.asObject()["index"]?.let { it.asValue().intValue() },
            offset = json.asObject()["offset"]!!.asValue().intValue(),
        )

/**
 * start, end and html are all required.
 */
internal suspend fun parse_CodeMDWidget(json: JsonElement, context: CallContext): CodeMDWidget =
    CodeMDWidget(
            start = json.asObject()["start"]!!.asValue().intValue(),
            end = json.asObject()["end"]!!.asValue().intValue(),
            html = json.asObject()["html"]!!.asValue().stringValue(),
        )

/**
 * name, start and end are all required.
 */
internal suspend fun parse_CodeScopeRange(json: JsonElement, context: CallContext): CodeScopeRange =
    CodeScopeRange(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            start = json.asObject()["start"]!!.asValue().intValue(),
            end = json.asObject()["end"]!!.asValue().intValue(),
        )

/**
 * contextToProfileRights is a required array of nested objects.
 */
internal suspend fun parse_ContextProfileRights(json: JsonElement, context: CallContext): ContextProfileRights =
    ContextProfileRights(
            contextToProfileRights = json.asObject()["contextToProfileRights"]!!.asArray().mapCatchWarning(log) { parse_ContextWithProfileRights(it, context) },
        )

/**
 * contextId is a nested identifier. profileIds and uniqueRightCodes are required string arrays.
 */
internal suspend fun parse_ContextProfileRightsIn(json: JsonElement, context: CallContext): ContextProfileRightsIn =
    ContextProfileRightsIn(
            contextId = parse_PermissionContextIdentifier(json.asObject()["contextId"]!!, context),
            profileIds = json.asObject()["profileIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            uniqueRightCodes = json.asObject()["uniqueRightCodes"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Both nested parts are required.
 */
internal suspend fun parse_ContextWithProfileRights(json: JsonElement, context: CallContext): ContextWithProfileRights =
    ContextWithProfileRights(
            permissionContextIdentifier = parse_PermissionContextIdentifier(json.asObject()["permissionContextIdentifier"]!!, context),
            profileRights = parse_ProfileRights(json.asObject()["profileRights"]!!, context),
        )

/**
 * code, signAsPrefix and hasCents are required. sign is optional.
 */
internal suspend fun parse_Currency(json: JsonElement, context: CallContext): Currency =
    Currency(
            code = json.asObject()["code"]!!.asValue().stringValue(),
            sign = json.asObject()["sign"]?.let { it.asValue().stringValue() },
            signAsPrefix = json.asObject()["signAsPrefix"]!!.asValue().boolValue(),
            hasCents = json.asObject()["hasCents"]!!.asValue().boolValue(),
        )

/**
 * values is read with parse_Map_String_String.
 */
internal suspend fun parse_CustomColumnValuesWithSchemaData(json: JsonElement, context: CallContext): CustomColumnValuesWithSchemaData =
    CustomColumnValuesWithSchemaData(
            schemaId = json.asObject()["schemaId"]!!.asValue().stringValue(),
            values = parse_Map_String_String(json.asObject()["values"]!!, context),
        )

/**
 * uploaded is read from epoch milliseconds. attachmentId and deleted are optional.
 */
internal suspend fun parse_CustomEmojiInfo(json: JsonElement, context: CallContext): CustomEmojiInfo =
    CustomEmojiInfo(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            provider = parse_CPrincipal(json.asObject()["provider"]!!, context),
            uploaded = aDateTime(json.asObject()["uploaded"]!!.asValue().longValue()),
            attachmentId = json.asObject()["attachmentId"]?.let { it.asValue().stringValue() },
            deleted = json.asObject()["deleted"]?.let { it.asValue().boolValue() },
        )

/**
 * version is read as a long.
 */
internal suspend fun parse_CustomEmojiVersionRecord(json: JsonElement, context: CallContext): CustomEmojiVersionRecord =
    CustomEmojiVersionRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            version = json.asObject()["version"]!!.asValue().longValue(),
        )

/**
 * filters is an array of nested filter objects, and eventTypeCodes an array of strings.
 */
internal suspend fun parse_CustomGenericSubscriptionIn(json: JsonElement, context: CallContext): CustomGenericSubscriptionIn =
    CustomGenericSubscriptionIn(
            subjectCode = json.asObject()["subjectCode"]!!.asValue().stringValue(),
            filters = json.asObject()["filters"]!!.asArray().mapCatchWarning(log) { parse_SubscriptionFilterIn(it, context) },
            eventTypeCodes = json.asObject()["eventTypeCodes"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * name and value are required. description is optional.
 */
internal suspend fun parse_CustomHttpHeaderDTO(json: JsonElement, context: CallContext): CustomHttpHeaderDTO =
    CustomHttpHeaderDTO(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            value = json.asObject()["value"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
        )

/**
 * Reads a top-level array of tagged batches.
 */
internal suspend fun parse_List_AdvancedSearchBatchWithTag(json: JsonElement, context: CallContext): List<AdvancedSearchBatchWithTag> =
    json.asArray().mapCatchWarning(log) { parse_AdvancedSearchBatchWithTag(it, context) }

/**
 * Reads a top-level array of header objects.
 */
internal suspend fun parse_List_CustomHttpHeaderDTO(json: JsonElement, context: CallContext): List<CustomHttpHeaderDTO> =
    json.asArray().mapCatchWarning(log) { parse_CustomHttpHeaderDTO(it, context) }

/**
 * Reads a top-level array of item refs.
 */
internal suspend fun parse_List_Ref_ChannelItemRecord(json: JsonElement, context: CallContext): List<Ref<ChannelItemRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_ChannelItemRecord(it, context) }

/**
 * Passes parse_AbsenceReasonRecord to deserializeRef as a function reference, so the registry has
 * the parser for this record type. Resolving the ref JSON itself is left to deserializeRef.
 */
internal suspend fun parse_Ref_AbsenceReasonRecord(json: JsonElement, context: CallContext): Ref<AbsenceReasonRecord> =
    context.registry.deserializeRef(json, context, ::parse_AbsenceReasonRecord)

/**
 * Same ref pattern, with parse_AbsenceRecord as the record parser.
 */
internal suspend fun parse_Ref_AbsenceRecord(json: JsonElement, context: CallContext): Ref<AbsenceRecord> =
    context.registry.deserializeRef(json, context, ::parse_AbsenceRecord)

/**
 * Same ref pattern, with parse_AllReactionsToItemRecord as the record parser.
 */
internal suspend fun parse_Ref_AllReactionsToItemRecord(json: JsonElement, context: CallContext): Ref<AllReactionsToItemRecord> =
    context.registry.deserializeRef(json, context, ::parse_AllReactionsToItemRecord)

/**
 * Same ref pattern, with parse_ChannelItemRecord as the record parser. It is used for
 * projectedItem and for chat history message lists.
 */
internal suspend fun parse_Ref_ChannelItemRecord(json: JsonElement, context: CallContext): Ref<ChannelItemRecord> =
    context.registry.deserializeRef(json, context, ::parse_ChannelItemRecord)
