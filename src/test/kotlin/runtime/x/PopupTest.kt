/*
 * Checks popup placement. calculatePopupRect places a popup of a given size at a point according
 * to an alignment. findBetterPosition takes a popup's point and rectangle within constraints and
 * gives a new point and alignment when the popup overflows. A popup overflowing the top flips
 * below its anchor. A popup overflowing the top of constraints that do not start at the origin is
 * shifted down by the overflow only. A popup overflowing the bottom, or the bottom and the right
 * edge, moves to the anchor's bottom corner and grows upward.
 */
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
        // TOP_CENTER centres the popup over the point and ends it there: x = 100 - 40/2 = 80, y =
        // 50 - 20 = 30.
        assertEquals(IntRectanglePx2d(IntPositionPx2d(80, 30), IntSizePx2d(40, 20)), rect)
    }

    @Test
    fun `a popup overflowing the top flips below the anchor`() {
        val anchor = IntRectanglePx2d(IntPositionPx2d(100, 5), IntSizePx2d(30, 10))
        val vm = PopupVMImpl(property(PopupAnchorAlignment.TOP_CENTER), property(anchor))
        // The anchor's top centre is (100 + 30/2, 5) = (115, 5).
        val position = IntPositionPx2d(115, 5)
        // Centred above that point, the popup would start at y = 5 - 20 = -15, above the
        // constraints' top at 0.
        val popup = calculatePopupRect(position, PopupAnchorAlignment.TOP_CENTER, IntSizePx2d(40, 20))
        val constraints = IntRectanglePx2d(IntPositionPx2d(0, 0), IntSizePx2d(500, 500))

        val (newPosition, newAlignment) = vm.findBetterPosition(position, popup, constraints)
        // The result is the anchor's bottom centre, (115, 5 + 10).
        assertEquals(IntPositionPx2d(115, 15), newPosition)
        assertEquals(PopupAnchorAlignment.BOTTOM_CENTER, newAlignment)
    }

    @Test
    fun `a popup overflowing the top of constraints not at the origin is shifted by the overflow only`() {
        val anchor = IntRectanglePx2d(IntPositionPx2d(200, 105), IntSizePx2d(30, 10))
        val vm = PopupVMImpl(property(PopupAnchorAlignment.LEFT_CENTER), property(anchor))
        // The anchor's left middle is (200, 105 + 10/2) = (200, 110).
        val position = IntPositionPx2d(200, 110)
        // Centred on y = 110, the 20-pixel-high popup would start at y = 100, which is 2 above the
        // constraints' top at 102.
        val popup = calculatePopupRect(position, PopupAnchorAlignment.LEFT_CENTER, IntSizePx2d(40, 20))
        val constraints = IntRectanglePx2d(IntPositionPx2d(100, 102), IntSizePx2d(400, 400))

        val (newPosition, newAlignment) = vm.findBetterPosition(position, popup, constraints)
        // y moves from 110 to 112, by the overflow of 2, not by the constraints' offset of 102.
        assertEquals(IntPositionPx2d(200, 112), newPosition)
        assertEquals(PopupAnchorAlignment.LEFT_CENTER, newAlignment)
    }

    @Test
    fun `a popup overflowing the bottom flips to grow up from the anchor bottom`() {
        val anchor = IntRectanglePx2d(IntPositionPx2d(100, 485), IntSizePx2d(30, 10))
        val size = IntSizePx2d(40, 20)
        val constraints = IntRectanglePx2d(IntPositionPx2d(0, 0), IntSizePx2d(500, 500))
        val rightTop = PopupVMImpl(property(PopupAnchorAlignment.RIGHT_TOP), property(anchor))
        // The anchor's right top is (100 + 30, 485) = (130, 485). Growing down from there, the
        // popup would end at y = 505, past the bottom at 500.
        val position = IntPositionPx2d(130, 485)

        val (newPosition, newAlignment) =
            rightTop.findBetterPosition(position, calculatePopupRect(position, PopupAnchorAlignment.RIGHT_TOP, size), constraints)
        // The new point is the anchor's right bottom, (130, 485 + 10), and the popup now grows up
        // from it.
        assertEquals(IntPositionPx2d(130, 495), newPosition)
        assertEquals(PopupAnchorAlignment.RIGHT_BOTTOM, newAlignment)

        // Here the popup would span x 470 to 510 and y 485 to 505, overflowing both the right edge
        // and the bottom.
        val nearRightEdge = IntPositionPx2d(470, 485)
        val rightTopAtEdge = PopupVMImpl(property(PopupAnchorAlignment.RIGHT_TOP), property(IntRectanglePx2d(IntPositionPx2d(440, 485), IntSizePx2d(30, 10))))
        val (flippedPosition, flippedAlignment) =
            rightTopAtEdge.findBetterPosition(nearRightEdge, calculatePopupRect(nearRightEdge, PopupAnchorAlignment.RIGHT_TOP, size), constraints)
        // The new point is the anchor's left bottom, (440, 485 + 10).
        assertEquals(IntPositionPx2d(440, 495), flippedPosition)
        assertEquals(PopupAnchorAlignment.LEFT_BOTTOM, flippedAlignment)
        // the flipped popup lies inside the constraints, beside the anchor and ending at its bottom
        assertEquals(IntRectanglePx2d(IntPositionPx2d(400, 475), size), calculatePopupRect(flippedPosition, flippedAlignment, size))
    }
}
