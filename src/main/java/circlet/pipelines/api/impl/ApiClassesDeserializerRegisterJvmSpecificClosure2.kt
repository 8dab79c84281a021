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
     * Dispatches on the type name, not on the runtime class, so the name and the value must agree.
     * A name that maps to a different class than the value's fails the cast with
     * ClassCastException before any JSON is written. A name with no branch here throws
     * IllegalArgumentException, so every type routed to this function needs its own branch,
     * spelled exactly as the registry passes it. The registry is handed on to each jsonify
     * function, which can use it to write nested values whose types are registered elsewhere. The
     * builder is written in place and nothing is returned, so on a failure partway through a
     * nested value the builder may already hold some output. The order of branches does not matter
     * because each name matches only one of them. Adding a type means adding its import, a branch
     * here and its jsonify function together, since a missing jsonify function stops compilation
     * while a missing branch is found only when that type is written.
     */
    override fun invoke(__value: Any, __builder: JsonBuilderContext, name: String, __registry: ExtendableSerializationRegistry): Unit = when (name) {
        "Artifact" -> jsonify_Artifact(__value as Artifact, __builder, __registry)
        "AutomationJobEvent" -> jsonify_AutomationJobEvent(__value as AutomationJobEvent, __builder, __registry)
        "AutomationJobExecutionUnfurlDetails" -> jsonify_AutomationJobExecutionUnfurlDetails(__value as AutomationJobExecutionUnfurlDetails, __builder, __registry)
        "AutomationJobFeedChannelType" -> jsonify_AutomationJobFeedChannelType(__value as AutomationJobFeedChannelType, __builder, __registry)
        "AutomationJobSubscriptionFilter" -> jsonify_AutomationJobSubscriptionFilter(__value as AutomationJobSubscriptionFilter, __builder, __registry)
        "AutomationJobSubscriptionFilterIn" -> jsonify_AutomationJobSubscriptionFilterIn(__value as AutomationJobSubscriptionFilterIn, __builder, __registry)
        "AutomationJobUnfurlDetails" -> jsonify_AutomationJobUnfurlDetails(__value as AutomationJobUnfurlDetails, __builder, __registry)
        "CodeReviewClosedTriggerDTO" -> jsonify_CodeReviewClosedTriggerDTO(__value as CodeReviewClosedTriggerDTO, __builder, __registry)
        "CodeReviewOpenedTriggerDTO" -> jsonify_CodeReviewOpenedTriggerDTO(__value as CodeReviewOpenedTriggerDTO, __builder, __registry)
        "DeleteAllAutomationLegacyChannelsAction" -> jsonify_DeleteAllAutomationLegacyChannelsAction(__value as DeleteAllAutomationLegacyChannelsAction, __builder, __registry)
        "DeleteAutomationLegacyChannelAction" -> jsonify_DeleteAutomationLegacyChannelAction(__value as DeleteAutomationLegacyChannelAction, __builder, __registry)
        "GitBranchDeletedTriggerDTO" -> jsonify_GitBranchDeletedTriggerDTO(__value as GitBranchDeletedTriggerDTO, __builder, __registry)
        "GitCheckout" -> jsonify_GitCheckout(__value as GitCheckout, __builder, __registry)
        "GitPushTriggerDTO" -> jsonify_GitPushTriggerDTO(__value as GitPushTriggerDTO, __builder, __registry)
        "GoToEverythingJobDetails" -> jsonify_GoToEverythingJobDetails(__value as GoToEverythingJobDetails, __builder, __registry)
        "JobExecutionDTO" -> jsonify_JobExecutionDTO(__value as JobExecutionDTO, __builder, __registry)
        "JobExecutionDetailedListItemDTO" -> jsonify_JobExecutionDetailedListItemDTO(__value as JobExecutionDetailedListItemDTO, __builder, __registry)
        "JobExecutionDetailsDTO" -> jsonify_JobExecutionDetailsDTO(__value as JobExecutionDetailsDTO, __builder, __registry)
        "JobExecutionRevisionDTO" -> jsonify_JobExecutionRevisionDTO(__value as JobExecutionRevisionDTO, __builder, __registry)
        "JobExecutionStepStatusDTO" -> jsonify_JobExecutionStepStatusDTO(__value as JobExecutionStepStatusDTO, __builder, __registry)
        "JobExecutionStepStatusesDTO" -> jsonify_JobExecutionStepStatusesDTO(__value as JobExecutionStepStatusesDTO, __builder, __registry)
        "JobHitDetails" -> jsonify_JobHitDetails(__value as JobHitDetails, __builder, __registry)
        "JobPersonalSubscription" -> jsonify_JobPersonalSubscription(__value as JobPersonalSubscription, __builder, __registry)
        "JobSubscription" -> jsonify_JobSubscription(__value as JobSubscription, __builder, __registry)
        "JobSubscriptionConfiguration" -> jsonify_JobSubscriptionConfiguration(__value as JobSubscriptionConfiguration, __builder, __registry)
        "M2ChannelAutomationJobFeedInfo" -> jsonify_M2ChannelAutomationJobFeedInfo(__value as M2ChannelAutomationJobFeedInfo, __builder, __registry)
        "ManualTriggerDTO" -> jsonify_ManualTriggerDTO(__value as ManualTriggerDTO, __builder, __registry)
        "RepositoryDTO" -> jsonify_RepositoryDTO(__value as RepositoryDTO, __builder, __registry)
        "SafeMergeTriggerDTO" -> jsonify_SafeMergeTriggerDTO(__value as SafeMergeTriggerDTO, __builder, __registry)
        "ScheduleTriggerDTO" -> jsonify_ScheduleTriggerDTO(__value as ScheduleTriggerDTO, __builder, __registry)
        "TriggerCommitDetailsDTO" -> jsonify_TriggerCommitDetailsDTO(__value as TriggerCommitDetailsDTO, __builder, __registry)
        else -> throw IllegalArgumentException("type $name is not registered")
    }
}
