/*
 * Declares the HTTP API under the "applications" resource for the permanent tokens that let an
 * application reach the current organization. Each method maps to one REST verb on the
 * "{application}/permanent-tokens" path. @Rights names the permission checked: EditApplications
 * for create, update and delete by id, and ViewApplicationSecrets for listing. Listing is paged
 * through BatchInfo in and Batch out. Kotlin defaults on the optional parameters are repeated in
 * @DefaultParameterValues, which gives the same defaults to callers that only see the annotation.
 */
package circlet.client.api.auth.permanentTokens

import circlet.client.api.PermissionScope
import circlet.client.api.apps.ApplicationIdentifier
import circlet.common.permissions.EditApplications
import circlet.common.permissions.ViewApplicationSecrets
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights

import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi(resource = "applications")
interface ApplicationPermanentTokens : Api {
    @Rest.Create(path = "{application}/permanent-tokens")
    @HttpApiDoc("Create a permanent token for the given application that can be used to access the current organization")
    @Rights(EditApplications::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "expires", defaultValue = "null")])
    suspend fun createPermanentToken(
        application: ApplicationIdentifier,
        name: String,
        @PermissionScope
        scope: String,
        expires: KotlinXDateTime? = null
    ): Pair<ES_ApplicationPermanentToken, String>?

    @Rest.Query(path = "{application}/permanent-tokens")
    @HttpApiDoc("Get permanent tokens used to access the current organization by the given application")
    @Rights(ViewApplicationSecrets::class)
    @DefaultParameterValues
    suspend fun permanentTokens(
        batchInfo: BatchInfo,
        application: ApplicationIdentifier
    ): Batch<ES_ApplicationPermanentToken>?

    @Rest.Update(path = "{application}/permanent-tokens/{tokenId}")
    @HttpApiDoc("Update an existing personal token used to access the current organization. The permanent token's name and/or scope can be updated.")
    @Rights(EditApplications::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "name", defaultValue = "null"),
            DefaultParameterValues.Param(name = "scope", defaultValue = "null"),
            DefaultParameterValues.Param(name = "expires", defaultValue = "_")
        ]
    )
    /**
     * Name and scope default to null. Expires is a KOption around a nullable date, so leaving it
     * out (KOption.none, declared as "_") stays distinct from passing an explicit null, which a
     * plain nullable parameter could not express.
     */
    suspend fun updatePermanentToken(
        application: ApplicationIdentifier,
        tokenId: String,
        name: String? = null,
        @PermissionScope
        scope: String? = null,
        expires: KOption<KotlinXDateTime?> = KOption.none
    )

    /**
     * Removes one token, selected by its id under the given application.
     */
    @Rest.Delete(path = "{application}/permanent-tokens/{tokenId}")
    @HttpApiDoc("Delete a personal token used to access the current organization")
    @Rights(EditApplications::class)
    @DefaultParameterValues
    suspend fun deletePermanentToken(application: ApplicationIdentifier, tokenId: String)

    @Rest.Delete(path = "{application}/permanent-tokens/current", displayName = "Delete current permanent token")
    @HttpApiDoc("Delete personal token of the given application")
    @DefaultParameterValues
    suspend fun deleteSelfPermanentToken(application: ApplicationIdentifier)
}
