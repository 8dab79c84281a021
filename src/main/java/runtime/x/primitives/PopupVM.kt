/*
 * Exposes a popup's anchor alignment and anchor rectangle as reactive properties.
 */
package runtime.x.primitives

import platform.common.IntRectanglePx2d
import runtime.reactive.Property

interface PopupVM {
    val alignment: Property<PopupAnchorAlignment>
    val anchor: Property<IntRectanglePx2d>
}
