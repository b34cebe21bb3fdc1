/*
 * An event with a name, a numeric id and error text. serialize joins them into a one-line
 * JSON-shaped string; a null error is written as the text null inside quotes.
 */
package unnamed;

public class WebViewEvent {
    private final String name;
    public String error;
    public long id;

    public WebViewEvent(String name) {
        this.name = name;
    }

    public static String serialize(WebViewEvent event) {
        return "{\"event\":\"" + event.name + "\",\"id\":" + event.id + ",\"error\":\"" + event.error + "\"}";
    }
}
