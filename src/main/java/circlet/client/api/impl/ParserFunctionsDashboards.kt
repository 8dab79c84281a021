@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.dashboards.BillingDashboardWidgetSettingsApi
import circlet.client.api.dashboards.BillingDashboardWidgetSettingsIn
import circlet.client.api.dashboards.DashboardContainerType
import circlet.client.api.dashboards.DashboardPreferencesRecord
import circlet.client.api.dashboards.DashboardWidgetApi
import circlet.client.api.dashboards.FPW_ProfilesApi
import circlet.client.api.dashboards.FPW_ProfilesIn
import circlet.client.api.dashboards.FPW_ProjectApi
import circlet.client.api.dashboards.FPW_ProjectIn
import circlet.client.api.dashboards.FPW_TeamApi
import circlet.client.api.dashboards.FPW_TeamIn
import circlet.client.api.dashboards.FollowedProfilesDashboardWidgetSettingsApi
import circlet.client.api.dashboards.FollowedProfilesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.PersonalDashboardWidgetApi
import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectCodeReviewsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectCodeReviewsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectDashboardWidgetApi
import circlet.client.api.dashboards.ProjectDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectDescriptionDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectDescriptionDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectDocumentsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectDocumentsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectIssuesDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectIssuesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectMembersDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectMembersDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectRepositoriesDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectRepositoriesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ToDoDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ToDoDashboardWidgetSettingsIn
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

internal fun jsonify_BillingDashboardWidgetSettingsApi(value: BillingDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_BillingDashboardWidgetSettingsIn(value: BillingDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_DashboardPreferencesRecord(value: DashboardPreferencesRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("archived") { this.value(value.archived) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    value.data?.let { __v -> __builder.putValue("data") { this.array { __v.forEach { __it -> pushValue { this.array { __it.forEach { __it -> pushValue { this.value { jsonify_DashboardWidgetApi(__it, this, __registry) } } } } } } } } }
    value.type?.let { __v -> __builder.putValue("type") { this.value(__v.name) } }
}

internal fun jsonify_DashboardWidgetApi(value: DashboardWidgetApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_FPW_ProfilesApi(value: FPW_ProfilesApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("profiles") { this.array { value.profiles.forEach { __it -> pushValue { this.value(__it.id) } } } }
}

internal fun jsonify_FPW_ProfilesIn(value: FPW_ProfilesIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("profiles") { this.array { value.profiles.forEach { __it -> pushValue { this.value { jsonify_ProfileIdentifier(__it, this, __registry) } } } } }
}

internal fun jsonify_FPW_ProjectApi(value: FPW_ProjectApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("project") { this.value(value.project.id) }
    value.teams?.let { __v -> __builder.putValue("teams") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_TeamApi(__it, this, __registry) } } } } } }
}

internal fun jsonify_FPW_ProjectIn(value: FPW_ProjectIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
    value.teams?.let { __v -> __builder.putValue("teams") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_TeamIn(__it, this, __registry) } } } } } }
}

internal fun jsonify_FPW_TeamApi(value: FPW_TeamApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("team") { this.value(value.team.id) }
}

internal fun jsonify_FPW_TeamIn(value: FPW_TeamIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("team") { this.value { jsonify_TeamIdentifier(value.team, this, __registry) } }
}

internal fun jsonify_FollowedProfilesDashboardWidgetSettingsApi(value: FollowedProfilesDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.profiles?.let { __v -> __builder.putValue("profiles") { this.value { jsonify_FPW_ProfilesApi(__v, this, __registry) } } }
    value.projects?.let { __v -> __builder.putValue("projects") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_ProjectApi(__it, this, __registry) } } } } } }
    value.teams?.let { __v -> __builder.putValue("teams") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_TeamApi(__it, this, __registry) } } } } } }
}

internal fun jsonify_FollowedProfilesDashboardWidgetSettingsIn(value: FollowedProfilesDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.profiles?.let { __v -> __builder.putValue("profiles") { this.value { jsonify_FPW_ProfilesIn(__v, this, __registry) } } }
    value.projects?.let { __v -> __builder.putValue("projects") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_ProjectIn(__it, this, __registry) } } } } } }
    value.teams?.let { __v -> __builder.putValue("teams") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FPW_TeamIn(__it, this, __registry) } } } } } }
}

internal fun jsonify_PersonalDashboardWidgetApi(value: PersonalDashboardWidgetApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("enabled") { this.value(value.enabled) }
    value.settings?.let { __v -> __builder.putValue("settings") { this.value { jsonify_PersonalDashboardWidgetSettingsApi(__v, this, __registry) } } }
}

internal fun jsonify_PersonalDashboardWidgetSettingsApi(value: PersonalDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_ProjectCodeReviewsDashboardWidgetSettingsApi(value: ProjectCodeReviewsDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectCodeReviewsDashboardWidgetSettingsIn(value: ProjectCodeReviewsDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectDashboardWidgetApi(value: ProjectDashboardWidgetApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("enabled") { this.value(value.enabled) }
    value.settings?.let { __v -> __builder.putValue("settings") { this.value { jsonify_ProjectDashboardWidgetSettingsApi(__v, this, __registry) } } }
}

internal fun jsonify_ProjectDashboardWidgetSettingsApi(value: ProjectDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_ProjectDescriptionDashboardWidgetSettingsApi(value: ProjectDescriptionDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectDescriptionDashboardWidgetSettingsIn(value: ProjectDescriptionDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectDocumentsDashboardWidgetSettingsApi(value: ProjectDocumentsDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectDocumentsDashboardWidgetSettingsIn(value: ProjectDocumentsDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectIssuesDashboardWidgetSettingsApi(value: ProjectIssuesDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectIssuesDashboardWidgetSettingsIn(value: ProjectIssuesDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectMembersDashboardWidgetSettingsApi(value: ProjectMembersDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectMembersDashboardWidgetSettingsIn(value: ProjectMembersDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectRepositoriesDashboardWidgetSettingsApi(value: ProjectRepositoriesDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectRepositoriesDashboardWidgetSettingsIn(value: ProjectRepositoriesDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectsDashboardWidgetSettingsApi(value: ProjectsDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ProjectsDashboardWidgetSettingsIn(value: ProjectsDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ToDoDashboardWidgetSettingsApi(value: ToDoDashboardWidgetSettingsApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_ToDoDashboardWidgetSettingsIn(value: ToDoDashboardWidgetSettingsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal suspend fun parse_BillingDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): BillingDashboardWidgetSettingsApi =
    BillingDashboardWidgetSettingsApi

internal suspend fun parse_BillingDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): BillingDashboardWidgetSettingsIn =
    BillingDashboardWidgetSettingsIn

internal suspend fun parse_DashboardContainerType(json: JsonElement, context: CallContext): DashboardContainerType =
    DashboardContainerType.valueOf(json.asValue().stringValue())

internal suspend fun parse_DashboardPreferencesRecord(json: JsonElement, context: CallContext): DashboardPreferencesRecord =
    DashboardPreferencesRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            data = json.asObject()["data"]?.let { it.asArray().mapCatchWarning(log) { it.asArray().mapCatchWarning(log) { parse_DashboardWidgetApi(it, context) } } },
            type = json.asObject()["type"]?.let { parse_DashboardContainerType(it, context) },
        )

internal suspend fun parse_DashboardWidgetApi(json: JsonElement, context: CallContext): DashboardWidgetApi =
    context.registry.deserialize<DashboardWidgetApi>(json.asObject(), context)

internal suspend fun parse_FPW_ProfilesApi(json: JsonElement, context: CallContext): FPW_ProfilesApi =
    FPW_ProfilesApi(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            profiles = json.asObject()["profiles"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
        )

internal suspend fun parse_FPW_ProfilesIn(json: JsonElement, context: CallContext): FPW_ProfilesIn =
    FPW_ProfilesIn(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            profiles = json.asObject()["profiles"]!!.asArray().mapCatchWarning(log) { parse_ProfileIdentifier(it, context) },
        )

internal suspend fun parse_FPW_ProjectApi(json: JsonElement, context: CallContext): FPW_ProjectApi =
    FPW_ProjectApi(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            teams = json.asObject()["teams"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_TeamApi(it, context) } },
        )

internal suspend fun parse_FPW_ProjectIn(json: JsonElement, context: CallContext): FPW_ProjectIn =
    FPW_ProjectIn(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
            teams = json.asObject()["teams"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_TeamIn(it, context) } },
        )

internal suspend fun parse_FPW_TeamApi(json: JsonElement, context: CallContext): FPW_TeamApi =
    FPW_TeamApi(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
        )

internal suspend fun parse_FPW_TeamIn(json: JsonElement, context: CallContext): FPW_TeamIn =
    FPW_TeamIn(
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            team = parse_TeamIdentifier(json.asObject()["team"]!!, context),
        )

internal suspend fun parse_FollowedProfilesDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): FollowedProfilesDashboardWidgetSettingsApi =
    FollowedProfilesDashboardWidgetSettingsApi(
            profiles = json.asObject()["profiles"]?.let { parse_FPW_ProfilesApi(it, context) },
            projects = json.asObject()["projects"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_ProjectApi(it, context) } },
            teams = json.asObject()["teams"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_TeamApi(it, context) } },
        )

internal suspend fun parse_FollowedProfilesDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): FollowedProfilesDashboardWidgetSettingsIn =
    FollowedProfilesDashboardWidgetSettingsIn(
            profiles = json.asObject()["profiles"]?.let { parse_FPW_ProfilesIn(it, context) },
            projects = json.asObject()["projects"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_ProjectIn(it, context) } },
            teams = json.asObject()["teams"]?.let { it.asArray().mapCatchWarning(log) { parse_FPW_TeamIn(it, context) } },
        )

internal suspend fun parse_PersonalDashboardWidgetApi(json: JsonElement, context: CallContext): PersonalDashboardWidgetApi =
    PersonalDashboardWidgetApi(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            settings = json.asObject()["settings"]?.let { parse_PersonalDashboardWidgetSettingsApi(it, context) },
        )

internal suspend fun parse_PersonalDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): PersonalDashboardWidgetSettingsApi =
    context.registry.deserialize<PersonalDashboardWidgetSettingsApi>(json.asObject(), context)

internal suspend fun parse_ProjectCodeReviewsDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectCodeReviewsDashboardWidgetSettingsApi =
    ProjectCodeReviewsDashboardWidgetSettingsApi

internal suspend fun parse_ProjectCodeReviewsDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): ProjectCodeReviewsDashboardWidgetSettingsIn =
    ProjectCodeReviewsDashboardWidgetSettingsIn

internal suspend fun parse_ProjectDashboardWidgetApi(json: JsonElement, context: CallContext): ProjectDashboardWidgetApi =
    ProjectDashboardWidgetApi(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            settings = json.asObject()["settings"]?.let { parse_ProjectDashboardWidgetSettingsApi(it, context) },
        )

internal suspend fun parse_ProjectDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectDashboardWidgetSettingsApi =
    context.registry.deserialize<ProjectDashboardWidgetSettingsApi>(json.asObject(), context)

internal suspend fun parse_ProjectDescriptionDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectDescriptionDashboardWidgetSettingsApi =
    ProjectDescriptionDashboardWidgetSettingsApi

internal suspend fun parse_ProjectDescriptionDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): ProjectDescriptionDashboardWidgetSettingsIn =
    ProjectDescriptionDashboardWidgetSettingsIn

internal suspend fun parse_ProjectDocumentsDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectDocumentsDashboardWidgetSettingsApi =
    ProjectDocumentsDashboardWidgetSettingsApi

internal suspend fun parse_ProjectDocumentsDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): ProjectDocumentsDashboardWidgetSettingsIn =
    ProjectDocumentsDashboardWidgetSettingsIn

internal suspend fun parse_ProjectIssuesDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectIssuesDashboardWidgetSettingsApi =
    ProjectIssuesDashboardWidgetSettingsApi

internal suspend fun parse_ProjectIssuesDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): ProjectIssuesDashboardWidgetSettingsIn =
    ProjectIssuesDashboardWidgetSettingsIn

internal suspend fun parse_ProjectMembersDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectMembersDashboardWidgetSettingsApi =
    ProjectMembersDashboardWidgetSettingsApi

internal suspend fun parse_ProjectMembersDashboardWidgetSettingsIn(json: JsonElement, context: CallContext): ProjectMembersDashboardWidgetSettingsIn =
    ProjectMembersDashboardWidgetSettingsIn

internal suspend fun parse_ProjectRepositoriesDashboardWidgetSettingsApi(json: JsonElement, context: CallContext): ProjectRepositoriesDashboardWidgetSettingsApi =
    ProjectRepositoriesDashboardWidgetSettingsApi
