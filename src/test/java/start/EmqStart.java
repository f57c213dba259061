package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.squareup.picasso.PicassoProvider;
import com.valvador.emq.launcher.EQAnalyticsListener;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicReference;

import backend.LocalBackend;

/**
 * The README's quoting-library command, not a test: it asserts nothing. It does a caller's part: starts the backend
 * stand-in, calls EQManager.init for -Demq.country (FR) and -Demq.environment (LOCAL), then EQManager.createQuote
 * from the caller's (blank) screen, plays -Dsteps on the library's screens with AppStart's device and writes
 * target/run/screen.txt and screen.png. When the library hands back a saved Quote, it prints it and writes its PDF
 * (EQManager.generatePDF) to target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmqStart {

    @Test
    public void start() throws Exception {
        LocalBackend.start();
        Robolectric.setupContentProvider(PicassoProvider.class); // as the device does from Picasso's manifest (the library's screens load images through it)
        Context app = ApplicationProvider.getApplicationContext();
        try {
            EQManager.init(app, System.getProperty("emq.country", "FR"), EQManager.Environment.valueOf(System.getProperty("emq.environment", "LOCAL")),
                    new EQAnalyticsListener() { // the caller's analytics: printed
                        @Override
                        public void onTrackEvent(String category, String action, String label, Integer amount) {
                            System.out.println("emq: event " + category + " " + action + " " + label);
                        }

                        @Override
                        public void onSetScreen(String screenName) {
                            System.out.println("emq: screen " + screenName);
                        }
                    });
        } catch (EQException e) {
            System.out.println("emq: " + e + ": " + e.getError() + " (" + e.getError().getMessage() + ")");
            return;
        }
        AppStart device = new AppStart();
        device.open(new Intent(app, Activity.class), null);
        AtomicReference<Quote> saved = new AtomicReference<>();
        EQManager.createQuote(device.shown(), (quote, code) -> saved.set(quote), (error, code) -> System.out.println("emq: " + error.getError()));
        device.follow();
        device.play(System.getProperty("steps", ""));
        if (saved.get() != null) {
            System.out.println("emq: saved " + saved.get());
            ClientInfo client = new ClientInfo();
            client.setQuoteName(saved.get().getProjects().get(0).getProjectName());
            AtomicReference<File> pdf = new AtomicReference<>();
            EQManager.generatePDF(app, saved.get(), client, "pdf", (file, code) -> pdf.set(file), progress -> { },
                    (error, code) -> System.out.println("emq: " + error.getError()));
            for (int i = 0; i < 6 && pdf.get() == null; i++) device.settle();
            if (pdf.get() != null) {
                File copy = new File("target/run", pdf.get().getName());
                copy.getParentFile().mkdirs();
                Files.copy(pdf.get().toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("emq: PDF " + copy);
            }
        }
        device.write();
    }
}
