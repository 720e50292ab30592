/*
 * Holds a leaderboard's label and its list of SolutionQuestion attendee entries, exposed through
 * plain getters and setters that keep the list reference as given.
 */
package com.lorriro.classroom.Test;

import java.util.List;

public class LeaderboardData {
    private List<SolutionQuestion> attendees;
    private String label;
    public List<SolutionQuestion> getAttendees() {
        return attendees;
    }
    public String getLabel() {
        return label;
    }

    public void setAttendees(List<SolutionQuestion> attendees) {
        this.attendees=attendees;
    }
    public void setLabel(String label){
        this.label=label;
    }
    public void setPosition(int position){

    }
}
