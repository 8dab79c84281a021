/*
 * Carries a repository hit for go-to-everything and advanced search results, naming the project
 * key, the repository and whether the repository is starred.
 */
package circlet.code.api

import circlet.client.api.AdvancedSearchAdditionalItemDetails
import circlet.client.api.EntityHitDetails
import circlet.client.api.FullTextSearch
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Starred defaults to false, so callers that omit it get an unstarred hit; as a data class,
 * equality and hashing cover all three fields.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
data class GoToEverythingItemRepositoryDetails(val projectKey : ProjectKey, val repository : String, val starred : Boolean = false) : GoToEverythingItemDetails,
                                                                                                                                      AdvancedSearchAdditionalItemDetails,
                                                                                                                                      EntityHitDetails
