package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses the JSON of an automation API class registered by name in [ApiClassesDeserializer].
 */
internal suspend fun deserializeJvmSpecific(json: JsonElement, name: String, context: CallContext): Any? = when (name) {
    "Artifact" -> json.parse_Artifact(context)
    "CodeReviewClosedTriggerDTO" -> json.parse_CodeReviewClosedTriggerDTO(context)
    "CodeReviewOpenedTriggerDTO" -> json.parse_CodeReviewOpenedTriggerDTO(context)
    "GitBranchDeletedTriggerDTO" -> json.parse_GitBranchDeletedTriggerDTO(context)
    "GitPushTriggerDTO" -> json.parse_GitPushTriggerDTO(context)
    "GoToEverythingJobDetails" -> json.parse_GoToEverythingJobDetails(context)
    "JobExecutionDTO" -> json.parse_JobExecutionDTO(context)
    "JobExecutionDetailedListItemDTO" -> json.parse_JobExecutionDetailedListItemDTO(context)
    "JobExecutionDetailsDTO" -> json.parse_JobExecutionDetailsDTO(context)
    "JobExecutionRevisionDTO" -> json.parse_JobExecutionRevisionDTO(context)
    "JobExecutionStepStatusDTO" -> json.parse_JobExecutionStepStatusDTO(context)
    "JobExecutionStepStatusesDTO" -> json.parse_JobExecutionStepStatusesDTO(context)
    "JobHitDetails" -> json.parse_JobHitDetails(context)
    "JobPersonalSubscription" -> json.parse_JobPersonalSubscription(context)
    "JobSubscription" -> json.parse_JobSubscription(context)
    "JobSubscriptionConfiguration" -> json.parse_JobSubscriptionConfiguration(context)
    "ManualTriggerDTO" -> json.parse_ManualTriggerDTO(context)
    "RepositoryDTO" -> json.parse_RepositoryDTO(context)
    "SafeMergeTriggerDTO" -> json.parse_SafeMergeTriggerDTO(context)
    "ScheduleTriggerDTO" -> json.parse_ScheduleTriggerDTO(context)
    "TriggerCommitDetailsDTO" -> json.parse_TriggerCommitDetailsDTO(context)
    "AutomationJobFeedChannelType" -> json.parse_AutomationJobFeedChannelType(context)
    "M2ChannelAutomationJobFeedInfo" -> json.parse_M2ChannelAutomationJobFeedInfo(context)
    "AutomationJobEvent" -> json.parse_AutomationJobEvent(context)
    "AutomationJobSubscriptionFilter" -> json.parse_AutomationJobSubscriptionFilter(context)
    "AutomationJobSubscriptionFilterIn" -> json.parse_AutomationJobSubscriptionFilterIn(context)
    "DeleteAllAutomationLegacyChannelsAction" -> json.parse_DeleteAllAutomationLegacyChannelsAction(context)
    "DeleteAutomationLegacyChannelAction" -> json.parse_DeleteAutomationLegacyChannelAction(context)
    "GitCheckout" -> json.parse_GitCheckout(context)
    "AutomationJobExecutionUnfurlDetails" -> json.parse_AutomationJobExecutionUnfurlDetails(context)
    "AutomationJobUnfurlDetails" -> json.parse_AutomationJobUnfurlDetails(context)
    else -> throw IllegalArgumentException("No deserializer for $name")
}
