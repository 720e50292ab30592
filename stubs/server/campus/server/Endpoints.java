// Part of the school-server stand-in: each handler file registers its endpoints here.
package campus.server;

public interface Endpoints {
    /** Adds this file's endpoints with server.on("endpoint", req -> answer). */
    void register(CampusServer server);
}
