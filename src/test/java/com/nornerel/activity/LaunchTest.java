package com.nornerel.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornerel.AppTest;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartShowsTheAgreementDialog() {
        Activity splash = launch();

        assertTrue(splash instanceof LogoNewActivity);
        assertTrue(dialog().isShowing());
        assertTrue(shows(dialog(), "同意"));
        assertTrue(shows(dialog(), "不同意"));
    }
}
