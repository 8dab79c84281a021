/*
 * Declares the HTTP API under "team-directory/profiles" for the personal tokens a member profile
 * uses to access the current organization. Routes mirror the application token API, on
 * "{profile}/permanent-tokens". The permissions differ: creation needs CreatePermanentTokens,
 * while listing, updating and deleting by id all need EditPermanentTokens. Results are paged
 * through BatchInfo and Batch. Optional parameter defaults appear both in Kotlin and in
 * @DefaultParameterValues, and the two sets match.
 */
package circlet.client.api.auth.permanentTokens

import circlet.client.api.PermissionScope
import circlet.client.api.ProfileIdentifier
import circlet.common.permissions.CreatePermanentTokens
import circlet.common.permissions.EditPermanentTokens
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

@HttpApi(resource = "team-directory/profiles")
interface PersonalPermanentTokens : Api {

    /**
     * Returns the new ES_PersonalToken paired with a string, or null. Expires defaults to null in
     * both the signature and the annotation.
     */
    @Rest.Create(path = "{profile}/permanent-tokens")
    @HttpApiDoc("Create a personal token for the given profile that can be used to access the current organization")
    @Rights(CreatePermanentTokens::class)
    @DefaultParameterValues(params = [DefaultParameterValues.Param(name = "expires", defaultValue = "null")])
    suspend fun createPermanentToken(
        profile: ProfileIdentifier,
        name: String,
        @PermissionScope scope: String,
        expires: KotlinXDateTime? = null
    ): Pair<ES_PersonalToken, String>?

    @Rest.Query(path = "{profile}/permanent-tokens")
    @HttpApiDoc("Get personal tokens used to access the current organization for the given profile")
    @Rights(EditPermanentTokens::class)
    @DefaultParameterValues
    suspend fun permanentTokens(batchInfo: BatchInfo, profile: ProfileIdentifier): Batch<ES_PersonalToken>?

    @Rest.Update(path = "{profile}/permanent-tokens/{tokenId}")
    @HttpApiDoc("Update an existing personal token used to access the current organization. The name and/or scope of the personal token can be updated.")
    @Rights(EditPermanentTokens::class)
    @DefaultParameterValues(
        params = [
            DefaultParameterValues.Param(name = "name", defaultValue = "null"),
            DefaultParameterValues.Param(name = "scope", defaultValue = "null"),
            DefaultParameterValues.Param(name = "expires", defaultValue = "_")
        ]
    )
    /**
     * Name and scope default to null. Expires uses KOption so that an omitted value (KOption.none,
     * annotated as "_") is kept apart from an explicit null expiry.
     */
    suspend fun updatePermanentToken(
        profile: ProfileIdentifier,
        tokenId: String,
        name: String? = null,
        @PermissionScope scope: String? = null,
        expires: KOption<KotlinXDateTime?> = KOption.none
    )

    /**
     * Deletes one token by id, under the same EditPermanentTokens permission as listing and
     * update.
     */
    @Rest.Delete(path = "{profile}/permanent-tokens/{tokenId}")
    @HttpApiDoc("Delete a specific personal token used to access the current organization")
    @Rights(EditPermanentTokens::class)
    @DefaultParameterValues
    suspend fun deletePermanentToken(profile: ProfileIdentifier, tokenId: String)

    @Rest.Delete(path = "{profile}/permanent-tokens/current", displayName = "Delete current permanent token")
    @Rights()
    @HttpApiDoc("Delete personal token of the given profile")
    @DefaultParameterValues
    suspend fun deleteSelfPermanentToken(profile: ProfileIdentifier)
}
