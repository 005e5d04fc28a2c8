package events

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo

/**
 * Posted on the event bus with a job's current state (status, progress, durations).
 */
class ConvertStatusEvent(@JvmField val convertPojo: ConvertPojo)
