/*
 * Decorator collection object for ApplicationUiExtensionsUpdates, adding no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ApplicationUiExtensionsUpdatesApiDecorators: ApiDecoratorCollection()
