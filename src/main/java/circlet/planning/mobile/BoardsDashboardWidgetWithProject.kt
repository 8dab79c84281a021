/*
 * Pairs a board dashboard widget record with the project it belongs to.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.planning.BoardWidgetRecord

data class BoardsDashboardWidgetWithProject(val project: PR_Project, val widget: BoardWidgetRecord)
