/*
 * Exposes a single public, mutable Android Handler field and nothing else.
 */
package unnamed;

import android.os.Handler;

public class SignInClient {
    public Handler handler;
}
