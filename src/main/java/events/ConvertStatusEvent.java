package events;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

/**
 * Posted on the event bus by the background service each time a job's state is stored.
 */
public final class ConvertStatusEvent {
    public final ConvertPojo convertPojo;

    public ConvertStatusEvent(ConvertPojo convertPojo) {
        this.convertPojo = convertPojo;
    }
}
