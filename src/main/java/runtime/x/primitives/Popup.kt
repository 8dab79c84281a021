/*
 * Places a popup next to a point in integer pixel space. toPointPosition turns an anchor alignment
 * into a point alignment. calculatePopupRect uses that point alignment to offset the popup's
 * top-left corner so the popup lies on the named side of the point. findBetterPosition reads the
 * current alignment and anchor rectangle from a PopupVM and compares the popup rectangle with a
 * constraint rectangle. It returns a new point and alignment that either flip the popup to the
 * other side of the anchor or slide it back inside the bounds. The returned pair can be passed
 * back to calculatePopupRect to get the corrected rectangle.
 */
package runtime.x.primitives

import platform.common.IntPositionPx2d
import platform.common.IntRectanglePx2d
import platform.common.IntSizePx2d

/**
 * The anchor alignment's first word names the side of the point the popup lies on, and its second
 * word names the popup edge that lines up with the point. The point alignment instead names the
 * direction the popup grows from the point. For example, TOP_LEFT becomes TOP_RIGHT: the popup
 * sits above the point with its left edge on it, so it extends to the right. The when has no else,
 * so adding an anchor constant stops compilation until it is mapped here.
 */
fun PopupAnchorAlignment.toPointPosition(): PopupPointAlignment =
    when (this) {
        PopupAnchorAlignment.TOP_CENTER ->
            PopupPointAlignment.TOP_CENTER
        // Right-edge alignments map to a LEFT point alignment because the popup's right edge sits
        // on the point and the popup grows leftwards.
        PopupAnchorAlignment.TOP_RIGHT ->
            PopupPointAlignment.TOP_LEFT
        PopupAnchorAlignment.BOTTOM_LEFT ->
            PopupPointAlignment.BOTTOM_RIGHT
        PopupAnchorAlignment.BOTTOM_CENTER ->
            PopupPointAlignment.BOTTOM_CENTER
        PopupAnchorAlignment.BOTTOM_RIGHT ->
            PopupPointAlignment.BOTTOM_LEFT
        // Side alignments turn the vertical word around: in LEFT_TOP the popup's top edge is on
        // the point, so it grows downward as BOTTOM_LEFT.
        PopupAnchorAlignment.LEFT_TOP ->
            PopupPointAlignment.BOTTOM_LEFT
        PopupAnchorAlignment.LEFT_CENTER ->
            PopupPointAlignment.LEFT_CENTER
        PopupAnchorAlignment.LEFT_BOTTOM ->
            PopupPointAlignment.TOP_LEFT
        PopupAnchorAlignment.RIGHT_TOP ->
            PopupPointAlignment.BOTTOM_RIGHT
        PopupAnchorAlignment.RIGHT_CENTER ->
            PopupPointAlignment.RIGHT_CENTER
        PopupAnchorAlignment.RIGHT_BOTTOM ->
            PopupPointAlignment.TOP_RIGHT
        PopupAnchorAlignment.TOP_LEFT ->
            PopupPointAlignment.TOP_RIGHT
    }

/**
 * Keeps the size as given and moves only the top-left corner. Each branch subtracts the full width
 * or height when the popup grows left or up, half of it when the popup is centred, and nothing
 * when it grows right or down. Example: point (200, 100), size 80x40 and TOP_CENTER give a corner
 * at (160, 60).
 */
fun calculatePopupRect(
    position: IntPositionPx2d,
    alignment: PopupAnchorAlignment,
    popupSize: IntSizePx2d,
): IntRectanglePx2d {
    // The switch is on the point alignment, so its eight cases serve all anchor alignments.
    val pointAlignment = alignment.toPointPosition()
    val rect = when (pointAlignment) {
        PopupPointAlignment.TOP_LEFT -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x - popupSize.width,
                position.y - popupSize.height
            ), popupSize)
        // Integer division truncates, so an odd width leaves the extra pixel on the right: width
        // 81 at x 200 gives a left edge of 160 and a right edge of 241.
        PopupPointAlignment.TOP_CENTER -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x - (popupSize.width / 2),
                position.y - popupSize.height,
            ), popupSize)
        PopupPointAlignment.TOP_RIGHT -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x,
                position.y - popupSize.height,
            ), popupSize)
        PopupPointAlignment.BOTTOM_LEFT ->  IntRectanglePx2d(
            IntPositionPx2d(
                position.x - popupSize.width,
                position.y,
            ), popupSize)
        PopupPointAlignment.BOTTOM_CENTER -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x - (popupSize.width / 2),
                position.y,
            ), popupSize)
        // The point itself becomes the corner, so the popup grows right and down.
        PopupPointAlignment.BOTTOM_RIGHT -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x,
                position.y,
            ), popupSize)
        // Vertical centring uses the same truncating half as the horizontal cases.
        PopupPointAlignment.LEFT_CENTER -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x - popupSize.width,
                position.y - popupSize.height / 2,
            ), popupSize)
        PopupPointAlignment.RIGHT_CENTER -> IntRectanglePx2d(
            IntPositionPx2d(
                position.x,
                position.y - popupSize.height / 2,
            ), popupSize)
    }
    return rect
}

// Flips or shifts the popup so that it stays inside the constraints; returns the current
// position and alignment unchanged when the popup already fits.
fun PopupVM.findBetterPosition(
    currentPosition: IntPositionPx2d,
    popup: IntRectanglePx2d,
    constraints: IntRectanglePx2d,
):  Pair<IntPositionPx2d, PopupAnchorAlignment>  {
    // Both properties are read once into locals. The local anchor shadows the property and holds
    // the anchor rectangle, whose width and height are the distance a flip moves the point.
    val currentAlignment = alignment.value
    val anchor = anchor.value
    // Each edge is position plus size and every test is strict, so a popup edge lying exactly on a
    // constraint edge counts as fitting. With constraints at x 0 and width 800, a popup right edge
    // of 800 passes.
    val constraintTopY = constraints.position.y
    val constraintLeftX = constraints.position.x
    val constraintRightX = constraintLeftX + constraints.size.width
    val constraintBottomY = constraintTopY + constraints.size.height
    val popupTopY = popup.position.y
    val popupLeftX = popup.position.x
    val popupBottomY = popup.position.y + popup.size.height
    val popupRightX = popup.position.x + popup.size.width
    fun result(position: IntPositionPx2d, alignment: PopupAnchorAlignment): Pair<IntPositionPx2d, PopupAnchorAlignment> =
        position to alignment
    // Within each branch the first matching test returns, so each call makes at most one
    // correction. Combined overflows are tested before single ones, and a branch whose tests all
    // fail falls through to the unchanged result.
    when(currentAlignment) {
        PopupAnchorAlignment.TOP_CENTER -> {
            // Both left and top overflow: flip below the anchor and shift right by the amount
            // popupLeftX is off.
            if (popupLeftX < constraintLeftX && popupTopY < constraintTopY) {
                // Example: constraints start at x 0, the popup's left edge is at -30 and the
                // anchor height is 24. The point moves 30 right and 24 down, and the popup becomes
                // BOTTOM_CENTER.
                return result(
                    IntPositionPx2d(
                        currentPosition.x + (constraintLeftX - popupLeftX),
                        currentPosition.y + anchor.size.height,
                    ), PopupAnchorAlignment.BOTTOM_CENTER
                )
            }
            if (popupRightX > constraintRightX && popupTopY < constraintTopY) {
                return result(
                    IntPositionPx2d(
                        currentPosition.x - (popupRightX - constraintRightX),
                        currentPosition.y + anchor.size.height,
                    ),
                    PopupAnchorAlignment.BOTTOM_CENTER
                )
            }
            // A horizontal overflow alone keeps the alignment and slides the point by exactly the
            // overflow, so that popup edge lands on the constraint edge. A popup wider than the
            // constraints still overflows on its other side.
            if (popupLeftX < constraintLeftX) {
                return result(
                    IntPositionPx2d(
                        currentPosition.x + (constraintLeftX - popupLeftX),
                        currentPosition.y,
                    ),
                    currentAlignment
                )
            }
            if (popupRightX > constraintRightX) {
                return result(
                    IntPositionPx2d(
                        currentPosition.x - (popupRightX - constraintRightX),
                        currentPosition.y,
                    ), currentAlignment
                )
            }
            // A top overflow alone flips the popup below the anchor by moving the point down the
            // anchor's height.
            if (popupTopY < constraintTopY) {
                return result(
                    IntPositionPx2d(
                        currentPosition.x,
                        currentPosition.y + anchor.size.height,
                    ),
                    PopupAnchorAlignment.BOTTOM_CENTER
                )
            }
        }

        // In this branch nothing slides: a right overflow moves the point right by the anchor's
        // width and swaps LEFT for RIGHT, and a top overflow moves it down by the anchor's height
        // and swaps TOP for BOTTOM.
        PopupAnchorAlignment.TOP_LEFT -> {
            if (popupRightX > constraintRightX && popupTopY < constraintTopY) {
                // Example: with an anchor of 100x24 and the point at (300, 50), a popup that is
                // both too far right and too high moves the point to (400, 74) and becomes
                // BOTTOM_RIGHT.
                return result(
                    IntPositionPx2d(
                        currentPosition.x + anchor.size.width,
                        currentPosition.y + anchor.size.height,
                    ),
                    PopupAnchorAlignment.BOTTOM_RIGHT
                )
            }
            if (popupRightX > constraintRightX) {
                return result(
                    IntPositionPx2d(
                        currentPosition.x + anchor.size.width,
                        currentPosition.y,
                    ),
                    PopupAnchorAlignment.TOP_RIGHT
                )
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.BOTTOM_LEFT)
            }
        }

        // A left overflow moves the point left by the anchor's width to TOP_LEFT, and a top
        // overflow moves it down by the anchor's height to BOTTOM_RIGHT.
        PopupAnchorAlignment.TOP_RIGHT -> {
            if (popupLeftX < constraintLeftX && popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.BOTTOM_LEFT)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.TOP_LEFT)
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.BOTTOM_RIGHT)
            }
        }

        // Same order as TOP_CENTER with the vertical direction reversed: a bottom overflow flips
        // the popup above by moving the point up the anchor's height, and a horizontal overflow
        // slides by the overflow amount.
        PopupAnchorAlignment.BOTTOM_CENTER -> {
            if (popupLeftX < constraintLeftX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x + (constraintLeftX - popupLeftX),
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_CENTER)
            }
            if (popupRightX > constraintRightX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x - (popupRightX - constraintRightX),
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_CENTER)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x + (constraintLeftX - popupLeftX),
                    currentPosition.y,
                ), currentAlignment)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x - (popupRightX - constraintRightX),
                    currentPosition.y,
                ), currentAlignment)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_CENTER)
            }
        }

        // A right overflow flips the popup by the anchor's width to BOTTOM_RIGHT. A left overflow
        // keeps BOTTOM_LEFT and slides right by the overflow. Right is tested first, so when both
        // sides overflow the popup flips.
        PopupAnchorAlignment.BOTTOM_LEFT ->  {
            if (popupRightX > constraintRightX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_RIGHT)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.BOTTOM_RIGHT)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x + (constraintLeftX - popupLeftX),
                    currentPosition.y,
                ), PopupAnchorAlignment.BOTTOM_LEFT)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_LEFT)
            }
        }

        // Here a right overflow slides left by the overflow and keeps BOTTOM_RIGHT, while a left
        // overflow flips by the anchor's width to BOTTOM_LEFT. The combined test covers only left
        // together with bottom.
        PopupAnchorAlignment.BOTTOM_RIGHT -> {
            if (popupLeftX < constraintLeftX  && popupBottomY > constraintBottomY ) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_LEFT)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x - (popupRightX - constraintRightX),
                    currentPosition.y,
                ), PopupAnchorAlignment.BOTTOM_RIGHT)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.BOTTOM_LEFT)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.TOP_RIGHT)
            }
        }

        // A left overflow flips the popup to the right side by the anchor's width. A bottom
        // overflow moves the point down by the anchor's height and switches to LEFT_BOTTOM.
        PopupAnchorAlignment.LEFT_TOP -> {
            if (popupLeftX < constraintLeftX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.RIGHT_BOTTOM)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.RIGHT_TOP)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.LEFT_BOTTOM)
            }
        }

        // The combined tests flip right and slide vertically in one step. After them, a vertical
        // overflow only slides, and a left overflow on its own is tested last.
        PopupAnchorAlignment.LEFT_CENTER ->  {
            if (popupLeftX < constraintLeftX && popupTopY < constraintTopY) {
                // Example: constraint top 0, popup top -20 and anchor width 120 move the point 120
                // right and 20 down, and the popup becomes RIGHT_CENTER.
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y + (constraintTopY - popupTopY),
                ), PopupAnchorAlignment.RIGHT_CENTER)
            }
            if (popupLeftX < constraintLeftX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y - (popupBottomY - constraintBottomY),
                ), PopupAnchorAlignment.RIGHT_CENTER)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - (popupBottomY - constraintBottomY),
                ), currentAlignment)
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + (constraintTopY - popupTopY),
                ), currentAlignment)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.RIGHT_CENTER)
            }
        }

        // A top overflow moves the point up by the anchor's height to LEFT_TOP, and a left
        // overflow flips the popup right by the anchor's width.
        PopupAnchorAlignment.LEFT_BOTTOM -> {
            if (popupLeftX < constraintLeftX && popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.RIGHT_TOP)
            }
            if (popupLeftX < constraintLeftX) {
                return result(IntPositionPx2d(
                    currentPosition.x + anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.RIGHT_BOTTOM)
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.LEFT_TOP)
            }
        }

        // A right overflow flips the popup left by the anchor's width. A bottom overflow moves the
        // point down by the anchor's height to RIGHT_BOTTOM.
        PopupAnchorAlignment.RIGHT_TOP -> {
            if (popupRightX > constraintRightX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.LEFT_BOTTOM)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.LEFT_TOP)
            }
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + anchor.size.height,
                ), PopupAnchorAlignment.RIGHT_BOTTOM)
            }
        }

        // A right overflow combined with a vertical one flips the popup left and slides it. A
        // vertical overflow alone only slides, and a right overflow on its own is tested last.
        PopupAnchorAlignment.RIGHT_CENTER -> {
            if (popupRightX > constraintRightX && popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y + (constraintTopY - popupTopY),
                ), PopupAnchorAlignment.LEFT_CENTER)
            }
            if (popupRightX > constraintRightX && popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y - (popupBottomY - constraintBottomY),
                ), PopupAnchorAlignment.LEFT_CENTER)
            }
            // Example: constraint bottom 600 and popup bottom 650 move the point up 50, and the
            // alignment stays RIGHT_CENTER.
            if (popupBottomY > constraintBottomY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - (popupBottomY - constraintBottomY),
                ), currentAlignment)
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y + (constraintTopY - popupTopY),
                ), currentAlignment)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.LEFT_CENTER)
            }
        }

        // A right overflow flips the popup left by the anchor's width. A top overflow moves the
        // point up by the anchor's height to RIGHT_TOP.
        PopupAnchorAlignment.RIGHT_BOTTOM -> {
            if (popupRightX > constraintRightX && popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.LEFT_TOP)
            }
            if (popupRightX > constraintRightX) {
                return result(IntPositionPx2d(
                    currentPosition.x - anchor.size.width,
                    currentPosition.y,
                ), PopupAnchorAlignment.LEFT_BOTTOM)
            }
            if (popupTopY < constraintTopY) {
                return result(IntPositionPx2d(
                    currentPosition.x,
                    currentPosition.y - anchor.size.height,
                ), PopupAnchorAlignment.RIGHT_TOP)
            }
        }
    }
    // Reached when no test in the branch matched, which includes every popup that fits, so the
    // inputs come back as they were.
    return  result(currentPosition, currentAlignment)
}
