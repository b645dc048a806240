/*
 * Adds one public instance field of any type T, with a getter and setter.
 */
package open.school.app.network.response;

public class SimpleResponse <T> extends BaseResponse<T> {

    public T instance;

    public T getInstance() {
        return instance;
    }

    public void setInstance(T instance) {
        this.instance = instance;
    }

}
