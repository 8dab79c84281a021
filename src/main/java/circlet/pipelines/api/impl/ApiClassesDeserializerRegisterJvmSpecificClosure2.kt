/*
 * Writes a value to JSON by choosing a per-type writer from a type-name string, not from the
 * value's runtime class. The single object implements Function4, so it can be stored and passed
 * around as a plain function value taking the value, a JsonBuilderContext, the name and an
 * ExtendableSerializationRegistry. The builder and registry are never read here; they are only
 * forwarded to the chosen jsonify_ extension, which does the actual writing. Supporting another
 * type means adding its import and a matching branch below, with the name spelled exactly as the
 * string callers pass.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.Artifact
import circlet.pipelines.api.CodeReviewClosedTriggerDTO
import circlet.pipelines.api.CodeReviewOpenedTriggerDTO
import circlet.pipelines.api.GitBranchDeletedTriggerDTO
import circlet.pipelines.api.GitPushTriggerDTO
import circlet.pipelines.api.GoToEverythingJobDetails
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.JobExecutionDetailedListItemDTO
import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.pipelines.api.JobExecutionRevisionDTO
import circlet.pipelines.api.JobExecutionStepStatusDTO
import circlet.pipelines.api.JobExecutionStepStatusesDTO
import circlet.pipelines.api.JobHitDetails
import circlet.pipelines.api.JobPersonalSubscription
import circlet.pipelines.api.JobSubscription
import circlet.pipelines.api.JobSubscriptionConfiguration
import circlet.pipelines.api.ManualTriggerDTO
import circlet.pipelines.api.RepositoryDTO
import circlet.pipelines.api.SafeMergeTriggerDTO
import circlet.pipelines.api.ScheduleTriggerDTO
import circlet.pipelines.api.TriggerCommitDetailsDTO
import circlet.pipelines.api.m2.AutomationJobFeedChannelType
import circlet.pipelines.api.m2.M2ChannelAutomationJobFeedInfo
import circlet.pipelines.api.subscriptions.AutomationJobEvent
import circlet.pipelines.api.subscriptions.AutomationJobSubscriptionFilter
import circlet.pipelines.api.subscriptions.AutomationJobSubscriptionFilterIn
import circlet.pipelines.api.subscriptions.DeleteAllAutomationLegacyChannelsAction
import circlet.pipelines.api.subscriptions.DeleteAutomationLegacyChannelAction
import circlet.pipelines.api.subscriptions.GitCheckout
import circlet.pipelines.api.unfurls.AutomationJobExecutionUnfurlDetails
import circlet.pipelines.api.unfurls.AutomationJobUnfurlDetails
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Writes a value as JSON using the serializer registered for its type name.
internal object ApiClassesDeserializerRegisterJvmSpecificClosure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, Unit> {
    /**
     * The name alone picks the branch, by exact and case-sensitive string equality; the value is
     * then cast to the matching class and its jsonify_ extension is called with the same builder
     * and registry. For example, name "GitCheckout" with a GitCheckout value calls
     * jsonify_GitCheckout. The same value with name "gitCheckout" matches no branch and ends in
     * IllegalArgumentException("type gitCheckout is not registered"). A known name paired with a
     * value of another class fails at the as cast with ClassCastException, before anything is
     * written. A null value cannot reach here, because the parameter type is Any.
     */
    override fun invoke(__value: Any, __builder: JsonBuilderContext, name: String, __registry: ExtendableSerializationRegistry): Unit = when (name) {
        "Artifact" -> (__value as Artifact).jsonify_Artifact(__builder, __registry)
        "AutomationJobEvent" -> (__value as AutomationJobEvent).jsonify_AutomationJobEvent(__builder, __registry)
        "AutomationJobExecutionUnfurlDetails" -> (__value as AutomationJobExecutionUnfurlDetails).jsonify_AutomationJobExecutionUnfurlDetails(__builder, __registry)
        "AutomationJobFeedChannelType" -> (__value as AutomationJobFeedChannelType).jsonify_AutomationJobFeedChannelType(__builder, __registry)
        "AutomationJobSubscriptionFilter" -> (__value as AutomationJobSubscriptionFilter).jsonify_AutomationJobSubscriptionFilter(__builder, __registry)
        "AutomationJobSubscriptionFilterIn" -> (__value as AutomationJobSubscriptionFilterIn).jsonify_AutomationJobSubscriptionFilterIn(__builder, __registry)
        "AutomationJobUnfurlDetails" -> (__value as AutomationJobUnfurlDetails).jsonify_AutomationJobUnfurlDetails(__builder, __registry)
        "CodeReviewClosedTriggerDTO" -> (__value as CodeReviewClosedTriggerDTO).jsonify_CodeReviewClosedTriggerDTO(__builder, __registry)
        "CodeReviewOpenedTriggerDTO" -> (__value as CodeReviewOpenedTriggerDTO).jsonify_CodeReviewOpenedTriggerDTO(__builder, __registry)
        "DeleteAllAutomationLegacyChannelsAction" -> (__value as DeleteAllAutomationLegacyChannelsAction).jsonify_DeleteAllAutomationLegacyChannelsAction(__builder, __registry)
        "DeleteAutomationLegacyChannelAction" -> (__value as DeleteAutomationLegacyChannelAction).jsonify_DeleteAutomationLegacyChannelAction(__builder, __registry)
        "GitBranchDeletedTriggerDTO" -> (__value as GitBranchDeletedTriggerDTO).jsonify_GitBranchDeletedTriggerDTO(__builder, __registry)
        "GitCheckout" -> (__value as GitCheckout).jsonify_GitCheckout(__builder, __registry)
        "GitPushTriggerDTO" -> (__value as GitPushTriggerDTO).jsonify_GitPushTriggerDTO(__builder, __registry)
        "GoToEverythingJobDetails" -> (__value as GoToEverythingJobDetails).jsonify_GoToEverythingJobDetails(__builder, __registry)
        "JobExecutionDTO" -> (__value as JobExecutionDTO).jsonify_JobExecutionDTO(__builder, __registry)
        "JobExecutionDetailedListItemDTO" -> (__value as JobExecutionDetailedListItemDTO).jsonify_JobExecutionDetailedListItemDTO(__builder, __registry)
        "JobExecutionDetailsDTO" -> (__value as JobExecutionDetailsDTO).jsonify_JobExecutionDetailsDTO(__builder, __registry)
        "JobExecutionRevisionDTO" -> (__value as JobExecutionRevisionDTO).jsonify_JobExecutionRevisionDTO(__builder, __registry)
        "JobExecutionStepStatusDTO" -> (__value as JobExecutionStepStatusDTO).jsonify_JobExecutionStepStatusDTO(__builder, __registry)
        "JobExecutionStepStatusesDTO" -> (__value as JobExecutionStepStatusesDTO).jsonify_JobExecutionStepStatusesDTO(__builder, __registry)
        "JobHitDetails" -> (__value as JobHitDetails).jsonify_JobHitDetails(__builder, __registry)
        "JobPersonalSubscription" -> (__value as JobPersonalSubscription).jsonify_JobPersonalSubscription(__builder, __registry)
        "JobSubscription" -> (__value as JobSubscription).jsonify_JobSubscription(__builder, __registry)
        "JobSubscriptionConfiguration" -> (__value as JobSubscriptionConfiguration).jsonify_JobSubscriptionConfiguration(__builder, __registry)
        "M2ChannelAutomationJobFeedInfo" -> (__value as M2ChannelAutomationJobFeedInfo).jsonify_M2ChannelAutomationJobFeedInfo(__builder, __registry)
        "ManualTriggerDTO" -> (__value as ManualTriggerDTO).jsonify_ManualTriggerDTO(__builder, __registry)
        "RepositoryDTO" -> (__value as RepositoryDTO).jsonify_RepositoryDTO(__builder, __registry)
        "SafeMergeTriggerDTO" -> (__value as SafeMergeTriggerDTO).jsonify_SafeMergeTriggerDTO(__builder, __registry)
        "ScheduleTriggerDTO" -> (__value as ScheduleTriggerDTO).jsonify_ScheduleTriggerDTO(__builder, __registry)
        "TriggerCommitDetailsDTO" -> (__value as TriggerCommitDetailsDTO).jsonify_TriggerCommitDetailsDTO(__builder, __registry)
        else -> throw IllegalArgumentException("type $name is not registered")
    }
}
