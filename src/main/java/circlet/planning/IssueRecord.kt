/*
 * Marker interface that narrows ARecord to issue records and adds no members.
 */
package circlet.planning

import circlet.platform.api.ARecord

public interface IssueRecord : ARecord
