/*
 * A contract for a progress indicator that callers can start and stop.
 */
package lib.self.ex.decor;

public interface IDecorProgressView {
    void start();

    void stop();
}
