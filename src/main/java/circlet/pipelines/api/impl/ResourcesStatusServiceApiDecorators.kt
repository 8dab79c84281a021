package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * Adds no members, so its behaviour is entirely ApiDecoratorCollection's.
 */
public object ResourcesStatusServiceApiDecorators : ApiDecoratorCollection() {

}
