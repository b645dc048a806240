/*
 * Describes one Polyv live replay by its video id and room id, with its display name, speaker and
 * duration, all read-only.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A Polyv live replay record.
 */
public class PolyvLiveRecord extends BeanEx {
    private String videoId;
    private String roomID;
    private String liveName;
    private String speaker;
    /**
     * Held as a string, so it is shown as sent.
     */
    private String duration;

    public String getVideoId() {
        return videoId;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getDuration() {
        return duration;
    }
}
