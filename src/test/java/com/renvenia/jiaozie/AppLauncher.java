package com.renvenia.jiaozie;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start command (README): mvn test -Dtest=AppLauncher. Starts the replacement server in-process,
 * launches the manifest's launcher activity, follows the screens it opens, prints them and writes a screenshot
 * of the last one to target/screenshots/launch.png. Not matched by surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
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
    public void launch() throws Exception {
        AppRun run = new AppRun();
        Activity splash = run.launcher();
        run.acceptAgreement(splash);
        Activity last = run.follow();
        if (last.getClass().getSimpleName().equals("SubJectActivity")) {
            run.pickFirstSubject(last);
            last = run.follow();
        }
        for (String s : run.screens) System.out.println("screen: " + s);
        System.out.println("screenshot: " + AppRun.screenshot(last, "launch").getAbsolutePath());
    }
}
