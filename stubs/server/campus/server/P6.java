// Part of the school-server stand-in: the endpoints of part P6 (exam scheduler, inquiries, expenses).
package campus.server;

public final class P6 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
