/*
 * Three no-argument callbacks that an implementer receives for start, finish and destroy.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onFinish();
    
    void onDestroy();
}
