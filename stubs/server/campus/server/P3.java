// Part of the school-server stand-in: the endpoints of part P3 (classrooms, discussions, online tests).
package campus.server;

public final class P3 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
