/*
 * Singleton ApiDecoratorCollection that declares no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object MarketplaceAppsApiDecorators : ApiDecoratorCollection()
