/*
 * Callback interface that receives a single LoadResult through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(LoadResult result);
}
