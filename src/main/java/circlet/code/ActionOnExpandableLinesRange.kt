package circlet.code

/**
 * @param action action to perform when user clicks on expandable diff block
 * @param onDragStart action to perform when user starts dragging a diff block
 */
data class ActionOnExpandableLinesRange(
    val action: () -> Unit,
    val onDragStart: (() -> Unit)?
)
