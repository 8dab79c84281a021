/*
 * Builds issue contact names capped at 256 characters; the old form prefixes the title with the
 * project issue id, or "Issue #n" without a project.
 */
@file:JvmName("IssueChangedM2DetailsKt")

package circlet.planning

import circlet.client.api.ProjectKey

fun issueContactName(title: String): String {
    return title.take(256)
}

fun issueOldContactName(projectKey: ProjectKey?, number: Int, title: String): String {
    return if (projectKey != null) {
        "${projectKey.toIssueId(number)}: $title"
    } else {
        "Issue #${number}: $title"
    }.take(256)
}
