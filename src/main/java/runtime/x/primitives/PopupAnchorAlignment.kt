package runtime.x.primitives

/**
 * Where a popup sits relative to its anchor: the first word is the side of the anchor, the second
 * the edge or corner of that side the popup lines up with.
 */
enum class PopupAnchorAlignment {
    /**
     * Above the anchor, left edges lined up.
     */
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    /**
     * Left of the anchor, top edges lined up.
     */
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
}
