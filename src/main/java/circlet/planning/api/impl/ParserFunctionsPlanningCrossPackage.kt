/*
 * Converts the issue, custom-field, sprint and channel model types of the planning package to and
 * from JSON, pairing each jsonify_ writer with a suspend parse_ reader for the same type. Writers
 * add named fields to the caller's JsonBuilderContext and hand nested types to sibling writers
 * such as jsonify_IssueIdentifier or jsonify_EitPreInstallResult. Readers pull the same keys back
 * out of a JsonElement and use the CallContext for refs and nested types. The only shared state is
 * the private logger, which every list reader passes to mapCatchWarning. The two JvmName and
 * JvmMultifileClass annotations merge these top-level functions into the one JVM facade class
 * ParserFunctionsKt, together with any other file in the package that declares the same name.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.planning.AppInstallEit
import circlet.planning.IssueCFFilter
import circlet.planning.IssueCFInputValue
import circlet.planning.IssueCFType
import circlet.planning.IssueCFValue
import circlet.planning.IssueChannelFilterValueDetails
import circlet.planning.IssueEditableByMe
import circlet.planning.IssueListCFInputValue
import circlet.planning.IssueListCFType
import circlet.planning.IssueListCFValue
import circlet.planning.IssueMenuActionContext
import circlet.planning.IssueMenuActionContextIn
import circlet.planning.IssueSearchField
import circlet.planning.IssueSprints
import circlet.planning.M2ChannelIssueInfo
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import circlet.client.api.impl.jsonify_ChannelSpecificDefaults
import circlet.client.api.impl.jsonify_ProjectKey
import circlet.client.api.impl.parse_ChannelSpecificDefaults
import circlet.client.api.impl.parse_IssueIdentifier
import circlet.client.api.impl.parse_IssueSystemFieldEnum
import circlet.client.api.impl.parse_ProjectIdentifier
import circlet.client.api.impl.parse_ProjectKey

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

internal fun jsonify_AppInstallEit(value: AppInstallEit, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // preInstallResult is always written, and the nested writer adds the "className" tag that
    // parse_EitPreInstallResult needs to choose a variant.
    __builder.putValue("preInstallResult") { this.value { jsonify_EitPreInstallResult(value.preInstallResult, this, __registry) } }
}

internal fun jsonify_IssueCFFilter(value: IssueCFFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each element is written as a nested object. An empty list still writes an empty array, and
    // parse_IssueCFFilter requires that key because it reads it with !!.
    __builder.putValue("values") { this.array { value.values.forEach { __it -> pushValue { this.value { jsonify_IssueCFInputValue(__it, this, __registry) } } } } }
}

internal fun jsonify_IssueCFInputValue(value: IssueCFInputValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A null issue leaves the "issue" key out, and parse_IssueCFInputValue turns the missing key
    // back into null.
    value.issue?.let { __v -> __builder.putValue("issue") { this.value { jsonify_IssueIdentifier(__v, this, __registry) } } }
}

/**
 * IssueCFType has no serialized fields, so the object being built stays empty; parse_IssueCFType
 * likewise never reads its input.
 */
internal fun jsonify_IssueCFType(value: IssueCFType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_IssueCFValue(value: IssueCFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The input form writes a full IssueIdentifier, but the stored value writes only the ref's
    // selector(), which parse_IssueCFValue resolves through parse_Ref_Issue.
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v.selector()) } }
}

internal fun jsonify_IssueChannelFilterValueDetails(value: IssueChannelFilterValueDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectId") { this.value(value.projectId) }
}

/**
 * Writes nothing. parse_IssueEditableByMe returns the same object whatever JSON it gets.
 */
internal fun jsonify_IssueEditableByMe(value: IssueEditableByMe, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_IssueListCFInputValue(value: IssueListCFInputValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issues") { this.array { value.issues.forEach { __it -> pushValue { this.value { jsonify_IssueIdentifier(__it, this, __registry) } } } } }
}

internal fun jsonify_IssueListCFType(value: IssueListCFType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_IssueListCFValue(value: IssueListCFValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Every issue ref is reduced to its selector(); parse_IssueListCFValue reads the array back
    // through parse_Ref_Issue.
    __builder.putValue("issues") { this.array { value.issues.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

internal fun jsonify_IssueMenuActionContext(value: IssueMenuActionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectIdentifier") { this.value { jsonify_ProjectIdentifier(value.projectIdentifier, this, __registry) } }
    __builder.putValue("issueIdentifier") { this.value { jsonify_IssueIdentifier(value.issueIdentifier, this, __registry) } }
}

internal fun jsonify_IssueMenuActionContextIn(value: IssueMenuActionContextIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueIdentifier") { this.value { jsonify_IssueIdentifier(value.issueIdentifier, this, __registry) } }
}

internal fun jsonify_IssueSearchField(value: IssueSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The enum goes out as its constant name, and parse_IssueSearchField maps it back with
    // parse_IssueSystemFieldEnum.
    __builder.putValue("field") { this.value(value.field.name) }
}

internal fun jsonify_IssueSprints(value: IssueSprints, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    // The sprints are refs, so only the selector() of each one goes into the array;
    // parse_IssueSprints resolves them with parse_Ref_SprintRecord.
    __builder.putValue("sprints") { this.array { value.sprints.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

internal fun jsonify_M2ChannelIssueInfo(value: M2ChannelIssueInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only projectKey is optional. The issue and notificationDefaults are always written, which
    // matches the !! reads in parse_M2ChannelIssueInfo.
    value.projectKey?.let { __v -> __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(__v, this, __registry) } } }
    __builder.putValue("issue") { this.value(value.issue.selector()) }
    __builder.putValue("notificationDefaults") { this.value { jsonify_ChannelSpecificDefaults(value.notificationDefaults, this, __registry) } }
}

/**
 * Every required key is read with !!, so a missing "preInstallResult" throws NullPointerException
 * before the nested parser runs.
 */
internal suspend fun parse_AppInstallEit(json: JsonElement, context: CallContext): AppInstallEit =
    AppInstallEit(
            preInstallResult = parse_EitPreInstallResult(json.asObject()["preInstallResult"]!!, context),
        )

/**
 * The elements go through mapCatchWarning with this file's logger, and toMutableList then copies
 * the result into a mutable list for the constructor.
 */
internal suspend fun parse_IssueCFFilter(json: JsonElement, context: CallContext): IssueCFFilter =
    IssueCFFilter(
            values = json.asObject()["values"]!!.asArray().mapCatchWarning(log) { parse_IssueCFInputValue(it, context) }.toMutableList(),
        )

/**
 * A missing "issue" key becomes null through ?.let; a present one must parse as an
 * IssueIdentifier.
 */
internal suspend fun parse_IssueCFInputValue(json: JsonElement, context: CallContext): IssueCFInputValue =
    IssueCFInputValue(
            issue = json.asObject()["issue"]?.let { parse_IssueIdentifier(it, context) },
        )

/**
 * The json argument is never touched, so any element, even one that is not an object, gives a
 * fresh IssueCFType.
 */
internal suspend fun parse_IssueCFType(json: JsonElement, context: CallContext): IssueCFType =
    IssueCFType(

        )

internal suspend fun parse_IssueCFValue(json: JsonElement, context: CallContext): IssueCFValue =
    IssueCFValue(
            issue = json.asObject()["issue"]?.let { parse_Ref_Issue(it, context) },
        )

/**
 * projectId must be present and must be a plain value; stringValue reads it as text.
 */
internal suspend fun parse_IssueChannelFilterValueDetails(json: JsonElement, context: CallContext): IssueChannelFilterValueDetails =
    IssueChannelFilterValueDetails(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
        )

/**
 * Returns the IssueEditableByMe object itself instead of building one, so every call gives the
 * same instance and the JSON is ignored.
 */
internal suspend fun parse_IssueEditableByMe(json: JsonElement, context: CallContext): IssueEditableByMe =
    IssueEditableByMe

internal suspend fun parse_IssueListCFInputValue(json: JsonElement, context: CallContext): IssueListCFInputValue =
    IssueListCFInputValue(
            issues = json.asObject()["issues"]!!.asArray().mapCatchWarning(log) { parse_IssueIdentifier(it, context) },
        )

/**
 * Like parse_IssueCFType, this ignores json and always builds an empty IssueListCFType.
 */
internal suspend fun parse_IssueListCFType(json: JsonElement, context: CallContext): IssueListCFType =
    IssueListCFType()

internal suspend fun parse_IssueListCFValue(json: JsonElement, context: CallContext): IssueListCFValue =
    IssueListCFValue(
            issues = json.asObject()["issues"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
        )

/**
 * Both identifiers are required, and json.asObject() is evaluated again for each field.
 */
internal suspend fun parse_IssueMenuActionContext(json: JsonElement, context: CallContext): IssueMenuActionContext =
    IssueMenuActionContext(
            projectIdentifier = parse_ProjectIdentifier(json.asObject()["projectIdentifier"]!!, context),
            issueIdentifier = parse_IssueIdentifier(json.asObject()["issueIdentifier"]!!, context),
        )

internal suspend fun parse_IssueMenuActionContextIn(json: JsonElement, context: CallContext): IssueMenuActionContextIn =
    IssueMenuActionContextIn(
            issueIdentifier = parse_IssueIdentifier(json.asObject()["issueIdentifier"]!!, context),
        )

internal suspend fun parse_IssueSearchField(json: JsonElement, context: CallContext): IssueSearchField =
    IssueSearchField(
            field = parse_IssueSystemFieldEnum(json.asObject()["field"]!!, context),
        )

/**
 * id and projectId are required strings. Each sprint selector is turned back into a ref by
 * parse_Ref_SprintRecord.
 */
internal suspend fun parse_IssueSprints(json: JsonElement, context: CallContext): IssueSprints =
    IssueSprints(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            sprints = json.asObject()["sprints"]!!.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) },
        )

/**
 * Only projectKey may be absent; output from jsonify_M2ChannelIssueInfo always carries the other
 * two keys.
 */
internal suspend fun parse_M2ChannelIssueInfo(json: JsonElement, context: CallContext): M2ChannelIssueInfo =
    M2ChannelIssueInfo(
            projectKey = json.asObject()["projectKey"]?.let { parse_ProjectKey(it, context) },
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
            notificationDefaults = parse_ChannelSpecificDefaults(json.asObject()["notificationDefaults"]!!, context),
        )
