package circlet.client.api

/**
 * The short key of a project, e.g. "ABC".
 */
data class ProjectKey(val key: String)
