/*
 * Empty ApiDecoratorCollection object that applicationRights() passes as each proxy's decorator.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ApplicationRightsApiDecorators: ApiDecoratorCollection()
