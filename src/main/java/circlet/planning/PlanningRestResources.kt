/*
 * REST path templates for planning resources, with checklists and issues nested under the project
 * planning path.
 */
package circlet.planning

object PlanningRestResources {
    const val PROJECT_PLANNING = "projects/{project}/planning"
    const val PROJECT_CHECKLISTS = "$PROJECT_PLANNING/checklists"
    const val PERSONAL_CHECKLISTS = "team-directory/profiles/{profile}/checklists"
    const val ISSUES = "$PROJECT_PLANNING/issues"
}
