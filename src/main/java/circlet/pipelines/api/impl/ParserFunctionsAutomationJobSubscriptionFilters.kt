/*
 * Converts automation job subscription filters and legacy-channel delete actions between their
 * Kotlin objects and JSON. Each jsonify function writes fields into a JsonBuilderContext supplied
 * by the caller and skips optional fields that are null. Each parse function looks up fields by
 * name in a JSON object and builds the object from them. The parsers are suspend and take a
 * CallContext, which they pass on to the nested string-list and project-identifier parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.subscriptions.AutomationJobSubscriptionFilter
import circlet.pipelines.api.subscriptions.AutomationJobSubscriptionFilterIn
import circlet.pipelines.api.subscriptions.DeleteAllAutomationLegacyChannelsAction
import circlet.pipelines.api.subscriptions.DeleteAutomationLegacyChannelAction
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

fun AutomationJobSubscriptionFilter.jsonify_AutomationJobSubscriptionFilter(
    __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // A null branchSpec or jobs omits its key entirely, while an empty list still writes an
        // empty array.
        branchSpec?.let { v -> "branchSpec".putArray { v.forEach { push(it) } } }
        jobs?.let { v -> "jobs".putArray { v.forEach { push(it) } } }
        // Projects are always written, as their ref selectors
        "projects".putArray { projects.forEach { push(it.selector()) } }
        repositoryName?.let { v -> put("repositoryName", v) }
    }
}

/**
 * A key that is absent leaves that constructor argument null, so an empty object yields a filter
 * with all four fields null.
 */
suspend fun JsonElement.parse_AutomationJobSubscriptionFilterIn(context: CallContext): AutomationJobSubscriptionFilterIn {
    val projects = asObject().get("projects")?.let { subject ->
        subject.parse_ListNullable_String(context)
    }
    val repositoryName = asObject().get("repositoryName")?.let { subject ->
        subject.asValue()?.stringValue()
    }
    val branchSpec = asObject().get("branchSpec")?.let { subject ->
        subject.parse_ListNullable_String(context)
    }
    val jobs = asObject().get("jobs")?.let { subject ->
        subject.parse_ListNullable_String(context)
    }
    return AutomationJobSubscriptionFilterIn(projects, repositoryName, branchSpec, jobs)
}

fun AutomationJobSubscriptionFilterIn.jsonify_AutomationJobSubscriptionFilterIn(
    __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        branchSpec?.let { v -> "branchSpec".putArray { v.forEach { push(it) } } }
        jobs?.let { v -> "jobs".putArray { v.forEach { push(it) } } }
        // Unlike the output filter, projects here are plain strings pushed as they are, and the
        // key is omitted when the list is null.
        projects?.let { v -> "projects".putArray { v.forEach { push(it) } } }
        repositoryName?.let { v -> put("repositoryName", v) }
    }
}

suspend fun JsonElement.parse_DeleteAllAutomationLegacyChannelsAction(context: CallContext): DeleteAllAutomationLegacyChannelsAction {
    // The action has no fields of its own, so the content of the JSON element is ignored.
    return DeleteAllAutomationLegacyChannelsAction()
}

fun DeleteAllAutomationLegacyChannelsAction.jsonify_DeleteAllAutomationLegacyChannelsAction(
    __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // The only key written is actionId, read from the action itself.
        put("actionId", actionId)
    }
}

suspend fun JsonElement.parse_DeleteAutomationLegacyChannelAction(context: CallContext): DeleteAutomationLegacyChannelAction {
    // Both jobId and projectId are required, so a missing key throws at the !! instead of
    // producing a partial action.
    val jobId = asObject().get("jobId")!!.let { subject ->
        subject.asValue().stringValue()
    }
    val projectId = asObject().get("projectId")!!.let { subject ->
        subject.parse_ProjectIdentifier(context)
    }
    return DeleteAutomationLegacyChannelAction(jobId, projectId)
}
