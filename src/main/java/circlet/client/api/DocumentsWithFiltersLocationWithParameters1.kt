/*
 * Writes four optional document filters into a location parameter builder as strings, so a
 * filtered documents location can be expressed as route parameters.
 */
package circlet.client.api

import java.util.Locale

import runtime.routing.LocationParameterBuilder

private class DocumentsWithFiltersLocationWithParameters1(
    private val author: TD_MemberProfile?,
    private val sharingStatus: DocumentsWithFiltersLocation.SharingStatus?,
    private val bodyType: DocumentBodyType?,
    private val published: Boolean?
) : Function1<LocationParameterBuilder, Unit> {

    override fun invoke(locationParameters: LocationParameterBuilder) {
        // The author is written by its id, not the whole profile.
        locationParameters.put("author", author?.id)
        // Enum names are lowercased with the root locale so the value is locale-independent; a
        // null filter passes null to put.
        locationParameters.put("sharingStatus", sharingStatus?.name?.lowercase(Locale.ROOT))
        locationParameters.put("bodyType", bodyType?.name?.lowercase(Locale.ROOT))
        locationParameters.put("published", published?.toString())
    }
}
