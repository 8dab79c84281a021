/*
 * Carries the project id for an issue channel filter value, exposed under the basic advanced
 * search filters flag.
 */
package circlet.planning

import circlet.client.api.FullTextSearch
import circlet.client.api.search.ChannelFilterValueDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
class IssueChannelFilterValueDetails(
    val projectId: String
) : ChannelFilterValueDetails
