/*
 * A singleton ApiDecoratorCollection that adds no members of its own.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AutomationProjectSettingsServiceApiDecorators : ApiDecoratorCollection() {
  }
