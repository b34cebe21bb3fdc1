/*
 * A renderer that only passes its RendererContext to BaseRenderer.
 */
package unnamed;

public final class DirectRenderer extends BaseRenderer {
    public DirectRenderer(RendererContext rendererContext) {
        super(rendererContext);
    }
}
