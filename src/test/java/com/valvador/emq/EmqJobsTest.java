package com.valvador.emq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.activity.overview.AddLabourActivity;
import com.valvador.emq.activity.overview.AddMaterialDetailsRecyclerActivity;
import com.valvador.emq.activity.overview.AddMaterialRecyclerActivity;
import com.valvador.emq.activity.overview.NoteActivity;
import com.valvador.emq.activity.overview.OtherMaterialRecyclerActivity;
import com.valvador.emq.activity.overview.OverViewUtil;
import com.valvador.emq.activity.overview.OverviewActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.databinding.OverviewActivityBinding;
import com.valvador.emq.fragment.questionaire.QuestionaireScreenFragmentGeneric;
import com.valvador.emq.fragment.roomlisting.RoomListingFragmentGeneric;
import com.valvador.emq.launcher.EQAnalyticsListener;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.EQProduct;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.networklib.encryption.AESHelper;
import com.valvador.networklib.encryption.CryptoInternalError;
import com.welvibex.materialui.widget.SEFeedLabel;
import com.welvibex.materialui.widget.SETMLabel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;

/**
 * The quoting library's jobs, run from its public API (EQManager) as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmqJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void clear() {
        EQManager.clearAllData(app);
        // the overview keeps its last response in a process-wide holder: each test opens its own
        OverViewUtil.getInstance().overviewResponse = null;
    }

    /** Init for a country whose data comes from the service (FR) syncs it; an unknown country is refused. */
    @Test
    public void initSyncsCountryDataAndRefusesUnknownCountry() throws Exception {
        LocalBackend.start();
        EQManager.init(app, "FR", EQManager.Environment.LOCAL, null);
        EmqDBHelper db = EmqDBHelper.EmqDBHelperGetInstance(app);
        await(() -> "1700000000".equals(db.getLastUpdateTable("FR")));
        assertEquals("EUR", db.getValueFromDB("currency_name", "countries", "country_code", "FR", null, null));
        assertEquals("function_FR_1", db.getValueFromDB("function", "wiringdevices_ref", "country", "FR", "reference_price", "FR-PRISE-1"));

        EQException refused = assertThrows(EQException.class, () -> EQManager.init(app, "DE", EQManager.Environment.LOCAL, null));
        assertEquals(EQError.COUNTRY_NOT_SUPPORTED, refused.getError());
    }

    /** The status labels are laid out at their fixed height, whatever height their parent offers. */
    @Test
    public void statusLabelsTakeTheirFixedHeight() {
        int height = app.getResources().getDimensionPixelSize(com.welvibex.materialui.R.dimen.mu_status_lbl_height);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (TextView label : List.of(new SEFeedLabel(app), new SETMLabel(app))) {
            label.setText("New");
            label.measure(any, any);
            assertEquals(height, label.getMeasuredHeight());
        }
    }

    /** A new quote opens the questionnaire of the country (GB, bundled data); its answers are saved and give the
     *  quote's rooms; "Save & quit" on the rooms hands the Quote back with its answers and rooms. */
    @Test
    public void createQuoteGoesFromTheQuestionnaireToTheSavedQuote() throws Exception {
        EQManager.init(app, "GB", EQManager.Environment.LOCAL, null);
        AtomicReference<Quote> saved = new AtomicReference<>();
        EQManager.createQuote(app, (quote, code) -> saved.set(quote), (error, code) -> { throw new AssertionError(error.getError()); });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EQHomeActivity.class.getName(), started.getComponent().getClassName());
        EQHomeActivity home = Robolectric.buildActivity(EQHomeActivity.class, started).setup().get();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof QuestionaireScreenFragmentGeneric);
        // the questions are loaded off the main thread
        await(() -> home.findViewById(R.id.container) != null && ((android.view.ViewGroup) home.findViewById(R.id.container)).getChildCount() > 0);
        // the answers are taken and the rooms of the quote come next
        home.findViewById(R.id.questionDone).performClick();
        EmqDBHelper db = EmqDBHelper.EmqDBHelperGetInstance(app);
        String projectId = db.getValueFromDBList("project_id", "projects", "user_id", "test@test.com", null, null).get(0);
        await(() -> db.getValueFromDBList("room_desc", "accomodationfilling", "project_id", projectId, null, null).size() == 2);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout) instanceof RoomListingFragmentGeneric);
        assertEquals("SA:AV_3", db.getValueFromDB("area_room_listing", "projects", "project_id", projectId, null, null));
        shadowOf(home).clickMenuItem(R.id.menu_save_quit);
        await(() -> saved.get() != null);
        assertEquals(java.util.Set.of("Kitchen", "Bedroom"), saved.get().getRooms().stream().map(r -> r.getRoomDesc()).collect(java.util.stream.Collectors.toSet()));
        assertEquals("PS:AV_1,SA:AV_3", saved.get().getProjects().get(0).getAreaRoomListing());
    }

    /** For FR (service data): the scope is a row of check boxes; once one is ticked, the questions' answers give
     *  the rooms, and "Save & quit" hands the Quote back with them. */
    @Test
    public void createQuoteForFranceStartsFromTheTickedScope() throws Exception {
        Quote saved = franceQuote("Appareillage", "50", "Electric");
        assertEquals("PS:AV_1,SA:AV_10,LCWSR:AV_116,SCWSR:AV_116,HCWSR:AV_116,TDC:AV_111", saved.getProjects().get(0).getAreaRoomListing());
        assertEquals("Cuisine", saved.getRooms().get(0).getRoomDesc());
    }

    /** A board scope: the saved Quote lists the board's enclosure and components that the overview prices. */
    @Test
    public void boardQuoteForFranceListsTheBoardsParts() throws Exception {
        Quote saved = franceQuote("Tableau", "100", "Gas");
        assertEquals(List.of("FR-INTER-DIFF-40A", "FR-DISJ-16A", "FR-COFFRET-1"),
                saved.getCommercialRefs().stream().map(EQProduct::getReference).collect(java.util.stream.Collectors.toList()));
    }

    /** A French quote (service data) with the scope and answers tapped, saved from its rooms with "Save & quit". */
    private Quote franceQuote(String... answers) throws Exception {
        LocalBackend.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // the rooms' range images
        EQManager.init(app, "FR", EQManager.Environment.LOCAL, new EQAnalyticsListener() {
            @Override
            public void onTrackEvent(String category, String action, String label, Integer amount) {
            }

            @Override
            public void onSetScreen(String screenName) {
            }
        });
        await(() -> "1700000000".equals(EmqDBHelper.EmqDBHelperGetInstance(app).getLastUpdateTable("FR")));
        AtomicReference<Quote> saved = new AtomicReference<>();
        EQManager.createQuote(app, (quote, code) -> saved.set(quote), (error, code) -> { throw new AssertionError(error.getError()); });
        EQHomeActivity home = Robolectric.buildActivity(EQHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.view.View screen = home.getWindow().getDecorView();
        await(() -> com.se.module.testsupport.ScreenTestSupportKt.findText(screen, answers[0]) != null);
        assertFalse(home.findViewById(R.id.questionDone).isEnabled()); // no scope yet
        for (String answer : answers) com.se.module.testsupport.ScreenTestSupportKt.findText(screen, answer).performClick();
        home.findViewById(R.id.questionDone).performClick();
        // the rooms come next, or for a board alone its overview
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout) instanceof RoomListingFragmentGeneric
                || shadowOf(home).peekNextStartedActivity() != null);
        if (shadowOf(home).peekNextStartedActivity() == null) {
            shadowOf(home).clickMenuItem(R.id.menu_save_quit);
        } else {
            OverviewActivity overview = opened(home, OverviewActivity.class);
            await(() -> OverViewUtil.getInstance().overviewResponse != null);
            shadowOf(overview).clickMenuItem(R.id.menu_save_quit);
            await(overview::isFinishing); // once the quote is saved
            back(home, overview);
        }
        await(() -> saved.get() != null);
        return saved.get();
    }

    /** A room's devices (its template's two sockets) and gang arrangement are saved; the commercial proposal
     *  takes a labour line; its "save" hands back the Quote with the rooms' devices, the labour and the priced references. */
    @Test
    public void createQuoteFillsRoomGangsLabourAndProposal() throws Exception {
        EQManager.init(app, "GB", EQManager.Environment.LOCAL, null);
        AtomicReference<Quote> saved = new AtomicReference<>();
        EQManager.createQuote(app, (quote, code) -> saved.set(quote), (error, code) -> { throw new AssertionError(error.getError()); });
        EQHomeActivity home = Robolectric.buildActivity(EQHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> ((android.view.ViewGroup) home.findViewById(R.id.container)).getChildCount() > 0);
        home.findViewById(R.id.questionDone).performClick();
        EmqDBHelper db = EmqDBHelper.EmqDBHelperGetInstance(app);
        // the kitchen, first in the list: its devices, then its gangs
        openRoom(home, R.id.wiringdevicesnav);
        await(() -> com.se.module.testsupport.ScreenTestSupportKt.findText(home.getWindow().getDecorView(), "Socket") != null);
        home.findViewById(R.id.room_filling_done).performClick();
        String kitchen = db.getValueFromDB("room_id", "accomodationfilling", "room_desc", "Kitchen", null, null);
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout) instanceof RoomListingFragmentGeneric);
        assertEquals(List.of("Socket:1", "Socket:2"), db.getValueFromDBList("function_desc", "roomfillinggangs", "room_config_id", kitchen, null, null));
        openRoom(home, R.id.gangarrangementnav);
        await(() -> com.se.module.testsupport.ScreenTestSupportKt.findText(home.getWindow().getDecorView(), "Socket 1") != null);
        home.findViewById(R.id.gangok).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout) instanceof RoomListingFragmentGeneric);
        assertEquals(List.of("1X1", "1X1"), db.getValueFromDBList("gang_type", "roomfillinggangs", "room_config_id", kitchen, null, null));
        // "Commercial proposal": a labour line, then save
        home.findViewById(R.id.viewprofile).performClick();
        com.valvador.emq.fragment.commercial.CommercialProposalActivity proposal = Robolectric.buildActivity(
                com.valvador.emq.fragment.commercial.CommercialProposalActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        android.widget.ExpandableListView lines = proposal.findViewById(R.id.exp_list);
        await(() -> lines.getExpandableListAdapter() != null);
        android.view.View labour = lines.getExpandableListAdapter().getChildView(1, 0, true, null, lines);
        ((android.widget.EditText) labour.findViewById(0)).setText("Fitting");
        ((android.widget.EditText) labour.findViewById(1)).setText("40");
        shadowOf(proposal).clickMenuItem(R.id.menu_save_quit);
        await(() -> saved.get() != null);
        // the labour line is stored with the project and handed back in the Quote with the rooms and priced references
        String project = db.getValueFromDB("project_id", "accomodationfilling", "room_id", kitchen, null, null);
        assertEquals(List.of("Fitting", "40"), List.of(db.getValueFromDB("param_desc", "project_params", "project_id", project, "param_type", "LB"),
                db.getValueFromDB("param_value", "project_params", "project_id", project, "param_type", "LB")));
        Quote quote = saved.get();
        assertEquals(List.of("labour", "Fitting", "40"), List.of(quote.getProjectParams().get(0).getParamType(), quote.getProjectParams().get(0).getParamDesc(), quote.getProjectParams().get(0).getParamValue()));
        assertEquals("true", quote.getRooms().stream().filter(r -> r.getRoomId().equals(kitchen)).findFirst().get().getStatusConfigured());
        assertEquals("GB-SOCKET-1", quote.getCommercialRefs().get(0).getReference());
    }

    private static void openRoom(EQHomeActivity home, int button) throws InterruptedException {
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout) instanceof RoomListingFragmentGeneric
                && ((android.widget.ListView) home.findViewById(R.id.listView1)).getAdapter() != null
                && ((android.widget.ListView) home.findViewById(R.id.listView1)).getAdapter().getCount() > 0);
        android.widget.ListView rooms = home.findViewById(R.id.listView1);
        rooms.performItemClick(rooms.getAdapter().getView(0, null, rooms), 0, 0);
        rooms.getAdapter().getView(0, null, rooms).findViewById(button).performClick();
        idle();
    }

    /** The overview of a stored quote (devices and a board) opens priced by the quoting service; its own rows add
     *  a labour line and a material, its menu a note: the project stores them and the totals take them in. */
    @Test
    public void openQuoteOverviewShowsTheProject() throws Exception {
        LocalBackend.start();
        EQManager.init(app, "FR", EQManager.Environment.LOCAL, null);
        EmqDBHelper db = EmqDBHelper.EmqDBHelperGetInstance(app);
        await(() -> "1700000000".equals(db.getLastUpdateTable("FR")));
        Quote quote = quote("FR", "1700000000");
        quote.getProjects().get(0).setProjectType("AV_28");
        EQManager.openQuoteOverview(app, quote, (q, code) -> { }, (error, code) -> { throw new AssertionError(error.getError()); });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OverviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Q-FR-1", started.getStringExtra("project_id"));
        // the overview screen asks the quoting service for the priced overview (two sockets at 7.50, a board of 190: its enclosure 120, a residual-current switch 60, one breaker 10 for the room)
        // and syncs the other-material categories
        OverviewActivity overview = Robolectric.buildActivity(OverviewActivity.class, started).setup().get();
        await(() -> OverViewUtil.getInstance().overviewResponse != null && "{AM_FR_1=1}".equals(db.getMaterialCategoryData("sync").toString()));
        assertEquals(15.0, OverViewUtil.getInstance().overviewResponse.proposal.roomInfo.totalPrice.doubleValue(), 0.001);
        OverviewActivityBinding rows = DataBindingUtil.getBinding(overview.findViewById(R.id.homeRelativeLayout));
        rows.executePendingBindings();
        assertEquals("205 €", rows.overviewGroupPriceEv.getText().toString());
        // labour: its row opens the labour screen on its add dialog
        rows.overviewGroupLayoutLb.performClick();
        AddLabourActivity labour = opened(overview, AddLabourActivity.class);
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.desc)).setText("Pose");
        ((EditText) add.findViewById(R.id.price)).setText("40");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(labour).clickMenuItem(android.R.id.home);
        back(overview, labour);
        // a note from the menu
        shadowOf(overview).clickMenuItem(R.id.menu_note);
        NoteActivity note = opened(overview, NoteActivity.class);
        ((EditText) note.findViewById(R.id.noteEdit)).setText("Gate code 1234");
        note.findViewById(R.id.save).performClick();
        // a material: the other-products row, its first category, one more of its first cable, done
        rows.overviewGroupLayoutOp.performClick();
        OtherMaterialRecyclerActivity materials = opened(overview, OtherMaterialRecyclerActivity.class);
        AddMaterialRecyclerActivity categories = opened(materials, AddMaterialRecyclerActivity.class);
        ListView list = categories.findViewById(R.id.category_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AddMaterialDetailsRecyclerActivity picker = opened(categories, AddMaterialDetailsRecyclerActivity.class);
        ListView cables = picker.findViewById(R.id.recyclerView);
        await(() -> cables.getAdapter() != null);
        cables.getAdapter().getView(0, null, cables).findViewById(R.id.btnPlus).performClick();
        picker.findViewById(R.id.add_material_filling_done).performClick();
        back(categories, picker);
        categories.findViewById(R.id.add_material_filling_done).performClick();
        back(materials, categories);
        shadowOf(materials).clickMenuItem(android.R.id.home);
        back(overview, materials);
        // the project keeps them, and the overview's totals take the labour (40) and the cable (49) in
        await(() -> "1".equals(db.getValueFromDB("quantity", "addmaterials_project", "reference_number", "FR-CABLE-1", null, null)));
        assertEquals(List.of("Pose", "40", "Gate code 1234"), List.of(db.getValueFromDB("param_desc", "project_params", "project_id", "Q-FR-1", "param_type", "labour"),
                db.getValueFromDB("param_value", "project_params", "project_id", "Q-FR-1", "param_type", "labour"),
                db.getValueFromDB("notes", "projects", "project_id", "Q-FR-1", null, null)));
        rows.executePendingBindings();
        assertEquals(List.of("40 €", "49 €", "294 €", "352,8 €"), List.of(rows.overviewGroupPriceLb.getText().toString(), rows.overviewGroupPriceOp.getText().toString(),
                rows.overviewGroupPriceEv.getText().toString(), rows.overviewGroupPriceTotal.getText().toString()));
        // a discount is changed by selecting it and typing the new one
        EditText swb = overview.findViewById(R.id.overview_group_edit_discount_swb);
        swb.setText("50");
        swb.getText().replace(0, 2, "7");
        assertEquals("7", swb.getText().toString());
    }

    /** Builds the screen that `from` started last. */
    private static <T extends android.app.Activity> T opened(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(android.app.Activity to, android.app.Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The bill of materials of a GB quote is worked out from the bundled data and priced, and handed back with the quote. */
    @Test
    public void commercialReferencesArePriced() throws Exception {
        EQManager.init(app, "GB", EQManager.Environment.LOCAL, null);
        AtomicReference<Quote> result = new AtomicReference<>();
        // the quoting session a caller opens first; its listener receives the priced quote
        EQManager.createQuote(app, (q, code) -> result.set(q), (error, code) -> { throw new AssertionError(error.getError()); });
        EQManager.getCommercialRefsForQuote(app, quote("GB", "21"), "refs", (q, code) -> result.set(q),
                (error, code) -> { throw new AssertionError(error.getError()); });
        await(() -> result.get() != null);
        assertEquals("Q-GB-1", result.get().getProjects().get(0).getProjectId());
        // the quote's two sockets at 12.50 from the GB price list
        EQProduct socket = result.get().getCommercialRefs().get(0);
        assertEquals(List.of("GB-SOCKET-1", "2", "25.0"), List.of(socket.getReference(), socket.getQuantity(), socket.getPrice()));
    }

    /** A GB quote's files are written on the device; an FR quote's PDF and XLS come from the quoting service, and
     *  the overview's preview opens the PDF in a viewer. */
    @Test
    public void localFilesAreGeneratedForGb() throws Exception {
        EQManager.init(app, "GB", EQManager.Environment.LOCAL, null);
        AtomicReference<List<File>> files = new AtomicReference<>();
        ClientInfo client = new ClientInfo();
        client.setClientName("Client");
        client.setQuoteName("Q-GB-1");
        EQManager.generateLocalFiles(app, quote("GB", "21"), client, "files", (list, code) -> files.set(list),
                (error, code) -> { throw new AssertionError(error.getError()); });
        await(() -> files.get() != null);
        assertTrue(files.get().stream().anyMatch(f -> f.getName().endsWith(".pdf") && f.length() > 0));

        // FR: the quoting service makes the PDF of the posted quote document
        EQManager.clearAllData(app);
        LocalBackend.start();
        List<String> events = new java.util.ArrayList<>();
        EQManager.init(app, "FR", EQManager.Environment.LOCAL, new EQAnalyticsListener() {
            @Override
            public void onTrackEvent(String category, String action, String label, Integer amount) {
                events.add(action);
            }

            @Override
            public void onSetScreen(String screenName) {
            }
        });
        EmqDBHelper db = EmqDBHelper.EmqDBHelperGetInstance(app);
        await(() -> "1700000000".equals(db.getLastUpdateTable("FR")));
        AtomicReference<File> pdf = new AtomicReference<>();
        EQManager.generatePDF(app, quote("FR", "1700000000"), client, "pdf", (file, code) -> pdf.set(file), progress -> { },
                (error, code) -> { throw new AssertionError(error.getError()); });
        await(() -> pdf.get() != null);
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.get().toPath())).startsWith("%PDF"));
        // the XLS too: a workbook of the posted quote document
        AtomicReference<File> xls = new AtomicReference<>();
        EQManager.generateXLS(app, quote("FR", "1700000000"), client, "xls", (file, code) -> xls.set(file), progress -> { },
                (error, code) -> { throw new AssertionError(error.getError()); });
        await(() -> xls.get() != null);
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(xls.get()).getSheet(0);
        assertEquals(List.of("Q-FR-1", "Socket"), List.of(sheet.getCell(1, sheet.findCell("quoteName").getRow()).getContents(),
                sheet.getCell(1, sheet.findCell("function_desc").getRow()).getContents()));

        // the overview's "preview" fetches the quote's PDF and opens it in a viewer through the library's file provider
        EQManager.openQuoteOverview(app, quote("FR", "1700000000"), (q, code) -> { }, (error, code) -> { throw new AssertionError(error.getError()); });
        OverviewActivity overview = Robolectric.buildActivity(OverviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> OverViewUtil.getInstance().overviewResponse != null);
        overview.findViewById(R.id.save_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show_pdf).performClick();
        await(() -> shadowOf(overview).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(overview).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, "application/pdf"), List.of(viewer.getAction(), viewer.getType()));
        try (java.io.InputStream shown = app.getContentResolver().openInputStream(viewer.getData())) {
            assertTrue(new String(shown.readAllBytes()).startsWith("%PDF"));
        }
    }

    /** The network library's cipher reads back its text; the same text never encrypts the same twice, and an altered text is refused. */
    @Test
    public void networkCipherHidesRepeatsAndRefusesAlteredText() throws Exception {
        String text = "0123456789abcdef0123456789abcdef", sealed = AESHelper.encrypt("seed", text);
        assertEquals(text, AESHelper.decrypt("seed", sealed));
        assertFalse(sealed.equals(AESHelper.encrypt("seed", text)));
        String altered = sealed.substring(0, 30) + (sealed.charAt(30) == '0' ? '1' : '0') + sealed.substring(31);
        assertThrows(CryptoInternalError.class, () -> AESHelper.decrypt("seed", altered));
    }

    /** A GET named as an operation hands back the body the service answered, not a stand-in success. */
    @Test
    public void namedGetHandsBackTheAnsweredBody() throws Exception {
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (java.net.Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[8192]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 11\r\n\r\n{\"ok\":true}".getBytes()); // one write: the body is there with the headers
                } catch (java.io.IOException ignored) { }
            }).start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
            assertEquals("{\"ok\":true}", new com.valvador.networklib.RestfulServiceHandler("sync", null).doGetOperation(url, null));
        }
    }

    private Quote quote(String country, String dbVersion) {
        String id = "Q-" + country + "-1";
        String json = "{\"projects\":[{\"project_id\":\"" + id + "\",\"project_name\":\"" + id + "\",\"country\":\"" + country
                + "\",\"language\":\"" + ("GB".equals(country) ? "EN" : country) + "\",\"user_id\":\"test@test.com\","
                + "\"area_room_listing\":\"PS:AV_01,SA:AV_3\",\"project_type\":\"AV_1\",\"db_version\":\"" + dbVersion + "\","
                + "\"function_range\":\"" + range(country) + "\",\"function_color\":\"" + color(country) + "\",\"vat\":\"20\"}],"
                + "\"rooms\":[{\"room_id\":\"R1\",\"project_id\":\"" + id + "\",\"room_desc\":\"Kitchen\",\"room_type\":\"Kitchen\","
                + "\"room_type_key\":\"room_key_id_1\",\"room_rank\":\"1\",\"function_range\":\"" + range(country) + "\","
                + "\"function_color\":\"" + color(country) + "\",\"status_configured\":\"true\",\"range_configured\":\"true\"}],"
                + "\"functions\":[{\"room_fill_id\":\"F1\",\"room_config_id\":\"R1\",\"range\":\"range_" + country + "_1\","
                + "\"color\":\"color_" + country + "_1\",\"function_id\":\"function_" + country + "_1\",\"function_desc\":\"Socket\","
                + "\"function_quantity\":\"2\",\"gang_name\":\"Gang 1\",\"gang_type\":\"1X1\"}],\"add_materials\":[],\"project_params\":[]}";
        return new Gson().fromJson(json, Quote.class);
    }

    private static String range(String country) {
        return "GB".equals(country) ? "Ultimate Screwless Flat Plate" : "Odace";
    }

    private static String color(String country) {
        return "GB".equals(country) ? "White" : "Blanc";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the service calls answer on background threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
