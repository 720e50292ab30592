// Part of the school-server stand-in: each part's handler file registers its endpoints here.
package campus.server;

public interface Part {
    /** Adds this part's endpoints with server.on("endpoint", req -> answer). */
    void register(CampusServer server);
}
