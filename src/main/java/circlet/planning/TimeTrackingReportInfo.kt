/*
 * Summarizes a time report as an entry count and a total duration.
 */
package circlet.planning

import circlet.platform.api.ADuration

class TimeTrackingReportInfo(val itemCount: Long, val totalTime: ADuration)
