/*
 * Describes a button that opens a list of dropdown items; style and disabled may be null, and
 * disabled defaults to null.
 */
package circlet.client.api.mc

import circlet.client.api.M2
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = M2.Flags.DropdownButton::class)
data class MCDropDownButton(
    override val text: String,
    override val style: MessageButtonStyle?,
    val dropdownItems: List<MCButtonDropDownItem>,
    override val disabled: Boolean? = null
) : MCBaseButton
