/*
 * Signals a cycle among dependencies, keeping the chain of components that formed it and listing
 * each one in the message.
 */
package app.inject;

import java.util.Arrays;
import java.util.List;

/** Exception for when a cycle is detected in a chain of dependencies. */
public class DependencyCycleException extends DependencyException {
    public final List<Component<?>> dependencies;

    public DependencyCycleException(List<Component<?>> dependencies) {
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}
