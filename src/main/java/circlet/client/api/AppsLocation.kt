/*
 * Builds routing locations for apps below a base path. new(...) appends "new" and attaches preset
 * parameters. app(...) and appWithId(...) each append one segment that names a single app, then
 * wrap the result in AppLocation. The companion holds the string keys, grouped under marketplace
 * and tracker comments.
 */
package circlet.client.api

import circlet.client.api.apps.ES_App
import runtime.routing.Location

class AppsLocation(location: String) : Location(location) {
    companion object {
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val EMAIL = "email"
        const val DEFAULT_EXTERNAL_PICTURE = "picture"
        const val ID = "id"
        const val ENDPOINT = "endpoint"
        const val STATE = "state"
        const val CLIENT_CREDENTIALS_FLOW_ENABLED = "client-credentials-flow-enabled"
        const val IMPLICIT_FLOW_ENABLED = "implicit-flow-enabled"
        const val IMPLICIT_FLOW_REDIRECT_URIS = "implicit-flow-redirect-uris"
        const val CODE_FLOW_ENABLED = "code-flow-enabled"
        const val CODE_FLOW_REDIRECT_URIS = "code-flow-redirect-uris"
        const val PKCE_REQUIRED = "pkce-required"

        const val PUBLIC_CLIENTS_ALLOWED = "public-clients-allowed"

        const val HAS_VERIFICATION_TOKEN = "has-verification-token"
        const val HAS_SIGNING_KEY = "has-signing-key"
        const val HAS_PUBLIC_KEY_SIGNATURE = "has-public-key-signature"
        const val PAIR = "pair"

        // marketplace
        const val MARKETPLACE_APP = "marketplace-app"
        const val MIN_SPACE_VERSION = "min-space-version"
        const val MAX_SPACE_VERSION = "max-space-version"

        // tracker
        const val TRACKER_NAME = "tracker-name"
        const val TRACKER_URL = "tracker-url"
        const val CAN_CREATE_ISSUES = "can-create-issues"
    }

    /**
     * The preset's values go onto the location as parameters from appPresetParameters(), not into
     * the path.
     */
    fun new(appPreset: AppPreset): Location = AppLocation(append("new")).withParameters(appPreset.appPresetParameters())

    /**
     * Delegates to the name/id overload, using the app's own name and id.
     */
    fun app(app: ES_App): AppLocation = app(app.name, app.id)

    /**
     * Removes every slash from the name but leaves the id untouched, then joins them with a dash.
     * For example, name "a/b" with id "42" gives the segment "ab-42".
     */
    fun app(name: String, id: String): AppLocation = AppLocation(append(name.replace("/", "") + "-" + id))

    /**
     * Takes a segment that already combines name and id and only strips its slashes, so "x/y-7"
     * becomes "xy-7".
     */
    fun appWithId(nameWithId: String): AppLocation = AppLocation(append(nameWithId.replace("/", "")))
}
