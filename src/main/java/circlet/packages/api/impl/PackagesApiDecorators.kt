/*
 * Declares an empty decorator collection object for packages API calls.
 */
package circlet.packages.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object PackagesApiDecorators : ApiDecoratorCollection()
