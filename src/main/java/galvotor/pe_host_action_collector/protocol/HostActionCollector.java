package galvotor.pe_host_action_collector.protocol;

/** The interface behind the HostActionCollector protocol; it has no methods. */
public interface HostActionCollector {
}
