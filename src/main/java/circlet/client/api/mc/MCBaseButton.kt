/*
 * Sealed button base usable as a block or inline element, where style and disabled may be null.
 */
package circlet.client.api.mc

import circlet.client.api.M2
import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(M2.Flags.DropdownButton::class)
sealed interface MCBaseButton : MCElementDetails, MCInlineElementDetails {
    val text: String
    val style: MessageButtonStyle?
    val disabled: Boolean?
}
