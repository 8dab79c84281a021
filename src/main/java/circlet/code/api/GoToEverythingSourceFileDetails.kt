/*
 * Describes a source file hit for go-to-everything and advanced search, naming the project, the
 * repository and the Git file.
 */
package circlet.code.api

import circlet.client.api.AdvancedSearchAdditionalItemDetails
import circlet.client.api.EntityHitDetails
import circlet.client.api.FullTextSearch
import circlet.client.api.GitFile
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Score is nullable, so a hit may carry no ranking value, while inExplicitContext has no default
 * and every caller must pass it, unlike starred on the repository details.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
data class GoToEverythingSourceFileDetails(val projectKey : ProjectKey, val repository : String, val file : GitFile, val inExplicitContext : Boolean,
                                           val score : Long?) : GoToEverythingItemDetails, AdvancedSearchAdditionalItemDetails, EntityHitDetails
