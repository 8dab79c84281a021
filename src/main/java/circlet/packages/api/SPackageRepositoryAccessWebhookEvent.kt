/*
 * A serializable webhook event carrying a project key, a repository string and a repository type,
 * with no action or package field. It is gated by the PackagesGranularPermissions flag.
 */
package circlet.packages.api

import circlet.client.api.ProjectKey
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackagesFlags
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(PackagesFlags.PackagesGranularPermissions::class)
class SPackageRepositoryAccessWebhookEvent(
    val projectKey: ProjectKey,
    val repository: String,
    val repositoryType: PackageType
) : WebhookEvent
