/*
 * Lists the tabs available in an automation details view.
 */
package circlet.client.api

enum class AutomationDetailsTab {
    Overview,
    Steps,
    Tracing,
    Tests,
    Changes,
    Artifacts,
    Parameters
}
