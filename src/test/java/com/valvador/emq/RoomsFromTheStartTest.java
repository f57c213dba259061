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

/** From the library's start: Add a room's drawer lists the room types and adds one and a custom room (a second Garage gets the code's message); Range for all rooms gives every room the range and colour picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomsFromTheStartTest {
    @Test
    public void roomsAddedFromTheDrawer() throws Exception {
        System.setProperty("steps", "tap:Appareillage;tap:50;show:Electric;tap:Electric;tap:Continue;"
                + "tap:Add a room;tap:Chambre;wait;tap:Range for all rooms;tap:Unica>Blanc;tap:Select color for all rooms>Blanc;wait;tap:Add a room;type:customroom=Garage;tap:OK;wait;tap:Add a room;type:customroom=Garage;tap:OK");
        new EmqStart().start();
        String screen = Files.readString(new File("target/run/screen.txt").toPath());
        assertTrue(screen, screen.contains("\nThis room name already exists\n") && screen.contains("\nAdd a room\nCuisine\nChambre\n")
                && screen.contains("\nCuisine (2)\nUnica Blanc - Blanc\n") && screen.contains("\nChambre (1)\nUnica Blanc - Blanc\n"));
    }
}
