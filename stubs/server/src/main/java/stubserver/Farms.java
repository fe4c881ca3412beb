// Stand-in for the farming service's farms and records (wsFarming.asmx), written for this project.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The properties of data/properties.tsv, the status list of data/statuses.tsv and the users' farms
 * (those of data/farms.tsv, then the ones the app saves). A farm holds one record per property, with
 * the record's own notes, order, status and occupancy.
 */
final class Farms {

    /** LPSFarmRecord's children, in the order the app reads them by index. */
    static final String[] RECORD_FIELDS = ("ID APN FIPS HouseNumber StreetPrefix StreetName OwnerFullName OwnerFirstName"
            + " OwnerMiddleName OwnerLastName OwnerFirstName2 OwnerMiddleName2 OwnerLastName2 Zoning NumberofUnits"
            + " SaleTypeCode SalesDocumentNumber AssessedImprovePercent AssessedImprovementValue LotArea LotAreaUnit"
            + " YearBuilt TBMapPageGrid OwnerOccupied Rooms Bedrooms Bathrooms Pool NumberofStories BuildingArea City"
            + " State Zip Zip4 UnitType UnitNumber Latitude Longitude UseCode Owner UseCodeDescription"
            + " OwnerMailUnitType OwnerMailUnit OwnerMailAddress OwnerMailCity OwnerMailState OwnerMailZip"
            + " OwnerMailZip4 AssessmentYear LatestSaleRecordingDate TaxDelinquency TaxRateCodeArea TotalMarketValue"
            + " LoanAmount BorrowAmount TotalAssessedValue LatestSalePrice Notes Order RecordStatus ColorStatus"
            + " DescriptionStatus NOD NTS Phone Email NODC NTSC PhoneC NOD_Doctype NOD_DocNum NOD_Case NOD_Ben"
            + " NOD_TrName NOD_TreName NOD_TrePhone NOD_TSNum NOD_LoanDate NOD_LoanDoc NOD_LoanAmo NOD_Contact"
            + " NOD_Att NOD_MailAdd NOD_Legal NTS_DocType NTS_Auction NTS_SaleDate NTS_SaleTime NTS_MinBid NTS_Legal"
            + " NTS_DocNum PrivacyFlag AutoUpdate").split(" ");

    static List<Map<String, String>> properties;
    static List<Map<String, String>> statuses;
    static final List<Farm> FARMS = new ArrayList<Farm>();

    private static long nextFarmId = 600;
    private static long nextRecordId = 9000;

    static final class Farm {
        final long id;
        final String userId;
        final String name;
        final String dateAdded;
        final List<Record> records = new ArrayList<Record>();
        int total12;
        int total24;

        Farm(long id, String userId, String name, String dateAdded) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.dateAdded = dateAdded;
        }
    }

    static final class Record {
        final long id;
        final Map<String, String> property;
        String notes = "";
        String occupied;
        int status;
        String autoUpdate = "";

        Record(long id, Map<String, String> property) {
            this.id = id;
            this.property = property;
            this.occupied = property.get("OwnerOccupied");
        }
    }

    private Farms() {
    }

    static synchronized void install() throws Exception {
        FARMS.clear();
        nextFarmId = 600;
        nextRecordId = 9000;
        properties = StubServer.table("properties.tsv");
        statuses = StubServer.table("statuses.tsv");
        for (Map<String, String> row : StubServer.table("farms.tsv")) {
            List<Map<String, String>> chosen = new ArrayList<Map<String, String>>();
            for (String id : row.get("PropertyIDs").split(",")) {
                chosen.add(property(id));
            }
            add(Long.parseLong(row.get("FarmID")), row.get("UserID"), row.get("FarmName"), row.get("DateAdded"), chosen);
        }
        StubServer.OPERATIONS.put("GetMyFarms", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Map<String, String> user = user(request.fields("oUser"));
                StringBuilder reply = new StringBuilder();
                synchronized (Farms.class) {
                    for (Farm farm : FARMS) {
                        if (user != null && farm.userId.equals(user.get("ID"))) {
                            reply.append("<LPSFarm>").append(farmFields(farm)).append("<lstRecords /></LPSFarm>");
                        }
                    }
                }
                return reply.toString();
            }
        });
        StubServer.OPERATIONS.put("GetStatusList", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                StringBuilder reply = new StringBuilder();
                for (Map<String, String> status : statuses) {
                    reply.append("<Status>").append(StubServer.text("ID", status.get("ID")))
                            .append(StubServer.text("Name", status.get("Name")))
                            .append(StubServer.text("Color", status.get("Color"))).append("</Status>");
                }
                return reply.toString();
            }
        });
        StubServer.OPERATIONS.put("GetFarmRecordsPaginated", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                int page = Integer.parseInt(request.text("PageNumber"));
                int perPage = Integer.parseInt(request.text("RecordsPerPage"));
                int filter = Integer.parseInt(request.text("FilterID"));
                int status = Integer.parseInt(request.text("Status"));
                StringBuilder records = new StringBuilder();
                int count = 0;
                synchronized (Farms.class) {
                    Farm farm = farm(request.text("FarmID"), user(request.fields("oUser")));
                    for (Record record : farm == null ? new ArrayList<Record>() : farm.records) {
                        if ((status == 0 || record.status == status) && matches(record, filter)) {
                            if (count >= (page - 1) * perPage && count < page * perPage) {
                                records.append(recordXml(record, farm.records.indexOf(record) + 1));
                            }
                            count++;
                        }
                    }
                }
                return StubServer.element("Records", records.toString(), false) + StubServer.text("Count", "" + count);
            }
        });
    }

    /** Whether a record passes one of the app's 16 occupancy filters (0 is the whole farm). */
    static boolean matches(Record record, int filter) {
        Map<String, String> p = record.property;
        String use = p.get("UseCodeDescription");
        switch (filter) {
        case 1: // Recent Buyers
            return soldWithin(p, 12);
        case 2: // Out Of State
            return !p.get("OwnerMailState").equals(p.get("State"));
        case 3: // Absentee
            return !"Y".equals(record.occupied);
        case 4: // Occupied
        case 8: // Home Owners Exemption: only an owner's own home has it
            return "Y".equals(record.occupied);
        case 5: // New Home Owners
            return soldWithin(p, 24);
        case 6: // Target Farm: the records the agent gave a status
            return record.status != 0;
        case 7: // Long Term Home Owners
            return !soldWithin(p, 120);
        case 9: // Stay Years
            return !soldWithin(p, 60);
        case 10: // Recently Updated
            return !record.autoUpdate.isEmpty() && !parse(record.autoUpdate, "MM/dd/yyyy").before(now());
        case 11: // High Equity: half the market value or more is free of loans
            return Double.parseDouble(p.get("LoanAmount")) * 2 <= Double.parseDouble(p.get("TotalMarketValue"));
        case 12: // Fixer / Brrrr: old houses
            return !use.startsWith("Vacant") && Integer.parseInt(p.get("YearBuilt")) < 1965;
        case 13: // House Lot
            return use.startsWith("Vacant");
        case 14: // 2 and 4 Units
            int units = Integer.parseInt(p.get("NumberofUnits"));
            return units >= 2 && units <= 4;
        case 15: // Favorites
            return record.status != 0 && "Favorite".equals(statuses.get(record.status - 1).get("Name"));
        default:
            return true;
        }
    }

    /** Adds a farm of the given properties; its 12- and 24-month turnover are counted from them. */
    static synchronized Farm add(long id, String userId, String name, String dateAdded, List<Map<String, String>> chosen) {
        if (id == 0) {
            id = ++nextFarmId;
        }
        Farm farm = new Farm(id, userId, name, dateAdded);
        for (Map<String, String> property : chosen) {
            farm.records.add(new Record(++nextRecordId, property));
            farm.total12 += soldWithin(property, 12) ? 1 : 0;
            farm.total24 += soldWithin(property, 24) ? 1 : 0;
        }
        FARMS.add(farm);
        return farm;
    }

    static Map<String, String> property(String id) {
        for (Map<String, String> property : properties) {
            if (property.get("PropertyID").equals(id)) {
                return property;
            }
        }
        throw new IllegalArgumentException("no property " + id);
    }

    /** The user an oUser parameter stands for, found by its API key. */
    static Map<String, String> user(Map<String, String> oUser) {
        return Accounts.find("APIKey", oUser.get("APIKey"));
    }

    /** The farm of that id, if it belongs to the user. */
    static Farm farm(String farmId, Map<String, String> user) {
        for (Farm farm : FARMS) {
            if (String.valueOf(farm.id).equals(farmId) && user != null && farm.userId.equals(user.get("ID"))) {
                return farm;
            }
        }
        return null;
    }

    /** The farm's own children, as LPSFarm has them before lstRecords; the turnover is counted to today. */
    static String farmFields(Farm farm) {
        farm.total12 = 0;
        farm.total24 = 0;
        for (Record record : farm.records) {
            farm.total12 += soldWithin(record.property, 12) ? 1 : 0;
            farm.total24 += soldWithin(record.property, 24) ? 1 : 0;
        }
        return StubServer.text("ID", "" + farm.id) + StubServer.text("FarmName", farm.name)
                + StubServer.text("UserID", farm.userId) + StubServer.text("DateAdded", farm.dateAdded)
                + StubServer.text("NumRecords", "" + farm.records.size()) + StubServer.text("Total12", "" + farm.total12)
                + StubServer.text("Total24", "" + farm.total24);
    }

    /** One record as an LPSFarmRecord element, its fields in the app's order. */
    static String recordXml(Record record, int order) {
        StringBuilder xml = new StringBuilder("<LPSFarmRecord>");
        for (String field : RECORD_FIELDS) {
            String value;
            if (field.equals("ID")) {
                value = "" + record.id;
            } else if (field.equals("Notes")) {
                value = record.notes;
            } else if (field.equals("Order")) {
                value = "" + order;
            } else if (field.equals("OwnerOccupied")) {
                value = record.occupied;
            } else if (field.equals("RecordStatus")) {
                value = "" + record.status;
            } else if (field.equals("ColorStatus") || field.equals("DescriptionStatus")) {
                value = record.status == 0 ? "" : statuses.get(record.status - 1).get(field.equals("ColorStatus") ? "Color" : "Name");
            } else if (field.equals("AutoUpdate")) {
                value = record.autoUpdate;
            } else {
                value = record.property.get(field);
            }
            xml.append(StubServer.text(field, value));
        }
        return xml.append("</LPSFarmRecord>").toString();
    }

    /** A property's street address, such as "100 E Bay View Dr". */
    static String address(Map<String, String> p) {
        String prefix = p.get("StreetPrefix").isEmpty() ? "" : p.get("StreetPrefix") + " ";
        return p.get("HouseNumber") + " " + prefix + p.get("StreetName");
    }

    /** A property as a FarmRecord element (ID, APN, FIPS, Address, City, State, Zip, Boundaries). */
    static String farmRecordXml(Map<String, String> p) {
        return "<FarmRecord>" + StubServer.text("ID", p.get("PropertyID")) + StubServer.text("APN", p.get("APN"))
                + StubServer.text("FIPS", p.get("FIPS"))
                + StubServer.text("Address", address(p))
                + StubServer.text("City", p.get("City")) + StubServer.text("State", p.get("State"))
                + StubServer.text("Zip", p.get("Zip")) + "<Boundaries /></FarmRecord>";
    }

    static Date now() {
        return StubServer.today != null ? StubServer.today : new Date();
    }

    /** Whether the property's latest sale was recorded in the months before today. */
    static boolean soldWithin(Map<String, String> property, int months) {
        Calendar since = Calendar.getInstance();
        since.setTime(now());
        since.add(Calendar.MONTH, -months);
        return !parse(property.get("LatestSaleRecordingDate"), "yyyyMMdd").before(since.getTime());
    }

    static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
