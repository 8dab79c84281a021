package circlet.pipelines.api.m2

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelType
import circlet.client.api.M2ChannelContactInfo
import circlet.pipelines.api.JobSubscription
import circlet.platform.api.Ref

/**
 * The chat channel that carries the feed of a job's runs, for the subscription behind it.
 */
data class M2ChannelAutomationJobFeedInfo(
    val jobSubscription: Ref<JobSubscription>,
    val jobName: String,
    val repoName: String?,
    override val notificationDefaults: ChannelSpecificDefaults
) : M2ChannelContactInfo {
    /**
     * A new instance is made on each call. That works because all instances compare equal.
     */
    override fun channelType(): ChannelType = AutomationJobFeedChannelType()
}

/**
 * The kind of the job feed channels; their keys start with "automation-job-feed".
 */
class AutomationJobFeedChannelType : ChannelType {
    override fun prefix(): String = "automation-job-feed"

    override fun equals(other: Any?): Boolean = other is AutomationJobFeedChannelType

    /**
     * All instances are equal, so they must all share one hash. Hashing the fixed prefix gives
     * that.
     */
    override fun hashCode(): Int = prefix().hashCode()
}
