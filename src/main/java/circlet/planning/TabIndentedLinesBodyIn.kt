package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

/**
 * Checklist payload given as text: one item per line, nesting shown by leading tabs.
 */
@ApiSerializable
data class TabIndentedLinesBodyIn(val tabIndentedLines: String) : ChecklistBodyIn
