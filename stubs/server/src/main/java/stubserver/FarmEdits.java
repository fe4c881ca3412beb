// Stand-in for the farming service's farm edits (delete, record order, e-mail by filter), written for this project.
package stubserver;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the user does to a whole farm: delete it, move one of its records in its list, and have its
 * records, as a filter and a status select them, e-mailed. Each answers a plain true or false.
 */
final class FarmEdits {

    private FarmEdits() {
    }

    static void install() {
        StubServer.OPERATIONS.put("DeleteFarm", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                synchronized (Farms.class) {
                    return "" + Farms.FARMS.remove(Farms.farm(request.text("FarmID"), Farms.user(request.fields("oUser"))));
                }
            }
        });
        StubServer.OPERATIONS.put("UpdateRecordOrder", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                synchronized (Farms.class) {
                    Farms.Farm farm = Farms.farm(request.text("FarmID"), Farms.user(request.fields("oUser")));
                    for (Farms.Record record : farm == null ? new ArrayList<Farms.Record>() : farm.records) {
                        if (String.valueOf(record.id).equals(request.text("RecordID"))) {
                            farm.records.remove(record);
                            int at = Integer.parseInt(request.text("NewIndex")) - 1;
                            farm.records.add(Math.max(0, Math.min(farm.records.size(), at)), record);
                            return "true";
                        }
                    }
                    return "false";
                }
            }
        });
        StubServer.OPERATIONS.put("EmailFarmUsingFilter", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                int filter = Integer.parseInt(request.text("FilterID"));
                int status = Integer.parseInt(request.text("StatusID"));
                StringBuilder body = new StringBuilder();
                synchronized (Farms.class) {
                    Farms.Farm farm = Farms.farm(request.text("FarmID"), Farms.user(request.fields("oUser")));
                    if (farm == null) {
                        return "false";
                    }
                    for (Farms.Record record : farm.records) {
                        if ((status == 0 || record.status == status) && Farms.matches(record, filter)) {
                            Map<String, String> p = record.property;
                            body.append(p.get("HouseNumber")).append(' ').append(p.get("StreetName")).append(", ")
                                    .append(p.get("City")).append(": ").append(p.get("OwnerFullName"))
                                    .append("Y".equals(record.occupied) ? " (owner occupied)" : " (renter)").append('\n');
                        }
                    }
                    StubServer.OUTBOX.add(new StubServer.Mail(request.text("Email"), "Farm records: " + farm.name, body.toString()));
                }
                return "true";
            }
        });
    }
}
