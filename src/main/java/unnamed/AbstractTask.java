/*
 * An abstract subtype of BaseTask that declares no fields or methods of its own.
 */
package unnamed;

public abstract class AbstractTask extends BaseTask {

}
