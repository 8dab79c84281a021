/*
 * Dropdown entry that pairs an MCAction with label text and an optional icon, under the
 * DropdownButton flag.
 */
package circlet.client.api.mc

import circlet.client.api.M2
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(M2.Flags.DropdownButton::class)
data class MCButtonDropDownItem(
    val action: MCAction,
    val text: String,
    val icon: ApiIcon? = null,
)
