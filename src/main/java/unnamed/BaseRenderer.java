/*
 * Abstract renderer base; its constructor takes a RendererContext and does not keep it.
 */
package unnamed;

public abstract class BaseRenderer {
    public BaseRenderer(RendererContext context) {
    }
}
