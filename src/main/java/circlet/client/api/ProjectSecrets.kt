/*
 * Declares the API for a project's secret parameters: creating, listing, updating and deleting
 * them, with each method naming the permission it requires through Rights. Creation and listing
 * come in generations: deprecated calls that take a raw project id string or a bundle id, calls
 * that take a ProjectIdentifier and work on the default bundle, and flag-guarded calls that take
 * an optional ProjectParameterScope. Update and delete work on the secret's id alone, whichever
 * call created the secret. Secret values travel as base64 strings, or as a secretReference where
 * that parameter exists. List calls page through BatchInfo and return batches of
 * Ref<SecretParameterRecord>. Parameters and methods that are newer than the rest carry an
 * ApiFlagAnnotation pointing at one of the numbered flags in Flags.
 */
package circlet.client.api

import circlet.common.permissions.CreateSecrets
import circlet.common.permissions.DeleteSecrets
import circlet.common.permissions.EditSecrets
import circlet.common.permissions.ViewSecretKeys
import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import kotlin.ReplaceWith
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The Rest paths below, such as secrets/{id} and secrets/default-bundle, are all declared under
 * the projects resource.
 */
@HttpApi(resource = "projects")
interface ProjectSecrets : Api {
    /**
     * These two calls take the project as a plain String and are served on
     * secrets/in-default-bundle. Their replacements, itemsInDefaultBundle and
     * createInDefaultBundle, use secrets/default-bundle, so both routes are declared side by side.
     */
    @Deprecated("Use the method that accepts a project identifier instead")
    @HttpApiDeprecated("Use the method that accepts a project identifier instead", since = "2021.05.18")
    @Rest.Create(path = "secrets/in-default-bundle")
    @Rights(CreateSecrets::class)
    suspend fun createInDefaultBundleDeprecated(projectId: String,
                                                key: String,
                                                valueBase64: String,
                                                publicKeyId: String? = null): String?

    @Deprecated("Use the method that accepts a project identifier instead")
    @HttpApiDeprecated("Use the method that accepts a project identifier instead", since = "2021.05.18")
    @Rest.Query(path = "secrets/in-default-bundle")
    @Rights(ViewSecretKeys::class)
    suspend fun itemsInDefaultBundleDeprecated(projectId: String, batchInfo: BatchInfo): Batch<Ref<SecretParameterRecord>>?

    @Deprecated("Avoid referencing bundles", ReplaceWith("createInProject"))
    @Rights(CreateSecrets::class)
    suspend fun create(bundleId: String,
                       key: String,
                       valueBase64: String,
                       publicKeyId: String? = null,
                       description: String? = null,
                       @ApiFlagAnnotation(ProjectSecrets.Flags.RepositoryScopedParameters::class)
                       protected: Boolean? = null)
        : String?

    @Deprecated("Use scopes over bundles", ReplaceWith("list"))
    @Rights(ViewSecretKeys::class)
    suspend fun items(bundleId: String, batchInfo: BatchInfo): Batch<Ref<SecretParameterRecord>>?

    @Deprecated("Use scopes over bundles", ReplaceWith("list"))
    @HttpApiDoc("List project secrets in a parameter bundle")
    @Rest.Query(path = "secrets/default-bundle")
    @Rights(ViewSecretKeys::class)
    suspend fun itemsInDefaultBundle(project: ProjectIdentifier, batchInfo: BatchInfo): Batch<Ref<SecretParameterRecord>>?

    @Deprecated("Avoid referencing bundles", ReplaceWith("createInProject"))
    @HttpApiDoc("Create a new project secret. The secret value should be provided either as a base64-encoded value in [valueBase64], or as a reference " +
            "to another secret in [secretReference].")
    /**
     * valueBase64 is nullable here, unlike in the deprecated create calls, because the value may
     * come from secretReference instead. secretReference is the only parameter of this call
     * guarded by the ProjectSecretReferences flag.
     */
    @Rest.Create(path = "secrets/default-bundle")
    @Rights(CreateSecrets::class)
    suspend fun createInDefaultBundle(
        project: ProjectIdentifier,
        key: String,
        valueBase64: String?,
        @HttpApiDoc(doc = "Not supported at the moment")
        publicKeyId: String? = null,
        description: String? = null,
        @HttpApiDoc(doc = "Can contain reference to a single project secret in a `{{ project:... }}` format, or a Vault secret reference in " +
                "a `vault:..` format.")
        @ApiFlagAnnotation(Flags.ProjectSecretReferences::class)
        secretReference: String? = null
    ): String?

    @Rest.Update(path = "secrets/{id}")
    @HttpApiDoc("Update an existing project secret")
    @Rights(EditSecrets::class)
    suspend fun update(
        id: String,
        valueBase64: String?,
        publicKeyId: String? = null,
        description: String? = null,
        @HttpApiDoc(doc = "Can contain reference to a single project secret in a `{{ project:... }}` format, or a Vault secret reference in " +
                "a `vault:..` format.")
        @ApiFlagAnnotation(Flags.ProjectSecretReferences::class)
        secretReference: String? = null,
        @ApiFlagAnnotation(Flags.RepositoryScopedParameters::class)
        protected: Boolean? = null
    )

    /**
     * Delete takes the same id that appears in the update path.
     */
    @Rest.Delete(path = "secrets/{id}")
    @HttpApiDoc("Delete an existing project secret")
    @Rights(DeleteSecrets::class)
    suspend fun delete(id: String)

    /**
     * The RepositoryScopedParameters flag is placed on the whole method rather than on single
     * parameters, so it also covers protected and scope. Every parameter after key defaults to
     * null, and this call carries no Rest annotation here.
     */
    @Rights(CreateSecrets::class)
    @ApiFlagAnnotation(Flags.RepositoryScopedParameters::class)
    suspend fun createInScope(
        project: ProjectIdentifier,
        key: String,
        valueBase64: String? = null,
        @HttpApiDoc(doc = "Can contain reference to a single project secret in a `{{ project:... }}` format, or a Vault secret reference in " +
                "a `vault:..` format.")
        secretReference: String? = null,
        scope: ProjectParameterScope? = null,
        protected: Boolean? = null,
        description: String? = null,
        @HttpApiDoc(doc = "Not supported at the moment")
        publicKeyId: String? = null
    ): String?

    @ApiFlagAnnotation(Flags.RepositoryScopedParameters::class)
    suspend fun list(
        project: ProjectIdentifier,
        scope: ProjectParameterScope?,
        batchInfo: BatchInfo
    ): Batch<Ref<SecretParameterRecord>>?

    object Flags : ApiFlags("projectSecrets") {
        // The flags are numbered 1 to 3 inside the projectSecrets group. Each number must stay
        // unique within the group, and each flag also carries a version marker.
        object ProjectSecretReferences : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)

        // Guards protected on create and update, and all of createInScope and list.
        object RepositoryScopedParameters : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)

        // Third flag in the group; no declaration in this interface points at it.
        object VaultSecrets : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
