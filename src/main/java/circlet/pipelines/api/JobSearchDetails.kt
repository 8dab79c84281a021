package circlet.pipelines.api

import circlet.client.api.EntityHitDetails
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.ProjectKey

/**
 * A job offered by go-to-everything.
 */
data class GoToEverythingJobDetails(
    val projectKey: ProjectKey,
    val repoName: String,
    val jobName: String,
    val jobId: String,
    val archived: Boolean,
    val starred: Boolean
) : GoToEverythingItemDetails

/**
 * A job found by a search.
 */
data class JobHitDetails(
    val projectKey: ProjectKey,
    val repoName: String,
    val jobName: String,
    val jobId: String,
    val archived: Boolean,
    val starred: Boolean
) : EntityHitDetails
