// Part of the school-server stand-in: the endpoints of part P5 (attendance, hostel, transport).
package campus.server;

public final class P5 implements Endpoints {
    @Override
    public void register(CampusServer server) {
    }
}
