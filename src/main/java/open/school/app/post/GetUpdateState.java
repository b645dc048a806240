/*
 * Carries one int, set only by the constructor and sent under the key platformType.
 */
package open.school.app.post;

/**
 * Body of the update check; platformType names the client platform.
 */
public class GetUpdateState {
    private int platformType;

    public GetUpdateState(int platformType) {
        this.platformType = platformType;
    }
}
