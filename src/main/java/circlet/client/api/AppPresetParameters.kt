/*
 * Maps each field of an application preset to one query parameter, keyed by an AppsLocation
 * constant, giving the location parameters of the page that creates an application from that
 * preset.
 */
package circlet.client.api

import runtime.routing.LocationParameters
import runtime.routing.locationParameters

/**
 * The preset's values as the query parameters of the page that creates an application; unset
 * values are left out.
 */
fun AppPreset.appPresetParameters(): LocationParameters = locationParameters {
    put(AppsLocation.NAME, name)
    put(AppsLocation.DESCRIPTION, description)
    put(AppsLocation.EMAIL, email)
    put(AppsLocation.DEFAULT_EXTERNAL_PICTURE, defaultExternalPicture)
    put(AppsLocation.STATE, state)
    put(AppsLocation.ENDPOINT, endpoint)
    // Boolean fields pass through ?.toString(): true becomes "true", false becomes "false", and a
    // null flag stays null instead of becoming the text "null".
    put(AppsLocation.CLIENT_CREDENTIALS_FLOW_ENABLED, clientCredentialsFlowEnabled?.toString())
    put(AppsLocation.IMPLICIT_FLOW_ENABLED, implicitFlowEnabled?.toString())
    put(AppsLocation.IMPLICIT_FLOW_REDIRECT_URIS, implicitFlowRedirectURIs)
    put(AppsLocation.CODE_FLOW_ENABLED, codeFlowEnabled?.toString())
    put(AppsLocation.CODE_FLOW_REDIRECT_URIS, codeFlowRedirectURIs)
    put(AppsLocation.PKCE_REQUIRED, pkceRequired?.toString())
    put(AppsLocation.PUBLIC_CLIENTS_ALLOWED, publicClientsAllowed?.toString())
    put(AppsLocation.HAS_SIGNING_KEY, hasSigningKey?.toString())
    put(AppsLocation.HAS_PUBLIC_KEY_SIGNATURE, hasPublicKeySignature?.toString())
    // pair is likewise turned into text with ?.toString(), so null stays null.
    put(AppsLocation.PAIR, pair?.toString())
    // The preset's marketplaceAppId goes under the MARKETPLACE_APP key.
    put(AppsLocation.MARKETPLACE_APP, marketplaceAppId)
    put(AppsLocation.MIN_SPACE_VERSION, minSpaceVersion)
    put(AppsLocation.MAX_SPACE_VERSION, maxSpaceVersion)
    put(AppsLocation.TRACKER_NAME, trackerName)
    put(AppsLocation.TRACKER_URL, trackerUrl)
    put(AppsLocation.CAN_CREATE_ISSUES, canCreateIssues?.toString())
}
