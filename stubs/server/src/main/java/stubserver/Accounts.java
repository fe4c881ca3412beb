// Stand-in for the account side of the app's servers (sign-in, agreement, credits, account pages), written for this project.
package stubserver;

import java.util.List;
import java.util.Map;

/**
 * The users of data/users.tsv: sign-in checks the e-mail and password; the reply to a user who has not
 * accepted the customer agreement starts with a "la01" child, before the fields, until PostAgreement
 * records that they did.
 */
final class Accounts {

    /** The reply's children, in the order the app reads them by index. */
    private static final String[] FIELDS = { "ID", "FirstName", "LastName", "Company", "Email", "Credits", "APIKey",
            "UserName", "Address", "City", "State", "Zip", "Photo", "Phone", "Fax", "OperationID", "BrandID" };

    static List<Map<String, String>> users;

    private Accounts() {
    }

    static void install() throws Exception {
        users = StubServer.table("users.tsv");
        StubServer.OPERATIONS.put("getAPIKeyAffiliate", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Map<String, String> user = byEmail(request.text("Email"));
                if (user == null || !user.get("Password").equals(request.text("OperationID"))) {
                    return "";
                }
                StringBuilder reply = new StringBuilder();
                if (!"yes".equals(user.get("Agreed"))) {
                    reply.append(StubServer.text("Agreement", "la01"));
                }
                for (String field : FIELDS) {
                    reply.append(StubServer.text(field, user.get(field)));
                }
                return reply.toString();
            }
        });
        StubServer.OPERATIONS.put("PostAgreement", new StubServer.Operation() {
            @Override
            public String answer(StubServer.Request request) {
                Map<String, String> user = byEmail(request.text("Email"));
                if (user == null) {
                    return "false";
                }
                user.put("Agreed", "yes");
                return StubServer.text("Agreed", "yes");
            }
        });
        StubServer.PAGES.put("/el/MyAccountMobile.asp", new StubServer.Page() {
            @Override
            public StubServer.Response answer(String host, String path, Map<String, String> query) {
                Map<String, String> user = find("ID", query.get("UserID"));
                if (user == null) {
                    return StubServer.Response.html("<html><body><h1>My Account</h1><p>No such account.</p></body></html>");
                }
                return StubServer.Response.html("<html><body><h1>My Account</h1><p>"
                        + StubServer.escape(user.get("FirstName") + " " + user.get("LastName")) + "</p><p>Credits: "
                        + StubServer.escape(user.get("Credits")) + "</p></body></html>");
            }
        });
        StubServer.PAGES.put("/el/businesscard.aspx", new StubServer.Page() {
            @Override
            public StubServer.Response answer(String host, String path, Map<String, String> query) {
                Map<String, String> user = find("Fax", query.get("p"));
                if (user == null) {
                    return StubServer.Response.html("<html><body><p>No such card.</p></body></html>");
                }
                return StubServer.Response.html("<html><body><h1>" + StubServer.escape(user.get("FirstName") + " "
                        + user.get("LastName")) + "</h1><p>" + StubServer.escape(user.get("Company")) + "</p><p>"
                        + StubServer.escape(user.get("Phone")) + "</p><p>" + StubServer.escape(user.get("Email"))
                        + "</p></body></html>");
            }
        });
    }

    static synchronized Map<String, String> byEmail(String email) {
        for (Map<String, String> user : users) {
            if (user.get("Email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    static synchronized Map<String, String> find(String field, String value) {
        for (Map<String, String> user : users) {
            if (user.get(field).equals(value)) {
                return user;
            }
        }
        return null;
    }
}
