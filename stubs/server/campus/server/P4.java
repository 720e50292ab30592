// Part of the school-server stand-in: the endpoints of part P4 (leave and HRMS).
package campus.server;

public final class P4 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
