/*
 * Registers the pipeline API type names with an ExtendableSerializationRegistry so that the
 * registry can read and write them. The public entry point, registerDeserializers, hands off to
 * registerJvmSpecific. That method passes one shared list of 31 names to both registerAll and
 * registerSerializerAll, so the deserializing and serializing sides always cover the same set.
 * Every listed name is deserialized through deserializeJvmSpecific, using the name, JSON and
 * context that the registry supplies. Building the class registers nothing by itself; names enter
 * the registry only when registerDeserializers is called.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry

/**
 * The registry is supplied by the caller and changed in place by each registration call. The class
 * holds no other state, so anything it registers lives on in that registry object after this
 * instance is gone.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    // Only the JVM-specific registration takes effect on this platform.
    fun registerDeserializers() {
        // Despite the method's name, this call also registers serializers, because
        // registerJvmSpecific handles both directions from the same list. A caller therefore needs
        // only this one call to set up reading and writing for every listed name.
        registerJvmSpecific()
    }

    private fun registerNonJVMSpecificDeserializers() {
        registry.register("Artifact")
        registry.register("CodeReviewClosedTriggerDTO")
        registry.register("CodeReviewOpenedTriggerDTO")
        registry.register("GitBranchDeletedTriggerDTO")
        registry.register("GitPushTriggerDTO")
        registry.register("GoToEverythingJobDetails")
        registry.register("JobExecutionDTO")
        registry.register("JobExecutionDetailedListItemDTO")
        registry.register("JobExecutionDetailsDTO")
        registry.register("JobExecutionRevisionDTO")
        registry.register("JobExecutionStepStatusDTO")
        registry.register("JobExecutionStepStatusesDTO")
        registry.register("JobHitDetails")
        registry.register("JobPersonalSubscription")
        registry.register("JobSubscription")
        registry.register("JobSubscriptionConfiguration")
        registry.register("ManualTriggerDTO")
        registry.register("RepositoryDTO")
        registry.register("SafeMergeTriggerDTO")
        registry.register("ScheduleTriggerDTO")
        registry.register("TriggerCommitDetailsDTO")
        registry.register("AutomationJobFeedChannelType")
        registry.register("M2ChannelAutomationJobFeedInfo")
        registry.register("AutomationJobEvent")
        registry.register("AutomationJobSubscriptionFilter")
        registry.register("AutomationJobSubscriptionFilterIn")
        registry.register("DeleteAllAutomationLegacyChannelsAction")
        registry.register("DeleteAutomationLegacyChannelAction")
        registry.register("GitCheckout")
        registry.register("AutomationJobExecutionUnfurlDetails")
        registry.register("AutomationJobUnfurlDetails")
    }

    private fun registerNonJVMSpecificSerializers() {
        registry.registerSerializer("Artifact")
        registry.registerSerializer("CodeReviewClosedTriggerDTO")
        registry.registerSerializer("CodeReviewOpenedTriggerDTO")
        registry.registerSerializer("GitBranchDeletedTriggerDTO")
        registry.registerSerializer("GitPushTriggerDTO")
        registry.registerSerializer("GoToEverythingJobDetails")
        registry.registerSerializer("JobExecutionDTO")
        registry.registerSerializer("JobExecutionDetailedListItemDTO")
        registry.registerSerializer("JobExecutionDetailsDTO")
        registry.registerSerializer("JobExecutionRevisionDTO")
        registry.registerSerializer("JobExecutionStepStatusDTO")
        registry.registerSerializer("JobExecutionStepStatusesDTO")
        registry.registerSerializer("JobHitDetails")
        registry.registerSerializer("JobPersonalSubscription")
        registry.registerSerializer("JobSubscription")
        registry.registerSerializer("JobSubscriptionConfiguration")
        registry.registerSerializer("ManualTriggerDTO")
        registry.registerSerializer("RepositoryDTO")
        registry.registerSerializer("SafeMergeTriggerDTO")
        registry.registerSerializer("ScheduleTriggerDTO")
        registry.registerSerializer("TriggerCommitDetailsDTO")
        registry.registerSerializer("AutomationJobFeedChannelType")
        registry.registerSerializer("M2ChannelAutomationJobFeedInfo")
        registry.registerSerializer("AutomationJobEvent")
        registry.registerSerializer("AutomationJobSubscriptionFilter")
        registry.registerSerializer("AutomationJobSubscriptionFilterIn")
        registry.registerSerializer("DeleteAllAutomationLegacyChannelsAction")
        registry.registerSerializer("DeleteAutomationLegacyChannelAction")
        registry.registerSerializer("GitCheckout")
        registry.registerSerializer("AutomationJobExecutionUnfurlDetails")
        registry.registerSerializer("AutomationJobUnfurlDetails")
    }

    private fun registerJvmSpecific() {
        // Each string here is used as a registry key. The lambda below passes that same string on
        // to deserializeJvmSpecific, so that function sees exactly these spellings. Renaming an
        // entry changes the key under which both the deserializer and the serializer are found.
        val names = listOf(
            "Artifact",
            "CodeReviewClosedTriggerDTO",
            "CodeReviewOpenedTriggerDTO",
            "GitBranchDeletedTriggerDTO",
            "GitPushTriggerDTO",
            "GoToEverythingJobDetails",
            "JobExecutionDTO",
            "JobExecutionDetailedListItemDTO",
            "JobExecutionDetailsDTO",
            "JobExecutionRevisionDTO",
            "JobExecutionStepStatusDTO",
            "JobExecutionStepStatusesDTO",
            "JobHitDetails",
            "JobPersonalSubscription",
            "JobSubscription",
            "JobSubscriptionConfiguration",
            "ManualTriggerDTO",
            "RepositoryDTO",
            "SafeMergeTriggerDTO",
            "ScheduleTriggerDTO",
            "TriggerCommitDetailsDTO",
            "AutomationJobFeedChannelType",
            "M2ChannelAutomationJobFeedInfo",
            "AutomationJobEvent",
            "AutomationJobSubscriptionFilter",
            "AutomationJobSubscriptionFilterIn",
            "DeleteAllAutomationLegacyChannelsAction",
            "DeleteAutomationLegacyChannelAction",
            "GitCheckout",
            "AutomationJobExecutionUnfurlDetails",
            "AutomationJobUnfurlDetails"
        )
        // The lambda adds no logic of its own. It passes the registry's name, json and context
        // straight to deserializeJvmSpecific, so one function serves all 31 names, told apart only
        // by the name argument. For example, a lookup for "GitCheckout" reaches
        // deserializeJvmSpecific with name set to "GitCheckout".
        registry.registerAll(names) { name, json, context ->
            deserializeJvmSpecific(name, json, context)
        }
        // The serializer closure also receives the name, so adding a type to the list covers both
        // directions at once.
        registry.registerSerializerAll(names, ApiClassesDeserializerRegisterJvmSpecificClosure2)
    }
}
