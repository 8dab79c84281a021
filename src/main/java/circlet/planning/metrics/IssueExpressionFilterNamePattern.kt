/*
 * Computes the expected expression filter names on every read: common custom field names,
 * "unknown-custom-field" and the predefined expression filters, sorted into one array.
 */
package circlet.planning.metrics

import circlet.common.customfields.getCommonCustomFieldNames
import circlet.platform.metrics.product.EnumerationValuePattern

object IssueExpressionFilterNamePattern : EnumerationValuePattern() {

    override val values: Array<String>
        get() = (getCommonCustomFieldNames() + "unknown-custom-field" + IssueMetricConstants.predefinedIssueExpressionFilters)
            .toTypedArray()
            .sortedArray()
}
