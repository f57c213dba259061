package com.valvador.emq;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import start.EmqStart;

import static org.junit.Assert.assertTrue;

/** From the library's start: Wiring devices' + raises a count and Add a function adds the range's second function; the proposal prices the saved room (3 x 7.5 + 9). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WiringDevicesFromTheStartTest {
    @Test
    public void countAndAddedFunctionReachTheProposal() throws Exception {
        System.setProperty("steps", "tap:Appareillage;tap:50;show:Electric;tap:Electric;tap:Continue;tap:Cuisine (2);tap:Wiring devices;"
                + "tap:btnPlus;tap:Add a function;tap:Va-et-vient;show:Save;tap:Save;tap:Commercial proposal");
        new EmqStart().start();
        String screen = Files.readString(new File("target/run/screen.txt").toPath());
        assertTrue(screen, screen.contains("\nWiring devices\n31,5 €\n"));
    }
}
