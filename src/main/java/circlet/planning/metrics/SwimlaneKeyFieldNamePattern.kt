package circlet.planning.metrics

import circlet.platform.metrics.product.EnumerationValuePattern

// Swimlane keys plus a placeholder for custom fields, sorted
object SwimlaneKeyFieldNamePattern : EnumerationValuePattern() {
    /**
     * Rebuilt on every read. Sorting makes the order independent of how the set iterates.
     */
    override val values: Array<String>
        get() = (swimlanesKeys + "unknown-custom-field").toTypedArray().sortedArray()
}
