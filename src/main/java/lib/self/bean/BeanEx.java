/*
 * Common Serializable base for the bean classes, declaring no members of its own.
 */
package lib.self.bean;

import java.io.Serializable;

public abstract class BeanEx implements Serializable {
}
