/*
 * Robolectric test of the first start of the app, from the launcher through the agreement dialog
 * and the subject choice to MainActivity, followed by a second launch. AppRun.reset runs before
 * and after the test, and a StubServer serves it in between. The second launch must skip the
 * agreement dialog and reach MainActivity.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Start jobs: first run, agreement, subject choice, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        AppRun.reset();
        server.stop();
    }

    @Test
    public void firstRunAcceptsAgreementPicksSubjectAndReachesMain() throws Exception {
        AppRun run = new AppRun();
        Activity splash = run.launcher();
        android.app.Dialog agreement = AppRun.dialog();
        assertTrue(agreement.isShowing());
        run.acceptAgreement(splash);
        // The key is read with true as its default, so false proves that accepting wrote it.
        assertFalse((boolean) PreferenceUtils.getInstance().get(Constant.AGREEMENT_POLICY, true));

        Activity subject = run.follow();
        assertEquals("SubJectActivity", subject.getClass().getSimpleName());
        run.pickFirstSubject(subject);
        String child = (String) PreferenceUtils.getInstance().get(Constant.SUBJECT_CHILD_NAME_KEY, "");
        // Only a non-empty stored name is required, since pickFirstSubject takes whatever subject
        // comes first.
        assertFalse(child.isEmpty());

        Activity main = run.follow();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        TextView shown = main.findViewById(R.id.subject);
        // The main screen's subject text must contain the chosen sub-subject name.
        assertTrue(shown.getText().toString().contains(child));

        // a second start remembers the agreement and the subject: no dialog, straight on
        AppRun again = new AppRun();
        // Dialogs shown so far are counted first, so the loop checks only those shown by the
        // second launch; the first start's agreement dialog stays in the list.
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        again.launcher();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs().subList(before, org.robolectric.shadows.ShadowDialog.getShownDialogs().size())) {
            assertFalse(d instanceof com.renvenia.jiaozie.dialog.AgreementPolicyDialog);
        }
        assertEquals("MainActivity", again.follow().getClass().getSimpleName());
    }
}
