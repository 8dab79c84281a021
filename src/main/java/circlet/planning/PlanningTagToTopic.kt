/*
 * Links a tag id to topics, each existing by id or new with an optional parent.
 */
package circlet.planning

class PlanningTagToTopic(val tagId: String, val topics: List<TopicDto>) {
    sealed class TopicDto {
        class Existing(val id: String) : TopicDto()
        class New(val name: String, val parent: TopicDto?) : TopicDto()
    }
}
