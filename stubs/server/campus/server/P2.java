// Part of the school-server stand-in: the endpoints of part P2 (calendar, events, exam marks, planner, timetable).
package campus.server;

public final class P2 implements Part {
    @Override
    public void register(CampusServer server) {
    }
}
