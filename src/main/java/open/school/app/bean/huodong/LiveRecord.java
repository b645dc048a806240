/*
 * Describes one live replay by the room, live and record ids that locate it, plus its display
 * name, speaker and duration, all read-only.
 */
package open.school.app.bean.huodong;

import lib.self.bean.BeanEx;

/**
 * A live replay record.
 */
public class LiveRecord extends BeanEx {
    private String roomID;
    private String liveID;
    private String recordID;
    private String liveName;
    private String speaker;
    /**
     * Held as a string, so no arithmetic is done on it here.
     */
    private String duration;

    public String getRoomID() {
        return roomID;
    }

    public String getLiveID() {
        return liveID;
    }

    public String getRecordID() {
        return recordID;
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
