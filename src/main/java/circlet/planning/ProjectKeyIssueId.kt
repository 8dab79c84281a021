package circlet.planning

import circlet.client.api.ProjectKey

/**
 * The readable id (issue key) of the issue [number] of this project, e.g. "PRJ-T-1", the form that
 * IssueIdentifierResolver reads after "key:".
 */
fun ProjectKey.toIssueId(number: Int): String = "$key-T-$number"
