package runtime.ui

/**
 * An image resource with the size it is shown at, in pixels.
 */
data class ImageWithDimensions(val src: String, val width: Int, val height: Int)
