/*
 * A details marker that has no data of its own.
 */
package circlet.gotoEverything.providers

import circlet.client.api.GoToEverythingItemDetails

internal class GotoSandboxDetails : GoToEverythingItemDetails
