/*
 * Empty interface; it declares no methods and adds no behavior.
 */
package gallalix;

public interface ConfigMarker {
}
