/*
 * Database-serializable widget payload holding a max value and a list of per-column integers.
 */
package circlet.planning

import platform.db.annotations.DbSerializable

@DbSerializable
class BoardWidgetData(val max: Int, val perColumns: List<Int>)
