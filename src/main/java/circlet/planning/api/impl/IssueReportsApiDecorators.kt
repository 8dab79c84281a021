/*
 * Declares a decorator collection for issue reports that adds nothing to ApiDecoratorCollection.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object IssueReportsApiDecorators : ApiDecoratorCollection() {

}
