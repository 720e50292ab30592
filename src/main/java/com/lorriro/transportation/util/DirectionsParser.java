/*
 * Flattens a directions JSON response into one list per route. parseDirections walks routes, then
 * legs, then steps. For each leg it adds a distance map and a duration map. It then passes each
 * step's encoded polyline to decodePolyline and adds one lat/lng map per decoded point. No state
 * is kept between calls.
 */
package com.lorriro.transportation.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser {

    /**
     * Each value is read in 5-bit groups, each group being a character minus 63; bit 0x20 means
     * another group follows, and the low bit of the result marks a negative number. Values are
     * changes from the previous point, so lat and lng are running sums. For example "??" gives two
     * zero groups, so the one point is (0.0, 0.0).
     */
    private List<LatLng> decodePolyline(String polyline) {
        final int length = polyline.length();
        int index = 0;
        final List<LatLng> minCoordinateList = new ArrayList<>();
        double scale = 1E5; // encoded polyline precision is 5 decimal places
        int index0;
        int lat = 0;
        int lng = 0;


        while (index < length) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                // index already points past the character being read; a string that ends inside a
                // value makes charAt throw here.
                index = (index0 = index) + 1;
                b = polyline.charAt(index0) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Undoes the sign folding: result 2 gives +1, result 3 gives ~1 = -2.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            result = 0;
            shift = 0;
            do {
                index = (index0 = index) + 1;
                b = polyline.charAt(index0) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Dividing by 1E5 turns the summed integers into degrees, e.g. 3850000 becomes 38.5.
            minCoordinateList.add(new LatLng(lat / scale, lng / scale));
        }
        return minCoordinateList;
    }

    public List<List<HashMap<String, String>>> parseDirections(JSONObject json) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;
        JSONObject jDistance;
        JSONObject jDuration;
        try {

            // A response without a routes array throws JSONException here, and an empty list is
            // returned.
            jRoutes = json.getJSONArray("routes");
            /** Traversing all routes */
            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                // Raw list: for each leg it holds the distance map, then the duration map, then
                // the point maps of all that leg's steps.
                List path = new ArrayList<HashMap<String, String>>();

                /** Traversing all legs */
                for (int j = 0; j < jLegs.length(); j++) {
                    //Adding Distance in the path
                    jDistance = ((JSONObject) jLegs.get(j)).getJSONObject("distance");
                    HashMap<String, String> hmDistance = new HashMap<String, String>();
                    hmDistance.put("distance", jDistance.getString("text"));
                    //Adding Duration in the path
                    jDuration = ((JSONObject) jLegs.get(j)).getJSONObject("duration");
                    HashMap<String, String> hmDuration = new HashMap<String, String>();
                    hmDuration.put("duration", jDuration.getString("text"));
                    //Adding distance and duration
                    path.add(hmDistance);
                    path.add(hmDuration);

                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                    /** Traversing all steps */
                    for (int k = 0; k < jSteps.length(); k++) {
                        JSONObject jPolyline = (JSONObject) ((JSONObject) jSteps.get(k)).get("polyline");
                        List<LatLng> validPoint = decodePolyline((String) jPolyline.get("points"));

                        /** Traversing all points */
                        for (int l = 0; l < validPoint.size(); l++) {
                            HashMap<String, String> hmPolyline = new HashMap<String, String>();
                            hmPolyline.put("lat", Double.toString(((LatLng) validPoint.get(l)).latitude));
                            hmPolyline.put("lng", Double.toString(((LatLng) validPoint.get(l)).longitude));
                            path.add(hmPolyline);
                        }
                    }

                }
                // A route is added only after all its legs are parsed, so a route that fails
                // partway is left out.
                routes.add(path);
            }
        } catch (JSONException e) {
            // Any failure, including a ClassCastException from an unexpected value type, ends
            // parsing and returns the routes completed before it; only a JSONException is printed.
            e.printStackTrace();
        } catch (Exception e) {
        }
        return routes;
    }

}
