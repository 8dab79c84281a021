/*
 * Bundles a batch of issue references with an optional list of project references.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import runtime.batch.Batch

data class ActivityIssuesWithStats(val issues: Batch<Ref<Issue>>, val projects: List<Ref<PR_Project>>?)
