/*
 * Serializes WebViewEvent objects and sends the resulting string to an EventSink, with a helper
 * that reports a failed native object creation for a given id.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Bu sınıf oluşturma olaylarını yayıncı web görünümüne iletir
 */
public final class CreationEventDispatcher {
    public final EventSink webViewSink;

    public CreationEventDispatcher(EventSink sink) {
        this.webViewSink = sink;
    }

    /**
     * Builds a creation event carrying the id and a fixed error code, then sends it through
     * dispatchEvent.
     */
    public final void reportCreationError(long id) throws RemoteException {
        WebViewEvent event = new WebViewEvent("creation");
        event.id = id;
        event.error = "nativeObjectNotCreated";
        dispatchEvent(event);
    }

    public final void dispatchEvent(WebViewEvent event) throws RemoteException {
        // The serialized form is logged before sending; a RemoteException from the sink propagates
        // to the caller.
        String result = WebViewEvent.serialize(event);
        AdLog.info("Dispatching AFMA event on publisher webview: ".concat(result));
        this.webViewSink.send(result);
    }
}
