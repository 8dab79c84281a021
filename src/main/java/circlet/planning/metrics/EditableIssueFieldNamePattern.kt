/*
 * Lists allowed editable issue field names: common custom field names, an "unknown-custom-field"
 * fallback and predefined fields, rebuilt and sorted on every read.
 */
package circlet.planning.metrics

import circlet.common.customfields.getCommonCustomFieldNames
import circlet.platform.metrics.product.EnumerationValuePattern

object EditableIssueFieldNamePattern : EnumerationValuePattern() {
    override val values: Array<String>
        get() = (getCommonCustomFieldNames() + "unknown-custom-field" + IssueMetricConstants.predefinedEditableIssueFields).toTypedArray().sortedArray()
}
