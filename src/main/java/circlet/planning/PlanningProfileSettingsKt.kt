/*
 * Rebuilds issue-creation defaults after an issue is made, putting that project first and keeping
 * at most four other projects after it.
 */
@file:JvmName("PlanningProfileSettingsKt")

package circlet.planning

import circlet.client.api.ProjectKey

fun CreateIssueDefaults.afterExternalIssueCreated(
    spaceProjectKey: ProjectKey,
    externalIssuePrefix: String
): CreateIssueDefaults {
    val updated = listOf(
        ProjectCreateIssueDefaults(
            spaceProjectKey,
            externalIssuePrefix,
            true
        )
    )
    // Excluding the key prevents duplicates; six stored entries become the new one plus four.
    val previous = byProject.filterNot { it.projectKey == spaceProjectKey }.take(4)
    return CreateIssueDefaults(updated + previous)
}

fun CreateIssueDefaults.afterSpaceIssueCreated(projectKey: ProjectKey): CreateIssueDefaults {
    val existing = byProject.find { it.projectKey == projectKey }
    // Keeps any stored prefix but turns off external-by-default.
    val updated = (existing?.copy(externalIssueByDefault = false) ?: ProjectCreateIssueDefaults(projectKey, null, false))
    return CreateIssueDefaults(listOf(updated) + byProject.filterNot { it.projectKey == projectKey }.take(4))
}
