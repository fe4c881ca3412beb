// Stand-in for the farming service's farm creation and the geocoder, written for this project.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finding the properties of a drawn farm (inside an area, or near a path), the user's credits, saving
 * a farm (which spends credits from a user who pays for farms), and the geocoder the address box asks.
 */
final class FarmCreation {

    /** What saving a farm costs a user who pays for farms. */
    static final double FARM_COST = 2.05;
    /** How near a path a property must be to belong to a path farm, in metres. */
    static final double PATH_REACH_M = 60;

    private FarmCreation() {
    }

    static void install() {
        StubServer.OPERATIONS.put("GetFarmPathPolygon", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                return farmRecords(inside(points(request.text("LineString")), 0));
            }
        });
        StubServer.OPERATIONS.put("GetFarmPathPolygonSolds", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                return farmRecords(inside(points(request.text("LineString")), Integer.parseInt(request.text("Months"))));
            }
        });
        StubServer.OPERATIONS.put("GetFarmPath", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                return farmRecords(near(points(request.text("LineString"))));
            }
        });
        StubServer.OPERATIONS.put("GetUserCredits", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Map<String, String> user = Farms.user(request.fields("oUser"));
                return user == null ? "0" : user.get("Credits");
            }
        });
        StubServer.OPERATIONS.put("UserPaysForFarms", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Map<String, String> user = Farms.user(request.fields("oUser"));
                return user == null ? "" : user.get("PaysForFarms");
            }
        });
        StubServer.OPERATIONS.put("CreateFarmPolygon", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) throws Exception {
                return save(request, inside(points(request.text("LineString")), 0));
            }
        });
        StubServer.OPERATIONS.put("CreateFarm", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) throws Exception {
                List<Map<String, String>> chosen = new ArrayList<Map<String, String>>();
                for (Map<String, String> item : request.items("lst")) {
                    for (Map<String, String> property : Farms.properties) {
                        if (property.get("APN").equals(item.get("APN")) && property.get("FIPS").equals(item.get("FIPS"))) {
                            chosen.add(property);
                        }
                    }
                }
                return save(request, chosen);
            }
        });
        StubServer.PAGES.put("/maps/api/geocode/json", new StubServer.Page() {
            @Override
            public StubServer.Response answer(String host, String path, Map<String, String> query) {
                // Unlike the Google Geocoding API, which answers INVALID_REQUEST when the address
                // parameter is missing, this stub answers ZERO_RESULTS. It matches only known
                // properties whose full address contains the text, ignoring case, and each result
                // carries only formatted_address and geometry.location.
                String wanted = query.containsKey("address") ? query.get("address").toLowerCase(Locale.US) : "";
                StringBuilder results = new StringBuilder();
                for (Map<String, String> p : Farms.properties) {
                    String address = Farms.address(p) + ", " + p.get("City") + ", " + p.get("State") + " " + p.get("Zip") + ", USA";
                    if (!wanted.isEmpty() && address.toLowerCase(Locale.US).contains(wanted)) {
                        results.append(results.length() == 0 ? "" : ",").append("{\"formatted_address\":\"")
                                .append(address).append("\",\"geometry\":{\"location\":{\"lat\":").append(p.get("Latitude"))
                                .append(",\"lng\":").append(p.get("Longitude")).append("}}}");
                    }
                }
                String json = "{\"results\":[" + results + "],\"status\":\""
                        + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\"}";
                return new StubServer.Response(200, "application/json; charset=utf-8", json.getBytes());
            }
        });
    }

    /** Saves a farm of the chosen properties for the user of oUser and answers with it (an LPSFarm). */
    private static String save(StubServer.Request request, List<Map<String, String>> chosen) throws Exception {
        Map<String, String> user = Farms.user(request.fields("oUser"));
        if (user == null) {
            throw new IllegalArgumentException("unknown API key");
        }
        synchronized (Accounts.class) {
            if ("yes".equalsIgnoreCase(user.get("PaysForFarms"))) {
                double credits = Double.parseDouble(user.get("Credits"));
                if (credits < FARM_COST) {
                    throw new IllegalStateException("not enough credits");
                }
                user.put("Credits", String.format(Locale.US, "%.2f", credits - FARM_COST));
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Farms.now());
        Farms.Farm farm = Farms.add(0, user.get("ID"), request.text("FarmName"), now, chosen);
        StringBuilder records = new StringBuilder();
        for (int i = 0; i < farm.records.size(); i++) {
            records.append(Farms.recordXml(farm.records.get(i), i + 1));
        }
        return Farms.farmFields(farm) + StubServer.element("lstRecords", records.toString(), false);
    }

    private static String farmRecords(List<Map<String, String>> chosen) {
        StringBuilder reply = new StringBuilder();
        for (Map<String, String> property : chosen) {
            reply.append(Farms.farmRecordXml(property));
        }
        return reply.toString();
    }

    /** The points of a LineString "lng lat,lng lat,...", each as {lat, lng}. */
    static List<double[]> points(String lineString) {
        List<double[]> points = new ArrayList<double[]>();
        for (String pair : lineString.trim().split(",")) {
            String[] xy = pair.trim().split("\\s+");
            if (xy.length == 2) {
                points.add(new double[] { Double.parseDouble(xy[1]), Double.parseDouble(xy[0]) });
            }
        }
        return points;
    }

    /** The properties inside the ring (closed or not), sold in the last months when months > 0. */
    static List<Map<String, String>> inside(List<double[]> ring, int months) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        if (ring.size() < 3) {
            return found;
        }
        for (Map<String, String> p : Farms.properties) {
            double lat = Double.parseDouble(p.get("Latitude"));
            double lng = Double.parseDouble(p.get("Longitude"));
            boolean in = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                double[] a = ring.get(i);
                double[] b = ring.get(j);
                if ((a[0] > lat) != (b[0] > lat) && lng < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) {
                    in = !in;
                }
            }
            if (in && (months == 0 || Farms.soldWithin(p, months))) {
                found.add(p);
            }
        }
        return found;
    }

    /** The properties within PATH_REACH_M of the path. */
    static List<Map<String, String>> near(List<double[]> path) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (Map<String, String> p : Farms.properties) {
            double lat = Double.parseDouble(p.get("Latitude"));
            double lng = Double.parseDouble(p.get("Longitude"));
            for (int i = 0; i < path.size(); i++) {
                double[] b = path.get(Math.min(i + 1, path.size() - 1));
                if (distanceToSegment(lat, lng, path.get(i), b) <= PATH_REACH_M) {
                    found.add(p);
                    break;
                }
            }
        }
        return found;
    }

    /** Metres from a point to a segment, on a local flat projection (fine at a town's scale). */
    static double distanceToSegment(double lat, double lng, double[] a, double[] b) {
        double mPerLat = 111320;
        double mPerLng = 111320 * Math.cos(Math.toRadians(lat));
        double ax = (a[1] - lng) * mPerLng, ay = (a[0] - lat) * mPerLat;
        double bx = (b[1] - lng) * mPerLng, by = (b[0] - lat) * mPerLat;
        double dx = bx - ax, dy = by - ay;
        double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
        return Math.hypot(ax + t * dx, ay + t * dy);
    }
}
