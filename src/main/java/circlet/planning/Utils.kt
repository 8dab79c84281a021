/*
 * Extension helpers that turn an issue reference into its custom-fields reference and an issue
 * into a navigation location. Both resolve references before use.
 */
package circlet.planning

import circlet.client.api.Navigator
import circlet.client.api.fields.CustomFieldsRecord
import circlet.planning.issueEditor.project
import circlet.planning.issues.customFieldScope
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.teams.toCustomFieldsExtensionRef
import runtime.routing.Location

fun Ref<Issue>.toCustomFieldsRef(): Ref<CustomFieldsRecord> {
    val issue = this.resolve()
    // An issue without a tracker has no custom field scope, so this throws IllegalStateException
    // that names the issue number and title.
    val trackerRef =
        issue.trackerRef ?: error("Cannot load custom fields for issue [${issue.number}] \"${issue.title}\" because it has no tracker")
    return this.toCustomFieldsExtensionRef(
        issueExtendedType,
        trackerRef.customFieldScope
    )
}

fun Issue.location(): Location {
    // The project is resolved to get its key, and the route is built from that key plus the issue
    // number.
    val projectKey = project.resolve().key
    return Navigator.p.project(projectKey).issue(number)
}
