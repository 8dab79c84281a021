/*
 * Writes the app-related model objects into JSON builders field by field and reads them back from
 * JSON into the same types, with the readers suspending because nested refs and registry lookups
 * may suspend. A nullable property is written only when non-null and read with ?.let, so an absent
 * key gives null. A required field is written every time and read with !!, so its absence throws.
 * Enums travel as their constant name and come back through valueOf. Some date-times travel as
 * epoch milliseconds and come back through aDateTime, others as KDateTime objects. Refs are
 * written by selector() and read through the registry's deserializeRef. Polymorphic types carry a
 * "className" and are either switched on here or handed to the registry held by the CallContext.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.apps.AdHocConnectedAppMetadata
import circlet.client.api.apps.AppCompatibilityStatus
import circlet.client.api.apps.AppConnectionError
import circlet.client.api.apps.AppConnectionStatus
import circlet.client.api.apps.AppInfo
import circlet.client.api.apps.AppInstallFromLink
import circlet.client.api.apps.AppInstallFromMarketplace
import circlet.client.api.apps.AppInstallInfo
import circlet.client.api.apps.AppInstallManualEntry
import circlet.client.api.apps.AppUiEnabledState
import circlet.client.api.apps.AppUiExtensionApi
import circlet.client.api.apps.AppUninstallationStatus
import circlet.client.api.apps.ApplicationMetadata
import circlet.client.api.apps.ApplicationType
import circlet.client.api.apps.ApplicationUnfurlContext
import circlet.client.api.apps.ChatMessageUnfurlContext
import circlet.client.api.apps.CommandDetail
import circlet.client.api.apps.ConfigurePermissionsAction
import circlet.client.api.apps.CreateExternalIssueRequestPayload
import circlet.client.api.apps.CustomActionPayload
import circlet.client.api.apps.DocumentAppUnfurlContext
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.ES_AppMetadata
import circlet.client.api.apps.ES_AppSettings
import circlet.client.api.apps.ES_SshKey
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionApi
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionIn
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionInternal
import circlet.client.api.apps.GettingStartedUiExtensionApi
import circlet.client.api.apps.GettingStartedUiExtensionIn
import circlet.client.api.apps.MarketplaceAppMetadata
import circlet.client.api.apps.MarketplaceAppSummary
import circlet.client.api.apps.MpAppSpecialInstallInfo
import circlet.client.api.apps.TopLevelPageUiExtensionIn
import circlet.client.api.apps.TopLevelPageUiExtensionInternal
import circlet.client.api.apps.UnfurlActionPayload
import circlet.client.api.apps.UnfurlDetailsApplication
import circlet.client.api.apps.WebhookRequestPayload
import circlet.client.api.apps.WellKnownExternalIssueTracker
import circlet.client.api.apps.Action
import circlet.client.api.apps.ActionExecutionDataContext
import circlet.client.api.apps.ActionExecutionResult
import circlet.client.api.apps.ActionResultDetails
import circlet.client.api.apps.ApplicationError
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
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
 * Every property is optional, so a value whose fields are all null gives an empty object. The two
 * statuses are written by enum name and the start time as epoch milliseconds, which is the shape
 * parse_AdHocConnectedAppMetadata reads.
 */
internal fun jsonify_AdHocConnectedAppMetadata(value: AdHocConnectedAppMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.lastSentServerUrl?.let { __v -> __builder.putValue("lastSentServerUrl") { this.value(__v) } }
    value.connectionStatus?.let { __v -> __builder.putValue("connectionStatus") { this.value(__v.name) } }
    value.uninstallationStatus?.let { __v -> __builder.putValue("uninstallationStatus") { this.value(__v.name) } }
    value.uninstallationStartedAt?.let { __v -> __builder.putValue("uninstallationStartedAt") { this.value(__v.epochMillis) } }
}

/**
 * The preset is written as a nested object: the inner value block gives jsonify_AppPreset a fresh
 * object builder and passes the same registry along.
 */
internal fun jsonify_AppInstallFromLink(value: AppInstallFromLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("appPreset") { this.value { jsonify_AppPreset(value.appPreset, this, __registry) } }
}

/**
 * The marketplace app id is written every time. State is added only when set, matching the reader,
 * which requires the id and treats state as optional.
 */
internal fun jsonify_AppInstallFromMarketplace(value: AppInstallFromMarketplace, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("marketplaceAppId") { this.value(value.marketplaceAppId) }
    value.state?.let { __v -> __builder.putValue("state") { this.value(__v) } }
}

/**
 * Same shape as the link-based install: a single nested "appPreset" object.
 */
internal fun jsonify_AppInstallManualEntry(value: AppInstallManualEntry, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("appPreset") { this.value { jsonify_AppPreset(value.appPreset, this, __registry) } }
}

/**
 * enabledByDefault is required and is written every time; enabledForMe is left out when null, and
 * the reader then gives null back.
 */
internal fun jsonify_AppUiEnabledState(value: AppUiEnabledState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabledByDefault") { this.value(value.enabledByDefault) }
    value.enabledForMe?.let { __v -> __builder.putValue("enabledForMe") { this.value(__v) } }
}

/**
 * className is written before the registry adds the fields of the runtime subclass to the same
 * builder, so one object holds both. Reading goes the other way through parse_ApplicationMetadata
 * and the registry.
 */
internal fun jsonify_ApplicationMetadata(value: ApplicationMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Uses the same className-then-registry pattern, so any unfurl context subclass the registry knows
 * can be written here.
 */
internal fun jsonify_ApplicationUnfurlContext(value: ApplicationUnfurlContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The channel is written as a plain value and the message id as a nested object, matching
 * parse_ChatMessageUnfurlContext.
 */
internal fun jsonify_ChatMessageUnfurlContext(value: ChatMessageUnfurlContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value(value.channel) }
    __builder.putValue("messageId") { this.value { jsonify_ChatMessageIdentifier(value.messageId, this, __registry) } }
}

/**
 * Both fields are required and read back with !! by parse_CommandDetail.
 */
internal fun jsonify_CommandDetail(value: CommandDetail, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("description") { this.value(value.description) }
}

/**
 * The app ref is written as its selector(), and the permission context as a nested object;
 * parse_ConfigurePermissionsAction reads "app" back through parse_Ref_ES_App.
 */
internal fun jsonify_ConfigurePermissionsAction(value: ConfigurePermissionsAction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("app") { this.value(value.app.selector()) }
    __builder.putValue("context") { this.value { jsonify_PermissionContextIdentifier(value.context, this, __registry) } }
}

/**
 * Only spaceUserId and clientId are written every time; the five optional fields are left out when
 * null, and the reader turns their absence back into null.
 */
internal fun jsonify_CreateExternalIssueRequestPayload(value: CreateExternalIssueRequestPayload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.requestId?.let { __v -> __builder.putValue("requestId") { this.value(__v) } }
    __builder.putValue("spaceUserId") { this.value(value.spaceUserId) }
    value.summary?.let { __v -> __builder.putValue("summary") { this.value(__v) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.issuePrefix?.let { __v -> __builder.putValue("issuePrefix") { this.value(__v) } }
    __builder.putValue("clientId") { this.value(value.clientId) }
    value.verificationToken?.let { __v -> __builder.putValue("verificationToken") { this.value(__v) } }
}

/**
 * actionId, clientId and userId are required; actionValue and verificationToken appear only when
 * set.
 */
internal fun jsonify_CustomActionPayload(value: CustomActionPayload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("actionId") { this.value(value.actionId) }
    __builder.putValue("clientId") { this.value(value.clientId) }
    __builder.putValue("userId") { this.value(value.userId) }
    value.actionValue?.let { __v -> __builder.putValue("actionValue") { this.value(__v) } }
    value.verificationToken?.let { __v -> __builder.putValue("verificationToken") { this.value(__v) } }
}

/**
 * The document id is the only field and is required on both the writing and the reading side.
 */
internal fun jsonify_DocumentAppUnfurlContext(value: DocumentAppUnfurlContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("documentId") { this.value(value.documentId) }
}

/**
 * Writes the fields in the same order the reader lists them. id, clientId, name, archived and
 * arenaId are written every time; the others are written only when non-null. The owner and
 * ownerApp refs go out as their selector().
 */
internal fun jsonify_ES_App(value: ES_App, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.owner?.let { __v -> __builder.putValue("owner") { this.value(__v.selector()) } }
    value.ownerApp?.let { __v -> __builder.putValue("ownerApp") { this.value(__v.selector()) } }
    __builder.putValue("clientId") { this.value(value.clientId) }
    __builder.putValue("name") { this.value(value.name) }
    value.email?.let { __v -> __builder.putValue("email") { this.value(__v) } }
    value.picture?.let { __v -> __builder.putValue("picture") { this.value(__v) } }
    value.defaultExternalPicture?.let { __v -> __builder.putValue("defaultExternalPicture") { this.value(__v) } }
    // createdAt goes out as epoch milliseconds, which parse_ES_App turns back into a date-time
    // with aDateTime.
    value.createdAt?.let { __v -> __builder.putValue("createdAt") { this.value(__v.epochMillis) } }
    value.kind?.let { __v -> __builder.putValue("kind") { this.value(__v) } }
    value.presentableName?.let { __v -> __builder.putValue("presentableName") { this.value(__v) } }
    // The application type is written by enum constant name and read back with valueOf in
    // parse_ApplicationType.
    value.applicationType?.let { __v -> __builder.putValue("applicationType") { this.value(__v.name) } }
    value.clientCredentialsFlowEnabled?.let { __v -> __builder.putValue("clientCredentialsFlowEnabled") { this.value(__v) } }
    value.codeFlowEnabled?.let { __v -> __builder.putValue("codeFlowEnabled") { this.value(__v) } }
    value.codeFlowRedirectURIs?.let { __v -> __builder.putValue("codeFlowRedirectURIs") { this.value(__v) } }
    value.pkceRequired?.let { __v -> __builder.putValue("pkceRequired") { this.value(__v) } }
    value.implicitFlowEnabled?.let { __v -> __builder.putValue("implicitFlowEnabled") { this.value(__v) } }
    value.implicitFlowRedirectURIs?.let { __v -> __builder.putValue("implicitFlowRedirectURIs") { this.value(__v) } }
    value.endpointURI?.let { __v -> __builder.putValue("endpointURI") { this.value(__v) } }
    value.hasVerificationToken?.let { __v -> __builder.putValue("hasVerificationToken") { this.value(__v) } }
    value.hasSigningKey?.let { __v -> __builder.putValue("hasSigningKey") { this.value(__v) } }
    value.hasPublicKeySignature?.let { __v -> __builder.putValue("hasPublicKeySignature") { this.value(__v) } }
    value.endpointSslVerification?.let { __v -> __builder.putValue("endpointSslVerification") { this.value(__v) } }
    value.basicAuthUsername?.let { __v -> __builder.putValue("basicAuthUsername") { this.value(__v) } }
    value.hasBearerToken?.let { __v -> __builder.putValue("hasBearerToken") { this.value(__v) } }
    value.sslKeystoreAuth?.let { __v -> __builder.putValue("sslKeystoreAuth") { this.value(__v) } }
    // archived and arenaId are required here, and the reader reads both with !!.
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * metadata goes through the polymorphic writer, so its nested object carries a className. settings
 * is required and is written every time as a nested object.
 */
internal fun jsonify_ES_AppMetadata(value: ES_AppMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.metadata?.let { __v -> __builder.putValue("metadata") { this.value { jsonify_ApplicationMetadata(__v, this, __registry) } } }
    __builder.putValue("settings") { this.value { jsonify_ES_AppSettings(value.settings, this, __registry) } }
    value.errorMessage?.let { __v -> __builder.putValue("errorMessage") { this.value(__v) } }
}

/**
 * Every setting is optional, so a settings object with nothing set gives {}. endpoint and
 * endpointAuth become nested objects through their own writers.
 */
internal fun jsonify_ES_AppSettings(value: ES_AppSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.clientCredentialsFlowEnabled?.let { __v -> __builder.putValue("clientCredentialsFlowEnabled") { this.value(__v) } }
    value.codeFlowEnabled?.let { __v -> __builder.putValue("codeFlowEnabled") { this.value(__v) } }
    value.codeFlowRedirectURIs?.let { __v -> __builder.putValue("codeFlowRedirectURIs") { this.value(__v) } }
    value.pkceRequired?.let { __v -> __builder.putValue("pkceRequired") { this.value(__v) } }
    value.publicClientsAllowed?.let { __v -> __builder.putValue("publicClientsAllowed") { this.value(__v) } }
    value.implicitFlowEnabled?.let { __v -> __builder.putValue("implicitFlowEnabled") { this.value(__v) } }
    value.implicitFlowRedirectURIs?.let { __v -> __builder.putValue("implicitFlowRedirectURIs") { this.value(__v) } }
    value.endpoint?.let { __v -> __builder.putValue("endpoint") { this.value { jsonify_EndpointDTO(__v, this, __registry) } } }
    value.endpointAuth?.let { __v -> __builder.putValue("endpointAuth") { this.value { jsonify_EndpointAuthDTO(__v, this, __registry) } } }
    value.externalIssueTrackerDomain?.let { __v -> __builder.putValue("externalIssueTrackerDomain") { this.value(__v) } }
}

/**
 * Unlike ES_App, whose createdAt is written as epoch milliseconds, both date-times here are nested
 * {"value": ...} objects from jsonify_KDateTime, which is the form parse_ES_SshKey reads back.
 */
internal fun jsonify_ES_SshKey(value: ES_SshKey, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("fingerprint") { this.value(value.fingerprint) }
    __builder.putValue("comment") { this.value(value.comment) }
    __builder.putValue("createdAt") { this.value { jsonify_KDateTime(value.createdAt, this, __registry) } }
    value.lastUsedAt?.let { __v -> __builder.putValue("lastUsedAt") { this.value { jsonify_KDateTime(__v, this, __registry) } } }
}

/**
 * Writes the same three required fields as the In variant below; the two differ only in the Kotlin
 * type they take.
 */
internal fun jsonify_ExternalIssueTrackerUiExtensionApi(value: ExternalIssueTrackerUiExtensionApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("domain") { this.value(value.domain) }
    __builder.putValue("trackerName") { this.value(value.trackerName) }
    __builder.putValue("canCreateIssues") { this.value(value.canCreateIssues) }
}

/**
 * Field for field the same as the Api variant above.
 */
internal fun jsonify_ExternalIssueTrackerUiExtensionIn(value: ExternalIssueTrackerUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("domain") { this.value(value.domain) }
    __builder.putValue("trackerName") { this.value(value.trackerName) }
    __builder.putValue("canCreateIssues") { this.value(value.canCreateIssues) }
}

/**
 * Each context list is written as an array with one nested object per element, in list order, and
 * an empty list still gives an array. wellKnown is added only when set, tagged by its className.
 */
internal fun jsonify_ExternalIssueTrackerUiExtensionInternal(value: ExternalIssueTrackerUiExtensionInternal, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("app") { this.value(value.app.selector()) }
    __builder.putValue("contexts") { this.array { value.contexts.forEach { __it -> pushValue { this.value { jsonify_PermissionContextApi(__it, this, __registry) } } } } }
    __builder.putValue("disabledContexts") { this.array { value.disabledContexts.forEach { __it -> pushValue { this.value { jsonify_PermissionContextApi(__it, this, __registry) } } } } }
    __builder.putValue("displayName") { this.value(value.displayName) }
    __builder.putValue("trackerName") { this.value(value.trackerName) }
    __builder.putValue("canCreateIssues") { this.value(value.canCreateIssues) }
    value.wellKnown?.let { __v -> __builder.putValue("wellKnown") { this.value { jsonify_WellKnownExternalIssueTracker(__v, this, __registry) } } }
    // The domain is written last here but first in the Api form; the readers look fields up by
    // key, so key order does not affect reading.
    __builder.putValue("domain") { this.value(value.domain) }
}

/**
 * gettingStartedUrl and gettingStartedTitle are required; openInNewTab is written only when
 * non-null.
 */
internal fun jsonify_GettingStartedUiExtensionApi(value: GettingStartedUiExtensionApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("gettingStartedUrl") { this.value(value.gettingStartedUrl) }
    __builder.putValue("gettingStartedTitle") { this.value(value.gettingStartedTitle) }
    value.openInNewTab?.let { __v -> __builder.putValue("openInNewTab") { this.value(__v) } }
}

/**
 * Same fields and rules as the Api variant above.
 */
internal fun jsonify_GettingStartedUiExtensionIn(value: GettingStartedUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("gettingStartedUrl") { this.value(value.gettingStartedUrl) }
    __builder.putValue("gettingStartedTitle") { this.value(value.gettingStartedTitle) }
    value.openInNewTab?.let { __v -> __builder.putValue("openInNewTab") { this.value(__v) } }
}

/**
 * Unlike the ad-hoc metadata, marketplaceAppId, lastSentServerUrl and connectionStatus are
 * required here, and the status is written by enum name; the uninstallation fields stay optional.
 */
internal fun jsonify_MarketplaceAppMetadata(value: MarketplaceAppMetadata, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("marketplaceAppId") { this.value(value.marketplaceAppId) }
    __builder.putValue("lastSentServerUrl") { this.value(value.lastSentServerUrl) }
    __builder.putValue("connectionStatus") { this.value(value.connectionStatus.name) }
    value.uninstallationStatus?.let { __v -> __builder.putValue("uninstallationStatus") { this.value(__v.name) } }
    value.uninstallationStartedAt?.let { __v -> __builder.putValue("uninstallationStartedAt") { this.value(__v.epochMillis) } }
}

/**
 * displayName and uniqueCode are required; description and iframeUrl are left out when null.
 */
internal fun jsonify_TopLevelPageUiExtensionIn(value: TopLevelPageUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("displayName") { this.value(value.displayName) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("uniqueCode") { this.value(value.uniqueCode) }
    value.iframeUrl?.let { __v -> __builder.putValue("iframeUrl") { this.value(__v) } }
}

/**
 * Adds the app selector and the two context arrays to the fields of the In variant, and writes
 * each context as a nested object in list order.
 */
internal fun jsonify_TopLevelPageUiExtensionInternal(value: TopLevelPageUiExtensionInternal, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("app") { this.value(value.app.selector()) }
    __builder.putValue("contexts") { this.array { value.contexts.forEach { __it -> pushValue { this.value { jsonify_PermissionContextApi(__it, this, __registry) } } } } }
    __builder.putValue("disabledContexts") { this.array { value.disabledContexts.forEach { __it -> pushValue { this.value { jsonify_PermissionContextApi(__it, this, __registry) } } } } }
    __builder.putValue("displayName") { this.value(value.displayName) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("uniqueCode") { this.value(value.uniqueCode) }
    value.iframeUrl?.let { __v -> __builder.putValue("iframeUrl") { this.value(__v) } }
}

/**
 * Every field except verificationToken is required. The context goes through the polymorphic
 * writer, so it carries the className that parse_ApplicationUnfurlContext hands on to the
 * registry.
 */
internal fun jsonify_UnfurlActionPayload(value: UnfurlActionPayload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("actionId") { this.value(value.actionId) }
    __builder.putValue("actionValue") { this.value(value.actionValue) }
    __builder.putValue("link") { this.value(value.link) }
    __builder.putValue("context") { this.value { jsonify_ApplicationUnfurlContext(value.context, this, __registry) } }
    __builder.putValue("clientId") { this.value(value.clientId) }
    __builder.putValue("userId") { this.value(value.userId) }
    value.verificationToken?.let { __v -> __builder.putValue("verificationToken") { this.value(__v) } }
}

/**
 * The only field is the app ref, written as its selector().
 */
internal fun jsonify_UnfurlDetailsApplication(value: UnfurlDetailsApplication, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("app") { this.value(value.app.selector()) }
}

/**
 * The webhook event payload is written as a nested object by jsonify_WebhookEvent;
 * verificationToken is optional.
 */
internal fun jsonify_WebhookRequestPayload(value: WebhookRequestPayload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.verificationToken?.let { __v -> __builder.putValue("verificationToken") { this.value(__v) } }
    __builder.putValue("clientId") { this.value(value.clientId) }
    __builder.putValue("webhookId") { this.value(value.webhookId) }
    __builder.putValue("payload") { this.value { jsonify_WebhookEvent(value.payload, this, __registry) } }
}

internal fun jsonify_WellKnownExternalIssueTracker(value: WellKnownExternalIssueTracker, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Jira has no fields of its own, so it gives just {"className":"Jira"}.
    when (value) {
        is WellKnownExternalIssueTracker.Jira -> Unit
    }
}

/**
 * Every field is optional, so an empty object gives metadata with all fields null. The statuses
 * are read by enum name, and the start time from epoch milliseconds through aDateTime.
 */
internal suspend fun parse_AdHocConnectedAppMetadata(json: JsonElement, context: CallContext): AdHocConnectedAppMetadata =
    AdHocConnectedAppMetadata(
            lastSentServerUrl = json.asObject()["lastSentServerUrl"]?.let { it.asValue().stringValue() },
            connectionStatus = json.asObject()["connectionStatus"]?.let { parse_AppConnectionStatus(it, context) },
            uninstallationStatus = json.asObject()["uninstallationStatus"]?.let { parse_AppUninstallationStatus(it, context) },
            uninstallationStartedAt = json.asObject()["uninstallationStartedAt"]?.let { aDateTime(it.asValue().longValue()) },
        )

/**
 * Reads className first: a missing className throws "Class name is not found", and an unknown one
 * throws "Class name ... is not recognized". Compatible maps to its object. Each other variant
 * reads its required fields with !! and its optional ones with ?.let, so
 * {"className":"AppRequiresUnknownVersion","unknownVersion":"x"} gives that variant holding "x".
 */
internal suspend fun parse_AppCompatibilityStatus(json: JsonElement, context: CallContext): AppCompatibilityStatus =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Compatible" -> AppCompatibilityStatus.Compatible
        "SpaceVersionIsTooNew" -> AppCompatibilityStatus.SpaceVersionIsTooNew(
            maxSpaceVersion = json.asObject()["maxSpaceVersion"]!!.asValue().stringValue(),
            maxSpaceVersionUrl = json.asObject()["maxSpaceVersionUrl"]?.let { it.asValue().stringValue() },
        )
        "AppRequiresUnknownVersion" -> AppCompatibilityStatus.AppRequiresUnknownVersion(
            unknownVersion = json.asObject()["unknownVersion"]!!.asValue().stringValue(),
        )
        "OnPremUpgradeRequired" -> AppCompatibilityStatus.OnPremUpgradeRequired(
            minRequiredVersion = json.asObject()["minRequiredVersion"]!!.asValue().stringValue(),
            minRequiredVersionUpgradeUrl = json.asObject()["minRequiredVersionUpgradeUrl"]?.let { it.asValue().stringValue() },
            latestVersion = json.asObject()["latestVersion"]?.let { it.asValue().stringValue() },
            latestVersionUpgradeUrl = json.asObject()["latestVersionUpgradeUrl"]?.let { it.asValue().stringValue() },
        )
        "SpaceCloudRequired" -> AppCompatibilityStatus.SpaceCloudRequired(
            cloudVersion = json.asObject()["cloudVersion"]!!.asValue().stringValue(),
            cloudRedirectUrl = json.asObject()["cloudRedirectUrl"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both fields are optional; the status code is read as an Int, and the client error is handed to
 * its own reader.
 */
internal suspend fun parse_AppConnectionError(json: JsonElement, context: CallContext): AppConnectionError =
    AppConnectionError(
            responseStatusCode = json.asObject()["responseStatusCode"]?.let { it.asValue().intValue() },
            httpClientError = json.asObject()["httpClientError"]?.let { parse_AppMessageDeliveryClientErrorDTO(it, context) },
        )

/**
 * valueOf throws IllegalArgumentException for a name that is not a constant of the enum, for
 * example a status this client does not know.
 */
internal suspend fun parse_AppConnectionStatus(json: JsonElement, context: CallContext): AppConnectionStatus =
    AppConnectionStatus.valueOf(json.asValue().stringValue())

/**
 * appRef is required; the metadata ref and marketplace summary become null when absent.
 */
internal suspend fun parse_AppInfo(json: JsonElement, context: CallContext): AppInfo =
    AppInfo(
            appRef = parse_Ref_ES_App(json.asObject()["appRef"]!!, context),
            appMetadataRef = json.asObject()["appMetadataRef"]?.let { parse_Ref_ES_AppMetadata(it, context) },
            marketplaceApp = json.asObject()["marketplaceApp"]?.let { parse_MarketplaceAppSummary(it, context) },
        )

/**
 * The preset object is required, and its absence throws at the !!.
 */
internal suspend fun parse_AppInstallFromLink(json: JsonElement, context: CallContext): AppInstallFromLink =
    AppInstallFromLink(
            appPreset = parse_AppPreset(json.asObject()["appPreset"]!!, context),
        )

/**
 * The id is required; state is read as a string when present.
 */
internal suspend fun parse_AppInstallFromMarketplace(json: JsonElement, context: CallContext): AppInstallFromMarketplace =
    AppInstallFromMarketplace(
            marketplaceAppId = json.asObject()["marketplaceAppId"]!!.asValue().stringValue(),
            state = json.asObject()["state"]?.let { it.asValue().stringValue() },
        )

/**
 * No local switch here: the registry on the context decides which install variant the object
 * becomes.
 */
internal suspend fun parse_AppInstallInfo(json: JsonElement, context: CallContext): AppInstallInfo =
    context.registry.deserialize<AppInstallInfo>(json.asObject(), context)

/**
 * Same shape as the link-based install: a required "appPreset" object.
 */
internal suspend fun parse_AppInstallManualEntry(json: JsonElement, context: CallContext): AppInstallManualEntry =
    AppInstallManualEntry(
            appPreset = parse_AppPreset(json.asObject()["appPreset"]!!, context),
        )

/**
 * enabledByDefault throws when absent; enabledForMe gives null when absent.
 */
internal suspend fun parse_AppUiEnabledState(json: JsonElement, context: CallContext): AppUiEnabledState =
    AppUiEnabledState(
            enabledByDefault = json.asObject()["enabledByDefault"]!!.asValue().boolValue(),
            enabledForMe = json.asObject()["enabledForMe"]?.let { it.asValue().boolValue() },
        )

/**
 * The concrete UI extension type is chosen by the registry from the object.
 */
internal suspend fun parse_AppUiExtensionApi(json: JsonElement, context: CallContext): AppUiExtensionApi =
    context.registry.deserialize<AppUiExtensionApi>(json.asObject(), context)

/**
 * Read by constant name, so an unknown name throws in valueOf.
 */
internal suspend fun parse_AppUninstallationStatus(json: JsonElement, context: CallContext): AppUninstallationStatus =
    AppUninstallationStatus.valueOf(json.asValue().stringValue())

/**
 * Counterpart of jsonify_ApplicationMetadata: the registry rebuilds the subclass from the object.
 */
internal suspend fun parse_ApplicationMetadata(json: JsonElement, context: CallContext): ApplicationMetadata =
    context.registry.deserialize<ApplicationMetadata>(json.asObject(), context)

/**
 * Read by constant name; an unknown name throws.
 */
internal suspend fun parse_ApplicationType(json: JsonElement, context: CallContext): ApplicationType =
    ApplicationType.valueOf(json.asValue().stringValue())

/**
 * The registry picks the concrete unfurl context from the object.
 */
internal suspend fun parse_ApplicationUnfurlContext(json: JsonElement, context: CallContext): ApplicationUnfurlContext =
    context.registry.deserialize<ApplicationUnfurlContext>(json.asObject(), context)

/**
 * next and data are required, and totalCount may be absent. Each element of data is read as an
 * AppInfo through mapCatchWarning with this file's logger.
 */
internal suspend fun parse_Batch_AppInfo(json: JsonElement, context: CallContext): Batch<AppInfo> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_AppInfo(it, context) },
    )

/**
 * Both fields are required; the message id is read as a nested object.
 */
internal suspend fun parse_ChatMessageUnfurlContext(json: JsonElement, context: CallContext): ChatMessageUnfurlContext =
    ChatMessageUnfurlContext(
            channel = json.asObject()["channel"]!!.asValue().stringValue(),
            messageId = parse_ChatMessageIdentifier(json.asObject()["messageId"]!!, context),
        )

/**
 * All three fields are written every time; the context goes through the polymorphic writer below.
 */
internal fun jsonify_Action(value: Action, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("actionId") { this.value(value.actionId) }
    __builder.putValue("value") { this.value(value.value) }
    __builder.putValue("context") { this.value { jsonify_ActionExecutionDataContext(value.context, this, __registry) } }
}

/**
 * The same className-then-registry pattern as for the application metadata.
 */
internal fun jsonify_ActionExecutionDataContext(value: ActionExecutionDataContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * details is read only when present, and even then it can be null, because
 * parse_ActionResultDetails returns null for a kind it cannot read.
 */
internal suspend fun parse_ActionExecutionResult(json: JsonElement, context: CallContext): ActionExecutionResult =
    ActionExecutionResult(
            details = json.asObject()["details"]?.let { parse_ActionResultDetails(it, context) },
        )

// An application error is read here; other kinds of details go through the registry, and a kind this client
// does not know gives null.
internal suspend fun parse_ActionResultDetails(json: JsonElement, context: CallContext): ActionResultDetails? =
    when (json.asObject()["className"]?.asValue()?.stringValue()) {
        "ApplicationError" -> ApplicationError(
            message = json.asObject()["message"]!!.asValue().stringValue(),
        )
        else -> context.registry.tryDeserialize<ActionResultDetails>(json.asObject(), context)
    }

/**
 * Each array element is read as a CommandDetail through mapCatchWarning.
 */
internal suspend fun parse_List_CommandDetail(json: JsonElement, context: CallContext): List<CommandDetail> =
    json.asArray().mapCatchWarning(log) { parse_CommandDetail(it, context) }

/**
 * Both name and description are required.
 */
internal suspend fun parse_CommandDetail(json: JsonElement, context: CallContext): CommandDetail =
    CommandDetail(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            description = json.asObject()["description"]!!.asValue().stringValue(),
        )

/**
 * The app comes through the ref reader, and the permission context through its own reader; both
 * are required.
 */
internal suspend fun parse_ConfigurePermissionsAction(json: JsonElement, context: CallContext): ConfigurePermissionsAction =
    ConfigurePermissionsAction(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
            context = parse_PermissionContextIdentifier(json.asObject()["context"]!!, context),
        )

/**
 * spaceUserId and clientId are required, and the other five are optional strings.
 */
internal suspend fun parse_CreateExternalIssueRequestPayload(json: JsonElement, context: CallContext): CreateExternalIssueRequestPayload =
    CreateExternalIssueRequestPayload(
            requestId = json.asObject()["requestId"]?.let { it.asValue().stringValue() },
            spaceUserId = json.asObject()["spaceUserId"]!!.asValue().stringValue(),
            summary = json.asObject()["summary"]?.let { it.asValue().stringValue() },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            issuePrefix = json.asObject()["issuePrefix"]?.let { it.asValue().stringValue() },
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
            verificationToken = json.asObject()["verificationToken"]?.let { it.asValue().stringValue() },
        )

/**
 * actionId, clientId and userId are required; the other two are optional.
 */
internal suspend fun parse_CustomActionPayload(json: JsonElement, context: CallContext): CustomActionPayload =
    CustomActionPayload(
            actionId = json.asObject()["actionId"]!!.asValue().stringValue(),
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
            userId = json.asObject()["userId"]!!.asValue().stringValue(),
            actionValue = json.asObject()["actionValue"]?.let { it.asValue().stringValue() },
            verificationToken = json.asObject()["verificationToken"]?.let { it.asValue().stringValue() },
        )

/**
 * The document id is required.
 */
internal suspend fun parse_DocumentAppUnfurlContext(json: JsonElement, context: CallContext): DocumentAppUnfurlContext =
    DocumentAppUnfurlContext(
            documentId = json.asObject()["documentId"]!!.asValue().stringValue(),
        )

/**
 * id, clientId, name, archived and arenaId are read with !!, so a missing one throws. owner is a
 * member profile ref and ownerApp an app ref, both optional. createdAt is read from epoch
 * milliseconds through aDateTime, matching the writer.
 */
internal suspend fun parse_ES_App(json: JsonElement, context: CallContext): ES_App =
    ES_App(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            owner = json.asObject()["owner"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            ownerApp = json.asObject()["ownerApp"]?.let { parse_Ref_ES_App(it, context) },
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            email = json.asObject()["email"]?.let { it.asValue().stringValue() },
            picture = json.asObject()["picture"]?.let { it.asValue().stringValue() },
            defaultExternalPicture = json.asObject()["defaultExternalPicture"]?.let { it.asValue().stringValue() },
            createdAt = json.asObject()["createdAt"]?.let { aDateTime(it.asValue().longValue()) },
            kind = json.asObject()["kind"]?.let { it.asValue().stringValue() },
            presentableName = json.asObject()["presentableName"]?.let { it.asValue().stringValue() },
            applicationType = json.asObject()["applicationType"]?.let { parse_ApplicationType(it, context) },
            clientCredentialsFlowEnabled = json.asObject()["clientCredentialsFlowEnabled"]?.let { it.asValue().boolValue() },
            codeFlowEnabled = json.asObject()["codeFlowEnabled"]?.let { it.asValue().boolValue() },
            codeFlowRedirectURIs = json.asObject()["codeFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            pkceRequired = json.asObject()["pkceRequired"]?.let { it.asValue().boolValue() },
            implicitFlowEnabled = json.asObject()["implicitFlowEnabled"]?.let { it.asValue().boolValue() },
            implicitFlowRedirectURIs = json.asObject()["implicitFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            endpointURI = json.asObject()["endpointURI"]?.let { it.asValue().stringValue() },
            hasVerificationToken = json.asObject()["hasVerificationToken"]?.let { it.asValue().boolValue() },
            hasSigningKey = json.asObject()["hasSigningKey"]?.let { it.asValue().boolValue() },
            hasPublicKeySignature = json.asObject()["hasPublicKeySignature"]?.let { it.asValue().boolValue() },
            endpointSslVerification = json.asObject()["endpointSslVerification"]?.let { it.asValue().boolValue() },
            basicAuthUsername = json.asObject()["basicAuthUsername"]?.let { it.asValue().stringValue() },
            hasBearerToken = json.asObject()["hasBearerToken"]?.let { it.asValue().boolValue() },
            sslKeystoreAuth = json.asObject()["sslKeystoreAuth"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * metadata goes through the registry when present; settings is required and is read as a nested
 * object.
 */
internal suspend fun parse_ES_AppMetadata(json: JsonElement, context: CallContext): ES_AppMetadata =
    ES_AppMetadata(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            metadata = json.asObject()["metadata"]?.let { parse_ApplicationMetadata(it, context) },
            settings = parse_ES_AppSettings(json.asObject()["settings"]!!, context),
            errorMessage = json.asObject()["errorMessage"]?.let { it.asValue().stringValue() },
        )

/**
 * Every field is optional, so {} gives settings with all fields null.
 */
internal suspend fun parse_ES_AppSettings(json: JsonElement, context: CallContext): ES_AppSettings =
    ES_AppSettings(
            clientCredentialsFlowEnabled = json.asObject()["clientCredentialsFlowEnabled"]?.let { it.asValue().boolValue() },
            codeFlowEnabled = json.asObject()["codeFlowEnabled"]?.let { it.asValue().boolValue() },
            codeFlowRedirectURIs = json.asObject()["codeFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            pkceRequired = json.asObject()["pkceRequired"]?.let { it.asValue().boolValue() },
            publicClientsAllowed = json.asObject()["publicClientsAllowed"]?.let { it.asValue().boolValue() },
            implicitFlowEnabled = json.asObject()["implicitFlowEnabled"]?.let { it.asValue().boolValue() },
            implicitFlowRedirectURIs = json.asObject()["implicitFlowRedirectURIs"]?.let { it.asValue().stringValue() },
            endpoint = json.asObject()["endpoint"]?.let { parse_EndpointDTO(it, context) },
            endpointAuth = json.asObject()["endpointAuth"]?.let { parse_EndpointAuthDTO(it, context) },
            externalIssueTrackerDomain = json.asObject()["externalIssueTrackerDomain"]?.let { it.asValue().stringValue() },
        )

/**
 * createdAt is required and, like lastUsedAt, is read as a {"value": ...} object through
 * parse_KDateTime.
 */
internal suspend fun parse_ES_SshKey(json: JsonElement, context: CallContext): ES_SshKey =
    ES_SshKey(
            fingerprint = json.asObject()["fingerprint"]!!.asValue().stringValue(),
            comment = json.asObject()["comment"]!!.asValue().stringValue(),
            createdAt = parse_KDateTime(json.asObject()["createdAt"]!!, context),
            lastUsedAt = json.asObject()["lastUsedAt"]?.let { parse_KDateTime(it, context) },
        )

/**
 * All three fields are required.
 */
internal suspend fun parse_ExternalIssueTrackerUiExtensionApi(json: JsonElement, context: CallContext): ExternalIssueTrackerUiExtensionApi =
    ExternalIssueTrackerUiExtensionApi(
            domain = json.asObject()["domain"]!!.asValue().stringValue(),
            trackerName = json.asObject()["trackerName"]!!.asValue().stringValue(),
            canCreateIssues = json.asObject()["canCreateIssues"]!!.asValue().boolValue(),
        )

/**
 * Reads the same fields as the Api variant.
 */
internal suspend fun parse_ExternalIssueTrackerUiExtensionIn(json: JsonElement, context: CallContext): ExternalIssueTrackerUiExtensionIn =
    ExternalIssueTrackerUiExtensionIn(
            domain = json.asObject()["domain"]!!.asValue().stringValue(),
            trackerName = json.asObject()["trackerName"]!!.asValue().stringValue(),
            canCreateIssues = json.asObject()["canCreateIssues"]!!.asValue().boolValue(),
        )

/**
 * Both context arrays are required: a missing array throws at the !!. Each element is read through
 * parse_PermissionContextApi within mapCatchWarning. wellKnown is optional and goes through the
 * className switch.
 */
internal suspend fun parse_ExternalIssueTrackerUiExtensionInternal(json: JsonElement, context: CallContext): ExternalIssueTrackerUiExtensionInternal =
    ExternalIssueTrackerUiExtensionInternal(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
            contexts = json.asObject()["contexts"]!!.asArray().mapCatchWarning(log) { parse_PermissionContextApi(it, context) },
            disabledContexts = json.asObject()["disabledContexts"]!!.asArray().mapCatchWarning(log) { parse_PermissionContextApi(it, context) },
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            trackerName = json.asObject()["trackerName"]!!.asValue().stringValue(),
            canCreateIssues = json.asObject()["canCreateIssues"]!!.asValue().boolValue(),
            wellKnown = json.asObject()["wellKnown"]?.let { parse_WellKnownExternalIssueTracker(it, context) },
            domain = json.asObject()["domain"]!!.asValue().stringValue(),
        )

/**
 * The URL and title are required; openInNewTab is optional.
 */
internal suspend fun parse_GettingStartedUiExtensionApi(json: JsonElement, context: CallContext): GettingStartedUiExtensionApi =
    GettingStartedUiExtensionApi(
            gettingStartedUrl = json.asObject()["gettingStartedUrl"]!!.asValue().stringValue(),
            gettingStartedTitle = json.asObject()["gettingStartedTitle"]!!.asValue().stringValue(),
            openInNewTab = json.asObject()["openInNewTab"]?.let { it.asValue().boolValue() },
        )

/**
 * Reads the same fields as the Api variant.
 */
internal suspend fun parse_GettingStartedUiExtensionIn(json: JsonElement, context: CallContext): GettingStartedUiExtensionIn =
    GettingStartedUiExtensionIn(
            gettingStartedUrl = json.asObject()["gettingStartedUrl"]!!.asValue().stringValue(),
            gettingStartedTitle = json.asObject()["gettingStartedTitle"]!!.asValue().stringValue(),
            openInNewTab = json.asObject()["openInNewTab"]?.let { it.asValue().boolValue() },
        )

/**
 * Each array element is handed to the registry through parse_AppUiExtensionApi within
 * mapCatchWarning.
 */
internal suspend fun parse_ListNullable_AppUiExtensionApi(json: JsonElement, context: CallContext): List<AppUiExtensionApi> =
    json.asArray().mapCatchWarning(log) { parse_AppUiExtensionApi(it, context) }

/**
 * connectionStatus is required here and read by enum name; the uninstallation fields are optional.
 */
internal suspend fun parse_MarketplaceAppMetadata(json: JsonElement, context: CallContext): MarketplaceAppMetadata =
    MarketplaceAppMetadata(
            marketplaceAppId = json.asObject()["marketplaceAppId"]!!.asValue().stringValue(),
            lastSentServerUrl = json.asObject()["lastSentServerUrl"]!!.asValue().stringValue(),
            connectionStatus = parse_AppConnectionStatus(json.asObject()["connectionStatus"]!!, context),
            uninstallationStatus = json.asObject()["uninstallationStatus"]?.let { parse_AppUninstallationStatus(it, context) },
            uninstallationStartedAt = json.asObject()["uninstallationStartedAt"]?.let { aDateTime(it.asValue().longValue()) },
        )

/**
 * installationCount is read as a Long and rating as a Double. tags, installedApps and
 * installedAppsMetadata are required arrays, read element by element; compatibility status and
 * special install info are optional.
 */
internal suspend fun parse_MarketplaceAppSummary(json: JsonElement, context: CallContext): MarketplaceAppSummary =
    MarketplaceAppSummary(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            shortDescription = json.asObject()["shortDescription"]!!.asValue().stringValue(),
            installationCount = json.asObject()["installationCount"]!!.asValue().longValue(),
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            rating = json.asObject()["rating"]?.let { it.asValue().doubleValue() },
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            multipleInstallationsAllowed = json.asObject()["multipleInstallationsAllowed"]!!.asValue().boolValue(),
            appCompatibilityStatus = json.asObject()["appCompatibilityStatus"]?.let { parse_AppCompatibilityStatus(it, context) },
            installedApps = json.asObject()["installedApps"]!!.asArray().mapCatchWarning(log) { parse_Ref_ES_App(it, context) },
            installedAppsMetadata = json.asObject()["installedAppsMetadata"]!!.asArray().mapCatchWarning(log) { parse_Ref_ES_AppMetadata(it, context) },
            specialInstallInfo = json.asObject()["specialInstallInfo"]?.let { parse_MpAppSpecialInstallInfo(it, context) },
        )

/**
 * Read by constant name; an unknown name throws.
 */
internal suspend fun parse_MpAppSpecialInstallInfo(json: JsonElement, context: CallContext): MpAppSpecialInstallInfo =
    MpAppSpecialInstallInfo.valueOf(json.asValue().stringValue())

/**
 * Hands the element, the context and parse_ES_App, as the reader for the referenced object, to the
 * registry's deserializeRef.
 */
internal suspend fun parse_Ref_ES_App(json: JsonElement, context: CallContext): Ref<ES_App> =
    context.registry.deserializeRef(json, context, ::parse_ES_App)

/**
 * Same as the app ref reader, with parse_ES_AppMetadata as the reader for the referenced object.
 */
internal suspend fun parse_Ref_ES_AppMetadata(json: JsonElement, context: CallContext): Ref<ES_AppMetadata> =
    context.registry.deserializeRef(json, context, ::parse_ES_AppMetadata)

/**
 * displayName and uniqueCode are required; description and iframeUrl are optional.
 */
internal suspend fun parse_TopLevelPageUiExtensionIn(json: JsonElement, context: CallContext): TopLevelPageUiExtensionIn =
    TopLevelPageUiExtensionIn(
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            uniqueCode = json.asObject()["uniqueCode"]!!.asValue().stringValue(),
            iframeUrl = json.asObject()["iframeUrl"]?.let { it.asValue().stringValue() },
        )

/**
 * Reads the fields of the In variant plus the required app ref and the two required context
 * arrays.
 */
internal suspend fun parse_TopLevelPageUiExtensionInternal(json: JsonElement, context: CallContext): TopLevelPageUiExtensionInternal =
    TopLevelPageUiExtensionInternal(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
            contexts = json.asObject()["contexts"]!!.asArray().mapCatchWarning(log) { parse_PermissionContextApi(it, context) },
            disabledContexts = json.asObject()["disabledContexts"]!!.asArray().mapCatchWarning(log) { parse_PermissionContextApi(it, context) },
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            uniqueCode = json.asObject()["uniqueCode"]!!.asValue().stringValue(),
            iframeUrl = json.asObject()["iframeUrl"]?.let { it.asValue().stringValue() },
        )

/**
 * Every field except verificationToken is required. The context goes through the registry-backed
 * unfurl context reader.
 */
internal suspend fun parse_UnfurlActionPayload(json: JsonElement, context: CallContext): UnfurlActionPayload =
    UnfurlActionPayload(
            actionId = json.asObject()["actionId"]!!.asValue().stringValue(),
            actionValue = json.asObject()["actionValue"]!!.asValue().stringValue(),
            link = json.asObject()["link"]!!.asValue().stringValue(),
            context = parse_ApplicationUnfurlContext(json.asObject()["context"]!!, context),
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
            userId = json.asObject()["userId"]!!.asValue().stringValue(),
            verificationToken = json.asObject()["verificationToken"]?.let { it.asValue().stringValue() },
        )

/**
 * The app ref is required.
 */
internal suspend fun parse_UnfurlDetailsApplication(json: JsonElement, context: CallContext): UnfurlDetailsApplication =
    UnfurlDetailsApplication(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
        )

/**
 * clientId, webhookId and payload are required; the payload is read as a webhook event.
 */
internal suspend fun parse_WebhookRequestPayload(json: JsonElement, context: CallContext): WebhookRequestPayload =
    WebhookRequestPayload(
            verificationToken = json.asObject()["verificationToken"]?.let { it.asValue().stringValue() },
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
            webhookId = json.asObject()["webhookId"]!!.asValue().stringValue(),
            payload = parse_WebhookEvent(json.asObject()["payload"]!!, context),
        )

/**
 * Only "Jira" is recognised; a missing className throws "Class name is not found" and any other
 * name throws "Class name ... is not recognized".
 */
internal suspend fun parse_WellKnownExternalIssueTracker(json: JsonElement, context: CallContext): WellKnownExternalIssueTracker =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Jira" -> WellKnownExternalIssueTracker.Jira
        else -> error("Class name $className is not recognized")
    }
