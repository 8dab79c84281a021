package circlet.pipelines.api.subscriptions

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilter
import circlet.client.api.SubscriptionFilterIn
import circlet.platform.api.Ref

/**
 * Which job runs a subscription receives: of these projects, and optionally of one repository,
 * of branches matching the spec, and of these jobs.
 */
data class AutomationJobSubscriptionFilter(
    val projects: List<Ref<PR_Project>>,
    val repositoryName: String?,
    val branchSpec: List<String>?,
    val jobs: List<String>?
) : SubscriptionFilter

/**
 * The filter as a client sends it, with the projects by id.
 */
data class AutomationJobSubscriptionFilterIn(
    val projects: List<String>?,
    val repositoryName: String?,
    val branchSpec: List<String>?,
    val jobs: List<String>?
) : SubscriptionFilterIn
