package unnamed;

import androidx.annotation.Nullable;

public class ComponentSet {

  public final ConnectorApi connector;
  public final AdRequest2 scheduler;
  public final SessionCommands sessionCommands;
  public final RendererApi renderer;
  public final @Nullable AdOptions adOptions;
  public final DataSink dataSink;
  public final ExecutorApi executorApi;
  public final ListenerRegistry listenerRegistry;

  public ComponentSet(ComponentSetBuilder builder) {
    this.connector = builder.connector;
    this.scheduler = builder.scheduler;
    this.sessionCommands = builder.sessionCommands;
    this.renderer = builder.renderer;
    this.adOptions = builder.adOptions;
    this.dataSink = builder.dataSink;
    this.executorApi = builder.executorApi;
    this.listenerRegistry = builder.listenerRegistry;
  }

  /**
   * Sends command 3 to the session commands; getClass() throws if they are null, before anything
   * is dispatched.
   */
  public void stop() {
    BaseRenderer renderer = sessionCommands;
    renderer.getClass();
    renderer.dispatch(new CommandMessage(3, null));
  }

  /**
   * Closes the renderer before removing this set from the listener registry.
   */
  public void release() {
    renderer.closeRenderer();
    listenerRegistry.unregister(this);
  }
}
