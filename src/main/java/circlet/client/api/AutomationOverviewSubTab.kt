/*
 * Lists the sub-tabs shown inside the automation overview tab.
 */
package circlet.client.api

enum class AutomationOverviewSubTab {
    Log,
    Details,
    Parameters,
    Compatibility
}
