/*
 * Declares two private string-key arrays, one of navigation scope names and one of filter field
 * names, which are visible only inside this file.
 */
package circlet.client.api.metrics

/**
 * Order is kept as written, and the entries are mixed-case strings such as "codeReviews".
 */
private val gotoScopeKeys = arrayOf("app-menu", "applications", "locations", "teams",
    "new-item-menu", "profiles", "channels", "projects", "scope-selector", "advanced-search-query", "messages",
    "blogs", "issues", "pipelines-jobs", "documents", "reviews", "repositories", "branches", "repository-files",
    "commits", "codeReviews", "packages")

private val gotoFilterKeys =
    arrayOf("authorUids", "author", "assignee", "created", "creationTime", "channels", "dueDate", "projectId", "status", "reviewerUids", "repository")
