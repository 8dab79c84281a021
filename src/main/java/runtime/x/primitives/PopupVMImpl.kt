package runtime.x.primitives

import platform.common.IntRectanglePx2d
import runtime.reactive.Property

class PopupVMImpl(alignment: Property<out PopupAnchorAlignment>, override val anchor: Property<IntRectanglePx2d>) : PopupVM {
    /**
     * An unchecked cast widens Property<out T> to the invariant type. Writing through it must use
     * PopupAnchorAlignment values.
     */
    override val alignment: Property<PopupAnchorAlignment> = alignment as Property<PopupAnchorAlignment>
}
