/*
 * Wrapper whose constructor accepts an api and an executor but keeps neither.
 */
package unnamed;

public class ExecutorWrapper {
    public ExecutorWrapper(Object api, Object executor) {
    }
}
