// Stand-in for the service host's lifecycle interface, which no registry here serves.
package galvotor.service_host;

/** A service the host starts with its context and stops with what start returned. */
public interface Lifecycle {
    Object start(Object context);

    Object stop(Object context);
}
