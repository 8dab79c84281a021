package circlet.applications

import circlet.client.api.apps.ES_App

/**
 * The name to show for an application: its presentable name when it has one, else its name.
 */
fun ES_App.presentableName(): String = presentableName ?: name
