/*
 * The constructor accepts an executor, a config, a context, an inset source and a view group, but
 * stores none of them.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class Overlay {
    public Overlay(TaskExecutor executor, AdConfig config, Context context, TopInsetSource topInset, ViewGroup viewGroup) {
    }
}
