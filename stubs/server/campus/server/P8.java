// Part of the school-server stand-in: the endpoints of part P8 (lessons, material store, homework, canteen, profile, gallery, voice, video).
package campus.server;

public final class P8 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
