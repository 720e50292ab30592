// Part of the school-server stand-in: the endpoints of part P7 (chat, announcements, remarks, directory, summary, wallet).
package campus.server;

public final class P7 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
