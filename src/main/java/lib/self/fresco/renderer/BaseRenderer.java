/*
 * Empty abstract base shared by renderer types, holding no state.
 */
package lib.self.fresco.renderer;

public abstract class BaseRenderer {

}
