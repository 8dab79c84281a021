package runtime.x

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import platform.common.IntPositionPx2d
import platform.common.IntRectanglePx2d
import platform.common.IntSizePx2d
import runtime.reactive.property
import runtime.x.primitives.PopupAnchorAlignment
import runtime.x.primitives.PopupVMImpl
import runtime.x.primitives.calculatePopupRect
import runtime.x.primitives.findBetterPosition

class PopupTest {
    @Test
    fun `a popup above the anchor ends at the point`() {
        val rect = calculatePopupRect(IntPositionPx2d(100, 50), PopupAnchorAlignment.TOP_CENTER, IntSizePx2d(40, 20))
        assertEquals(IntRectanglePx2d(IntPositionPx2d(80, 30), IntSizePx2d(40, 20)), rect)
    }

    @Test
    fun `a popup overflowing the top flips below the anchor`() {
        val anchor = IntRectanglePx2d(IntPositionPx2d(100, 5), IntSizePx2d(30, 10))
        val vm = PopupVMImpl(property(PopupAnchorAlignment.TOP_CENTER), property(anchor))
        val position = IntPositionPx2d(115, 5)
        val popup = calculatePopupRect(position, PopupAnchorAlignment.TOP_CENTER, IntSizePx2d(40, 20))
        val constraints = IntRectanglePx2d(IntPositionPx2d(0, 0), IntSizePx2d(500, 500))

        val (newPosition, newAlignment) = vm.findBetterPosition(position, popup, constraints)
        assertEquals(IntPositionPx2d(115, 15), newPosition)
        assertEquals(PopupAnchorAlignment.BOTTOM_CENTER, newAlignment)
    }
}
