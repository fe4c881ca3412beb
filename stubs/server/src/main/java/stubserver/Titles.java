// Stand-in for the title service's fee quotes (wsTitle.asmx), written for this project.
package stubserver;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * getEscrow, getAlta and getHomeOwner quote a fee for the liability they are sent (the sale price,
 * or the loan amount for the lender's ALTA policy) from data/titlefees.tsv: the fee of the first
 * bracket whose UpTo is at least the liability. "No" when that cell is empty, the amount is above
 * the last bracket or is not a number.
 */
final class Titles {

    static List<Map<String, String>> fees;

    private Titles() {
    }

    static void install() throws Exception {
        fees = StubServer.table("titlefees.tsv");
        for (final String kind : new String[] { "Escrow", "Alta", "HomeOwner" }) {
            StubServer.OPERATIONS.put("get" + kind, new StubServer.Operation() {
                @Override
                public String answer(StubServer.Request request) {
                    return fee(kind, request.text("Liability"));
                }
            });
        }
    }

    static String fee(String kind, String liability) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(liability);
        } catch (NumberFormatException e) {
            return "No";
        }
        for (Map<String, String> bracket : fees) {
            if (amount.compareTo(new BigDecimal(bracket.get("UpTo"))) <= 0) {
                String fee = bracket.get(kind);
                return fee.isEmpty() ? "No" : new BigDecimal(fee).setScale(2).toPlainString();
            }
        }
        return "No";
    }
}
