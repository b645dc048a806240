/*
 * Immutable once built: the only field is set by the constructor and sent under the key id.
 */
package open.school.app.post;

/**
 * Body asking for one record by its id.
 */
public class GetDetailById {
    private int id;

    public GetDetailById(int id) {
        this.id = id;
    }
}
