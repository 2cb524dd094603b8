/*
 * Callback with a single method; implementers put the action to run in execute().
 */
package gallalix;

/**
 * 接口回调
 */
public interface SceneAction {
    void execute();
}
