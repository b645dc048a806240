/*
 * Marker renderer type that adds nothing to the empty base.
 */
package lib.self.fresco.renderer;

public class CircleRenderer extends BaseRenderer {
}
