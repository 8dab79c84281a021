/*
 * A singleton decorator collection for menu item APIs that adds no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ApplicationMenuItemsApiDecorators : ApiDecoratorCollection()
