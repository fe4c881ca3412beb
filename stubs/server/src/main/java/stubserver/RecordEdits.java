// Stand-in for the farming service's record changes (notes, occupancy, status, e-mail) and the property report page, written for this project.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * What the record screen changes on a farm's record: its notes, occupancy and status (each change marks
 * the record updated for the next 15 days), a record e-mailed to an address (into the outbox), and the
 * report page of a property named by its APN (and FIPS).
 */
final class RecordEdits {

    private RecordEdits() {
    }

    /** Changes one field of a record; the booleans the service answers with. */
    private abstract static class Change implements StubServer.Operation {
        private final String idParam;

        Change(String idParam) {
            this.idParam = idParam;
        }

        abstract void apply(Farms.Record record, StubServer.Request request);

        @Override
        public String answer(StubServer.Request request) {
            synchronized (Farms.class) {
                Farms.Record record = record(request, idParam);
                if (record == null) {
                    return "false";
                }
                apply(record, request);
                Calendar until = Calendar.getInstance();
                until.setTime(Farms.now());
                until.add(Calendar.DAY_OF_YEAR, 15);
                record.autoUpdate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(until.getTime());
                return "true";
            }
        }
    }

    static void install() {
        StubServer.OPERATIONS.put("SaveNotes", new Change("FarmRecordID") {
            @Override
            void apply(Farms.Record record, StubServer.Request request) {
                record.notes = request.text("Notes");
            }
        });
        StubServer.OPERATIONS.put("UpdateFarmRecordOccupation", new Change("RecordID") {
            @Override
            void apply(Farms.Record record, StubServer.Request request) {
                record.occupied = request.text("Occupied");
            }
        });
        StubServer.OPERATIONS.put("UpdateFarmRecordStatus", new Change("RecordID") {
            @Override
            void apply(Farms.Record record, StubServer.Request request) {
                int status = Integer.parseInt(request.text("Status"));
                record.status = status >= 1 && status <= Farms.statuses.size() ? status : 0;
            }
        });
        StubServer.OPERATIONS.put("EmailProfile", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Farms.Record record;
                synchronized (Farms.class) {
                    record = record(request, "RecordID");
                }
                String to = request.text("Email");
                if (record == null || !to.contains("@")) {
                    return "";
                }
                Map<String, String> user = Farms.user(request.fields("oUser"));
                Map<String, String> p = record.property;
                String body = Farms.address(p) + ", " + p.get("City") + " " + p.get("State") + " " + p.get("Zip")
                        + "\nOwner: " + p.get("OwnerFullName") + "\nAPN: " + p.get("APN") + "\n" + facts(p)
                        + (record.notes.isEmpty() ? "" : "\nNotes: " + record.notes)
                        + "\n\nSent by " + user.get("FirstName") + " " + user.get("LastName") + ", " + user.get("Company");
                StubServer.OUTBOX.add(new StubServer.Mail(to, "Property profile: " + Farms.address(p), body));
                return "Sent";
            }
        });
        StubServer.PAGES.put("/el/GetProfileBN.aspx", new StubServer.Page() {
            @Override
            public StubServer.Response answer(String host, String path, Map<String, String> query) {
                String apn = query.containsKey("APN") ? query.get("APN") : "";
                String fips = query.containsKey("FIPS") ? query.get("FIPS") : "";
                for (Map<String, String> p : Farms.properties) {
                    if (p.get("APN").equals(apn) && (fips.isEmpty() || p.get("FIPS").equals(fips))) {
                        return StubServer.Response.html("<html><head><title>Property Profile " + StubServer.escape(apn)
                                + "</title></head><body><h1>" + StubServer.escape(Farms.address(p)) + "</h1><p>"
                                + StubServer.escape(p.get("City") + ", " + p.get("State") + " " + p.get("Zip"))
                                + "</p><p>Owner: " + StubServer.escape(p.get("OwnerFullName")) + "</p><p>APN: "
                                + StubServer.escape(apn) + " (FIPS " + StubServer.escape(p.get("FIPS")) + ")</p><pre>"
                                + StubServer.escape(facts(p)) + "</pre></body></html>");
                    }
                }
                return new StubServer.Response(404, "text/html; charset=utf-8", ("<html><body><h1>Not found</h1><p>No property"
                        + " with APN " + StubServer.escape(apn) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** The record of the farm (of the calling user) named by FarmID, with the id in idParam. */
    static Farms.Record record(StubServer.Request request, String idParam) {
        Farms.Farm farm = Farms.farm(request.text("FarmID"), Farms.user(request.fields("oUser")));
        for (Farms.Record record : farm == null ? new java.util.ArrayList<Farms.Record>() : farm.records) {
            if (String.valueOf(record.id).equals(request.text(idParam))) {
                return record;
            }
        }
        return null;
    }

    /** The property's main facts, one a line. */
    static String facts(Map<String, String> p) {
        String sale = p.get("LatestSaleRecordingDate");
        return "Use: " + p.get("UseCodeDescription") + "\nBedrooms: " + p.get("Bedrooms") + "  Bathrooms: "
                + p.get("Bathrooms") + "\nBuilding area: " + p.get("BuildingArea") + " sq ft  Lot: " + p.get("LotArea")
                + " " + p.get("LotAreaUnit") + "\nYear built: " + p.get("YearBuilt") + "\nLast sale: "
                + sale.substring(4, 6) + "/" + sale.substring(6) + "/" + sale.substring(0, 4) + " for $"
                + p.get("LatestSalePrice") + "\nAssessed value: $" + p.get("TotalAssessedValue") + "  Market value: $"
                + p.get("TotalMarketValue");
    }
}
