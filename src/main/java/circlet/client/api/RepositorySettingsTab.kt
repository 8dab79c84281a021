/*
 * Repository settings tabs, each with a display title, a URL segment and the project rights it
 * needs; only the issue-links tab requires a right. Lookup by URL segment scans entries in
 * declaration order and returns null when none matches.
 */
package circlet.client.api

import circlet.common.permissions.ProjectRight
import circlet.common.permissions.ViewIssues

enum class RepositorySettingsTab(val title: String, val urlRepresentation: String, val permissions: List<ProjectRight> = emptyList()) {
    INFO("Repository Info", "info"),
    MIRRORING("Mirroring", "mirroring"),
    STATISTICS("Statistics", "statistics"),
    PUSH_RESTRICTIONS("Push Restrictions", "push-restrictions"),
    PROTECTED_BRANCHES("Protected Branches", "protected-branches"),
    ISSUE_LINKS("Issue Links", "issue-links", listOf(ViewIssues)),
    WEBHOOKS("Webhooks", "webhooks"),
    ADVANCED("Advanced", "advanced");

    companion object {
        fun getByUrlRepresentation(urlRepresentation: String): RepositorySettingsTab? =
            entries.firstOrNull { it.urlRepresentation == urlRepresentation }
    }
}
