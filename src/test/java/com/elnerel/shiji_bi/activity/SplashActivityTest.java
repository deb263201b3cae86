package com.elnerel.shiji_bi.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elnerel.shiji_bi.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void loggedOutOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
