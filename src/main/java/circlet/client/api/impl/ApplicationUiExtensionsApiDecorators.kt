/*
 * Empty ApiDecoratorCollection object that applicationUiExtensions() passes as each proxy's
 * decorator.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ApplicationUiExtensionsApiDecorators: ApiDecoratorCollection()
