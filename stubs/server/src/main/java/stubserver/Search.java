// Stand-in for the farming service's search by position (wsFarming.asmx SearchUsingLatLong), written for this project.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The properties of data/properties.tsv near a point, nearest first.
 */
final class Search {

    /** How far from the point a property may lie, in metres. */
    static final double RADIUS_M = 200;

    private static final double EARTH_RADIUS_M = 6371000;

    private Search() {
    }

    static void install() {
        StubServer.OPERATIONS.put("SearchUsingLatLong", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                final double lat = Double.parseDouble(request.text("Lat"));
                final double lon = Double.parseDouble(request.text("Lon"));
                List<Map<String, String>> near = new ArrayList<Map<String, String>>();
                for (Map<String, String> p : Farms.properties) {
                    if (distance(lat, lon, p) <= RADIUS_M) {
                        near.add(p);
                    }
                }
                Collections.sort(near, new Comparator<Map<String, String>>() {
                    @Override
                    public int compare(Map<String, String> a, Map<String, String> b) {
                        return Double.compare(distance(lat, lon, a), distance(lat, lon, b));
                    }
                });
                StringBuilder reply = new StringBuilder();
                for (Map<String, String> p : near) {
                    reply.append(Farms.farmRecordXml(p));
                }
                return reply.toString();
            }
        });
    }

    /** Great-circle distance in metres from the point to the property. */
    static double distance(double lat, double lon, Map<String, String> p) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(Double.parseDouble(p.get("Latitude")));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(p.get("Longitude")) - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
