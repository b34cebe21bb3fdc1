package unnamed;

import com.google.android.gms.ads.internal.client.zzq;

import java.util.List;

/**
 * Builds the ad's web view and the component hosting it, then returns a future that completes once
 * the web view has loaded. The apply argument is not used.
 */
public final class AdRequestTransformer implements Transformer {
  public final RequestLoader loader;
  public final ConnectorApi context;
  public final AdRequest2 request;

  public AdRequestTransformer(
      RequestLoader loader,
      ConnectorApi context,
      AdRequest2 request) {
    this.loader = loader;
    this.context = context;
    this.request = request;
  }

  @Override
  public final Cursor2 apply(Object ignored)
      throws WebViewInitException {
    ConnectorApi context = this.context;
    AdRequest2 request = this.request;

    RequestLoader loader = this.loader;
    List adSizes = request.adSizes;
    // The size to load comes from the request's list of ad sizes, resolved against the loader's
    // context.
    zzq loadSize = AdSizes.fromSizes(loader.context, adSizes);

    // create the web view and the ad component that hosts it
    ConnectorInfo connectorInfo = (ConnectorInfo) context.details.connectorInfo;
    AdWebView view =
        loader.webViewFactory.create(loadSize, request, connectorInfo);
    WebViewConfig config =
        new WebViewConfig(view,
            view,
            AdSizes.toSpec(loadSize),
            request.viewOptions,
            request.layoutInfo,
            request.formatInfo);
    AdEventListener listener = new AdEventListener(context, request, null);

    AdComponent ad =
        loader.componentFactory.create(listener, config);
    ad.webViewHost().attach(view, false, null);

    AdLifecycle lifecycle = ad.lifecycle();
    WebViewLoadCallback callback =
        new WebViewLoadCallback(view, 0);
    TaskExecutor executor = AdExecutors.defaultExecutor;
    // The load callback runs on the default executor, the same one used for the result below.
    lifecycle.addListener(callback, executor);

    ad.webViewHost();

    Timeouts timeouts = request.timeouts;

    LoadedAdFunction onLoaded =
        new LoadedAdFunction(ad);
    // The wait is bounded by the request's render and load timeouts; onLoaded wraps the component
    // once it finishes.
    return FutureUtils.transform(
        WebViewLoadWaiter.await(
            view,
            timeouts.renderTimeout,
            timeouts.loadTimeout),
        onLoaded,
        executor);
  }
}
