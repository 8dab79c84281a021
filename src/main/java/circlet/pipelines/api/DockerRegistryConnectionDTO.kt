/*
 * Holds a project's Docker registry connection and who created and last updated it and when; it
 * carries no password field.
 */
package circlet.pipelines.api

import circlet.client.api.CPrincipal
import circlet.platform.api.KotlinXDateTime

data class DockerRegistryConnectionDTO(
    val id: String,
    val key: String,
    val registryServer: String,
    val username: String,
    val createdAt: KotlinXDateTime,
    val createdBy: CPrincipal?,
    val lastUpdatedAt: KotlinXDateTime,
    val lastUpdatedBy: CPrincipal?
)
