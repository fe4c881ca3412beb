/*
 * Drives the buyer and seller net-sheet screens through Robolectric and checks the dollar figures
 * they compute, the fees they look up, and the mail they hand to a chooser. Each test either walks
 * the screens from the main menu, with every click followed by Host.next to pick up the activity
 * that click started, or builds one screen straight from an Intent whose extras match what the
 * screen before it would send. Amounts typed into the money fields are digits of cents, so
 * "40000000" shows as $400,000.00. Fees that arrive later are awaited through Host.await, and
 * these waits poll for a field to leave $0.00, for a chooser to start, or for a count of toasts or
 * dialogs. Host.install runs before each test.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buyer (loan and cash) and seller net sheets from the main menu, with the fees quoted by the
 * stand-in title service from stubs/server/data/titlefees.tsv and the mail templates it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSheetsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every test starts from the same Host setup, before any activity
        // is built.
        Host.install();
    }

    /**
     * Taps Net Sheets on the main menu, then the given button on the NetSheets screen, and returns
     * the first sheet screen typed as the given class. The caller casts the result to that class.
     */
    private static Activity netSheet(int button, Class<? extends Activity> first) throws Exception {
        Welcome menu = AccountTest.mainMenu();
        menu.findViewById(R.id.netSheets).performClick();
        NetSheets sheets = Host.next(menu, NetSheets.class);
        sheets.findViewById(button).performClick();
        return Host.next(sheets, first);
    }

    /**
     * Replaces the whole text, so the field's own formatting decides how it shows; typing "" or
     * "$" tests how an emptied amount is read.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the text as displayed, with its dollar sign and grouping, which is what every
     * assertion compares against.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tabs are reached by index: 0 conventional, 1 FHA, 2 VA, 3 cash, going by the fields each
     * test then uses on it.
     */
    private static void tab(Activity activity, int index) {
        ((TabHost) activity.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
    }

    /** Waits until each of the fields no longer shows its starting $0.00. */
    private static void awaitFilled(final Activity activity, final int... ids) throws Exception {
        // Polls until no listed field reads "$0.00", so a field whose correct value is $0.00 can
        // never be awaited this way.
        Host.await("the figures", new Callable<Boolean>() {
            public Boolean call() {
                for (int id : ids) {
                    if (text(activity, id).equals("$0.00")) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Taps Send e-mail and returns the body of the mail handed to the chooser. */
    private static String mail(final Activity activity, int send) throws Exception {
        // The send click may start the chooser later, so the next started activity is peeked,
        // which leaves it in place, until it exists and is only then taken off.
        activity.findViewById(send).performClick();
        Host.await("the mail chooser", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // Taking it here consumes the start, so a later call on the same activity waits for a new
        // one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose an Email client :", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", message.getType());
        String body = message.getStringExtra(Intent.EXTRA_TEXT);
        // Any "{" left in the body fails the test, so every placeholder of the template must have
        // been filled. The body itself is the failure message.
        assertFalse(body, body.contains("{"));
        return body;
    }

    /** Goes on from Buyer1 through Buyer2..Buyer4 with their fees left at $0.00. */
    private static Buyer5 buyer5(Buyer1 buyer1, int buyer1Continue, int next) {
        // buyer1Continue picks which tab's continue button starts the chain; next is that same
        // tab's continue id, which the Buyer2, Buyer3 and Buyer4 screens share. Nothing is typed
        // on those screens, so their fees go on at $0.00.
        buyer1.findViewById(buyer1Continue).performClick();
        Buyer2 buyer2 = Host.next(buyer1, Buyer2.class);
        buyer2.findViewById(next).performClick();
        Buyer3 buyer3 = Host.next(buyer2, Buyer3.class);
        buyer3.findViewById(next).performClick();
        Buyer4 buyer4 = Host.next(buyer3, Buyer4.class);
        buyer4.findViewById(next).performClick();
        return Host.next(buyer4, Buyer5.class);
    }

    /** Buyer5 opened as Buyer4 opens it, with every fee at 0 but the inspection. */
    private static Buyer5 buyer5(String tab, String price, String loan, String inspection) {
        // The extras use the same keys, with amounts as dollar strings with two decimals, that the
        // screens before Buyer5 pass along.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Buyer5.class);
        // Each fee key is set to "0.00", so only the inspection and the looked-up title and escrow
        // fees reach the closing total.
        for (String fee : "NEW FEDEX ENDOR DOC RECORD HAZARD WARRANTY TRANSFER CPL BROKERT MISC LOANL SELLERC HOME PROPTAX PREPAID TOTALP EARNEST".split(" ")) {
            intent.putExtra(fee, "0.00");
        }
        // LESS is the down payment, price minus loan, computed as floats; for 400000 and 380000 it
        // is "20000.0". TAB picks the tab, "" for conventional and "FHA" for FHA in these tests.
        intent.putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", tab).putExtra("PRICE", price).putExtra("LOANAMOUNT", loan)
                .putExtra("LESS", String.valueOf(Float.parseFloat(price) - Float.parseFloat(loan))).putExtra("INSP", inspection)
                .putExtra("YEARS", "30").putExtra("PERC", "6").putExtra("PRIMARY", "Yes");
        // setup() runs the activity through create, start and resume, so any fee lookup it starts
        // is already under way when this returns.
        return Robolectric.buildActivity(Buyer5.class, intent).setup().get();
    }

    /** The activity that from asked to start, turned once (recreated from its saved state) after it came up. */
    private static <T extends Activity> T turned(Activity from, Class<T> expected) {
        // Builds the activity from the Intent that from tried to start, then recreate() rebuilds
        // it from its saved state, so the test sees only what survives that.
        return Robolectric.buildActivity(expected, shadowOf(from).getNextStartedActivity()).setup().recreate().get();
    }

    @Test
    public void aConventionalLoanSheetShowsClosingCostCashAndMonthlyPaymentAndMailsThem() throws Exception {
        // The full conventional path through all five buyer screens, with numbers carried from
        // screen to screen.
        Buyer1 buyer1 = (Buyer1) netSheet(R.id.btnBuyer, Buyer1.class);
        type(buyer1, R.id.txtNameView, "Ana Ruiz");
        type(buyer1, R.id.textAddressView, "12 Elm St");
        type(buyer1, R.id.textCityView, "Olympia");
        type(buyer1, R.id.textPriceView, "40000000");
        ((Spinner) buyer1.findViewById(R.id.percentage_spinnerdown)).setSelection(2, false); // 5 %
        // The down payment is filled in after the spinner changes, so the test waits for it before
        // the rate and years are typed.
        awaitFilled(buyer1, R.id.textLessView);
        type(buyer1, R.id.percentage_spinner, "4.5");
        type(buyer1, R.id.textYearsView, "30");
        // Marks the home as primary, which the mail later reports as "Primary home: Yes".
        buyer1.findViewById(R.id.checkBox1Yes).performClick();
        // 5 % of 400,000 is 20,000, leaving a 380,000 loan.
        assertEquals("$20,000.00", text(buyer1, R.id.textLessView));
        assertEquals("$380,000.00", text(buyer1, R.id.textLoanAmountView));
        buyer1.findViewById(R.id.btncontinue).performClick();

        Buyer2 buyer2 = Host.next(buyer1, Buyer2.class);
        // Amounts in cents: new loan fee 1,000, inspection 400, recording 150, hazard 1,200,
        // warranty 500.
        type(buyer2, R.id.textNewView, "100000");
        type(buyer2, R.id.textInspectionView, "40000");
        type(buyer2, R.id.textRecordingView, "15000");
        type(buyer2, R.id.textHazardView, "120000");
        type(buyer2, R.id.textWarrantyView, "50000");
        buyer2.findViewById(R.id.btncontinue).performClick();

        Buyer3 buyer3 = Host.next(buyer2, Buyer3.class);
        assertEquals("3", buyer3.getIntent().getStringExtra("LESSPERC")); // the down-payment choice, 1-based
        // CPL 50 and seller credit 2,000. The credit is subtracted in the closing total.
        type(buyer3, R.id.textCPLView, "5000");
        type(buyer3, R.id.textSellerCreditView, "200000");
        buyer3.findViewById(R.id.transferCheck).performClick();
        assertEquals("$2,040.00", text(buyer3, R.id.textTransferView)); // 400 x 5.1
        buyer3.findViewById(R.id.btncontinue).performClick();

        Buyer4 buyer4 = Host.next(buyer3, Buyer4.class);
        // Property tax 3,000 and earnest money 5,000, both in cents. The earnest money is taken
        // off the cash to close on Buyer5.
        type(buyer4, R.id.textProptaxView, "300000");
        type(buyer4, R.id.textEarnestView, "500000");
        assertEquals("$200.00", text(buyer4, R.id.textHomeView)); // 2 months of 1,200 a year
        assertEquals("$702.70", text(buyer4, R.id.textPrepaidView)); // 380,000 x 4.5 % / 365 x 15
        // 3,000 property tax + 200 insurance + 702.70 interest.
        assertEquals("$3,902.70", text(buyer4, R.id.textTotalPrepaidView));
        buyer4.findViewById(R.id.btncontinue).performClick();

        Buyer5 buyer5 = Host.next(buyer4, Buyer5.class);
        // Title and escrow are looked up, so both are awaited before continuing. The continue
        // click that computes the totals needs them.
        awaitFilled(buyer5, R.id.textTitleView, R.id.textEscrowView);
        assertEquals("$890.50", text(buyer5, R.id.textTitleView)); // ALTA, loan up to 500,000
        assertEquals("$750.00", text(buyer5, R.id.textEscrowView)); // half of 1,500
        buyer5.findViewById(R.id.btncontinue).performClick();
        // Waiting on the monthly total also covers the closing and cash figures set on the same
        // click.
        awaitFilled(buyer5, R.id.textTotalMonthlyView);
        // 50 + 1,000 + 400 + 150 + 2,040 + 1,200 + 500 - 2,000 + 890.50 + 750
        assertEquals("$4,980.50", text(buyer5, R.id.textTotalClosingView));
        assertEquals("$23,883.20", text(buyer5, R.id.textCashView)); // 3,902.70 + 4,980.50 + 20,000 - 5,000
        assertEquals("$1,925.40", text(buyer5, R.id.textPrincipalView));
        assertEquals("$100.00", text(buyer5, R.id.textInsuranceView));
        assertEquals("$1,500.00", text(buyer5, R.id.textPropTax2View));
        assertEquals("$250.20", text(buyer5, R.id.textPMIView)); // 95 % of the price: 0.79 % a year
        // 1,925.40 principal and interest + 100 insurance (1,200 a year / 12) + 1,500 tax + 250.20
        // PMI.
        assertEquals("$3,775.60", text(buyer5, R.id.textTotalMonthlyView));

        // The conventional send button is btnsendemail_b; each tab has its own send id.
        String body = mail(buyer5, R.id.btnsendemail_b);
        assertTrue(body, body.contains("Loan: CONV<br>"));
        assertTrue(body, body.contains("Primary home: Yes<br>"));
        assertTrue(body, body.contains("Interest rate: $4.50<br>"));
        assertTrue(body, body.contains("Estimated cash to close: $23,883.20<br>"));
        assertTrue(body, body.contains("PMI: $250.20<br>"));
        assertTrue(body, body.contains("Total monthly payment: $3,775.60<br>"));
    }

    @Test
    public void theFhaAndVaTabsTakeTheLoanOverAndMailTheirOwnSheets() throws Exception {
        // Only the conventional fields are typed, then the FHA and VA tabs are checked for
        // carrying the name, loan and rate over.
        Buyer1 buyer1 = (Buyer1) netSheet(R.id.btnBuyer, Buyer1.class);
        type(buyer1, R.id.txtNameView, "Ana Ruiz");
        type(buyer1, R.id.textPriceView, "40000000");
        type(buyer1, R.id.textLessView, "2000000");
        type(buyer1, R.id.percentage_spinner, "4.5");
        type(buyer1, R.id.textYearsView, "30");

        // Switching to FHA copies the conventional figures into the FHA fields, so the loan there
        // is 400,000 less the 20,000 typed down payment.
        tab(buyer1, 1);
        assertEquals("Ana Ruiz", text(buyer1, R.id.txtNameView_FHA));
        assertEquals("$380,000.00", text(buyer1, R.id.textLoanAmountView_FHA));
        // Buyer2 to Buyer4 are passed with nothing typed, so every fee there is 0 and only the
        // looked-up title and escrow make up the closing total.
        Buyer5 fha = buyer5(buyer1, R.id.btncontinue_fha, R.id.btncontinue_FHA);
        awaitFilled(fha, R.id.textTitleView_FHA, R.id.textEscrowView_FHA);
        fha.findViewById(R.id.btncontinue_FHA).performClick();
        awaitFilled(fha, R.id.textTotalMonthlyView_FHA);
        assertEquals("$1,640.50", text(fha, R.id.textTotalClosingView_FHA)); // title 890.50 + escrow 750
        // The cash figure has no earnest money or seller credit to subtract, since those fields
        // were never filled.
        assertEquals("$22,343.20", text(fha, R.id.textCashView_FHA)); // prepaid 702.70 + 1,640.50 + 20,000
        assertEquals("$250.20", text(fha, R.id.textPMIView_FHA));
        assertEquals("$2,175.60", text(fha, R.id.textTotalMonthlyView_FHA)); // 1,925.40 + 250.20
        String body = mail(fha, R.id.btnsendemail_fha);
        assertTrue(body, body.contains("Loan: FHA<br>"));
        assertTrue(body, body.contains("MIP: $250.20<br>"));

        // The same Buyer1 is reused; the FHA chain started above does not reset it.
        tab(buyer1, 2);
        assertEquals("4.5", text(buyer1, R.id.percentage_spinner_VA));
        Buyer5 va = buyer5(buyer1, R.id.btncontinue_va, R.id.btncontinue_VA);
        awaitFilled(va, R.id.textTitleView_VA, R.id.textEscrowView_VA);
        va.findViewById(R.id.btncontinue_VA).performClick();
        awaitFilled(va, R.id.textTotalMonthlyView_VA);
        assertEquals("$22,343.20", text(va, R.id.textCashView_VA));
        assertEquals("$1,925.40", text(va, R.id.textTotalMonthlyView_VA)); // no PMI on a VA loan
        body = mail(va, R.id.btnsendemail_va);
        assertTrue(body, body.contains("Loan: VA<br>"));
        assertTrue(body, body.contains("Total monthly payment: $1,925.40<br>"));
        // No "MI" anywhere rules out both a "PMI" line and a "MIP" line.
        assertFalse(body, body.contains("MI"));
    }

    @Test
    public void aCashBuyerSheetShowsClosingCostAndBalanceDueAndMailsThem() throws Exception {
        Buyer1 buyer1 = (Buyer1) netSheet(R.id.btnBuyer, Buyer1.class);
        // The cash tab takes every buyer fee on Buyer1 and Buyer2, so it never reaches Buyer5.
        tab(buyer1, 3);
        type(buyer1, R.id.txtNameView_CASH, "Lee Park");
        // 240,000 price, 350 inspection and 120 recording, in cents.
        type(buyer1, R.id.textPriceView_CASH, "24000000");
        type(buyer1, R.id.textInspectionView_CASH, "35000");
        type(buyer1, R.id.textRecordingView_CASH, "12000");
        buyer1.findViewById(R.id.transferCheck_CASH).performClick();
        assertEquals("$1,224.00", text(buyer1, R.id.textTransferView_CASH)); // 240 x 5.1
        buyer1.findViewById(R.id.btncontinue_CASH).performClick();

        Buyer2 buyer2 = Host.next(buyer1, Buyer2.class);
        // Escrow is looked up once Buyer2 opens, so it is awaited before the other fees are typed
        // and the total is calculated.
        awaitFilled(buyer2, R.id.textEscrowView_CASH);
        assertEquals("$550.00", text(buyer2, R.id.textEscrowView_CASH)); // half of 1,100 up to 250,000
        // Hazard 900, warranty 400, broker 250, seller credit 1,000 and earnest money 10,000.
        type(buyer2, R.id.textHazardView_CASH, "90000");
        type(buyer2, R.id.textWarrantyView_CASH, "40000");
        type(buyer2, R.id.textBrokerTView_CASH, "25000");
        type(buyer2, R.id.textSellerCreditView_CASH, "100000");
        type(buyer2, R.id.textEarnestView_CASH, "1000000");
        buyer2.findViewById(R.id.btncalculate_CASH).performClick();
        // Waiting on the balance also covers the closing total set on the same click.
        awaitFilled(buyer2, R.id.textBalanceDueView_CASH);
        // 350 + 550 + 120 + 1,224 + 900 + 400 + 250 - 1,000
        assertEquals("$2,794.00", text(buyer2, R.id.textTotalClosingView_CASH));
        assertEquals("$232,794.00", text(buyer2, R.id.textBalanceDueView_CASH)); // 240,000 + 2,794 - 10,000

        String body = mail(buyer2, R.id.btnsendemail_CASH);
        assertTrue(body, body.contains("Purchase: CASH<br>"));
        assertTrue(body, body.contains("Escrow: $550.00<br>"));
        assertTrue(body, body.contains("Balance due: $232,794.00<br>"));
    }

    @Test
    public void aSellerSheetShowsEquityCostsAndProceedsAndMailsThem() throws Exception {
        // Seller path: Seller1 takes the price, loans and costs, and Seller2 looks up the fees and
        // computes the proceeds.
        Seller1 seller1 = (Seller1) netSheet(R.id.btnSeller, Seller1.class);
        type(seller1, R.id.txtName, "Kim Cole");
        type(seller1, R.id.textAddressView, "4 Bay Rd");
        // Price 600,000, first loan 350,000, second 50,000, then closing costs 1,500, repairs
        // 2,000, warranty 450 and misc 100.
        type(seller1, R.id.textPriceView, "60000000");
        type(seller1, R.id.textFirstView, "35000000");
        type(seller1, R.id.textSecondView, "5000000");
        type(seller1, R.id.textClosingCView, "150000");
        type(seller1, R.id.textRepairsView, "200000");
        type(seller1, R.id.textWarrantyView, "45000");
        type(seller1, R.id.textMisciew, "10000");
        seller1.findViewById(R.id.btncontinue).performClick();

        Seller2 seller2 = Host.next(seller1, Seller2.class);
        // Owner's policy, escrow and brokerage are filled in after Seller2 opens, so all three are
        // awaited.
        awaitFilled(seller2, R.id.textOwnerFeeView, R.id.textEscrowFeeView, R.id.textBrokerageView);
        assertEquals("$1,900.00", text(seller2, R.id.textOwnerFeeView)); // owner's policy up to 1,000,000
        assertEquals("$1,100.00", text(seller2, R.id.textEscrowFeeView)); // half of 2,200
        assertEquals("$36,000.00", text(seller2, R.id.textBrokerageView)); // 6 %
        // checkBox1 adds the excise tax, 600 x 5.1 = 3,060, and checkRecon adds a 121 reconveyance
        // fee.
        seller2.findViewById(R.id.checkBox1).performClick();
        seller2.findViewById(R.id.checkRecon).performClick();
        // Broker fee 300 and courier fee 45, in cents.
        type(seller2, R.id.textBrokerFeeView, "30000");
        type(seller2, R.id.textFedexFeeView, "4500");
        seller2.findViewById(R.id.btnsend).performClick();
        awaitFilled(seller2, R.id.textTotSellerView);
        // 600,000 - 350,000 - 50,000.
        assertEquals("$200,000.00", text(seller2, R.id.textEquityView));
        assertEquals("$3,060.00", text(seller2, R.id.textTaxesEditView));
        assertEquals("$121.00", text(seller2, R.id.textReconFeeView));
        // 2,000 + 1,500 + 450 + 100 + 1,900 + 1,100 + 36,000 + 121 + 3,060 + 300 + 45
        assertEquals("$46,576.00", text(seller2, R.id.textTotCostsView));
        // Equity less costs: 200,000 - 46,576.
        assertEquals("$153,424.00", text(seller2, R.id.textTotSellerView));

        String body = mail(seller2, R.id.btnsendemail);
        assertTrue(body, body.contains("Net sheet: Seller<br>"));
        assertTrue(body, body.contains("Brokerage (6%): $36,000.00<br>"));
        assertTrue(body, body.contains("Approximate proceeds: $153,424.00<br>"));
    }

    @Test
    public void aSheetWithoutAPriceOrYearsGoesNoFurther() throws Exception {
        // Covers the required-field checks on the conventional tab, the cash tab and Seller1; none
        // of them may start a screen.
        Buyer1 buyer1 = (Buyer1) netSheet(R.id.btnBuyer, Buyer1.class);
        type(buyer1, R.id.textPriceView, "40000000");
        type(buyer1, R.id.percentage_spinner, "4.5");
        type(buyer1, R.id.textYearsView, "30");
        // Clear empties the typed fields too, which is why the continue below fails on years,
        // though 30 was typed.
        buyer1.findViewById(R.id.btnclear).performClick();
        assertEquals("$0.00", text(buyer1, R.id.textPriceView));
        buyer1.findViewById(R.id.btncontinue).performClick();
        assertEquals("Years is required!", ((EditText) buyer1.findViewById(R.id.textYearsView)).getError());

        tab(buyer1, 3);
        type(buyer1, R.id.textPriceView_CASH, "");
        buyer1.findViewById(R.id.btncontinue_CASH).performClick();
        // An emptied cash price blocks continuing on that tab with its own error.
        assertEquals("Sales Price is required!", ((EditText) buyer1.findViewById(R.id.textPriceView_CASH)).getError());
        // Neither failed continue on Buyer1 may have started a screen.
        assertNull(shadowOf(buyer1).getNextStartedActivity());

        // Built directly rather than from the menu; only the APIKEY extra is given, so the price
        // is empty.
        Seller1 seller1 = Robolectric.buildActivity(Seller1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().get();
        seller1.findViewById(R.id.btncontinue).performClick();
        assertEquals("Sales Price is required!", ((EditText) seller1.findViewById(R.id.textPriceView)).getError());
        assertNull(shadowOf(seller1).getNextStartedActivity());
    }

    @Test
    public void pmiFollowsTheLoanToValueTiersAndFeesTheirBrackets() throws Exception {
        // price, loan, title (ALTA), escrow half, PMI: 80 % none, 82 % 0.39 %, 87.5 % 0.53 % a year
        String[][] cases = {
                { "312500", "250000", "$625.50", "$750.00", "$0.00" },
                { "400000", "328000", "$890.50", "$750.00", "$106.60" },
                { "100000", "87500", "$400.00", "$400.00", "$38.60" } };
        // Each case builds a fresh Buyer5 on the FHA tab with no fees but the looked-up ones.
        for (String[] sheet : cases) {
            Buyer5 buyer5 = buyer5("FHA", sheet[0], sheet[1], "0.00");
            awaitFilled(buyer5, R.id.textTitleView_FHA, R.id.textEscrowView_FHA);
            assertEquals(sheet[2], text(buyer5, R.id.textTitleView_FHA));
            assertEquals(sheet[3], text(buyer5, R.id.textEscrowView_FHA));
            buyer5.findViewById(R.id.btncontinue_FHA).performClick();
            awaitFilled(buyer5, R.id.textTotalMonthlyView_FHA);
            // The price is the failure message, so a failing case names itself.
            assertEquals(sheet[0], sheet[4], text(buyer5, R.id.textPMIView_FHA));
        }
    }

    @Test
    public void aFeeTheTableLacksIsReportedAndLeftOutOfTheTotals() throws Exception {
        // A 1,500,000 loan has no ALTA rate; 2,500,000 is above the last bracket.
        final Buyer5 buyer5 = buyer5("", "2500000", "1500000", "500.00");
        // Both lookups fail, one toast each, so the wait is for exactly two before checking the
        // latest.
        Host.await("the rates", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        assertEquals("Rate not found", ShadowToast.getTextOfLatestToast());
        // A fee that was not found stays at $0.00 rather than stopping the sheet.
        assertEquals("$0.00", text(buyer5, R.id.textTitleView));
        assertEquals("$0.00", text(buyer5, R.id.textEscrowView));
        buyer5.findViewById(R.id.btncontinue).performClick();
        awaitFilled(buyer5, R.id.textTotalClosingView);
        // Only the 500 inspection is left in the total.
        assertEquals("$500.00", text(buyer5, R.id.textTotalClosingView));

        // Seller2 built directly with a 2,500,000 price and every other amount at 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Seller2.class).putExtra("APIKEY", "YOUR_API_KEY")
                .putExtra("PRICE", "2500000.00").putExtra("FIRST", "0.00").putExtra("SECOND", "0.00").putExtra("REPAIR", "0.00")
                .putExtra("COSTS", "0.00").putExtra("WARRANTY", "0.00").putExtra("MISC", "0.00");
        Seller2 seller2 = Robolectric.buildActivity(Seller2.class, intent).setup().get();
        // Seller2 reports a missing rate in an alert dialog instead of a toast; two dialogs are
        // awaited.
        Host.await("the seller's rates", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getShownDialogs().size() == 2;
            }
        });
        assertEquals("Rate not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("$0.00", text(seller2, R.id.textOwnerFeeView));
    }

    @Test
    public void everySheetScreenTurnedOnTheWayKeepsWhatItWasGiven() throws Exception {
        // recreate() right after setup() checks that Buyer1 itself survives being rebuilt before
        // anything is typed.
        Buyer1 buyer1 = Robolectric.buildActivity(Buyer1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().recreate().get();
        tab(buyer1, 1);
        type(buyer1, R.id.textPriceView_FHA, "40000000");
        type(buyer1, R.id.textLessView_FHA, "2000000");
        type(buyer1, R.id.percentage_spinner_FHA, "4.5");
        type(buyer1, R.id.textYearsView_FHA, "30");
        buyer1.findViewById(R.id.btncontinue_fha).performClick();
        // Every screen on the FHA path is rebuilt right after it starts, and the next click must
        // still find the extras it was given.
        Buyer2 buyer2 = turned(buyer1, Buyer2.class);
        assertEquals("YOUR_API_KEY", buyer2.getIntent().getStringExtra("APIKEY"));
        buyer2.findViewById(R.id.btncontinue_FHA).performClick();
        Buyer3 buyer3 = turned(buyer2, Buyer3.class);
        buyer3.findViewById(R.id.btncontinue_FHA).performClick();
        Buyer4 buyer4 = turned(buyer3, Buyer4.class);
        buyer4.findViewById(R.id.btncontinue_FHA).performClick();
        Buyer5 buyer5 = turned(buyer4, Buyer5.class);
        // The price reaches Buyer5 as a plain dollar string with two decimals, not in cents.
        assertEquals("400000.00", buyer5.getIntent().getStringExtra("PRICE"));
        awaitFilled(buyer5, R.id.textTitleView_FHA, R.id.textEscrowView_FHA);
        buyer5.findViewById(R.id.btncontinue_FHA).performClick();
        awaitFilled(buyer5, R.id.textTotalMonthlyView_FHA);
        // Same cash as the FHA flow above: 702.70 interest + 890.50 title + 750 escrow + 20,000
        // down payment.
        assertEquals("$22,343.20", text(buyer5, R.id.textCashView_FHA));

        Seller1 seller1 = Robolectric.buildActivity(Seller1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().recreate().get();
        // Only the price is typed, so there are no loans and the equity equals the price.
        type(seller1, R.id.textPriceView, "60000000");
        seller1.findViewById(R.id.btncontinue).performClick();
        Seller2 seller2 = turned(seller1, Seller2.class);
        assertEquals("YOUR_API_KEY", seller2.getIntent().getStringExtra("APIKEY"));
        awaitFilled(seller2, R.id.textOwnerFeeView, R.id.textEscrowFeeView);
        seller2.findViewById(R.id.btnsend).performClick();
        awaitFilled(seller2, R.id.textTotSellerView);
        assertEquals("$600,000.00", text(seller2, R.id.textEquityView));
    }

    @Test
    public void anAmountEmptiedOrLeftWithItsDollarSignCountsAsNothing() throws Exception {
        Seller1 seller1 = Robolectric.buildActivity(Seller1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().get();
        // A field left holding only "$" reads as $0.00.
        type(seller1, R.id.textRepairsView, "$");
        assertEquals("$0.00", text(seller1, R.id.textRepairsView));
        // Clear resets the seller fields before the price is typed, so only the looked-up fees and
        // the brokerage make up the costs.
        seller1.findViewById(R.id.btnclear).performClick();
        type(seller1, R.id.textPriceView, "60000000");
        seller1.findViewById(R.id.btncontinue).performClick();
        Seller2 seller2 = Host.next(seller1, Seller2.class);
        awaitFilled(seller2, R.id.textOwnerFeeView, R.id.textEscrowFeeView);
        seller2.findViewById(R.id.btnsend).performClick();
        awaitFilled(seller2, R.id.textTotSellerView);
        assertEquals("$39,000.00", text(seller2, R.id.textTotCostsView)); // 1,900 + 1,100 + 36,000

        // Buyer4 built with a 380,000 loan at 4.5 % and 1,200 a year hazard, giving 200 insurance
        // and 702.70 interest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Buyer4.class).putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "")
                .putExtra("LOANAMOUNT", "380000.00").putExtra("PERC", "4.5").putExtra("HAZARD", "1200.00");
        Buyer4 buyer4 = Robolectric.buildActivity(Buyer4.class, intent).setup().get();
        type(buyer4, R.id.textProptaxView, "300000");
        // The property tax is typed then emptied, and must drop out of the total rather than leave
        // its last value.
        type(buyer4, R.id.textProptaxView, "");
        assertEquals("$902.70", text(buyer4, R.id.textTotalPrepaidView)); // 200 + 702.70

        // No escrow rate above 2,000,000, and the inspection was emptied on Buyer1
        intent = new Intent(RuntimeEnvironment.getApplication(), Buyer2.class).putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "CASH")
                .putExtra("PRICE", "2500000.00").putExtra("INSPECTION", "").putExtra("RECORDING", "120.00").putExtra("TRANSFER", "0.00")
                .putExtra("PRIMARY", "No");
        // On the cash tab the 2,500,000 price finds no escrow rate, and the empty INSPECTION extra
        // must count as 0.
        Buyer2 buyer2 = Robolectric.buildActivity(Buyer2.class, intent).setup().get();
        // Emptying hazard checks that an emptied field on this tab counts as 0 too.
        type(buyer2, R.id.textHazardView_CASH, "");
        buyer2.findViewById(R.id.btncalculate_CASH).performClick();
        // Two toasts are awaited here, after the calculate click, and only then are the totals
        // read.
        Host.await("the escrow replies", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        // Only the 120 recording fee is left, with escrow, inspection, transfer and hazard all 0.
        assertEquals("$120.00", text(buyer2, R.id.textTotalClosingView_CASH));
        String body = mail(buyer2, R.id.btnsendemail_CASH);
        assertTrue(body, body.contains("Balance due: $2,500,120.00<br>"));

        // An amount emptied on a loan tab goes on as 0, which Buyer5 adds up
        Buyer2 loan = Robolectric.buildActivity(Buyer2.class, new Intent(RuntimeEnvironment.getApplication(), Buyer2.class)
                .putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "")).setup().get();
        // An emptied hazard on the conventional tab must still go on to Buyer3 as a number, not as
        // an empty extra.
        type(loan, R.id.textHazardView, "");
        loan.findViewById(R.id.btncontinue).performClick();
        // Parsing the HAZARD extra as a float must give 0, so a later sum on Buyer5 does not fail.
        assertEquals(0f, Float.parseFloat(Host.next(loan, Buyer3.class).getIntent().getStringExtra("HAZARD")), 0f);
    }

    @Test
    public void figuresWithOddCentsOrTenMillionsShowAsTheyAre() throws Exception {
        Buyer1 buyer1 = Robolectric.buildActivity(Buyer1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().get();
        // A 10,000,000 price keeps both grouping commas. Nothing is taken off for a down payment,
        // so the loan equals the price.
        type(buyer1, R.id.textPriceView, "1000000000");
        assertEquals("$10,000,000.00", text(buyer1, R.id.textLoanAmountView));
        tab(buyer1, 3);
        // 250,500 has an odd hundred, so the transfer tax comes out with cents.
        type(buyer1, R.id.textPriceView_CASH, "25050000");
        buyer1.findViewById(R.id.transferCheck_CASH).performClick();
        assertEquals("$1,277.55", text(buyer1, R.id.textTransferView_CASH)); // 250.5 x 5.1

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Buyer2.class).putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "CASH")
                .putExtra("PRICE", "250500.00").putExtra("INSPECTION", "0.00").putExtra("RECORDING", "0.00").putExtra("TRANSFER", "1277.55")
                .putExtra("PRIMARY", "No");
        Buyer2 buyer2 = Robolectric.buildActivity(Buyer2.class, intent).setup().get();
        awaitFilled(buyer2, R.id.textEscrowView_CASH);
        // 333.33 hazard, so the sum adds cents that are not a round figure.
        type(buyer2, R.id.textHazardView_CASH, "33333");
        buyer2.findViewById(R.id.btncalculate_CASH).performClick();
        awaitFilled(buyer2, R.id.textTotalClosingView_CASH);
        assertEquals("$2,360.88", text(buyer2, R.id.textTotalClosingView_CASH)); // 750 + 1,277.55 + 333.33

        // Reuses the cash Intent, moved to Buyer3 and the conventional tab, so its transfer is
        // worked out from the same 250,500 price.
        Buyer3 buyer3 = Robolectric.buildActivity(Buyer3.class, intent.setClass(RuntimeEnvironment.getApplication(), Buyer3.class)
                .putExtra("TAB", "")).setup().get();
        buyer3.findViewById(R.id.transferCheck).performClick();
        assertEquals("$1,277.55", text(buyer3, R.id.textTransferView));

        intent = new Intent(RuntimeEnvironment.getApplication(), Buyer4.class).putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "")
                .putExtra("LOANAMOUNT", "380000.00").putExtra("PERC", "4.5").putExtra("HAZARD", "1000.00");
        Buyer4 buyer4 = Robolectric.buildActivity(Buyer4.class, intent).setup().get();
        // 1,000 / 12 x 2 = 166.666..., shown rounded to 166.67.
        assertEquals("$166.67", text(buyer4, R.id.textHomeView)); // 2 months of 1,000 a year
        assertEquals("$869.37", text(buyer4, R.id.textTotalPrepaidView)); // + 702.70

        // A 237,975 loan is 95 % of 250,500; the inspection is 12.34.
        Buyer5 buyer5 = buyer5("", "250500", "237975", "12.34");
        awaitFilled(buyer5, R.id.textTitleView, R.id.textEscrowView);
        buyer5.findViewById(R.id.btncontinue).performClick();
        awaitFilled(buyer5, R.id.textTotalClosingView);
        assertEquals("$1,387.84", text(buyer5, R.id.textTotalClosingView)); // 12.34 + 625.50 + 750

        intent = new Intent(RuntimeEnvironment.getApplication(), Seller2.class).putExtra("APIKEY", "YOUR_API_KEY")
                .putExtra("PRICE", "250500.00").putExtra("FIRST", "0.00").putExtra("SECOND", "0.00");
        // Seller2 built with only the price and loans, so the excise tax alone is checked: 250.5 x
        // 5.1.
        Seller2 seller2 = Robolectric.buildActivity(Seller2.class, intent).setup().get();
        seller2.findViewById(R.id.checkBox1).performClick();
        assertEquals("$1,277.55", text(seller2, R.id.textTaxesEditView));
    }

    @Test
    public void aDeviceSetToAnotherCountryStillWorksInDollars() throws Exception {
        // The device locale is saved so the finally block can restore it for the tests that run
        // after this one.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Buyer1 buyer1 = Robolectric.buildActivity(Buyer1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().get();
            type(buyer1, R.id.textPriceView, "40000000");
            // Under a German default locale the amounts must still group with commas and use a dot
            // for cents.
            assertEquals("$400,000.00", text(buyer1, R.id.textLoanAmountView));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Buyer4.class).putExtra("APIKEY", "YOUR_API_KEY").putExtra("TAB", "")
                    .putExtra("LOANAMOUNT", "380000.00").putExtra("PERC", "4.5").putExtra("HAZARD", "1200.00");
            Buyer4 buyer4 = Robolectric.buildActivity(Buyer4.class, intent).setup().get();
            type(buyer4, R.id.textProptaxView, "300000");
            assertEquals("$3,902.70", text(buyer4, R.id.textTotalPrepaidView));

            Buyer5 buyer5 = buyer5("", "400000", "380000", "0.00");
            awaitFilled(buyer5, R.id.textTitleView, R.id.textEscrowView);
            // Only checks that the mail is built, with every placeholder filled, under the other
            // locale.
            mail(buyer5, R.id.btnsendemail_b);
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void aTabSwitchedToTakesNoRateFromTheDownPaymentAndCalculatesItsOwnFigures() throws Exception {
        // Checks that each tab keeps its own rate and down payment when others are edited.
        Buyer1 buyer1 = Robolectric.buildActivity(Buyer1.class, new Intent().putExtra("APIKEY", "YOUR_API_KEY")).setup().get();
        type(buyer1, R.id.percentage_spinner, "4.5");
        tab(buyer1, 2);
        // The VA rate is emptied and its down payment changed, then the conventional tab must
        // still read 4.5.
        type(buyer1, R.id.percentage_spinner_VA, "");
        ((Spinner) buyer1.findViewById(R.id.percentage_spinnerdown_VA)).setSelection(2, false);
        tab(buyer1, 0);
        assertEquals("4.5", text(buyer1, R.id.percentage_spinner));

        // Buyer5 is built for the conventional tab, then the test switches it to FHA.
        Buyer5 buyer5 = buyer5("", "400000", "380000", "0.00");
        awaitFilled(buyer5, R.id.textTitleView, R.id.textEscrowView);
        tab(buyer5, 1);
        buyer5.findViewById(R.id.btncontinue_FHA).performClick();
        awaitFilled(buyer5, R.id.textTotalMonthlyView_FHA);
        assertEquals("$890.50", text(buyer5, R.id.textTitleView_FHA));
        assertEquals("$250.20", text(buyer5, R.id.textPMIView_FHA));
        // Calculating on the FHA tab fills only the FHA fields; the conventional monthly total
        // stays at $0.00.
        assertEquals("$0.00", text(buyer5, R.id.textTotalMonthlyView));
    }
}
