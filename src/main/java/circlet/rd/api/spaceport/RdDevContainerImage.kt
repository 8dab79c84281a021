/*
 * Picks a container image: either the Default object or an image named by a registry string. The
 * class is marked as API-serializable.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed class RdDevContainerImage {
    data object Default : RdDevContainerImage()

    data class FromRegistry(val image: String) : RdDevContainerImage()
}
