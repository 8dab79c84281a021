/*
 * Holds the decorator collection that globalPackages() passes to every GlobalPackagesProxy.
 */
package circlet.packages.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object GlobalPackagesApiDecorators : ApiDecoratorCollection()
