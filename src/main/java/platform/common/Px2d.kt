package platform.common

data class IntPositionPx2d(val x: Int, val y: Int)

data class IntSizePx2d(val width: Int, val height: Int)

/**
 * A rectangle given by its top-left [position] and its [size].
 */
data class IntRectanglePx2d(val position: IntPositionPx2d, val size: IntSizePx2d)
