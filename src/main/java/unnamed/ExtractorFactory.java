/*
 * Declares a lookup that returns the extractors for a uri and a map of extras.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {

  int DEFAULT = 0;


  Extractor[] resolve(Uri uri, Map extras);

}
