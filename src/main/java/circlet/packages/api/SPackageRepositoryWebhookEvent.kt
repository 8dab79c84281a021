/*
 * A serializable webhook event for a package repository: the project key, repository string and
 * type, a PackageRepositoryEventAction, and a reference to a package version.
 */
package circlet.packages.api

import circlet.client.api.ProjectKey
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionRef
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent

@ApiSerializable
class SPackageRepositoryWebhookEvent(
    val projectKey: ProjectKey,
    val repository: String,
    val repositoryType: PackageType,
    val action: PackageRepositoryEventAction,
    val packageInfo: PackageVersionRef
) : WebhookEvent
