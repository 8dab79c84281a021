/*
 * Provides one shared ApiDecoratorCollection instance that adds no members of its own.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object BoardsApiDecorators
    : ApiDecoratorCollection()
