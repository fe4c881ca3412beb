/*
 * Drives sign-in, the agreement, the drawer and log-off through real activities under Robolectric.
 * Host starts each screen the app asks for, and Host.await runs the main looper until worker
 * replies land. signIn and mainMenu are shared entry points that FarmCreateTest and MyFarmsTest
 * build on. Each test starts from Host.install, which resets StubServer, so every test begins from
 * the server's data files.
 */
package com.ixvonia.springboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in, the customer agreement, the main menu with its drawer, and logging off, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test, so each one sees the server's starting data with the manifest's
     * permissions already granted.
     */
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /**
     * Fills both fields, taps login and returns the login screen without taking its started
     * intent, so the caller decides which screen must follow.
     */
    static LoginActivity signIn(String email, String password) throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Either outcome ends the wait: a started activity on success or a toast on failure; peek
        // leaves the intent in place for Host.next to consume.
        Host.await("the sign-in reply", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null;
            }
        });
        return login;
    }

    /** Signs in a user who has accepted the agreement and returns the main menu. */
    static Welcome mainMenu() throws Exception {
        // Host.next fails the test if this user lands anywhere but Welcome, such as on the
        // agreement screen.
        return Host.next(signIn("dana@harbor.example", "sunrise7"), Welcome.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aKnownUserReachesTheMainMenuWithTheAgentCard() throws Exception {
        // The capitalised address is expected to sign in as the same user as the lower-case one.
        LoginActivity login = signIn("Dana@Harbor.example", "sunrise7");
        // On a direct success the login screen finishes, unlike the agreement path below, where it
        // stays open.
        assertTrue(login.isFinishing());
        final Welcome menu = Host.next(login, Welcome.class);

        assertEquals("Dana Reyes", text(menu, R.id.agentName));
        assertEquals("210 Capitol Way", text(menu, R.id.agentAddress));
        assertEquals("Ph: (360) 555-0142", text(menu, R.id.agentPhone));
        assertEquals("Email: dana@harbor.example", text(menu, R.id.agentEmail));
        // The photo arrives after the text, so the wait repeats until a drawable of intrinsic
        // width 64 is set.
        Host.await("the agent photo", new Callable<Boolean>() {
            public Boolean call() {
                Drawable photo = ((ImageView) menu.findViewById(R.id.agendPic)).getDrawable();
                return photo != null && photo.getIntrinsicWidth() == 64;
            }
        });
    }

    @Test
    public void anEmptyFieldIsRefusedOnTheLoginScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText("dana@harbor.example");

        // The password is left empty, so the refusal comes before any server call: no await is
        // needed and the toast is already there.
        login.findViewById(R.id.btnLogin).performClick();

        assertEquals("Please enter input details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aWrongPasswordFails() throws Exception {
        // A wrong password yields the failure toast, and no screen is started.
        LoginActivity login = signIn("dana@harbor.example", "sunset");
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aUserWhoAgreesGoesOnToTheirOwnMainMenuAndIsNotAskedAgain() throws Exception {
        // A first user who has already accepted signs in and logs off, so the second sign-in
        // follows a log-off in the same process.
        Welcome before = Host.next(signIn("noor@bayside.example", "tide88"), Welcome.class);
        before.findViewById(R.id.logOff).performClick();
        Host.next(before, LoginActivity.class);

        LoginActivity login = signIn("miles@puget.example", "harbor42");
        // For a user who has still to accept, the login is not finished: the agreement screen is
        // started on top of it.
        assertTrue("the login stays under the agreement", !login.isFinishing());
        final SigningActivity agreement = Host.next(login, SigningActivity.class);
        assertEquals("Customer Agreement Acceptance", text(agreement, R.id.titleTxt));

        agreement.findViewById(R.id.btnAgree).performClick();
        // Agree posts to the server first, and Welcome starts only when the reply comes back.
        Host.await("the agreement to be posted", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(agreement).peekNextStartedActivity() != null;
            }
        });
        Welcome menu = Host.next(agreement, Welcome.class);
        assertEquals("Miles Okafor", text(menu, R.id.agentName));
        ListView items = menu.findViewById(R.id.left_drawer);
        // Drawer position 0 opens ManageCredits, whose WebView loads an account page carrying this
        // user's id, a different id from the first test's user.
        items.performItemClick(null, 0, 0);
        assertEquals("https://datasite.example/el/MyAccountMobile.asp?UserID=1002&Affiliate=PROFILESUS",
                shadowOf((WebView) Host.next(menu, ManageCredits.class).findViewById(R.id.webView)).getLastLoadedUrl());
        // Position 2 starts no activity of the app but a view intent whose link is built for this
        // user.
        items.performItemClick(null, 2, 2);
        assertEquals("http://www.cards-portal.example/el/businesscard.aspx?p=3605550188",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // Signing in again goes straight to Welcome, so the acceptance was stored, not just shown.
        Host.next(signIn("miles@puget.example", "harbor42"), Welcome.class);
    }

    @Test
    public void cancelOrAPostTheServerRefusesLeavesTheAgreementUnaccepted() throws Exception {
        SigningActivity agreement = Host.next(signIn("miles@puget.example", "harbor42"), SigningActivity.class);
        // Cancel closes the agreement and starts nothing.
        agreement.findViewById(R.id.btnCancel).performClick();
        assertTrue(agreement.isFinishing());
        assertNull(shadowOf(agreement).getNextStartedActivity());

        // A copy of the agreement's intent with only the Email extra swapped builds a second
        // agreement screen for an account the server turns down.
        Intent closedAccount = new Intent(agreement.getIntent()).putExtra("Email", "closed@puget.example");
        final SigningActivity refused = Robolectric.buildActivity(SigningActivity.class, closedAccount).setup().get();
        refused.findViewById(R.id.btnAgree).performClick();
        Host.await("the agreement's reply", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null || shadowOf(refused).peekNextStartedActivity() != null;
            }
        });
        // The refusal shows the same toast as a failed login; the screen stays open with nothing
        // started.
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(!refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void theDrawerOpensTheAccountAndThePages() throws Exception {
        Welcome menu = mainMenu();
        // The drawer toggle consumes the home item, so onOptionsItemSelected returns true.
        assertTrue("the home button toggles the drawer", menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));

        ListView items = menu.findViewById(R.id.left_drawer);
        items.performItemClick(null, 0, 0);
        ManageCredits credits = Host.next(menu, ManageCredits.class);
        assertEquals("https://datasite.example/el/MyAccountMobile.asp?UserID=1001&Affiliate=PROFILESUS",
                shadowOf((WebView) credits.findViewById(R.id.webView)).getLastLoadedUrl());

        // Slot 0 is null because position 0 starts ManageCredits, checked above; the loop from 1
        // expects a view intent for each of the other three positions.
        String[] pages = { null, "http://datasite.example/el/webeditfiles/65442/howto.html",
                "http://www.cards-portal.example/el/businesscard.aspx?p=3605550199",
                "http://datasite.example/el/webeditfiles/65442/privacypolicy.html" };
        for (int i = 1; i < pages.length; i++) {
            items.performItemClick(null, i, i);
            Intent view = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }

    @Test
    public void logOffReturnsToTheLoginScreen() throws Exception {
        Welcome menu = mainMenu();
        // Log off finishes the menu and starts the login screen, which Host.next checks.
        menu.findViewById(R.id.logOff).performClick();
        assertTrue(menu.isFinishing());
        Host.next(menu, LoginActivity.class);
    }
}
