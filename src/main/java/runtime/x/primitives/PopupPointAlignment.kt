/*
 * Eight directions in which calculatePopupRect extends a popup from its point.
 */
package runtime.x.primitives

enum class PopupPointAlignment {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    LEFT_CENTER,
    RIGHT_CENTER,
}
