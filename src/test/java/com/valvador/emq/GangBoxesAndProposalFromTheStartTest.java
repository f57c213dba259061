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

/** From the library's start (its own class: one start a JVM): a French room's Gang boxes open and save their counts, and the Commercial proposal opens its overview;
 * there each group's name stands right before its amount and its discount field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GangBoxesAndProposalFromTheStartTest {
    @Test
    public void gangBoxesSaveAndTheProposalOpens() throws Exception {
        System.setProperty("steps", "tap:Appareillage;tap:50;show:Electric;tap:Electric;tap:Continue;show:Gang boxes;tap:Gang boxes;tap:Save;tap:Commercial proposal");
        new EmqStart().start();
        String screen = Files.readString(new File("target/run/screen.txt").toPath());
        assertTrue(screen, screen.startsWith("screen: com.valvador.emq.activity.overview.OverviewActivity") && screen.contains("Total excl. VAT"));
        assertTrue(screen, screen.matches("(?s).*\nWiring devices\n[^\n]*€\nDiscount\n\\[field\\] .*"));
    }
}
