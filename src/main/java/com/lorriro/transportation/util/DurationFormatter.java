/*
 * Adds up duration texts such as "2 hours 5 mins" or "1 day 3 hours" into one total of hours and
 * minutes, and formats that total. formatDuration has calculateTotalTime parse every entry and
 * store the text in the static result field, then returns that field. The two steps share that
 * field across all callers.
 */
package com.lorriro.transportation.util;

import java.util.ArrayList;

public class DurationFormatter {
    private static String result = "";

    /**
     * Whole hours in a minute count, e.g. 125 gives 2.
     */
    private static int findHoursFromTotalMinutes(int m) {
        return m == 0 ? 0 : (m / 60);
    }

    /**
     * Minutes left after whole hours, e.g. 125 gives 5.
     */
    private static int findRemainingMinutesFromTotalMinutes(int m) {
        return m == 0 ? 0 : (m % 60);
    }

    // Converts the count before the day word into hours.
    private static int hoursFromDayPart(String text) {
        // e.g. "2 days 3 " gives 2 * 24 = 48; text before the day word that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(text.substring(0, text.indexOf("day")).trim()) * 24;
    }

    public static String formatDuration(ArrayList<String> duration) {
        calculateTotalTime(duration);
        return result;
    }

    // Sums texts like "1 hour 5 mins" and stores the formatted total in result
    private static void calculateTotalTime(ArrayList<String> duration) {

        int totalMinutes = 0;
        int totalHours = 0;
        for (int i = 0; i < duration.size(); i++) {
            String data = duration.get(i);

            // Checking "hour" already covers "hours", and "min" covers "mins"; an entry with
            // neither, such as "1 day" alone, adds nothing.
            if ((data.contains("hour") || data.contains("hours"))

                    && (data.contains("mins") || data.contains("min"))) {
                String[] arr1;
                String firstString;
                String tempString;
                if (data.contains("hour") || data.contains("hours")) {
                    // "2 hours 5 mins" splits into "2 " and "s 5 mins".
                    arr1 = data.split("hour");
                    firstString = arr1[0];
                    tempString = arr1[1];
                } else {
                    firstString = "";
                    tempString = "";
                }

                String minuteString;
                if (tempString.contains("mins") || tempString.contains("min")) {
                    // From "s 5 mins" the part before "min" is "s 5 ", and keeping only digits
                    // gives "5".
                    String[] arr2 = tempString.split("min");
                    minuteString = arr2[0];
                    minuteString = minuteString.replaceAll("[^0-9]", "");
                } else {
                    minuteString = "";
                }

                if (firstString.contains("day")) {
                    totalHours += hoursFromDayPart(firstString);
                    // e.g. "1 day 2 " adds 24 hours, then the text after "day" reduces to "2"; for
                    // "days" the digit filter drops the leftover s.
                    firstString = firstString.substring(firstString.indexOf("day") + 3).replaceAll("[^0-9]", "");
                }

                //Check for empty String to avoid Crash
                if (!firstString.isEmpty())
                    totalHours += Integer.parseInt(firstString.trim());
                if (!minuteString.isEmpty())
                    totalMinutes += Integer.parseInt(minuteString.trim());
            } else if ((data.contains("hour") || data.contains("hours"))) {
                String hourText = data;
                if (hourText.contains("day")) {
                    totalHours += hoursFromDayPart(hourText);
                    hourText = hourText.substring(hourText.indexOf("day") + 3);
                }
                String s = hourText.replaceAll("[^0-9]", "");

                // e.g. "1 day 3 hours" adds 24, then 3; an hours text left with no digits throws
                // NumberFormatException.
                totalHours += Integer.parseInt(s.trim());
            } else if ((data.contains("mins") || data.contains("min"))) {
                String minuteString = data.replaceAll("[^0-9]", "");

                totalMinutes += Integer.parseInt(minuteString.trim());
            }
        }

        // Carries whole hours out of the minute total, e.g. 130 minutes become 2 hours 10 minutes.
        totalHours = totalHours + findHoursFromTotalMinutes(totalMinutes);
        totalMinutes = findRemainingMinutesFromTotalMinutes(totalMinutes);

        result = createStringOfTotalTime(totalHours, totalMinutes);
    }

    private static String createStringOfTotalTime(int hours, int minutes) {

        StringBuilder builder = new StringBuilder();

        // Zero hours prints nothing, but the minutes part is always printed, so an empty list
        // gives "0 Minute" and 60 minutes give "1 Hour 0 Minute".
        if (hours == 1) {
            builder.append(hours);
            builder.append(" Hour ");
        } else if (hours > 1) {
            builder.append(hours);
            builder.append(" Hours ");
        }


        if (minutes == 1 || minutes == 0) {
            builder.append(minutes);
            builder.append(" Minute");
        } else {
            builder.append(minutes);
            builder.append(" Minutes");

        }

        return builder.toString();
    }
}
