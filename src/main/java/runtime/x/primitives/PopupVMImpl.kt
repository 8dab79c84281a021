package runtime.x.primitives

import platform.common.IntRectanglePx2d
import runtime.reactive.Property

class PopupVMImpl(alignment: Property<out PopupAnchorAlignment>, override val anchor: Property<IntRectanglePx2d>) : PopupVM {
    /**
     * Property is covariant, so the Property<out T> parameter already is a
     * Property<PopupAnchorAlignment>.
     */
    override val alignment: Property<PopupAnchorAlignment> = alignment
}
