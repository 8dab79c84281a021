/*
 * Identifies a repository by project key and name, plus whether it is starred.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiDoc

public data class RepositoryDetails(
    val projectKey: String,
    val repository: String,
    @HttpApiDoc(doc = "if the repository is marked as favorite") val starred: Boolean,
)
