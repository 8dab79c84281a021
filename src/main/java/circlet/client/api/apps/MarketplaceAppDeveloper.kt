/*
 * Holds a marketplace app developer's name, email and optional link.
 */
package circlet.client.api.apps

data class MarketplaceAppDeveloper(val name: String, val email: String, val link: String? = null)
